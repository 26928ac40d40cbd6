/*
 * Static helpers for binding expressions. One maps a flag to visibility, and two set an
 * ImageView's drawable, either from a resource id or from a drawable name looked up at run time.
 * Null, zero or empty input leaves the current image as it was rather than clearing it.
 */
package app.util;

import android.view.View;
import android.widget.ImageView;

/** The app's binding adapters: visibility and image. */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    /** GONE when gone is true, else VISIBLE. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** The drawable resource, unless null or 0. */
    public static void setImageValue(ImageView view, Integer resId) {
        if (resId != null && resId != 0) {
            view.setImageResource(resId);
        }
    }

    /** The drawable of that name, nothing for null or "". */
    public static void setImageValue(ImageView view, String name) {
        if (name != null && !name.isEmpty()) {
            view.setImageResource(view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName()));
        }
    }
}
