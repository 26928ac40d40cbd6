package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.r_2;

import com.calculator.converter.fast.fragment.HomeFragment;

/**
 * Base for the home menu layout. It holds the root, the frame layout and the fragment whose
 * navigateTo receives the menu clicks.
 */
public abstract class HomeFragmentBaseBinding extends r_2 {
    public static final int bindingIndex = 0;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;

    public HomeFragment fragment;

    public HomeFragmentBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout) {
        super(0, rootView, null);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }
}
