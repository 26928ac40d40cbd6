package util;

import android.view.View;
import android.widget.ImageView;

/** The visibility binding adapter. */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    /** GONE when gone is true, else VISIBLE (app.util.ViewBindingUtils.setGone). */
    public static void setVisible(View view, boolean gone) {
        app.util.ViewBindingUtils.setGone(view, gone);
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
