package common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt under another name. */
public final class StringUtils {

    private StringUtils() {
    }

    /** lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer); the mode comes as 1 */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
