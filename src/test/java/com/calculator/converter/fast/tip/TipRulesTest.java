package com.calculator.converter.fast.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.NormalKeyboardBinding2;
import app.binding.TipFragmentBinding;

import com.calculator.converter.fast.fragment.TipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The rules the tip job rests on: grouped bills, the bill-first rule and the tax's own limit. */
@RunWith(RobolectricTestRunner.class)
public class TipRulesTest {

    private TipFragment tip;
    private TipFragmentBinding binding;
    private NormalKeyboardBinding2 keys;

    private void open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tip = new TipFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tip).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        binding = (TipFragmentBinding) tip.binding;
        keys = (NormalKeyboardBinding2) binding.keyboard.binding;
    }

    @Test
    public void groupedBillWithTenPercentTip() {
        open();
        keys.key1.performClick();
        keys.key2.performClick();
        keys.key5.performClick();
        keys.key0.performClick();
        keys.keyDelete.performClick();
        keys.key5.performClick();
        keys.keyEquals.performClick();
        binding.thirdEdit.performClick();
        keys.keyDivide.performClick();
        keys.key1.performClick();
        keys.key0.performClick();
        keys.keyEquals.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,375.55", tip.totalAmount.getValue());
        assertEquals("125.05", tip.tipResult.getValue());
    }

    @Test
    public void tipOptionNeedsBill() {
        open();
        binding.mboundView6.performClick();
        assertEquals("Enter the bill first", ShadowToast.getTextOfLatestToast());
        assertTrue(tip.tipChecked.getValue());
    }

    @Test
    public void taxAmountLimitFollowsBill() {
        open();
        keys.key8.performClick();
        keys.key0.performClick();
        keys.keyEquals.performClick();
        binding.mboundView8.performClick();
        assertEquals(new BigDecimal("79.99"), binding.keyboard.maxValue);
    }
}
