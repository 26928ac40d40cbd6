/*
 * Abstract base for a keyboard binding that holds its root LinearLayout and the NormalKeyboardView
 * it is bound to.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class NormalKeyboardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout root;
    public NormalKeyboardView keyboard;

    public NormalKeyboardBinding(View view, LinearLayout root) {
        // The 2 given to ViewDataBinding reserves two observed slots for the implementation.
        super(null, view, 2);
        this.root = root;
    }
}
