/*
 * Hosts the currency fragment alone, with no main screen. A calculator result is set on its parent
 * manager under the key detailDialog, with the number as a string in data.
 */
package com.calculator.converter.fast.currency;

import static com.calculator.converter.fast.Screens.host;
import static com.calculator.converter.fast.Screens.idle;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.binding.CurrencyConverterBinding;

import com.calculator.converter.fast.fragment.CurrencyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cap the currency job rests on: a calculator result over twelve digits becomes twelve nines. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRulesTest {

    @Test
    public void calculatorResultOverTwelveDigitsIsCapped() {
        CurrencyFragment currency = host(new CurrencyFragment());
        CurrencyConverterBinding binding = (CurrencyConverterBinding) currency.mBinding;

        Bundle result = new Bundle();
        result.putString("data", "1234567890123");
        currency.getParentFragmentManager().setFragmentResult("detailDialog", result);
        // Runs the posted work, so the listener's field updates and toast have happened before the
        // asserts.
        idle();

        // 1234567890123 has 13 digits, so it becomes 999,999,999,999. Times 82.62, that is
        // 82,620,000,000,000 − 82.62 = 82,619,999,999,917.38.
        assertEquals("999,999,999,999", binding.firstEdit.getValue().getValue());
        assertEquals("82,619,999,999,917.38", binding.secondEdit.getValue().getValue());
        assertEquals("Max value 999999999999", ShadowToast.getTextOfLatestToast());
    }
}
