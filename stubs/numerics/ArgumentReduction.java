/*
 * remainderLow is always 0, unlike FastMath's extra-precision reduction.
 */
package numerics;

/**
 * Stands in for commons-math3's internal FastMath CodyWaite argument reduction: splits an angle
 * into whole quarter turns and the rest.
 */
public final class ArgumentReduction {

    public final int quadrant;

    public final double remainderHigh;

    public final double remainderLow;

    public ArgumentReduction(double x) {
        quadrant = (int) (x / (Math.PI / 2));
        remainderHigh = x - quadrant * (Math.PI / 2);
        remainderLow = 0.0;
    }
}
