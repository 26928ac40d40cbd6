/*
 * Base data binding for the discount screen layout. It keeps the root container, the three input
 * views and the keyboard view that DiscountBindingImpl hands in. It also offers a discountFragment
 * slot, which that subclass reads on each rebind and each click.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.calculator.converter.fast.fragment.DiscountFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class DiscountBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout containerLayout;
    public final InputView firstInput;
    public final NormalKeyboardView keyboardView;
    /**
     * Not final and not assigned here. While it is null, every click does nothing and each hint
     * label gets null text.
     */
    public DiscountFragment discountFragment;
    public final InputView secondInput;
    public final InputView thirdInput;

    public DiscountBindingBase(View view, LinearLayout linearLayout, InputView inputView, NormalKeyboardView normalKeyboardView, InputView inputView2, InputView inputView3) {
        // The 4 matches the four slots, 0 to 3, that DiscountBindingImpl handles in onFieldChange.
        super(null, view, 4);
        this.containerLayout = linearLayout;
        this.firstInput = inputView;
        this.keyboardView = normalKeyboardView;
        this.secondInput = inputView2;
        this.thirdInput = inputView3;
    }
}
