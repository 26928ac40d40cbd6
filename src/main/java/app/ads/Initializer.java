/*
 * Serves as a lazy factory. invoke builds a new object on every call, choosing its type by kind
 * and casting owner to a Context or a Fragment where the object needs one. Several kinds share one
 * result type. Any kind without a case gives null.
 */
package app.ads;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calculator.converter.fast.util.CalculatorUtil;
import com.calculator.converter.fast.util.PreferenceUtil;

import app.viewmodel.SharedViewModel;

import data.HistoryLoader;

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
            case 5:
                return new DimensionUtils();
            case 2:
            case 19:
            case 6:
                // requireContext and requireActivity throw if the fragment is not attached, so
                // invoke must run while it is attached.
                return new PreferenceUtil(((Fragment) this.owner).requireContext());
            case 3:
                // The provider is scoped to the activity, so every fragment of one activity gets
                // the same SharedViewModel instance.
                return new ViewModelProvider(((Fragment) this.owner).requireActivity()).get(SharedViewModel.class);
            case 4:
            case 12:
            case 13:
                return new CalculatorUtil();
            case 14:
                return new HistoryLoader();
            case 8:
            case 9:
            case 18:
            case 10:
                return new DimensionUtils();
            case 11:
                return new CalculatorUtil();
            case 17:
            case 20:
                return new CalculatorUtil();
            case 21:
                return new DimensionUtils();
            // A kind with no case, for example 7, returns null rather than throwing.
            default:
                return null;
        }
    }
}
