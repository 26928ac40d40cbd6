/*
 * Unlike FastMath's private helpers, which keep extra precision, these work in plain doubles: the
 * low log part is always 0 and extra is applied linearly.
 */
package numerics;

import java.lang.reflect.Field;

import org.apache.commons.math3.util.FastMath;

/**
 * Stands in for commons-math3 internals of {@link FastMath} that CalculatorUtil's inlined
 * factorial calls: log, exp and sin helpers and the private reduction tables.
 */
public final class GammaMath {

    /** Private {@code FastMath.RECIP_2PI}. */
    public static final long[] reciprocalTwoPiBits = read("RECIP_2PI");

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

    /**
     * Private {@code FastMath.log(x, hiPrec)}: {@code FastMath.log(x)}, also put in {@code parts[0]}
     * ({@code parts[1]} = 0).
     */
    public static double logWithParts(double x, double[] parts) {
        double log = FastMath.log(x);
        parts[0] = log;
        parts[1] = 0.0;
        return log;
    }

    /** Private {@code FastMath.exp(x, extra, null)}: {@code FastMath.exp(x) * (1 + extra)}. */
    public static double expWithExtra(double x, double extra) {
        return FastMath.exp(x) * (1.0 + extra);
    }

    /** Private {@code FastMath.sinQ(a, b)}: {@code FastMath.sin(a + b)}. */
    public static double sinWithCorrection(double a, double b) {
        return FastMath.sin(a + b);
    }
}
