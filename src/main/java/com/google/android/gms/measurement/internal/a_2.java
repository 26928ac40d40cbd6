package com.google.android.gms.measurement.internal;

/** An R8-outlined string concatenation under a shrunk name. */
public final class a_2 {

    private a_2() {
    }

    /** first + second */
    public static String g(String first, Object second) {
        return first + second;
    }
}
