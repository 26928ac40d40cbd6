/*
 * Opens settings from the home menu and checks three of its items. Share starts a chooser wrapping
 * a plain-text send of the store link. Privacy starts a view intent for the policy page. The
 * discount item navigates to the discount tool. Intents are read from the application shadow in
 * the order they were started, so each check must follow its own click.
 */
package com.calculator.converter.fast.home;

import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.binding.FragmentSettingBindingImpl;
import app.binding.MainMenuBinding;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: share the store link, open the privacy policy, open a tool. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Store listing link, expected both in the chooser title and in the shared text.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.calculator.converter.fast";

    @Test
    public void shareAndPrivacyStartTheirIntentsAndDiscountOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((MainMenuBinding) ((HomeFragment) shown(activity)).binding).settingButton.performClick();
        idle();
        // The settings fragment exposes its binding as mBinding, not as the binding field that
        // HomeFragment uses.
        FragmentSettingBindingImpl settings = (FragmentSettingBindingImpl) ((SettingFragment) shown(activity)).mBinding;

        settings.shareItem.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title holds the prompt and the link, separated by a space.
        assertEquals("Share it to your friends now! " + LINK, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The actual send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(LINK, send.getStringExtra(Intent.EXTRA_TEXT));

        settings.privacyItem.performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy", privacy.getDataString());

        // Unlike share and privacy, this item navigates inside the app, so it is checked by
        // destination after an idle.
        settings.discountItem.performClick();
        idle();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_discount, navController.getCurrentDestination().getId());
    }
}
