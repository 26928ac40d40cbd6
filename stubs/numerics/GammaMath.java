package numerics;

import java.lang.reflect.Field;

import org.apache.commons.math3.util.FastMath;

/**
 * Stands in for commons-math3 internals of {@link FastMath} that CalculatorUtil's inlined
 * factorial calls: log, exp and sin helpers and the private reduction tables.
 */
public final class GammaMath {

    /** Private {@code FastMath.RECIP_2PI}. */
    public static final long[] twoOverPiBits = read("RECIP_2PI");

    /** Private {@code FastMath.PI_O_4_BITS}. */
    public static final long[] piOverFourBits = read("PI_O_4_BITS");

    private GammaMath() {
    }

    private static long[] read(String name) {
        try {
            Field field = FastMath.class.getDeclaredField(name);
            field.setAccessible(true);
            return (long[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {@code FastMath.log(x)}, also put in {@code hi[0]} ({@code hi[1]} = 0). */
    public static double expExtended(double x, double[] hi) {
        double log = FastMath.log(x);
        hi[0] = log;
        hi[1] = 0.0;
        return log;
    }

    /** {@code FastMath.exp(x) * (1 + extra)}. */
    public static double applyCorrection(double x, double extra) {
        return FastMath.exp(x) * (1.0 + extra);
    }

    /** {@code FastMath.sin(a + b)}. */
    public static double sinWithCorrection(double a, double b) {
        return FastMath.sin(a + b);
    }
}
