/*
 * Opens discount from the home menu and enters price, discount and tax on the keypad. It then
 * checks the three result hints and the stored value.
 */
package com.calculator.converter.fast.discount;

import static com.calculator.converter.fast.Screens.click;
import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.binding.DiscountBindingImpl;
import app.binding.NormalKeyboardBindingImpl;

import com.calculator.converter.fast.fragment.DiscountFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Discount job: from the home menu, type price, discount % and tax % on the app's keypad. */
@RunWith(RobolectricTestRunner.class)
public class DiscountJobTest {

    @Test
    public void priceDiscountAndTaxGiveResults() {
        FragmentActivity activity = startMain();
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        tap(menu(activity).discountItem);

        DiscountFragment discount = find(activity.getSupportFragmentManager(), DiscountFragment.class);
        DiscountBindingImpl binding = (DiscountBindingImpl) discount.binding;
        NormalKeyboardBindingImpl keys = (NormalKeyboardBindingImpl) binding.keyboardView.binding;
        // The price field, secondInput, has focus on opening, so the first keys go there.
        assertTrue(binding.secondInput.getFocusValue().getValue());
        // click adds keys with no idle in between. The single idle afterwards runs the posted
        // updates before the hints are read.
        click(keys.key2, keys.key0, keys.key0);
        click(binding.thirdInput, keys.keyDivide, keys.key2, keys.key5);
        click(binding.firstInput, keys.keyDivide, keys.key1, keys.key0);
        idle();

        // 200 less 25% is 50.00 off. 10% tax on the 150 left is 15.00, and the total is 150 + 15 =
        // 165.00.
        assertEquals("50.00", binding.thirdHint.getText().toString());
        assertEquals("15.00", binding.secondHint.getText().toString());
        assertEquals("165.00", binding.firstHint.getText().toString());
        // The stored value is the 10 typed into firstInput.
        assertEquals("10", preferences.getDiscount());
    }
}
