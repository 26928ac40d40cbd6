package gamma;

import java.lang.reflect.Field;

import org.apache.commons.math3.special.Gamma;

/**
 * Stands in for commons-math3 internals of {@link Gamma}: the Lanczos coefficients and
 * invGamma1pm1, which CalculatorUtil's inlined factorial reads.
 */
public final class GammaCoefficients {

    /** Private {@code Gamma.LANCZOS}, read once by reflection. */
    public static final double[] coefficients = read();

    private GammaCoefficients() {
    }

    private static double[] read() {
        try {
            Field field = Gamma.class.getDeclaredField("LANCZOS");
            field.setAccessible(true);
            return (double[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {@code Gamma.invGamma1pm1(x)}. */
    public static double seriesSum(double x) {
        return Gamma.invGamma1pm1(x);
    }
}
