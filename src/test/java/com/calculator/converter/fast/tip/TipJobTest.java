package com.calculator.converter.fast.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.MainMenuBinding;
import app.binding.NormalKeyboardBinding2;
import app.binding.TipFragmentBinding;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.data.TipData;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.fragment.TipFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tip job: from the home menu, type bill, people, tip and tax on the app's keypad; four results. */
@RunWith(RobolectricTestRunner.class)
public class TipJobTest {

    @Test
    public void splitsBillWithTipAndTax() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        ((MainMenuBinding) home.binding).tipItem.performClick();
        idle();

        TipFragment tip = find(activity.getSupportFragmentManager(), TipFragment.class);
        TipFragmentBinding binding = (TipFragmentBinding) tip.binding;
        NormalKeyboardBinding2 keys = (NormalKeyboardBinding2) binding.keyboard.binding;
        assertTrue(binding.firstEdit.getFocusValue().getValue());
        keys.key8.performClick();
        keys.key0.performClick();
        keys.keyEquals.performClick();
        binding.secondEdit.performClick();
        keys.keyDivide.performClick();
        keys.key2.performClick();
        keys.keyEquals.performClick();
        binding.thirdEdit.performClick();
        keys.keyDivide.performClick();
        keys.key1.performClick();
        keys.key5.performClick();
        keys.keyEquals.performClick();
        binding.fourEdit.performClick();
        keys.keyDivide.performClick();
        keys.key5.performClick();
        keys.keyEquals.performClick();
        idle();

        assertEquals("96.00", binding.mboundView9.getText().toString());
        assertEquals("48", binding.mboundView10.getText().toString());
        assertEquals("12.00", binding.mboundView11.getText().toString());
        assertEquals("6", binding.mboundView12.getText().toString());
        TipData saved = preferences.getTipData();
        assertEquals("80", saved.getBill());
        assertEquals("2", saved.getUser());
        assertEquals("15", saved.getTip());
        assertEquals("5", saved.getTax());
        assertTrue(saved.getTipCheck() && saved.getTaxCheck());

        binding.mboundView6.performClick();
        idle();
        assertEquals("12", binding.thirdEdit.getValue().getValue());
        assertEquals("96.00", binding.mboundView9.getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
