/*
 * Keeps app-wide ad state in one singleton. This state is a set of show/hide flags plus preloaded
 * interstitial, native and banner ads, which callers store with the save* methods and read back
 * through the getters. addNativeAdView and addAdView start loads whose results go to caller
 * callbacks, and showNativeAd later inflates one of four layouts and binds a loaded native ad into
 * a container. Paid events on native ads add revenue to a running total kept in PreferenceUtil and
 * log Firebase events. Clicks on native and interstitial ads both feed onclickAd, which counts
 * clicks in a time window held in the same preferences.
 */
package com.calculator.converter.fast.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.FullScreenCallback
import app.ads.NativeAdCallback
import com.calculator.converter.fast.CalculatorApplication
import com.calculator.converter.fast.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus

object ADMobManger {
    /**
     * These flags change only through the save* methods and are read only through the matching
     * accessors; nothing in this object reads them itself, so each stays false until a caller
     * reports a decision.
     */
    private var mInterstitialAdIsShow = false
    private var splashCpIsShow = false
    private var mHomeIsShowBigCard = false
    private var mIsShowBigCard = false
    /**
     * Typed nullable, but it starts false and is only assigned a Boolean by saveIsShowStar, so
     * this object's own writes never make isShowStar return null.
     */
    private var mIsShowStar: Boolean? = false
    private var mIsUpdate = false
    private var mNewVersion: Long = 25
    private var bannerIsShow = false
    private var bannerIsShowNavigator = false
    private var homeNativeIsShow = false
    private var innerCpIsShow = false

    fun mIsShowBanner(): Boolean {
        return bannerIsShow
    }

    fun mIsShowNavigator(): Boolean {
        return bannerIsShowNavigator
    }

    fun mIsShowHomeNative(): Boolean {
        return homeNativeIsShow
    }

    fun mIsShowSplashCp(): Boolean {
        return splashCpIsShow
    }

    fun mIsShowInnerCp(): Boolean {
        return innerCpIsShow
    }


    /**
     * Read-only views of the cached ads and flags; each returns whatever the matching save* method
     * stored last, including null.
     */
    val interstitialAd: InterstitialAd?
        get() = mInterstitialAd
    val interstitialHomeAd: InterstitialAd?
        get() = mInterstitialHomeAd
    val isShowBigCard: Boolean
        get() = mIsShowBigCard
    val isHomeShowBigCard: Boolean
        get() = mHomeIsShowBigCard
    val isShowStar: Boolean?
        get() = mIsShowStar
    val isUpdate: Boolean
        get() = mIsUpdate
    val newVersion: Long
        get() = mNewVersion
    val banner: AdView?
        get() = mAdView

    fun mInterstitialAdIsShow(): Boolean {
        return mInterstitialAdIsShow
    }

    private var mInterstitialAd: InterstitialAd? = null
    private var mInterstitialHomeAd: InterstitialAd? = null
    val languageNative: NativeAd?
        get() = mLanguageNativeAd
    val homeNative: NativeAd?
        get() = mHomeNativeAd
    private var mLanguageNativeAd: NativeAd? = null
    private var mHomeNativeAd: NativeAd? = null
    /**
     * Created on first access to this object, so CalculatorApplication.instance must already be
     * set by then, because the !! throws otherwise.
     */
    val mPreferenceUtil = PreferenceUtil(
        CalculatorApplication.instance?.applicationContext!!
    )

    private var mAdView: AdView? = null

