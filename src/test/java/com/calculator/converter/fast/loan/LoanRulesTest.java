/*
 * Seeds a 12-month term, opens the loan screen, and types rate 4.5 and amount 1200.5. It checks
 * the payments and the saved rate, then leaves and reopens the screen to see the rate restored.
 */
package com.calculator.converter.fast.loan;

import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static com.calculator.converter.fast.loan.LoanJobTest.assertPayments;
import static com.calculator.converter.fast.loan.LoanJobTest.openLoan;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.binding.LoanFragmentBinding;
import app.binding.NormalKeyboardBindingImpl;

import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rule the loan screen rests on: a decimal rate keeps its point (saved, shown and computed), as does the amount. */
@RunWith(RobolectricTestRunner.class)
public class LoanRulesTest {

    @Test
    public void decimalRateIsKept() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLoanTerm("12");
        FragmentActivity activity = startMain();
        LoanFragmentBinding binding = openLoan(activity);
        NormalKeyboardBindingImpl keys = (NormalKeyboardBindingImpl) binding.keyboard.binding;
        // keyDelete works as the decimal point on this keypad: the saved rate comes out 4.5, not
        // 5.
        tap(binding.firstEdit, keys.keyDivide, keys.key4, keys.keyDelete, keys.key5, keys.keyEquals);
        tap(binding.thirdEdit, keys.key1, keys.key2, keys.key0, keys.key0, keys.keyDelete, keys.key5);
        // Monthly rate 0.375%: 1200.5 / 12 ≈ 100.04 principal plus 1200.5 × 0.00375 ≈ 4.50
        // interest gives 104.54. Interest over the term is 0.00375 × 100.04 × 78 ≈ 29.26.
        assertPayments(binding, "104.54", "104.17", "103.79", "1,229.76", "29.26");
        assertEquals("4.5", preferences.getLoan());

        tap(binding.infoIcon);
        assertEquals("4.5", openLoan(activity).firstEdit.getValue().getValue());
    }
}
