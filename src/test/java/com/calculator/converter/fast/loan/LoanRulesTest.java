package com.calculator.converter.fast.loan;

import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static com.calculator.converter.fast.loan.LoanJobTest.assertPayments;
import static com.calculator.converter.fast.loan.LoanJobTest.openLoan;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.binding.LoanFragmentBinding;
import app.binding.NormalKeyboardBinding2;

import com.calculator.converter.fast.util.CalculatorUtil;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

/** The payment rules of the three loan types and the decimal rate the loan screen keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoanRulesTest {

    private static final BigDecimal LOAN = new BigDecimal("1200.00000");
    private static final BigDecimal RATE = new BigDecimal("0.12");

    @Test
    public void equalPrincipalPaysInterestOnTheBalance() {
        List<String> payments = new CalculatorUtil().calculateEqualPrincipalPayment(LOAN, RATE, "12");
        assertEquals(0, new BigDecimal("112").compareTo(new BigDecimal(payments.get(0))));
        assertEquals(0, new BigDecimal("111").compareTo(new BigDecimal(payments.get(1))));
        assertEquals(0, new BigDecimal("101").compareTo(new BigDecimal(payments.get(11))));
    }

    @Test
    public void equalPaymentAnnuityUnderOneHundredPercent() {
        List<String> payments = new CalculatorUtil().calculateEqualPrincipalTotal(LOAN, RATE, "12");
        assertEquals(12, payments.size());
        assertEquals("106.62", payments.get(0));
        assertEquals("106.62", payments.get(11));
    }

    @Test
    public void interestOnlyPaysOneMonthsInterestThenThePrincipal() {
        List<String> payments = new CalculatorUtil().calculateTotal(LOAN, RATE, "12");
        assertEquals("12.00", payments.get(0));
        assertEquals("12.00", payments.get(10));
        assertEquals("1212.00000", payments.get(11));
    }

    @Test
    public void decimalRateIsKept() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLoanTerm("12");
        FragmentActivity activity = startMain();
        LoanFragmentBinding binding = openLoan(activity);
        NormalKeyboardBinding2 keys = (NormalKeyboardBinding2) binding.keyboard.binding;
        tap(binding.firstEdit, keys.keyDivide, keys.key4, keys.keyDelete, keys.key5, keys.keyEquals);
        tap(binding.thirdEdit, keys.key1, keys.key2, keys.key0, keys.key0);
        assertPayments(binding, "104.50", "104.13", "103.75", "1,229.25", "29.25");
        assertEquals("4.5", preferences.getLoan());

        tap(binding.infoIcon);
        assertEquals("4.5", openLoan(activity).firstEdit.getValue().getValue());
    }
}
