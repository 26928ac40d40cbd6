package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the name TipFragment uses; each hands on to
 * {@link kotlin.jvm.internal.Intrinsics}.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
