/*
 * Shows the settings screen. onCreate may show an interstitial ad, and onCreateView inflates the
 * layout and hands this fragment to its binding. No other state or logic is kept.
 */
package com.calculator.converter.fast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentSettingBinding;
import app.binding.FragmentSettingBindingImpl;

import app.dialog.BaseNavFragment;

import admob.AdDismissListener;

public final class SettingFragment extends BaseNavFragment {
    /**
     * Set in onCreateView. The null checks there throw UninitializedPropertyAccessException if it
     * is still unset.
     */
    public FragmentSettingBinding mBinding;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADMobManger aDMobManger = ADMobManger.INSTANCE;
        InterstitialAd interstitialHomeAd = aDMobManger.getInterstitialHomeAd();
        if (interstitialHomeAd != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                interstitialHomeAd.show(activity);
                aDMobManger.saveInterstitialAdIsShow(true);
                aDMobManger.fullScreenContentCallbackEvent(activity, interstitialHomeAd, new AdDismissListener(5));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached, so the returned root becomes the fragment's
        // view.
        FragmentSettingBinding binding = (FragmentSettingBinding) DataBindingUtil.inflate(inflater, R.layout.setting_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.mBinding = binding;
        binding.setLifecycleOwner(this);
        FragmentSettingBinding fragmentSettingBinding = this.mBinding;
        if (fragmentSettingBinding != null) {
            // Hands this fragment to the layout's binding and schedules a rebind.
            FragmentSettingBindingImpl fragmentSettingBindingImpl = (FragmentSettingBindingImpl) fragmentSettingBinding;
            fragmentSettingBindingImpl.fragment = this;
            synchronized (fragmentSettingBindingImpl) {
                fragmentSettingBindingImpl.dirtyFlags |= 1;
            }
            fragmentSettingBindingImpl.notifyPropertyChanged(3);
            fragmentSettingBindingImpl.invalidateAll();
            // Reads mBinding again, just assigned above, to return the inflated root view.
            FragmentSettingBinding fragmentSettingBinding2 = this.mBinding;
            if (fragmentSettingBinding2 != null) {
                View view = fragmentSettingBinding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
