package common;

import android.view.View;
import app.util.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

/** The visibility binding adapter and Intrinsics under other names. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** GONE when gone is true, else VISIBLE. */
    public static void setVisible(View view, boolean gone) {
        ViewBindingUtils.setGone(view, gone);
    }

    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }
}
