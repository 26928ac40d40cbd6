/*
 * AppCompatEditText with the usual three view constructors plus setExpression, which is used
 * whenever the displayed expression is rewritten.
 */
package com.calculator.converter.fast.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Expression field typed by DetailKeyboardView. setExpression keeps the cursor's distance from the
 * end of the text.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpression(CharSequence expression) {
        int length = getText() == null ? 0 : getText().length();
        int start = getSelectionStart();
        // The selection is read before setText replaces the text. Example: cursor 2 in "1,234" is
        // 3 from the end, and after "12,345" it lands at 3, still before "345". No cursor counts
        // as 0 from the end.
        int fromEnd = start < 0 ? 0 : length - start;
        setText(expression);
        int position = expression.length() - fromEnd;
        // Clamped to 0 when the new text is shorter than the old distance from the end.
        setSelection(Math.max(0, Math.min(position, expression.length())));
    }
}
