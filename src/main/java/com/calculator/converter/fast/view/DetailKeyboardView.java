/*
 * Turns key codes into edits of a raw expression string held in expressionData and reports each
 * result to the listener. onKey maps a code to a token, then inserts it, deletes one character or
 * clears the expression. It always works at the position rawCursor derives from the attached
 * MyEditText, whose shown text may contain grouping commas that the raw expression lacks. The
 * inflated layout reads typeData and expressionData as LiveData and observes them once the view is
 * attached.
 */
package com.calculator.converter.fast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.CalculatorUtil;

import app.binding.DetailKeyboardBinding;
import app.keyboard.InputEventType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The calculator keypad (view_detail_keyborad). It keeps the raw expression in expressionData,
 * where each function is one letter (see isFunctionKey), and inserts every key at the cursor of
 * the attached MyEditText.
 */
public class DetailKeyboardView extends LinearLayout {

    /** 1 = basic (function rows hidden), 2 = scientific. */
    public final MutableLiveData<Integer> typeData = new MutableLiveData<>();
    public final MutableLiveData<String> expressionData = new MutableLiveData<>();
    public final DetailKeyboardBinding binding;
    private Function2<? super InputEventType, ? super String, Unit> listener;
    private MyEditText editText;
    private final CalculatorUtil calculatorUtil = new CalculatorUtil();

    public DetailKeyboardView(Context context) {
        this(context, null);
    }

    public DetailKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeData.setValue(1);
        expressionData.setValue("");
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_detail_keyborad, this, true);
        // The layout gets this view before executePendingBindings, so its first bind already sees
        // the initial type and expression.
        binding.keyboardView = this;
        binding.executePendingBindings();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binding observes LiveData only when it has a lifecycle owner, which the view tree
        // provides once the view is attached.
        binding.setLifecycleOwner(ViewTreeLifecycleOwner.get(this));
    }

    public void setListener(Function2<? super InputEventType, ? super String, Unit> listener) {
        this.listener = listener;
    }

    public void setEditText(MyEditText editText) {
        this.editText = editText;
    }

    public static boolean isFunctionKey(char c) {
        // '!', 'π', 'e' and the brackets are also single-character tokens, but this method does
        // not count them.
        return c == 'c' || c == 'i' || c == 'd' || c == 't' || c == 'l' || c == '^' || c == '√';
    }

    public void onKey(int code) {
        String expression = expressionData.getValue() == null ? "" : expressionData.getValue();
        // The = key sends the expression as it was, then clears it without sending a NUMBER event.
        if (code == -12) {
            if (listener != null) {
                listener.invoke(InputEventType.EQUIL, expression);
            }
            expressionData.setValue("");
            return;
        }
        String token = null;
        // Codes 0 to 9 are digits. Negative codes name the other keys, and an unlisted code leaves
        // token null.
        if (code >= 0 && code <= 9) {
            token = String.valueOf(code);
        } else {
            switch (code) {
                case -4: token = "00"; break;
                case -5: token = "."; break;
                case -7: token = "%"; break;
                case -8: token = "/"; break;
                case -10: token = "*"; break;
                case -9: token = "-"; break;
                case -11: token = "+"; break;
                case -13: token = "d"; break;
                case -14: token = "c"; break;
                case -15: token = "t"; break;
                case -16: token = "l"; break;
                case -17: token = "i"; break;
                case -18: token = "√"; break;
                case -19: token = "^"; break;
                case -20: token = "!"; break;
                case -21: token = "π"; break;
                case -22: token = "e"; break;
                case -23: token = "("; break;
                case -24: token = ")"; break;
                default: break;
            }
        }
        String result;
        if (code == -2) {
            result = "";
        } else if (code == -1) {
            // Every function is stored as one character, so one backspace removes a whole
            // function. At the start of the text nothing changes and no event is sent; for
            // example, "12+3" with the cursor at 3 becomes "123".
            int index = rawCursor(expression);
            if (index <= 0) {
                return;
            }
            result = expression.substring(0, index - 1) + expression.substring(index);
        } else if (token != null) {
            int index = rawCursor(expression);
            // Example: "12+3" with the raw cursor at 2 and key 5 gives "125+3".
            result = expression.substring(0, index) + token + expression.substring(index);
        } else {
            // Unknown codes end here, with no change and no event.
            return;
        }
        expressionData.setValue(result);
        if (listener != null) {
            listener.invoke(InputEventType.NUMBER, result);
        }
    }

    /** The cursor of the shown text mapped to an index of the raw expression. */
    private int rawCursor(String expression) {
        // Without an edit text, the cursor is the end of the expression.
        if (editText == null || editText.getText() == null) {
            return expression.length();
        }
        String shown = editText.getText().toString();
        int position = editText.getSelectionStart();
        // A negative selection start means there is no cursor, so the end is used.
        if (position < 0) {
            position = shown.length();
        }
        position = calculatorUtil.preventSplittingFunctionNames(shown, position);
        // Grouping commas exist only in the shown text, so those before the cursor are subtracted.
        // Shown "1,234" with the cursor at 5 gives raw index 4, the end of "1234".
        int index = position - calculatorUtil.countCommasBeforePosition(shown, position);
        // Clamped so that substring never reaches outside the raw expression.
        return Math.max(0, Math.min(index, expression.length()));
    }
}
