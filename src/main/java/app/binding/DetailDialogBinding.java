/*
 * Base binding for the detail dialog layout. It holds the root, a DetailKeyboardView, the title
 * text and a MyEditText input, all fixed at construction, plus a DetailDialog callback. The
 * callback's LiveData fields feed the subclass's bindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dialog.DetailDialog;

import com.calculator.converter.fast.view.DetailKeyboardView;
import com.calculator.converter.fast.view.MyEditText;

public abstract class DetailDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Assigned in a static block, so the value is read at run time rather than inlined into
        // other classes.
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout root;
    public final DetailKeyboardView detailKeyboard;
    public final AppCompatTextView title;
    public final MyEditText input;
    /**
     * Not final, and null until assigned after construction. The views above are fixed once the
     * constructor returns.
     */
    public DetailDialog callback;

    public DetailDialogBinding(View view, LinearLayout root, DetailKeyboardView detailKeyboard,
            AppCompatTextView title, MyEditText input) {
        // 4 is the count of locally observed fields, matching the LiveData slots 0 to 3 that
        // DetailDialogBindingImpl registers.
        super(null, view, 4);
        this.root = root;
        this.detailKeyboard = detailKeyboard;
        this.title = title;
        this.input = input;
    }
}
