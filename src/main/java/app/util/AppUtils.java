package app.util;

import android.view.View;

/** The visibility binding adapter. */
public final class AppUtils {

    private AppUtils() {
    }

    public static void setGone(View view, boolean gone) {
        ViewBindingUtils.setGone(view, gone);
    }
}
