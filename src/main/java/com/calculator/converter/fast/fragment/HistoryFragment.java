/*
 * Shows one of two history lists in a RecyclerView, chosen by the integer fragment argument under
 * the key data. onCreateView stores that argument in mode, with 1 as the default, and builds both
 * adapters with HistoryCallback second arguments 0 and 1. Mode 1 starts HistoryLoader with
 * HistoryLoadAction(this, 0) and attaches LoanHistoryAdapter; any other mode starts it with
 * HistoryLoadAction(this, 1) and attaches BasicHistoryAdapter. The loader sits behind a Lazy, so
 * it is created on that first load call.
 */
package com.calculator.converter.fast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BasicHistoryAdapter;
import app.adapter.LoanHistoryAdapter;
import app.binding.HistoryBindingBase;
import app.binding.HistoryBindingImpl;
import data.HistoryLoader;
import app.dialog.BaseNavFragment;
import app.dialog.HistoryCallback;
import app.dialog.HistoryLoadAction;
import app.ads.Initializer;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.CalculatorUtil;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class HistoryFragment extends BaseNavFragment {
    /**
     * Set in onCreateView; attached to the list only when mode is 1.
     */
    public LoanHistoryAdapter adapter;
    public HistoryBindingBase binding;
    /**
     * Set in onCreateView; attached to the list for any mode other than 1.
     */
    public BasicHistoryAdapter basicAdapter;
    public final Lazy calculatorUtil;
    public final Lazy historyLoader;
    /**
     * Holds the display mode taken from the fragment arguments.
     */
    public final MutableLiveData mode = new MutableLiveData();
    public final MutableLiveData selectionState = new MutableLiveData();

    /**
     * Both values come from Initializer with kinds 13 and 14, and calculatorUtil is also handed
     * to BasicHistoryAdapter.
     */
    public HistoryFragment() {
        this.calculatorUtil = LazyKt.lazy(new Initializer(this, 13));
        this.historyLoader = LazyKt.lazy(new Initializer(this, 14));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the binding root is returned as the fragment's view.
        this.binding = (HistoryBindingBase) DataBindingUtil.inflate(inflater, R.layout.hisotry_fragment, null, false);
        HistoryBindingBase historyBindingBase = this.binding;
        if (historyBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        historyBindingBase.setLifecycleOwner(this);
        HistoryBindingBase historyBindingBase2 = this.binding;
        if (historyBindingBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        HistoryBindingImpl historyBindingImpl = (HistoryBindingImpl) historyBindingBase2;
        historyBindingImpl.fragment = this;
        // Stores the fragment in the binding implementation and marks it dirty under the binding's
        // own lock before invalidating it.
        synchronized (historyBindingImpl) {
            historyBindingImpl.dirtyFlags |= 4;
        }
        historyBindingImpl.notifyPropertyChanged(3);
        historyBindingImpl.invalidateAll();
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing data key falls back to 1.
        this.mode.setValue(requireArguments().getInt("data", 1));
        this.adapter = new LoanHistoryAdapter(new HistoryCallback(this, 0));
        // Both adapters are built whatever the mode, and only this one receives the lazily created
        // CalculatorUtil.
        this.basicAdapter = new BasicHistoryAdapter(new HistoryCallback(this, 1), (CalculatorUtil) this.calculatorUtil.getValue());
        Integer modeValue = (Integer) this.mode.getValue();
        // In each branch the load is started before the adapter is attached to the RecyclerView.
        if (modeValue != null && modeValue.intValue() == 1) {
            ((HistoryLoader) this.historyLoader.getValue()).load(new HistoryLoadAction(this, 0));
            HistoryBindingBase historyBindingBase3 = this.binding;
            if (historyBindingBase3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            RecyclerView recyclerView = historyBindingBase3.recyclerView;
            LoanHistoryAdapter loanHistoryAdapter = this.adapter;
            if (loanHistoryAdapter != null) {
                recyclerView.setAdapter(loanHistoryAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            ((HistoryLoader) this.historyLoader.getValue()).load(new HistoryLoadAction(this, 1));
            HistoryBindingBase historyBindingBase4 = this.binding;
            if (historyBindingBase4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            RecyclerView recyclerView2 = historyBindingBase4.recyclerView;
            BasicHistoryAdapter basicHistoryAdapter = this.basicAdapter;
            if (basicHistoryAdapter != null) {
                recyclerView2.setAdapter(basicHistoryAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("basicAdapter");
                throw null;
            }
        }
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
