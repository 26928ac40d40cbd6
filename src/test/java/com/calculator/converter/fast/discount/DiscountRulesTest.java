/*
 * Hosts DiscountFragment alone and checks three edge rules: a decimal added after a grouped price,
 * a calculator result over the cap, and a calculator result with no number.
 */
package com.calculator.converter.fast.discount;

import static com.calculator.converter.fast.Screens.click;
import static com.calculator.converter.fast.Screens.host;
import static com.calculator.converter.fast.Screens.idle;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.binding.DiscountBindingImpl;
import app.binding.NormalKeyboardBindingImpl;

import com.calculator.converter.fast.fragment.DiscountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the discount job rests on: a grouped price keeps its decimals, the price cap, a result with no number. */
@RunWith(RobolectricTestRunner.class)
public class DiscountRulesTest {

    private DiscountFragment discount;
    private DiscountBindingImpl binding;
    private NormalKeyboardBindingImpl keys;

    /**
     * Each test calls this, so every test gets a new activity and fragment.
     */
    private void open() {
        discount = host(new DiscountFragment());
        binding = (DiscountBindingImpl) discount.binding;
        keys = (NormalKeyboardBindingImpl) binding.keyboardView.binding;
    }

    @Test
    public void groupedPriceKeepsItsDecimals() {
        open();
        // The hints imply a price of 1234.5, so keyDelete here adds the decimal point after the
        // grouped 1,234.
        click(keys.key1, keys.key2, keys.key3, keys.key4, keys.keyDelete, keys.key5);
        click(binding.thirdInput, keys.keyDivide, keys.key1, keys.key0);
        idle();

        // 10% of 1234.5 is 123.45. With no tax typed, the tax is 0.00, and 1234.5 − 123.45 =
        // 1,111.05.
        assertEquals("123.45", binding.thirdHint.getText().toString());
        assertEquals("0.00", binding.secondHint.getText().toString());
        assertEquals("1,111.05", binding.firstHint.getText().toString());
    }

    @Test
    public void calculatorPriceOverCapIsCapped() {
        open();
        Bundle result = new Bundle();
        result.putString("data", "1000000000");
        discount.getParentFragmentManager().setFragmentResult("detailDialog", result);
        idle();

        // 1,000,000,000 exceeds 999,999,999.99, so the price becomes the cap, and a toast names
        // it.
        assertEquals("999,999,999.99", binding.secondInput.getValue().getValue());
        assertEquals("Max value 999999999.99", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculatorResultWithNoNumberChangesNothing() {
        open();
        click(keys.key1, keys.key2);
        Bundle result = new Bundle();
        // An empty result leaves the typed 12 in place.
        result.putString("data", "");
        discount.getParentFragmentManager().setFragmentResult("detailDialog", result);
        idle();

        assertEquals("12", binding.secondInput.getValue().getValue());
    }
}
