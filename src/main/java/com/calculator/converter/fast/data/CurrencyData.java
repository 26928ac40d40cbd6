/*
 * Serializable currency entry with a name, info text, an icon string and an icon resource int,
 * plus a rate string that is the only mutable field; getRateSum multiplies that rate by an amount
 * given as text.
 */
package com.calculator.converter.fast.data;

import java.io.Serializable;
import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyData implements Serializable {
    private final String name;

    private final String info;

    private String rate;

    private final String icon;

    private final int iconInt;

    public CurrencyData(String name, String info, String rate, String icon, int iconInt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(rate, "rate");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.name = name;
        this.info = info;
        this.rate = rate;
        this.icon = icon;
        this.iconInt = iconInt;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getIconInt() {
        return this.iconInt;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRate() {
        return this.rate;
    }

    /**
     * Both strings are parsed by BigDecimal, so a non-numeric rate or result throws
     * NumberFormatException. The product keeps the full scale, e.g. rate "1.25" times "4.0" gives
     * 5.000 (scale 2 + 1), with no rounding.
     */
    public final BigDecimal getRateSum(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        BigDecimal bigDecimalMultiply = new BigDecimal(this.rate).multiply(new BigDecimal(result));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        return bigDecimalMultiply;
    }

    public final void setRate(String rate) {
        Intrinsics.checkNotNullParameter(rate, "<set-?>");
        this.rate = rate;
    }
}
