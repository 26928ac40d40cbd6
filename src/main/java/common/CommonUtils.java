package common;

import android.view.View;
import app.util.ViewBindingUtils;

/** The visibility binding adapter. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** GONE when gone is true, else VISIBLE. */
    public static void setVisible(View view, boolean gone) {
        ViewBindingUtils.setGone(view, gone);
    }
}
