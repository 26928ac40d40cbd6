/*
 * Follows a first install from the launcher intent. The splash must finish and start the language
 * list, and picking Deutsch must leave only that row checked. Confirming must store the choice and
 * start MainActivity, and both the main screen and a later splash must then run in German. Each
 * hand-over intent is taken from the application shadow and used to build the next activity, so
 * state passes between steps through those intents and preferences.
 */
package com.calculator.converter.fast.launch;

import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.binding.MainMenuBinding;

import com.calculator.converter.fast.LanguageSelectActivity;
import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LanguageBean;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** First run: splash, then the language list; picking Deutsch opens the home screen, and later the splash, in German. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class LaunchFirstRunTest {

    @Test
    public void firstRunPicksLanguageThenShowsHomeInIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the manifest, so the test follows whichever
        // activity is declared as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        idle();

        Intent toLanguage = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), toLanguage.getComponent().getClassName());
        // The splash finishes itself after starting the language list.
        assertTrue(splash.isFinishing());

        LanguageSelectActivity language = Robolectric.buildActivity(LanguageSelectActivity.class, toLanguage).setup().get();
        idle();
        RecyclerView list = language.findViewById(R.id.mRecyclerView);
        LanguageAdapter adapter = (LanguageAdapter) list.getAdapter();
        // The list has fifteen languages, and under the en-rUS qualifier English comes first and
        // is checked.
        assertEquals(15, adapter.getItemCount());
        assertEquals("English", adapter.list.get(0).getLanguageName());
        assertTrue(adapter.list.get(0).isChecked());

        // Scrolled into view first so that its view holder exists.
        list.scrollToPosition(6);
        idle();
        RecyclerView.ViewHolder deutsch = list.findViewHolderForAdapterPosition(6);
        assertEquals("Deutsch", ((LanguageAdapter.Holder) deutsch).name.getText().toString());
        deutsch.itemView.performClick();
        idle();
        for (LanguageBean bean : adapter.list) {
            // Only the Deutsch row may be checked; each row's language name serves as the failure
            // message.
            assertEquals(bean.getLanguageName(), "Deutsch".equals(bean.getLanguageName()), bean.isChecked());
        }

        language.findViewById(R.id.mImageSelectedLanguage).performClick();
        PreferenceUtil preferences = new PreferenceUtil(app);
        // Confirming clears the language-entry flag and stores the shown name Deutsch.
        assertFalse(preferences.getLangEnter());
        assertEquals("Deutsch", preferences.getLang());
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The main screen is started with nativeLoadComplete set.
        assertTrue(toMain.getBooleanExtra("nativeLoadComplete", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle();
        // The stored choice switches the configuration locale to de, so the menu label is read
        // from German resources.
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        HomeFragment home = (HomeFragment) shown(main);
        TextView calculatorLabel = (TextView) ((MainMenuBinding) home.binding).calculatorItem.getChildAt(0);
        assertEquals("Rechner", calculatorLabel.getText().toString());

        // A later start's splash reads the stored language as well.
        Activity later = Robolectric.buildActivity(activityClass(launch)).setup().get();
        // Built without an intent, this later splash still applies the stored language.
        assertEquals("de", later.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
