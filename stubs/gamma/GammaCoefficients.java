package gamma;

import java.lang.reflect.Field;

import org.apache.commons.math3.special.Gamma;

/**
 * Stands in for a commons-math3 internal of {@link Gamma}: the Lanczos coefficients, which
 * CalculatorUtil's inlined factorial reads.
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
}
