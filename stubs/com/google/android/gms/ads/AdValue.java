// Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which is not served here.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getCurrencyCode.
 */
public final class AdValue {
    private final int precisionType;
    private final long valueMicros;

    private AdValue(int precisionType, long valueMicros) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }
}
