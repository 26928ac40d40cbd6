/*
 * Abstract data-binding base that holds the root LinearLayout and a settable DateFragment
 * reference. Its constructor passes ViewDataBinding no binding component and four local observable
 * field slots.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.calculator.converter.fast.fragment.DateFragment;

public abstract class DateBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout rootLayout;
    public DateFragment mDateFragment;

    static {
        DEFAULT_VALUE = 0;
    }

    public DateBaseBinding(View view, LinearLayout rootLayout) {
        super(null, view, 4);
        this.rootLayout = rootLayout;
    }
}
