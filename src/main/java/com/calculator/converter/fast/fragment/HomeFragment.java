/*
 * Hosts the home menu and controls a native ad shown in the binding's frameLayout. onCreateView
 * registers with the default EventBus and binds the layout. onActivityCreated uses preferences,
 * ADMobManger and the launching Intent to decide whether to show the cached ad, request a new one
 * or hide the frame, and getEventBus reacts later to named events by showing or hiding it. The
 * cached ad lives in the ADMobManger singleton; the ad event and onDestroyView both destroy it and
 * clear the cache with saveHomeNative(null). Registration lasts from onCreateView to
 * onDestroyView, so events are handled while the view exists.
 */
package com.calculator.converter.fast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.ads.HomeNativeAdRunnable;
import app.binding.HomeFragmentBaseBinding;
import app.binding.MainMenuBinding;
import app.dialog.BaseNavFragment;
import app.dialog.HomeNativeAdListener;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeFragment extends BaseNavFragment {
    public HomeFragmentBaseBinding binding;
    public static final int defaultTab = 0;

    /**
     * Delivered on the main thread, so the view changes below run there. Each event is a HashMap
     * read by its name key; names other than home and ad are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getEventBus(HashMap<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String name = params.get("name");
        Log.e("eventbus----homeFragment-", String.valueOf(name));
        if (Intrinsics.areEqual("home", name)) {
            NativeAd homeNative = ADMobManger.INSTANCE.getHomeNative();
            // With no cached ad, the frame is set to GONE (8) and nothing is posted.
            if (homeNative == null) {
                HomeFragmentBaseBinding homeFragmentBaseBinding = this.binding;
                if (homeFragmentBaseBinding != null) {
                    homeFragmentBaseBinding.frameLayout.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            HomeFragmentBaseBinding homeFragmentBaseBinding2 = this.binding;
            if (homeFragmentBaseBinding2 != null) {
                // Posting to frameLayout defers the HomeNativeAdRunnable work until the view's message
                // queue runs it.
                homeFragmentBaseBinding2.frameLayout.post(new HomeNativeAdRunnable(12, this, homeNative));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        if (Intrinsics.areEqual("ad", name)) {
            HomeFragmentBaseBinding homeFragmentBaseBinding3 = this.binding;
            if (homeFragmentBaseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The frame is hidden first, then any cached ad is destroyed and the cache cleared, so
            // a later home event finds none and keeps the frame hidden.
            homeFragmentBaseBinding3.frameLayout.setVisibility(8);
            ADMobManger admobManager = ADMobManger.INSTANCE;
            if (admobManager.getHomeNative() != null) {
                NativeAd homeNative = admobManager.getHomeNative();
                if (homeNative != null) {
                    homeNative.destroy();
                }
                admobManager.saveHomeNative(null);
            }
        }
    }

    /**
     * Nothing changes when getIsLoadAd is false. When ADMobManger allows the home native ad, the
     * Intent extra nativeLoadComplete must also be true: a cached ad is then shown in the now
     * visible frame, or, with none cached, a new one is requested through addNativeAdView with a
     * HomeNativeAdListener. When it does not allow it, the frame is hidden.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getPreferences().getIsLoadAd()) {
            ADMobManger admobManager = ADMobManger.INSTANCE;
            if (admobManager.mIsShowHomeNative()) {
                Activity activity = getActivity();
                Intent intent;
                Boolean nativeLoaded;
                // With no host activity or intent, nativeLoaded stays null, which areEqual treats
                // as unequal to TRUE, so nothing is shown or requested.
                if (activity != null && (intent = activity.getIntent()) != null) {
                    nativeLoaded = intent.getBooleanExtra("nativeLoadComplete", false);
                } else {
                    nativeLoaded = null;
                }
                Boolean trueValue = Boolean.TRUE;
                if (Intrinsics.areEqual(nativeLoaded, trueValue)) {
                    NativeAd homeNative = admobManager.getHomeNative();
                    if (homeNative == null) {
                        FragmentActivity hostActivity = getActivity();
                        if (hostActivity != null) {
                            String unitId = getResources().getString(R.string.ad_unitId_home);
                            admobManager.addNativeAdView(hostActivity, unitId, new HomeNativeAdListener(hostActivity, this), trueValue);
                        }
                    } else {
                        HomeFragmentBaseBinding homeFragmentBaseBinding = this.binding;
                        if (homeFragmentBaseBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The frame becomes VISIBLE (0) before showNativeAd fills it; the last
                        // argument comes from isHomeShowBigCard.
                        homeFragmentBaseBinding.frameLayout.setVisibility(0);
                        FragmentActivity hostActivity = getActivity();
                        if (hostActivity != null) {
                            HomeFragmentBaseBinding homeFragmentBaseBinding2 = this.binding;
                            if (homeFragmentBaseBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            FrameLayout frameLayout = homeFragmentBaseBinding2.frameLayout;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "flNative");
                            admobManager.showNativeAd(homeNative, hostActivity, frameLayout, true, admobManager.isHomeShowBigCard());
                        }
                    }
                }
            } else {
                HomeFragmentBaseBinding homeFragmentBaseBinding3 = this.binding;
                if (homeFragmentBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                homeFragmentBaseBinding3.frameLayout.setVisibility(8);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registration here is paired with the unregister call in onDestroyView, so each view
        // creation registers once.
        EventBus.getDefault().register(this);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, null, false);
        HomeFragmentBaseBinding homeFragmentBaseBinding = this.binding;
        if (homeFragmentBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeFragmentBaseBinding.setLifecycleOwner(this);
        HomeFragmentBaseBinding homeFragmentBaseBinding2 = this.binding;
        if (homeFragmentBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        MainMenuBinding mainMenuBinding = (MainMenuBinding) homeFragmentBaseBinding2;
        mainMenuBinding.fragment = this;
        // Stores the fragment in the MainMenuBinding and marks it dirty under the binding's own
        // lock, then invalidates it so all of its bindings are evaluated again.
        synchronized (mainMenuBinding) {
            mainMenuBinding.dirtyFlags |= 1;
        }
        mainMenuBinding.notifyPropertyChanged(3);
        mainMenuBinding.invalidateAll();
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops further events before the cached ad is destroyed and cleared,
        // so a later onActivityCreated finds no cached ad and requests a new one when ads are
        // allowed.
        EventBus.getDefault().unregister(this);
        ADMobManger admobManager = ADMobManger.INSTANCE;
        if (admobManager.getHomeNative() != null) {
            NativeAd homeNative = admobManager.getHomeNative();
            if (homeNative != null) {
                homeNative.destroy();
            }
            admobManager.saveHomeNative(null);
        }
        super.onDestroyView();
    }
}
