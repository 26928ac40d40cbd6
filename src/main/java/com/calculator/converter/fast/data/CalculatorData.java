/*
 * Mutable, serializable pair of an int type and a character index; CalculatorFragment places one
 * coloured marker image at each entry's index, choosing the colour by type.
 */
package com.calculator.converter.fast.data;

import java.io.Serializable;

public final class CalculatorData implements Serializable {
    private int type, index;

    public CalculatorData(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getType() {
        return this.type;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
