/*
 * Hosts the app's navigation and runs its ad and rating prompts from one activity. Before
 * onCreate, attachBaseContext maps a stored language name to a Locale and rebuilds the context
 * with it. onCreate then decides from a click counter and a time window whether ads may load in
 * this session. It applies the system bar style, starts a UMP consent update, sets the navigation
 * graph and shows any interstitial ADMobManger already holds. When allowed, it then loads an
 * interstitial and an adaptive banner. An EventBus subscription, registered in onCreate and
 * removed in onDestroy, tears the banner down on an "ad" event, and a RatingDialog blocks touches
 * and back presses while it is showing.
 */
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation

import app.ads.BannerAdListener
import app.ads.DelayedStarRunnable
import app.ads.Initializer
import app.ads.InitLogLambda
import app.ads.InterstitialLoadCallback
import app.ads.NavigationListener
import app.ads.RatingDialog

import app.binding.ActivityMainBinding

import com.calculator.converter.fast.util.ADMobManger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import consent.ConsentUpdateFailureListener

import content.CallbackAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import admob.AdDismissListener

import util.DimensionUtils

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityMainBinding
    lateinit var navController: NavController
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Built lazily; onCreate casts its value to DimensionUtils to turn 48dp into pixels for the
     * banner margin.
     */
    val dpHelper = lazy(Initializer(this, 1))

    @JvmField
    var currentScreen: String = "home"

    companion object {
        const val INITIAL_ZERO = 0
    }

    /**
     * Set only when the rating prompt is due; while it is showing, dispatchTouchEvent and
     * onBackPressed both defer to it.
     */
    @JvmField
    var popupWindow: RatingDialog? = null
    /**
     * Returning false without calling super drops the event, so nothing under the rating dialog
     * reacts to touches while it is on screen.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (popupWindow != null) {
            if (popupWindow!!.isShowing()) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * EventBus calls this on the main thread for each posted HashMap<String, String>. Only the
     * value under "name" is checked. "ad" hides the banner frame, destroys and clears the shared
     * banner, and drops the held home interstitial. Any other name, or a missing key, only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBus(params: HashMap<String, String>) {

        val name = params["name"]
        Log.e("eventbus----", name.toString())
        when (name) {
            "ad" -> {
                mBinding.bannerFrame.visibility = View.GONE
                if (ADMobManger.banner != null) {
                    val banner = ADMobManger.banner
                    if (banner != null) {
                        banner.destroy()
                    }
                    ADMobManger.saveBanner(null)
                }
                ADMobManger.saveInterstitialHomeAdmob(null)
            }


        }
    }

    /**
     * Runs before onCreate, so the chosen locale applies to every resource this activity loads.
     * The stored name overrides the device language, and a throwing read leaves the device
     * language in place. Matching is exact: "hindi" gives hi-IN, but "Hindi" falls through to
     * Locale.getDefault().
     */
    override fun attachBaseContext(newBase: Context) {
        var language: String? = Locale.getDefault().language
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
                Locale("hi", "IN")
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
                Locale("ko", "KR")
            }
            "Turkçe" -> {
                Locale("tr", "TR")
            }
            "日本語" -> {
                Locale("ja", "JP")
            }
            "itali" -> {
                Locale("it", "IT")
            }
            else -> {

                Locale.getDefault()

            }
        }

        config.setLocale(locale)
        // createConfigurationContext returns a new context built from the modified configuration,
        // and this activity's resources resolve through it.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * A back press while the rating dialog is showing only dismisses it; otherwise normal back
     * handling runs.
     */
    override fun onBackPressed() {
        if (popupWindow != null && popupWindow!!.isShowing()) {
            popupWindow!!.dismiss()
        } else {
            super.onBackPressed()

        }
    }

    /**
     * Unregistering first stops events from reaching a dying activity. The banner lives in
     * ADMobManger, so it is destroyed and cleared here, and a later activity finds no banner.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (ADMobManger.banner != null) {
            val banner = ADMobManger.banner
            if (banner != null) {
                banner.destroy()
            }
            ADMobManger.saveBanner(null)
        }
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
        // Ad throttle: once clickCount reaches MAX_COUNT, ads stay off until TIME_MAX milliseconds
        // have passed since firstTime, and then the counter and start time reset. For example,
        // with a one-hour TIME_MAX, reaching the limit 10 minutes after firstTime blocks ads, and
        // an entry an hour later enables them again.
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

        // Inflated without a parent and then set as the content view; lifecycleOwner lets
        // observable bindings in the layout follow this activity's lifecycle.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)

        val immersionBar = ImmersionBar.with(this)
        val shouldDrawUnderStatusBar = true
        immersionBar.fitsSystemWindows(shouldDrawUnderStatusBar)
        // The navigation bar is hidden when mIsShowNavigator() is false, the status bar is tinted
        // color_22252E, and init() applies both settings.
        immersionBar.hideBar(if (!ADMobManger.mIsShowNavigator()) BarHide.FLAG_HIDE_NAVIGATION_BAR else BarHide.FLAG_SHOW_BAR)
        ContextCompat.getColor(this, R.color.color_22252E).let { color ->
            immersionBar.statusBarColorInt(color)
            immersionBar.init()
        }

        // GDPR
        val params = ConsentRequestParameters.Builder()
            .build()

        // The consent update runs asynchronously, while canRequestAds() is read at once from the
        // status UMP stored earlier, so a returning user can get ads before the update finishes.
        // requestAds ignores a second start.
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)

        this.consentInformation = consentInformation
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            CallbackAdapter(this, 3),
            ConsentUpdateFailureListener(1)
        )
        if (this.consentInformation.canRequestAds()) {
            requestAds()
        }

        if (!::navController.isInitialized) {
            navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
            graph.startDestination = R.id.navigation_home
            navController.setGraph(graph, null)
        }

        // Setting the start destination explicitly makes navigation begin at navigation_home
        // whatever the graph file declares.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        navGraph.startDestination = R.id.navigation_home
        navController.setGraph(navGraph, null)

        // Register the listener and notify it of the current destination right away
        val controller = navController
        val navigationListener = NavigationListener(this)
        controller.addOnDestinationChangedListener(navigationListener)


        // 中间广告
        val interstitialAd = ADMobManger.interstitialAd
        // An interstitial already loaded into ADMobManger is shown on entry; the splash tag is
        // cleared, the shown flag is set and a full-screen content callback is attached.
        if (interstitialAd != null) {
            interstitialAd.show(this)
            ADMobManger.mPreferenceUtil.saveSplashTag(false)
            ADMobManger.saveInterstitialAdIsShow(true)
            ADMobManger.fullScreenContentCallbackEvent(
                this, interstitialAd, AdDismissListener(0)
            )

        }


        // 获取插屏
        if (ADMobManger.mPreferenceUtil.getIsLoadAd()) {
            // Both ad types are also gated by their own ADMobManger switches.
            if (ADMobManger.mIsShowInnerCp()) {
                val unitId = resources.getString(R.string.ad_unitId_home_cp)
                ADMobManger.addAdView(this, unitId, InterstitialLoadCallback(this))
            }
            if (ADMobManger.mIsShowBanner()) {
                // A 48dp bottom margin on the fragment container leaves room for the banner below
                // it.
                val layoutParams =
                    mBinding.fragmentLayout.layoutParams as (FrameLayout.LayoutParams)
                layoutParams.bottomMargin = (dpHelper.value as DimensionUtils).dpToPx(this, 48.0f)
                mBinding.fragmentLayout.layoutParams = layoutParams

                val adView = AdView(this)

                adView.adUnitId = getString(R.string.ad_unitId_banner)

                val adWidthPixels: Float
                if (Build.VERSION.SDK_INT >= 30) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val bounds = windowMetrics.bounds
                    // In onCreate bannerFrame has not been laid out, so its width is 0; takeUnless
                    // turns 0 into null so the window width is used instead.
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
                // Adaptive banner sizes take dp, for example 1080px at density 2.75 gives 392dp;
                // 300 is used only when the pixel width is 0.
                val adWidth = if (adWidthPixels == 0F) 300 else (adWidthPixels / density).toInt()
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, adWidth
                )
                adView.setAdSize(adSize)
                adView.setBackgroundColor(getColor(R.color.card_color))


                // Create an ad request.
                val adRequest = AdRequest.Builder().build()
                adView.adListener = BannerAdListener(this, adView)

                adView.loadAd(adRequest)
            }

        }



        // enterCount rises by one on each onCreate until feedback is recorded. The dialog is
        // created only on the third and fifth entry, and only if ADMobManger.isShowStar is false.
        // Its display is posted to the root view, so it runs after onCreate returns.
        if (!ADMobManger.mPreferenceUtil.getIsShowFeedback()) {
            val enterCount = ADMobManger.mPreferenceUtil.enterCount + 1
            ADMobManger.mPreferenceUtil.enterCount = enterCount
            Log.e(
                "显示-----",
                enterCount.toString()
            )

            if (enterCount == 3 || enterCount == 5) {
                if (ADMobManger.isShowStar == false) {

                    popupWindow = RatingDialog(this)
                    try {
                        mBinding.root.post(DelayedStarRunnable(this, 0))

                    } catch (e: Exception) {
                    }
                }
            }
        }


    }

    /**
     * getAndSet(true) returns the previous value, so the first caller on this instance sees false
     * and launches InitLogLambda on an IO coroutine, and every later call returns early.
     */
    fun requestAds() {
        if (adRequested.getAndSet(true)) return
        CoroutineScope(Dispatchers.IO).launch(block = InitLogLambda(null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Assigned in onCreate just before canRequestAds() reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    // Makes sure requestAds() does its work only once.
    val adRequested = AtomicBoolean(false)
}
