/*
 * Base binding for the date input dialog layout. It holds the root, the month and year InputView
 * fields, the keyboard and a callback dialog. The views are final and set once by the constructor.
 * callback is assigned later and read by the subclass's click handling.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.dialog.TimeInputDialog;

import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class DateInputDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout root;
    public final NormalKeyboardView keyboard;
    public final InputView monthInput;
    public final InputView yearInput;
    /**
     * Null until assigned; every click path checks it before dismissing or submitting.
     */
    public TimeInputDialog callback;

    /**
     * monthInput comes before yearInput. DateInputDialogBindingImpl passes bindings[4], the
     * month id, then bindings[3], the year id, to match.
     */
    public DateInputDialogBinding(View view, LinearLayout root, InputView monthInput, InputView yearInput,
            NormalKeyboardView keyboard) {
        // The 0 agrees with DateInputDialogBindingImpl, which registers nothing.
        super(null, view, 0);
        this.root = root;
        this.keyboard = keyboard;
        this.monthInput = monthInput;
        this.yearInput = yearInput;
    }
}
