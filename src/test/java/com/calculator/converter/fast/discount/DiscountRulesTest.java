package com.calculator.converter.fast.discount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.DiscountBindingImpl;
import app.binding.NormalKeyboardBinding2;

import com.calculator.converter.fast.fragment.DiscountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the discount job rests on: a grouped price keeps its decimals, and the price cap. */
@RunWith(RobolectricTestRunner.class)
public class DiscountRulesTest {

    private DiscountFragment discount;
    private DiscountBindingImpl binding;
    private NormalKeyboardBinding2 keys;

    private void open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        discount = new DiscountFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discount).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        binding = (DiscountBindingImpl) discount.binding;
        keys = (NormalKeyboardBinding2) binding.keyboardView.binding;
    }

    @Test
    public void groupedPriceKeepsItsDecimals() {
        open();
        keys.key1.performClick();
        keys.key2.performClick();
        keys.key3.performClick();
        keys.key4.performClick();
        keys.keyDelete.performClick();
        keys.key5.performClick();
        binding.thirdInput.performClick();
        keys.keyDivide.performClick();
        keys.key1.performClick();
        keys.key0.performClick();
        shadowOf(Looper.getMainLooper()).idle();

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
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("999,999,999.99", binding.secondInput.getValue().getValue());
        assertEquals("Max value 999999999.99", ShadowToast.getTextOfLatestToast());
    }
}
