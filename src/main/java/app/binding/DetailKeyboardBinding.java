/*
 * Abstract data-binding base that holds the root LinearLayout and a settable DetailKeyboardView
 * reference. Its constructor passes ViewDataBinding no binding component and one local observable
 * field slot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.calculator.converter.fast.view.DetailKeyboardView;

public abstract class DetailKeyboardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout rootLayout;
    public DetailKeyboardView keyboardView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DetailKeyboardBinding(View view, LinearLayout rootLayout) {
        super(null, view, 1);
        this.rootLayout = rootLayout;
    }
}
