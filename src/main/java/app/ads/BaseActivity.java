/*
 * Base class for the app's screens. attachBaseContext wraps the context in the user's saved
 * language. onCreate then sets the layout, analytics, preferences and system bars, and refreshes
 * the stored ad-permission flag from the click limit. Finally it calls the subclass hooks
 * setupViews, setupData and setupAds, in that order. Subclasses supply the layout id, the
 * status-bar setup and those hooks.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.ADMobManger;
import com.calculator.converter.fast.util.PreferenceUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate; logAnalyticsEvent fails with NullPointerException if called earlier.
     */
    public FirebaseAnalytics analytics;
    /**
     * A PreferenceUtil of this activity, separate from the one ADMobManger holds.
     */
    public PreferenceUtil preferenceUtil;
    public abstract int getLayoutId();

    public abstract void setupViews();

    public abstract void setupData();

    public abstract void setupAds();

    @Override
    public final void attachBaseContext(Context newBase) {
        String language = Locale.getDefault().getLanguage();
        // Any exception while reading the stored language leaves the device's language code in
        // place.
        try {
            language = ADMobManger.INSTANCE.getMPreferenceUtil().getLang();
        }
        catch (Exception ex) {}
        final Configuration configuration = newBase.getResources().getConfiguration();
        Locale locale;
        // The keys are the names LanguageSelectData stores; e.g. "Espanol" gives es_ES. Any other
        // value, such as a plain code like "en", keeps the default locale.
        if ("indonisia".equals(language)) {
            locale = new Locale("in", "Id");
        } else if (language.equals("Turk\u00e7e")) {
            locale = new Locale("tr", "TR");
        } else if (language.equals("Espanol")) {
            locale = new Locale("es", "ES");
        } else if (language.equals("francais")) {
            locale = new Locale("fr", "FR");
        } else if (language.equals("hindi")) {
            locale = new Locale("hi", "IN");
        } else if (language.equals("Deutsch")) {
            locale = new Locale("de", "DE");
        } else if (language.equals("itali")) {
            locale = new Locale("it", "IT");
        } else if (language.equals("Portugues")) {
            locale = new Locale("pt", "PT");
        } else {
            locale = Locale.getDefault();
        }
        configuration.setLocale(locale);
        // The base context is replaced with one built from the changed configuration, so this
        // activity's resources resolve strings in the chosen locale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutId());
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.preferenceUtil = new PreferenceUtil(this);
        final ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        this.setupStatusBar();
        bar.statusBarDarkFont(false);
        final ADMobManger instance = ADMobManger.INSTANCE;
        // The navigation bar is hidden unless ADMobManger says it should be shown.
        bar.hideBar(instance.mIsShowNavigator() ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_NAVIGATION_BAR);
        bar.statusBarColor(R.color.color_22252E);
        bar.init();
        // Example with assumed limits of 5 clicks and one hour: 5 stored clicks with firstTime 30
        // minutes ago keeps ads off; 90 minutes ago turns them on and zeroes both counters.
        final int clickCount = this.preferenceUtil.getClickCount();
        final long firstTime = this.preferenceUtil.getFirstTime();
        final long currentTimeMillis = System.currentTimeMillis();
        // Ads are allowed again once the click limit's time window has passed
        if (clickCount >= this.preferenceUtil.getMAX_COUNT()) {
            if (currentTimeMillis - firstTime >= this.preferenceUtil.getTIME_MAX()) {
                this.preferenceUtil.saveIsLoadAd(true);
                this.preferenceUtil.setClickCount(0);
                this.preferenceUtil.setFirstTime(0L);
            }
            else {
                this.preferenceUtil.saveIsLoadAd(false);
            }
        }
        else {
            this.preferenceUtil.saveIsLoadAd(true);
        }
        // The hooks run after the flag is saved, so setupAds reads the current permission.
        setupViews();
        setupData();
        setupAds();
    }

    public abstract void setupStatusBar();

    public final void logAnalyticsEvent(final String eventName) {
        // No parameters are sent with the event, only its name.
        this.analytics.logEvent(eventName, null);
    }
}
