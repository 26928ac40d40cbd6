/*
 * Holds the main layout's three views, fixed once the constructor returns. The constructor takes
 * them by position in the order root frame, banner frame, fragment container, and the subclass
 * supplies them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Frames for the banner and the hosted fragment, inside a root frame.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final FrameLayout bannerFrame;
    public final RelativeLayout fragmentLayout;
    public final FrameLayout rootFrame;

    public ActivityMainBinding(View view, FrameLayout frameLayout, FrameLayout frameLayout2, RelativeLayout relativeLayout) {
        // The 0 matches ActivityMainBindingImpl.onFieldChange, which handles no slot and always returns false.
        super(null, view, 0);
        // Assignment is by position, so a caller that swaps the two FrameLayout arguments swaps
        // the fields.
        this.rootFrame = frameLayout;
        this.bannerFrame = frameLayout2;
        this.fragmentLayout = relativeLayout;
    }
}
