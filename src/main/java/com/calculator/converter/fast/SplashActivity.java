/*
 * Startup screen that decides which ads to request and which screen opens next. setupAds
 * initializes the Mobile Ads SDK with a ReferrerInitListener. applyDefaultAdConfig and
 * fetchRemoteConfig write display flags into the shared ADMobManger.INSTANCE, and loadAds reads
 * those flags to request a splash interstitial and at most one native ad. navigateNext opens
 * either the language picker or the main screen and passes nativeLoadComplete along. It finishes
 * this activity only when that field is true, or on the main-screen route when the home native
 * flag is off.
 */
package com.calculator.converter.fast;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calculator.converter.fast.util.ADMobManger;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.ads.BaseActivity;
import app.ads.InterstitialSplashCallback;
import app.ads.NativeAdCallbackImpl;
import app.ads.ReferrerInitListener;
import app.ads.TaskCompleteHandler;

public class SplashActivity extends BaseActivity {
   public static final int NO_FLAG;
   public InstallReferrerClient referrerClient;
   /**
    * Starts false; while it stays false, navigateNext leaves this activity open after starting the
    * next one, except on the main-screen route with the home native flag off.
    */
   public boolean nativeLoadComplete = false;

   static {
      NO_FLAG =  0;
   }

   // Stores the default ad display flags, then starts loading ads.
   public static void applyDefaultAdConfig(SplashActivity activity) {
      // The flags are saved before loadAds runs, so it reads these values. With the home native
      // flag off, loadAds requests a native ad only on the language route.
      ADMobManger adManager = ADMobManger.INSTANCE;
      adManager.saveIsShowHomeNative(false);
      adManager.saveIsShowInnerCp(false);
      adManager.saveIsShowSplashCp(true);
      adManager.saveIsShowBanner(true);
      adManager.saveIsShowBigCard(false);
      adManager.saveIsShowNavigator(true);
      activity.loadAds();
   }

   public static void fetchRemoteConfig(SplashActivity activity) {
      // The home native flag is set to true before any remote values arrive.
      ADMobManger.INSTANCE.saveIsShowHomeNative(true);
      // Remote values may be refetched as often as every 10 seconds. The completion listener is
      // registered with the activity, so the Tasks API drops it when the activity stops.
      FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10L).build();
      FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings);
      FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(activity, new TaskCompleteHandler(activity, 0));
      FirebaseRemoteConfig.getInstance().fetch();
   }

   public final void loadAds() {
      ADMobManger adManager = ADMobManger.INSTANCE;
      if (adManager.mIsShowSplashCp()) {
         // The stored splash tag picks between the new and the old splash interstitial ad unit,
         // and it is also handed to the callback.
         boolean splashStatus = preferenceUtil.getSplashTag();
         String adUnitId = splashStatus ? this.getResources().getString(R.string.adUnitId_Splash_new) : this.getResources().getString(R.string.adUnitId_Splash_old);
         Log.e("devlog =========", "" + splashStatus);
         adManager.addAdView(this, adUnitId, new InterstitialSplashCallback(this, splashStatus));
      }

      // Language-entry state takes precedence: the language native unit is requested, and the home
      // one never is, even if its flag is set.
      if (preferenceUtil.getLangEnter()) {
         adManager.addNativeAdView(this, this.getString(R.string.ad_unitId_language), new NativeAdCallbackImpl(this, 1), Boolean.FALSE);
      } else if (adManager.mIsShowHomeNative()) {
         adManager.addNativeAdView(this, this.getString(R.string.ad_unitId_home), new NativeAdCallbackImpl(this, 0), Boolean.TRUE);
      }

   }

   public static void navigateNext(SplashActivity activity) {
      boolean isLanguageEnter = activity.preferenceUtil.getLangEnter();
      Bundle extras = new Bundle();
      extras.putBoolean("nativeLoadComplete", activity.nativeLoadComplete);
      // For example, on the language route with nativeLoadComplete false, LanguageSelectActivity
      // starts but this activity stays in the back stack.
      if (isLanguageEnter) {
         activity.startActivity((new Intent(activity, LanguageSelectActivity.class)).putExtras(extras));
         if (activity.nativeLoadComplete) {
            activity.finish();
         }
      } else {
         activity.startActivity((new Intent(activity, MainActivity.class)).putExtras(extras));
         if (ADMobManger.INSTANCE.mIsShowHomeNative()) {
            if (activity.nativeLoadComplete) {
               activity.finish();
            }
         } else {
            activity.finish();
         }
      }
   }

   public static String getTopActivityName(SplashActivity context) {
      ActivityManager activityManager = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
      String topMainClassName;
      // Only the single topmost task is queried; an empty result or a null topActivity both fall
      // back to this class's own name.
      if (activityManager.getRunningTasks(1).size() > 0) {
         ComponentName topActivity = ((ActivityManager.RunningTaskInfo)activityManager.getRunningTasks(1).get(0)).topActivity;
         if (topActivity != null) {
            topMainClassName = topActivity.getClassName();
         } else {
            topMainClassName = SplashActivity.class.getName();
         }
      } else {
         topMainClassName = SplashActivity.class.getName();
      }

      return topMainClassName;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_splash;
   }

   @Override
   public final void onDestroy() {
      // referrerClient may never have been assigned, so it is destroyed only when present.
      if (referrerClient != null) {
         referrerClient.endConnection();
      }

      super.onDestroy();
   }

   @Override
   public final void setupAds() {
      MobileAds.initialize(this, new ReferrerInitListener(this));
   }

   @Override
   public final void setupData() {
   }

   @Override
   public final void setupStatusBar() {
      ImmersionBar immersionBar = ImmersionBar.with(this);
      // Hides only the navigation bar; init applies the settings built on this ImmersionBar
      // instance.
      immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
      immersionBar.init();
   }

   @Override
   public final void setupViews() {
   }
}
