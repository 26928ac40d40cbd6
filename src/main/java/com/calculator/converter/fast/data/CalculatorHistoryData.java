/*
 * Serializable snapshot of calculator state: the expression value, its result text, the keypad
 * type and the rad flag. Value and result are fixed at construction and rejected when null, while
 * type and rad can change later. CalculatorFragment.onResume copies value, type and rad from a
 * stored entry back into its LiveData.
 */
package com.calculator.converter.fast.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CalculatorHistoryData implements Serializable {
    private int type, rad;

    private final String value;

    private final String result;

    public CalculatorHistoryData(int type, int rad, String value, String result) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(result, "result");
        this.type = type;
        this.rad = rad;
        this.value = value;
        this.result = result;
    }

    public final int getRad() {
        return this.rad;
    }

    public final String getResult() {
        return this.result;
    }

    public final int getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setRad(int rad) {
        this.rad = rad;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