    /**
     * Starts one native ad load for the given unit id and hands the result to nativeAdListener.
     * Nothing is cached here; a caller that wants to keep the ad passes it to saveLanguageNative
     * or saveHomeNative.
     */
    fun addNativeAdView(
        context: Context,
        id: String,
        nativeAdListener: NativeAdCallback,
        isCard: Boolean? = false
    ) {
        val builder = AdLoader.Builder(context, id)
        // The paid-event listener is attached as soon as the ad is delivered, so revenue is
        // tracked for every native ad this method loads.
        builder.forNativeAd { nativeAd ->
            nativeAdListener.onNativeAdLoaded(nativeAd = nativeAd)
            val loadedAd: NativeAd = nativeAd
            loadedAd.setOnPaidEventListener { adValue ->
                var adCost = mPreferenceUtil.adAmount
                val valueMicros = adValue.valueMicros
                // Micros become whole currency units and are added to the stored total; for
                // example, a stored total of 0.004 plus an event of 7000 micros gives 0.011.
                adCost = (adCost + valueMicros / 1000000.0).toFloat()

                val params = Bundle()
                // Each paid event is also logged on its own, before the running total is checked.
                params.putDouble("value", valueMicros / 1000000.0)
                params.putString("currency", "USD")


                params.putString("precisionType", adValue.precisionType.toString())
                val loadedAdapterResponseInfo = loadedAd.responseInfo
                //交易网络
                params.putString("adNetwork", loadedAdapterResponseInfo?.mediationAdapterClassName)
                //不管是否 发生了点击事件 都要一直调 跟新收益的接口
                FirebaseAnalytics.getInstance(context)
                    .logEvent(context.resources.getString(R.string.ad_impression_revenue), params)
                Log.e("太极----", "$adCost-----${adCost >= .01}")
                // Once the total reaches 0.01 it is logged as one event and the stored total
                // restarts at zero. For example, 0.011 is logged and then reset, while 0.004 plus
                // 3000 micros gives 0.007, which is stored and waits for later events.
                if (adCost >= 0.01) {
                    val totalParams = Bundle()
                    totalParams.putDouble("value", adCost.toDouble())
                    totalParams.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(context)
                        .logEvent(context.resources.getString(R.string.point_name), totalParams)
                    mPreferenceUtil.saveAdAmount(0f) //恢复上报点的0.01
                    Log.e(
                        "太极---native-", "$adCost----${
                            context.resources.getString(R.string.point_name)
                        }"
                    )
                } else {
                    mPreferenceUtil.saveAdAmount(adCost) //不上报存储上一个值，否则 重新为0
                    Log.e("太极---native-", "$adCost")

                }
            }
        }
            .withAdListener(object : AdListener() {
                // Every click is counted by onclickAd first and then forwarded to the caller.
                override fun onAdClicked() {
                    super.onAdClicked()
                    /* 开始点击判断*/
                    onclickAd(context)
                    nativeAdListener.onAdClicked()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // The failure reaches the caller without the LoadAdError, and no retry is made
                    // here.
                    nativeAdListener.onAdFailed()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

            })

        /*广告选项 */
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        // Video starts muted, and image URLs are not requested, so images arrive as drawables;
        // showNativeAd reads the icon through icon.drawable.
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions).setReturnUrlsForImageAssets(false)
            .setAdChoicesPlacement(if (isCard == true) NativeAdOptions.ADCHOICES_TOP_LEFT else NativeAdOptions.ADCHOICES_TOP_LEFT)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.build()
        // Each call builds a new loader and fires one request, so repeated calls start parallel
        // loads.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Keeps a click counter with a time window in PreferenceUtil. The first click records
     * firstTime, and each click below MAX_COUNT increments the count. At MAX_COUNT the state is
     * cleared if TIME_MAX has passed since firstTime, and held otherwise. Any exception from
     * preferences or EventBus is printed and swallowed.
     */
    fun onclickAd(context: Context) {
        try {
            val clickCount = mPreferenceUtil.clickCount
            if (clickCount >= mPreferenceUtil.MAX_COUNT) {
                /*判断使用时间*/
                val elapsed = System.currentTimeMillis() - mPreferenceUtil.firstTime
                // When the window has expired, this click only resets the state and is not itself
                // counted, so the next click starts a new window at count 1.
                if (elapsed >= mPreferenceUtil.TIME_MAX) {
                    mPreferenceUtil.clickCount = 0
                    mPreferenceUtil.firstTime = 0L
                } else {
                    // While still inside the window the count stays pinned at MAX_COUNT, and every
                    // further click posts the "ad" map on the EventBus.
                    mPreferenceUtil.clickCount = mPreferenceUtil.MAX_COUNT
                    val map = LinkedHashMap<String, Any?>()
                    map["name"] = "ad"
                    EventBus.getDefault().post(map)
                }
            } else {
                mPreferenceUtil.clickCount = (clickCount + 1)
                // Only the click that moves the count from 0 to 1 stamps the window start.
                if (clickCount + 1 == 1) {
                    mPreferenceUtil.firstTime = System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * The interstitial load waits for MobileAds.initialize to finish. Both the ad and any load
     * error arrive through interstitialAdLoadCallback, and storing the ad with
     * saveInterstitialAdmob or saveInterstitialHomeAdmob is left to the caller.
     */
    fun addAdView(
        context: Context,
        adUnitId: String,
        interstitialAdLoadCallback: InterstitialAdLoadCallback
    ) {
        MobileAds.initialize(context) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, adUnitId, adRequest, interstitialAdLoadCallback)
        }
    }


    fun fullScreenContentCallbackEvent(
        context: Context,
        interstitialAd: InterstitialAd,
        fullScreenCallback: FullScreenCallback
    ) {
        // Replaces any callback already set on this ad. Clicks are counted through onclickAd, as
        // native clicks are, and only the click and the dismissal reach fullScreenCallback; a
        // failed show or a successful show is not passed to the caller.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                onclickAd(context)
                fullScreenCallback.onAdClicked()
            }

            override fun onAdDismissedFullScreenContent() {
                fullScreenCallback.dismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
            }

            override fun onAdShowedFullScreenContent() {
            }

        }
    }

