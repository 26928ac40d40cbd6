/*
 * Hosts a lone TipFragment through host() and types with click. It reads the fragment's result
 * fields and the keyboard's limit directly instead of the shown texts.
 */
package com.calculator.converter.fast.tip;

import static com.calculator.converter.fast.Screens.click;
import static com.calculator.converter.fast.Screens.host;
import static com.calculator.converter.fast.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.binding.NormalKeyboardBindingImpl;
import app.binding.TipFragmentBinding;

import com.calculator.converter.fast.fragment.TipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The rules the tip job rests on: grouped bills, the bill-first rule and the tax's own limit. */
@RunWith(RobolectricTestRunner.class)
public class TipRulesTest {

    private TipFragment tip;
    private TipFragmentBinding binding;
    private NormalKeyboardBindingImpl keys;

    private void open() {
        tip = host(new TipFragment());
        binding = (TipFragmentBinding) tip.binding;
        keys = (NormalKeyboardBindingImpl) binding.keyboard.binding;
    }

    @Test
    public void groupedBillWithTenPercentTip() {
        open();
        // keyDelete acts as the decimal point, so the bill is 1250.5.
        click(keys.key1, keys.key2, keys.key5, keys.key0, keys.keyDelete, keys.key5, keys.keyEquals);
        click(binding.thirdEdit, keys.keyDivide, keys.key1, keys.key0, keys.keyEquals);
        idle();
        // 10% of 1250.5 is 125.05, and 1250.5 + 125.05 = 1,375.55, grouped.
        assertEquals("1,375.55", tip.totalAmount.getValue());
        assertEquals("125.05", tip.tipResult.getValue());
    }

    @Test
    public void tipOptionNeedsBill() {
        open();
        binding.mboundView6.performClick();
        // With no bill typed, the tap only shows this toast.
        assertEquals("Enter the bill first", ShadowToast.getTextOfLatestToast());
        // The tip option is still in its starting state, true.
        assertTrue(tip.tipChecked.getValue());
    }

    @Test
    public void taxAmountLimitFollowsBill() {
        open();
        click(keys.key8, keys.key0, keys.keyEquals, binding.mboundView8);
        // After bill 80, tapping mboundView8 sets the keypad limit to one cent under the bill.
        assertEquals(new BigDecimal("79.99"), binding.keyboard.maxValue);
    }
}
