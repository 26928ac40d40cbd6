package l5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt under its shrunk name. */
public final class w_2 {

    private w_2() {
    }

    /** lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer); the mode comes as 1 */
    public static <T> Lazy<T> H(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
