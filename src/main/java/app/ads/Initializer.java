package app.ads;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calculator.converter.fast.util.PreferenceUtil;

import kotlin.jvm.functions.Function0;

import util.DimensionUtils;

/**
 * One lazy initializer for many owners; kind picks what it builds for its owner.
 */
public final class Initializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public Initializer(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new PreferenceUtil((Context) this.owner);
            case 1:
                return new DimensionUtils();
            case 2:
                return new PreferenceUtil(((Fragment) this.owner).requireContext());
            default:
                return null;
        }
    }
}
