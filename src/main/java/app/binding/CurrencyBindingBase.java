/*
 * Base for a data-binding class of a currency screen. It holds a layout, two InputViews and a
 * NormalKeyboardView, plus a CurrencyFragment field that callers can set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.fragment.CurrencyFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class CurrencyBindingBase extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public final LinearLayout editLayout;
    public final InputView firstEdit;
    public final NormalKeyboardView keyboardView;
    public CurrencyFragment currencyFragment;
    public final InputView secondEdit;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Passes 5 to ViewDataBinding as the number of local observable fields a subclass may
     * register, then keeps the given views in final fields.
     */
    public CurrencyBindingBase(View view, LinearLayout linearLayout, InputView inputView, InputView inputView2, NormalKeyboardView normalKeyboardView) {
        super(null, view, 5);
        this.editLayout = linearLayout;
        this.firstEdit = inputView;
        this.keyboardView = normalKeyboardView;
        this.secondEdit = inputView2;
    }
}
