/*
 * Runs a language picker screen that also places an interstitial and a native ad. setupViews
 * registers this activity with the default EventBus and shows any cached interstitial while
 * logging analytics. If ads are enabled, it shows the cached native ad in the placeholder frame or
 * requests a new one. It then builds a fixed list of LanguageBean rows, moves the row matching the
 * device locale to the top and hands the list to LanguageAdapter. Later native-ad updates arrive
 * through getEventBus. onDestroy unregisters the activity and destroys the shared native ad held
 * by ADMobManger.
 */
package com.calculator.converter.fast

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import app.ads.ClickHandler
import app.ads.LanguageAdListener
import app.ads.LanguageNativeAdRunnable
import app.ads.LanguageSelectData
import app.ads.SplashAdListener
import app.adapter.LanguageAdapter
import com.calculator.converter.fast.data.LanguageBean
import com.calculator.converter.fast.util.ADMobManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import kotlin.math.roundToInt

class LanguageSelectActivity : BaseActivity() {
    /**
     * Assigned from R.id.mRecyclerView in setupViews, so it stays null until then.
     */
    var recyclerView: RecyclerView? = null
    /**
     * A plain public field for Java callers; it holds the fl_adplaceholder frame once setupViews
     * runs and stays null before that.
     */
    @JvmField
    var languageAdLayout: FrameLayout? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Read once when the activity instance is constructed, so it keeps that locale even if the
     * default locale changes later.
     */
    @JvmField
    var currentLanguage: String? = Locale.getDefault().language
    /**
     * Receives maps posted to the default EventBus on the main thread, so it can change views
     * directly. Only a "name" of "language" or "ad" does anything; any other value, or a missing
     * key, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBus(params: HashMap<String, String>) {
        val name = params["name"]
        if ("language" == name) {
            /*加载广告(ShowCard标志决定样式和模板大小)*/
            val nativeAd = ADMobManger.languageNative
            // The shared slot may have been cleared, for example by an "ad" event or onDestroy, so
            // the frame is hidden rather than left empty.
            if (nativeAd == null) {
                languageAdLayout?.visibility = View.GONE
            } else {
                val showBigCard = ADMobManger.isShowBigCard
                if (languageAdLayout != null) {
                    logAnalyticsEvent("language_ad_impression")
                    Log.e("埋点测试----", "language_ad_impression")
                    languageAdLayout!!.visibility = View.VISIBLE
                    // Rendering is queued on the frame's message queue, so it runs after this
                    // handler returns, not inside the EventBus callback.
                    languageAdLayout!!.post(
                        LanguageNativeAdRunnable(
                            nativeAd,
                            this,
                            languageAdLayout!!,
                            showBigCard
                        )
                    )
                }
            }
        } else if ("ad" == name) {
            // Destroys the cached ad and clears the shared slot, so neither this screen nor a
            // later one renders a destroyed ad.
            if (ADMobManger.languageNative != null) {
                ADMobManger.languageNative?.destroy()
                ADMobManger.saveLanguageNative(null)
            }
            languageAdLayout?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Unregistering first stops further events from reaching this activity's views while it is
        // torn down.
        EventBus.getDefault().unregister(this)
        // The cached native ad belongs to this screen, so it is destroyed here and the next visit
        // must load or receive a new one.
        ADMobManger.languageNative?.destroy()
        ADMobManger.saveLanguageNative(null)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_language_select
    }

    override fun setupViews() {
        EventBus.getDefault().register(this)
        val mImageSelectedLanguage: ImageView = findViewById(R.id.mImageSelectedLanguage)
        mImageSelectedLanguage.setOnClickListener(ClickHandler(this, 0))

        val interstitialAd = ADMobManger.interstitialAd
        // Acts as a new-player flag: it stays true until saveSplashTag(false) runs below, which
        // happens only after an interstitial is actually shown.
        val isNewPlayer = preferenceUtil.getSplashTag()
        if (isNewPlayer) {
            val params = Bundle()
            // Logs whether the interstitial was missing, and only for new players.
            params.putBoolean("isEmpty", interstitialAd == null)
            analytics.logEvent("splash_ad_really", params)
        }
        // A cached interstitial is shown before the list and ad frame are set up. The splash tag
        // is cleared so later launches are not counted as new, and SplashAdListener is attached as
        // the full-screen callback.
        if (interstitialAd != null) {
            interstitialAd.show(this)
            logAnalyticsEvent("splash_ad_impression")
            if (isNewPlayer) {
                /*新用户展示的广告*/
                logAnalyticsEvent("splash_new_ad_impression")
            }
            Log.e("埋点测试----", "splash_ad_impression")
            preferenceUtil.saveSplashTag(false)
            ADMobManger.saveInterstitialAdIsShow(true)
            ADMobManger.fullScreenContentCallbackEvent(
                this,
                interstitialAd,
                SplashAdListener(this)
            )
        }
        recyclerView = findViewById(R.id.mRecyclerView)
        languageAdLayout = findViewById(R.id.fl_adplaceholder)

        /*是否加载广告*/
        val isLoadAd = preferenceUtil.getIsLoadAd()
        // When this is false, the ad frame keeps whatever visibility the layout gives it and no
        // native ad is requested.
        if (isLoadAd) {
            /*是否加载大模板*/
            val showBigCard = ADMobManger.isShowBigCard
            // The big template covers the lower part of the screen, so the list gets a bottom
            // margin to stay visible above it.
            if (showBigCard) { // 设置 RecyclerView 的底部 margin
                // The cast needs the RecyclerView's parent in the layout to be a LinearLayout.
                val layoutParams =
                    recyclerView?.layoutParams as LinearLayout.LayoutParams
                val marginBottomInDp = 300
                val scale = resources.displayMetrics.density
                // Converts dp to pixels: at a density of 2.75, 300 × 2.75 gives 825 px.
                val marginBottomInPixels = (marginBottomInDp * scale).roundToInt()
                layoutParams.bottomMargin = marginBottomInPixels
                recyclerView?.layoutParams = layoutParams
            }

            // The ad is only shown or requested when the caller passed nativeLoadComplete=true.
            // Otherwise the frame is hidden.
            if (intent.getBooleanExtra("nativeLoadComplete", false)) { /*是否已缓存广告*/
                /*有缓存则不在加载*/
                val nativeAd = ADMobManger.languageNative
                // With no cached ad, a new load is started and LanguageAdListener receives the
                // result together with the template size.
                if (nativeAd == null) {
                    val adUnitId = getString(R.string.ad_unitId_language)
                    ADMobManger.addNativeAdView(
                        this,
                        adUnitId,
                        LanguageAdListener(this, showBigCard)
                    )
                } else {
                    // A cached ad is shown at once and its impression is logged here, rather than
                    // waiting for a "language" event.
                    if (languageAdLayout != null) {
                        languageAdLayout!!.visibility = View.VISIBLE
                        logAnalyticsEvent("language_ad_impression")
                        ADMobManger.showNativeAd(
                            nativeAd,
                            this,
                            languageAdLayout!!,
                            false,
                            showBigCard
                        )
                    }
                }
            } else {
                languageAdLayout?.visibility = View.GONE
            }
        }
        // Insertion order is display order. English comes first and starts checked, and every
        // other row starts unchecked.
        val languages: MutableList<LanguageBean> = ArrayList()

        /*设置选中*/
        val englishBean = LanguageBean()
        englishBean.languageName = "English"
        englishBean.isChecked = true
        languages.add(englishBean)
        val indonesiaBean = LanguageBean()
        indonesiaBean.languageName = "Indonesia"
        indonesiaBean.isChecked = false
        languages.add(indonesiaBean)
        val portugueseBean = LanguageBean()
        portugueseBean.languageName = "Português"
        portugueseBean.isChecked = false
        languages.add(portugueseBean)
        val turkishBean = LanguageBean()
        turkishBean.languageName = "Türkçe"
        turkishBean.isChecked = false
        languages.add(turkishBean)
        val frenchBean = LanguageBean()
        frenchBean.languageName = "Français"
        frenchBean.isChecked = false
        languages.add(frenchBean)
        val spanishBean = LanguageBean()
        spanishBean.languageName = "Español"
        spanishBean.isChecked = false
        languages.add(spanishBean)
        val germanBean = LanguageBean()
        germanBean.languageName = "Deutsch"
        germanBean.isChecked = false
        languages.add(germanBean)
        val italianBean = LanguageBean()
        italianBean.languageName = "Italiano"
        italianBean.isChecked = false
        languages.add(italianBean)
        val hindiBean = LanguageBean()
        hindiBean.languageName = "हिंदी"
        hindiBean.isChecked = false
        languages.add(hindiBean)
        val koreanBean = LanguageBean()
        koreanBean.languageName = "한국어"
        koreanBean.isChecked = false
        languages.add(koreanBean)
        val japaneseBean = LanguageBean()
        japaneseBean.languageName = "日本語"
        japaneseBean.isChecked = false
        languages.add(japaneseBean)
        val thaiBean = LanguageBean()
        thaiBean.languageName = "ภาษาไทย"
        thaiBean.isChecked = false
        languages.add(thaiBean)
        val vietnameseBean = LanguageBean()
        vietnameseBean.languageName = "Tiếng Việt"
        vietnameseBean.isChecked = false
        languages.add(vietnameseBean)
        val arabicBean = LanguageBean()
        arabicBean.languageName = "العربية"
        arabicBean.isChecked = false
        languages.add(arabicBean)
        val chineseBean = LanguageBean()
        chineseBean.languageName = "简体中文"
        chineseBean.isChecked = false
        languages.add(chineseBean)
        // Java's Locale reports Indonesian with the legacy code "in", which is why that branch
        // matches "in".
        val language = Locale.getDefault().language
        if (language != null) {
            // Each matched branch unchecks every row, removes the original bean and inserts a
            // fresh checked bean with the same name at index 0. For example, with "de", Deutsch
            // moves from index 6 to index 0 and English drops to index 1, unchecked. Codes with no
            // branch, such as "en", "th", "vi", "ar" or "zh", leave English first and checked.
            when (language) {
                "in" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    // The original bean is still in the list at this point, so indexOf returns a
                    // valid index for removeAt.
                    languages.removeAt(languages.indexOf(indonesiaBean))
                    val bean = LanguageBean()
                    bean.languageName = "Indonesia"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "pt" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(portugueseBean))
                    val bean = LanguageBean()
                    bean.languageName = "Português"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "tr" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(turkishBean))
                    val bean = LanguageBean()
                    bean.languageName = "Türkçe"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "fr" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(frenchBean))
                    val bean = LanguageBean()
                    bean.languageName = "Français"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "es" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(spanishBean))
                    val bean = LanguageBean()
                    bean.languageName = "Español"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "de" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(germanBean))
                    val bean = LanguageBean()
                    bean.languageName = "Deutsch"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "it" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(italianBean))
                    val bean = LanguageBean()
                    bean.languageName = "Italiano"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "hi" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(hindiBean))
                    val bean = LanguageBean()
                    bean.languageName = "हिंदी"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "ko" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(koreanBean))
                    val bean = LanguageBean()
                    bean.languageName = "한국어"
                    bean.isChecked = true
                    languages.add(0, bean)
                }

                "ja" -> {
                    for (bean in languages) {
                        bean.isChecked = false
                    }
                    languages.removeAt(languages.indexOf(japaneseBean))
                    val bean = LanguageBean()
                    bean.languageName = "日本語"
                    bean.isChecked = true
                    languages.add(0, bean)
                }
            }
        }

        // The adapter and the callback share the same list instance, so changes the callback makes
        // to the rows are what the adapter displays.
        val languageAdapter = LanguageAdapter(languages)
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = languageAdapter
        // Language Application Callback
        languageAdapter.callback = LanguageSelectData(languages, this, languageAdapter)
    }

    /**
     * No separate data or ad setup happens here; all of it is done in setupViews.
     */
    override fun setupData() {}

    override fun setupAds() {}

    override fun setupStatusBar() {}
}
