package app.util;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/** The app's visibility binding adapter, plus Intrinsics under another name. */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    /** GONE when gone is true, else VISIBLE. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
