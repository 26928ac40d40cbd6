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

/**
 * Shows the language list and, depending on stored flags, a native ad under it. It also shows a
 * ready interstitial when it opens.
 */
class LanguageSelectActivity : BaseActivity() {
    var recyclerView: RecyclerView? = null
    @JvmField
    var languageAdLayout: FrameLayout? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Read once when the activity is created; setupViews reads the locale again on its own.
     */
    @JvmField
    var currentLanguage: String? = Locale.getDefault().language
    /**
     * Runs on the main thread because it changes views. The "name" key picks the action:
     * "language" shows the cached native ad and "ad" discards it. Any other value, or no key, does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBus(params: HashMap<String, String>) {
        val value = params["name"]
        if ("language" == value) {
            /*加载广告(ShowCard标志决定样式和模板大小)*/
            val mNativeAd = ADMobManger.languageNative
            // With no cached ad the slot stays hidden.
            if (mNativeAd == null) {
                languageAdLayout?.visibility = View.GONE
            } else {
                val mShowCard = ADMobManger.isShowBigCard
                if (languageAdLayout != null) {
                    logAnalyticsEvent("language_ad_impression")
                    Log.e("埋点测试----", "language_ad_impression")
                    languageAdLayout!!.visibility = View.VISIBLE
                    // The view and ad are taken now, but the work is queued on the slot and runs
                    // after this event returns.
                    languageAdLayout!!.post(
                        LanguageNativeAdRunnable(
                            mNativeAd,
                            this,
                            languageAdLayout!!,
                            mShowCard
                        )
                    )
                }
            }
        } else if ("ad" == value) {
            // The cached ad is destroyed and then cleared, so later lookups return null rather
            // than a destroyed ad.
            if (ADMobManger.languageNative != null) {
                ADMobManger.languageNative?.destroy()
                ADMobManger.saveLanguageNative(null)
            }
            languageAdLayout?.visibility = View.GONE
        }
    }

    /**
     * Matches the register call in setupViews. The cached native ad is released here so it does
     * not outlive this screen.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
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

        val mInterstitialAd = ADMobManger.interstitialAd
        // This tag stays true until an interstitial is shown on this screen. After that it is
        // saved as false.
        val isNewPlayer = preferenceUtil.getSplashTag()
        if (isNewPlayer) {
            val params = Bundle()
            // Logged even when no interstitial is ready; isEmpty records that case.
            params.putBoolean("isEmpty", mInterstitialAd == null)
            analytics.logEvent("splash_ad_really", params)
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this)
            logAnalyticsEvent("splash_ad_impression")
            if (isNewPlayer) {
                /*新用户展示的广告*/
                logAnalyticsEvent("splash_new_ad_impression")
            }
            Log.e("埋点测试----", "splash_ad_impression")
            // The tag is cleared only when an ad was actually shown, so a user with no ready ad
            // keeps it for the next visit.
            preferenceUtil.saveSplashTag(false)
            ADMobManger.saveInterstitialAdIsShow(true)
            // Full-screen events for this interstitial go to SplashAdListener.
            ADMobManger.fullScreenContentCallbackEvent(
                this,
                mInterstitialAd,
                SplashAdListener(this)
            )
        }
        recyclerView = findViewById(R.id.mRecyclerView)
        languageAdLayout = findViewById(R.id.fl_adplaceholder)

        /*是否加载广告*/
        val mIsLoadAd = preferenceUtil.getIsLoadAd()
        if (mIsLoadAd) {
            /*是否加载大模板*/
            val mShowCard = ADMobManger.isShowBigCard
            // The big template needs 300dp kept free under the list. At a density of 2.75 that is
            // 300 × 2.75 = 825 px.
            if (mShowCard) { // 设置 RecyclerView 的底部 margin
                // The cast needs the RecyclerView to sit in a LinearLayout; null or any other
                // params type throws here.
                val layoutParams =
                    recyclerView?.layoutParams as LinearLayout.LayoutParams
                val marginBottomInDp = 300
                val scale = resources.displayMetrics.density
                val marginBottomInPixels = (marginBottomInDp * scale).roundToInt()
                layoutParams.bottomMargin = marginBottomInPixels
                recyclerView?.layoutParams = layoutParams
            }

            // The extra defaults to false, so without it the ad slot is hidden and no request is
            // made.
            if (intent.getBooleanExtra("nativeLoadComplete", false)) { /*是否已缓存广告*/
                /*有缓存则不在加载*/
                val mNativeAd = ADMobManger.languageNative
                // Nothing is cached yet, so a new ad is requested for the language slot. The
                // listener gets the card-size choice.
                if (mNativeAd == null) {
                    val adUnitId = getString(R.string.ad_unitId_language)
                    ADMobManger.addNativeAdView(
                        this,
                        adUnitId,
                        LanguageAdListener(this, mShowCard)
                    )
                } else {
                    // A cached ad is shown directly and no new request is made.
                    if (languageAdLayout != null) {
                        languageAdLayout!!.visibility = View.VISIBLE
                        logAnalyticsEvent("language_ad_impression")
                        ADMobManger.showNativeAd(
                            mNativeAd,
                            this,
                            languageAdLayout!!,
                            false,
                            mShowCard
                        )
                    }
                }
            } else {
                languageAdLayout?.visibility = View.GONE
            }
        }
        // English starts as the checked entry. The order here is the display order unless the
        // device language moves one entry to the top.
        val mList: MutableList<LanguageBean> = ArrayList()

        /*设置选中*/
        val languageBeanChecked = LanguageBean()
        languageBeanChecked.languageName = "English"
        languageBeanChecked.isChecked = true
        mList.add(languageBeanChecked)
        val languageBean1 = LanguageBean()
        languageBean1.languageName = "Indonesia"
        languageBean1.isChecked = false
        mList.add(languageBean1)
        val languageBean2 = LanguageBean()
        languageBean2.languageName = "Português"
        languageBean2.isChecked = false
        mList.add(languageBean2)
        val languageBean3 = LanguageBean()
        languageBean3.languageName = "Türkçe"
        languageBean3.isChecked = false
        mList.add(languageBean3)
        val languageBean4 = LanguageBean()
        languageBean4.languageName = "Français"
        languageBean4.isChecked = false
        mList.add(languageBean4)
        val languageBean5 = LanguageBean()
        languageBean5.languageName = "Español"
        languageBean5.isChecked = false
        mList.add(languageBean5)
        val languageBean6 = LanguageBean()
        languageBean6.languageName = "Deutsch"
        languageBean6.isChecked = false
        mList.add(languageBean6)
        val languageBean7 = LanguageBean()
        languageBean7.languageName = "Italiano"
        languageBean7.isChecked = false
        mList.add(languageBean7)
        val languageBean8 = LanguageBean()
        languageBean8.languageName = "हिंदी"
        languageBean8.isChecked = false
        mList.add(languageBean8)
        val languageBean9 = LanguageBean()
        languageBean9.languageName = "한국어"
        languageBean9.isChecked = false
        mList.add(languageBean9)
        val languageBean10 = LanguageBean()
        languageBean10.languageName = "日本語"
        languageBean10.isChecked = false
        mList.add(languageBean10)
        val languageBean11 = LanguageBean()
        languageBean11.languageName = "ภาษาไทย"
        languageBean11.isChecked = false
        mList.add(languageBean11)
        val languageBean12 = LanguageBean()
        languageBean12.languageName = "Tiếng Việt"
        languageBean12.isChecked = false
        mList.add(languageBean12)
        val languageBean13 = LanguageBean()
        languageBean13.languageName = "العربية"
        languageBean13.isChecked = false
        mList.add(languageBean13)
        val languageBean14 = LanguageBean()
        languageBean14.languageName = "简体中文"
        languageBean14.isChecked = false
        mList.add(languageBean14)
        // For the languages handled below, every entry is unchecked, the matching one is removed,
        // and a fresh checked copy goes to index 0. For example, "pt" gives Português, English,
        // Indonesia, Türkçe and so on. Any other language leaves English checked at the top.
        val language = Locale.getDefault().language
        if (language != null) {
            when (language) {
                "in" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    // Removal comes before the insert, so the list keeps 15 entries with no
                    // repeated name.
                    mList.removeAt(mList.indexOf(languageBean1))
                    val bean = LanguageBean()
                    bean.languageName = "Indonesia"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "pt" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean2))
                    val bean = LanguageBean()
                    bean.languageName = "Português"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "tr" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean3))
                    val bean = LanguageBean()
                    bean.languageName = "Türkçe"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "fr" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean4))
                    val bean = LanguageBean()
                    bean.languageName = "Français"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "es" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean5))
                    val bean = LanguageBean()
                    bean.languageName = "Español"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "de" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean6))
                    val bean = LanguageBean()
                    bean.languageName = "Deutsch"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "it" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean7))
                    val bean = LanguageBean()
                    bean.languageName = "Italiano"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "hi" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean8))
                    val bean = LanguageBean()
                    bean.languageName = "हिंदी"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "ko" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean9))
                    val bean = LanguageBean()
                    bean.languageName = "한국어"
                    bean.isChecked = true
                    mList.add(0, bean)
                }

                "ja" -> {
                    for (bean in mList) {
                        bean.isChecked = false
                    }
                    mList.removeAt(mList.indexOf(languageBean10))
                    val bean = LanguageBean()
                    bean.languageName = "日本語"
                    bean.isChecked = true
                    mList.add(0, bean)
                }
            }
        }

        // The adapter and its callback are given the same list instance.
        val languageAdapter = LanguageAdapter(mList)
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = languageAdapter
        // Language Application Callback
        languageAdapter.callback = LanguageSelectData(mList, this, languageAdapter)
    }

    override fun setupData() {}

    override fun setupAds() {}

    override fun setupStatusBar() {}
}
