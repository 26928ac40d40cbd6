/*
 * Opens the tip screen from the home menu of a started MainActivity and types bill 80, two people,
 * a 15% tip and a 5% tax on the app keypad. It then checks the four result texts, the values saved
 * to preferences and what a tap on the tip option changes.
 */
package com.calculator.converter.fast.tip;

import static com.calculator.converter.fast.Screens.click;
import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.binding.NormalKeyboardBindingImpl;
import app.binding.TipFragmentBinding;

import com.calculator.converter.fast.data.TipData;
import com.calculator.converter.fast.fragment.TipFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tip job: from the home menu, type bill, people, tip and tax on the app's keypad; four results. */
@RunWith(RobolectricTestRunner.class)
public class TipJobTest {

    @Test
    public void splitsBillWithTipAndTax() {
        FragmentActivity activity = startMain();
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        tap(menu(activity).tipItem);

        TipFragment tip = find(activity.getSupportFragmentManager(), TipFragment.class);
        TipFragmentBinding binding = (TipFragmentBinding) tip.binding;
        NormalKeyboardBindingImpl keys = (NormalKeyboardBindingImpl) binding.keyboard.binding;
        // The bill field has focus on arrival, so the first keys need no tap.
        assertTrue(binding.firstEdit.getFocusValue().getValue());
        click(keys.key8, keys.key0, keys.keyEquals);
        click(binding.secondEdit, keys.keyDivide, keys.key2, keys.keyEquals);
        click(binding.thirdEdit, keys.keyDivide, keys.key1, keys.key5, keys.keyEquals);
        click(binding.fourEdit, keys.keyDivide, keys.key5, keys.keyEquals);
        idle();

        // 80 + 15% tip (12) + 5% tax (4) = 96.00. Per person that is 96 / 2 = 48, with a tip of
        // 12.00 in all and 12 / 2 = 6 each.
        assertEquals("96.00", binding.mboundView9.getText().toString());
        assertEquals("48", binding.mboundView10.getText().toString());
        assertEquals("12.00", binding.mboundView11.getText().toString());
        assertEquals("6", binding.mboundView12.getText().toString());
        TipData saved = preferences.getTipData();
        // Saved as typed, without decimals.
        assertEquals("80", saved.getBill());
        assertEquals("2", saved.getUser());
        assertEquals("15", saved.getTip());
        assertEquals("5", saved.getTax());
        assertTrue(saved.getTipCheck() && saved.getTaxCheck());

        // Toggling the tip option turns the 15 percent into its amount: the field then reads 12
        // and the total stays 96.00.
        binding.mboundView6.performClick();
        idle();
        assertEquals("12", binding.thirdEdit.getValue().getValue());
        assertEquals("96.00", binding.mboundView9.getText().toString());
    }
}
