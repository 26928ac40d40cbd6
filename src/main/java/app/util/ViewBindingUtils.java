package app.util;

import android.view.View;

/** The app's visibility binding adapter. */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    /** GONE when gone is true, else VISIBLE. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
