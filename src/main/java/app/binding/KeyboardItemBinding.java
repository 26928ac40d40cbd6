package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.r_2;

import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class KeyboardItemBinding extends r_2 {

    public static final int DEFAULT_VALUE;

    static {
        // The static-block assignment means callers read the value at run time instead of inlining
        // it.
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout root;
    /**
     * Not final; it stays null until assigned.
     */
    public NormalKeyboardView keyboard;

    public KeyboardItemBinding(View view, LinearLayout root) {
        super(2, view, null);
        this.root = root;
    }
}