    fun saveInterstitialAdIsShow(isShow: Boolean) {
        mInterstitialAdIsShow = isShow
    }
    fun saveIsShowBanner(isShow: Boolean) {
        bannerIsShow = isShow
    }

    fun saveIsShowNavigator(isShow: Boolean) {
        bannerIsShowNavigator = isShow

    }


    fun saveIsShowHomeNative(isShow: Boolean) {
        homeNativeIsShow = isShow
    }

    fun saveIsShowSplashCp(isShow: Boolean) {
        splashCpIsShow = isShow
    }

    fun saveIsShowInnerCp(isShow: Boolean) {
        innerCpIsShow = isShow
    }


    fun saveInterstitialHomeAdmob(interstitialHomeAd: InterstitialAd?) {
        mInterstitialHomeAd = interstitialHomeAd
    }

    fun saveBanner(adView: AdView?) {
        mAdView = adView
    }

    fun saveIsShowBigCard(isShow: Boolean) {
        mIsShowBigCard = isShow
    }

    fun saveHomeIsShowBigCard(isShow: Boolean) {
        mHomeIsShowBigCard = isShow
    }

    fun saveIsShowStar(isShow: Boolean) {
        mIsShowStar = isShow
    }

    fun saveInterstitialAdmob(interstitialAdmob: InterstitialAd?) {
        mInterstitialAd = interstitialAdmob
    }

    fun saveLanguageNative(languageNativeAd: NativeAd?) {
        mLanguageNativeAd = languageNativeAd
    }

    fun saveHomeNative(homeNativeAd: NativeAd?) {
        mHomeNativeAd = homeNativeAd
    }

    fun saveUpdateInfo(update: Boolean) {
        mIsUpdate = update
    }

    fun saveNewVersion(version: Long) {
        mNewVersion = version
    }


    /**
     * Must be given an Activity context, because the cast throws otherwise. isHome and isCard pick
     * one of four layouts, and each layout's root must be a NativeAdView for the cast below to
     * succeed.
     */
    fun showNativeAd(
        nativeAd: NativeAd,
        context: Context,
        frameLayout: FrameLayout,
        isHome: Boolean,
        isCard: Boolean? = false
    ) {
        val layout = if (isHome) {
            if (isCard == true) {
                R.layout.layout_home_native_ad
            } else {
                R.layout.layout_native_ad_main
            }
        } else {
            if (isCard == true) {
                R.layout.layout_native_card_ad
            } else {
                R.layout.layout_native_ad
            }
        }
        val adView =
            (context as Activity).layoutInflater.inflate(layout, null) as NativeAdView
        val icon = nativeAd.icon
        // The icon view is registered only when the ad has an icon with a drawable; otherwise
        // iv_icon stays as inflated.
        if (icon != null) {
            val iconDrawable = icon.drawable
            if (iconDrawable != null) {
                val iconView: ImageView = adView.findViewById(R.id.iv_icon)
                iconView.setImageDrawable(iconDrawable)
                adView.iconView = iconView
            }
        }

        // Only card layouts register a media view. A missing mMediaView id is tolerated here,
        // unlike the text views, which are looked up as non-null types.
        if (isCard == true) {
            val mediaView: MediaView? = adView.findViewById(R.id.mMediaView)
            if (mediaView != null) {
                adView.mediaView = mediaView
            }
        }
        if (nativeAd.headline != null) {
            val title: TextView = adView.findViewById(R.id.tv_ad_title)
            title.text = nativeAd.headline
            adView.headlineView = title
        }

        if (nativeAd.body != null) {
            val content: TextView = adView.findViewById(R.id.tv_ad_content)
            content.text = nativeAd.body
            adView.bodyView = content
        }
        if (nativeAd.callToAction != null) {

            val button = adView.findViewById<TextView>(R.id.tv_button)
            // The whole rl_install container is registered as the call-to-action, so a tap
            // anywhere in it counts, while the label text goes on tv_button.
            adView.callToActionView = adView.findViewById<RelativeLayout>(R.id.rl_install)
            button.text = nativeAd.callToAction

        }
        // setNativeAd is called after every asset view is registered so the SDK sees them all; the
        // container is then cleared so that only this ad is shown in it.
        adView.setNativeAd(nativeAd)
        frameLayout.removeAllViews()
        frameLayout.addView(adView)

    }

}
