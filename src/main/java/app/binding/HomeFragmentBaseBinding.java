/*
 * Base for the home screen binding, holding the root layout, a FrameLayout and the HomeFragment
 * that MainMenuBinding calls to navigate. Passing 0 to the superclass reserves no observed-field
 * slots, and MainMenuBinding registers none.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.fragment.HomeFragment;

public abstract class HomeFragmentBaseBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;

    public HomeFragment fragment;

    public HomeFragmentBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout) {
        super(null, rootView, 0);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }
}
