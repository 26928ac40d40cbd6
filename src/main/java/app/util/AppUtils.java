package app.util;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/** The visibility binding adapter and Intrinsics under other names. */
public final class AppUtils {

    private AppUtils() {
    }

    public static void setGone(View view, boolean gone) {
        ViewBindingUtils.setGone(view, gone);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
