package com.calculator.converter.fast

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.r_2

import app.ads.BannerAdListener
import app.ads.DelayedStarRunnable
import app.DpVpDimenUtils
import app.ads.InitLogLambda
import app.ads.InterstitialLoadCallback
import app.ads.NavigationListener
import app.ads.RatingDialog

import b1.i0_2
import b1.u_2

import app.binding.FragmentBindingBase

import com.calculator.converter.fast.util.ADMobManger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.gyf.immersionbar.f_2

import consent.gdprDataAdapter1

import gdpr.gdprDataAdapter

import l5.e0_2

import m6.j_2

import monitor.ApkInstalledMonitor

import org.greenrobot.eventbus.ThreadMode

import tools.AdDismissListener

import v.c_2

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    lateinit var mBinding: FragmentBindingBase
    lateinit var navController: u_2
    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        // The returned lazy value is not kept
        l5.w_2.H(1, ApkInstalledMonitor(this, null, null, 1))
    }

    val dpHelper = l5.w_2.H(1, DpVpDimenUtils(this, 1))

    var currentScreen: String = "home"

    companion object {
        const val INITIAL_ZERO = 0
    }

    var popupWindow: RatingDialog? = null
    /**
     * While the rating dialog is showing, every touch to the activity window is dropped, so
     * nothing behind it can be tapped. When the dialog is null or hidden, touches are dispatched
     * normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (popupWindow != null) {
            if (popupWindow!!.isShowing()) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun getEventBus(map: HashMap<String, String>) {

        val name = map["name"]
        Log.e("eventbus----", name.toString())
        when (name) {
            "ad" -> {
                // For the "ad" event, the banner is hidden, destroyed and cleared from the
                // manager, and the home interstitial is dropped. Other names do nothing.
                mBinding.bannerFrame.visibility = View.GONE
                if (ADMobManger.getBanner() != null) {
                    val banner = ADMobManger.getBanner()
                    if (banner != null) {
                        banner.destroy()
                    }
                    ADMobManger.saveBanner(null)
                }
                ADMobManger.saveInterstitialHomeAdmob(null)
            }


        }
    }

    override fun attachBaseContext(newBase: Context) {
        var language: String? = Locale.getDefault().language
        // If reading the stored language throws, the device language is kept. Values that match no
        // case also fall back to the default locale.
        try {
            language = ADMobManger.mPreferenceUtil.lang
        } catch (e: Exception) {
        }
        val config: Configuration = newBase.resources.configuration
        val locale = when (language) {
            "indonisia" -> {
                Locale("in", "Id")
            }
            "hindi" -> {
                Locale("hi", "HI")
            }
            "Espanol" -> {
                Locale("es", "ES")
            }
            "Portugues" -> {
                Locale("pt", "PT")
            }
            "francais" -> {
                Locale("fr", "FR")
            }
            "Deutsch" -> {
                Locale("de", "DE")
            }
            "\uD55C\uAD6D\uC5B4" -> {
                Locale("ko", "KO")
            }
            "Turkçe" -> {
                Locale("tr", "TR")
            }
            "日本語" -> {
                Locale("ja", "JA")
            }
            "itali" -> {
                Locale("it", "IT")
            }
            else -> {

                Locale.getDefault()

            }
        }

        config.setLocale(locale)
        // The locale has to be applied to the base context before super, so resources resolve in
        // the chosen language.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Back closes a showing rating dialog first instead of leaving the activity.
     */
    override fun onBackPressed() {
        if (popupWindow != null && popupWindow!!.isShowing()) {
            popupWindow!!.dismiss()
        } else {
            super.onBackPressed()

        }
    }

    override fun onDestroy() {
        m6.e_2.b().k(this)
        // The shared banner is destroyed and cleared so it does not outlive this activity.
        if (ADMobManger.getBanner() != null) {
            val banner1 = ADMobManger.getBanner()
            if (banner1 != null) {
                banner1.destroy()
            }
            ADMobManger.saveBanner(null)
        }
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        m6.e_2.b().i(this)
        // Once clickCount reaches MAX_COUNT, ad loading stays off until TIME_MAX ms have passed
        // since firstTime. After that the counters reset and loading is allowed again. Below the
        // cap, loading is always allowed.
        if (ADMobManger.mPreferenceUtil.clickCount >= ADMobManger.mPreferenceUtil.MAX_COUNT) {
            val timeInterval = System.currentTimeMillis() - ADMobManger.mPreferenceUtil.firstTime
            if (timeInterval >= ADMobManger.mPreferenceUtil.TIME_MAX) {
                ADMobManger.mPreferenceUtil.saveIsLoadAd(true)
                ADMobManger.mPreferenceUtil.clickCount = 0
                ADMobManger.mPreferenceUtil.firstTime = 0
            } else {
                ADMobManger.mPreferenceUtil.saveIsLoadAd(false)
            }
        } else {
            ADMobManger.mPreferenceUtil.saveIsLoadAd(true)
        }

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        mBinding = r_2.h(layoutInflater, R.layout.activity_main, null, false, null) as FragmentBindingBase
        mBinding.p(this)
        setContentView(mBinding.e)

        val immersionBar = f_2.k(this)
        val shouldDrawUnderStatusBar = true
        immersionBar.j.i = shouldDrawUnderStatusBar
        if (immersionBar.u == 0) {
            immersionBar.u = 4
        }
        immersionBar.d(if (!ADMobManger.mIsShowNavigator()) 2 else 4)
        c_2.a(immersionBar.a, R.color.color_22252E).let { color ->
            immersionBar.j.a = color
            immersionBar.e()
        }

        // GDPR
        val params = ConsentRequestParameters.Builder()
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)

        this.consentInformation = consentInformation
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            gdprDataAdapter(this, 3),
            gdprDataAdapter1(1)
        )
        // This uses the consent state already stored on the device, so a returning user can get
        // ads without waiting for the update. The adRequested guard keeps a second call from doing
        // the work again.
        if (this.consentInformation.canRequestAds()) {
            requestAds()
        }

        if (!::navController.isInitialized) {
            navController = com.bumptech.glide.d_2.e(this)
            val graph = (navController.B.value as i0_2).b(R.navigation.mobile_navigation)
            graph.m(R.id.navigation_home)
            navController.u(graph, null)
        }

        navController = com.bumptech.glide.d_2.e(this)
        val navGraph = (navController.B.value as i0_2).b(R.navigation.mobile_navigation)
        navGraph.m(R.id.navigation_home)
        navController.u(navGraph, null)

        // Register the listener and notify it of the current destination right away
        val controller = navController
        val navigationListener = NavigationListener(this)
        controller.p.add(navigationListener)
        val backStack = controller.g
        // The listener is notified right away only when a destination is already on the back
        // stack. An empty stack skips this call.
        if (!backStack.isEmpty()) {
            val entry = backStack.last() as b1.j_2
            val destination = entry.b
            entry.a()
            navigationListener.a(controller, destination)
        }


        // 中间广告
        val interstitialAd = ADMobManger.getInterstitialAd()
        if (interstitialAd != null) {
            interstitialAd.show(this)
            // Once the interstitial is shown, the splash tag is cleared and the interstitial is
            // marked as shown.
            ADMobManger.mPreferenceUtil.saveSplashTag(false)
            ADMobManger.saveInterstitialAdIsShow(true)
            ADMobManger.fullScreenContentCallbackEvent(
                this, interstitialAd, AdDismissListener(0)
            )

        }


        // 获取插屏
        if (ADMobManger.mPreferenceUtil.getIsLoadAd()) {
            if (ADMobManger.mIsShowInnerCp()) {
                val unitId = resources.getString(R.string.ad_unitId_home_cp)
                ADMobManger.addAdView(this, unitId, InterstitialLoadCallback(this))
            }
            if (ADMobManger.mIsShowBanner()) {
                val layoutParams =
                    mBinding.fragmentLayout.layoutParams as (FrameLayout.LayoutParams)
                // The 48 dp bottom margin keeps fragment content from sitting under the banner.
                layoutParams.bottomMargin = dpHelper.value.dp2px(this, 48.0f)
                mBinding.fragmentLayout.layoutParams = layoutParams

                val mAdView = AdView(this)

                mAdView.adUnitId = getString(R.string.ad_unitId_banner)

                val adWidthPixels: Float
                // bannerFrame is usually still 0 wide before layout. In that case the full window
                // width is used, read with the API 30 window metrics or, on older versions, the
                // display metrics.
                if (Build.VERSION.SDK_INT >= 30) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val bounds = windowMetrics.bounds
                    adWidthPixels = mBinding.bannerFrame.width.toFloat().takeUnless { it == 0F }
                        ?: bounds.width().toFloat()
                } else {
                    val outMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(outMetrics)
                    val widthPixels = outMetrics.widthPixels.toFloat()

                    adWidthPixels = mBinding.bannerFrame.width.toFloat().takeUnless { it == 0F }
                        ?: widthPixels
                }
                val density: Float = resources.displayMetrics.density
                // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392 dp. If no
                // width could be found, 300 dp is used.
                val adWidth = if (adWidthPixels == 0F) 300 else (adWidthPixels / density).toInt()
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, adWidth
                )
                mAdView.setAdSize(adSize)
                mAdView.setBackgroundColor(getColor(R.color.card_color))


                // Create an ad request.
                val adRequest = AdRequest.Builder().build()
                mAdView.adListener = BannerAdListener(this, mAdView)

                mAdView.loadAd(adRequest)
            }

        }



        if (!ADMobManger.mPreferenceUtil.getIsShowFeedback()) {
            // enterCount rises on each onCreate until feedback has been shown. The rating dialog
            // is offered only on the 3rd and 5th entry, and only while isShowStar() is false.
            val i = ADMobManger.mPreferenceUtil.enterCount + 1
            ADMobManger.mPreferenceUtil.enterCount = i
            Log.e(
                "显示-----",
                i.toString()
            )

            if (i == 3 || i == 5) {
                if (ADMobManger.isShowStar() == false) {

                    // popupWindow is set before the dialog is posted, so touch blocking and back
                    // handling see it. Posting waits until the root view can run it, and any
                    // failure is ignored.
                    popupWindow = RatingDialog(this)
                    try {
                        mBinding.e.post(DelayedStarRunnable(this, 0))

                    } catch (e: Exception) {
                    }
                }
            }
        }


    }

    fun requestAds() {
        // getAndSet returns the old value, so only the first caller sees false and goes on. Every
        // later call returns here, even from another thread or from the consent callback.
        if (adRequested.getAndSet(true)) return
        q4.a_2.s(l5.w_2.a(e0_2.b), null, InitLogLambda(null), 3)
    }

    lateinit var consentInformation: ConsentInformation

    // Makes sure requestAds() does its work only once.
    val adRequested = AtomicBoolean(false)
}
