/*
 * Calls formatResult directly on a new CalculatorUtil, with 5 as the second argument and no
 * screen, and compares the exact strings.
 */
package com.calculator.converter.fast.calculator;

import static org.junit.Assert.assertEquals;

import com.calculator.converter.fast.util.CalculatorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Evaluation rules of CalculatorUtil.formatResult (exp4j with the app's functions and "!"). */
@RunWith(RobolectricTestRunner.class)
public class CalculatorRulesTest {

    private final CalculatorUtil util = new CalculatorUtil();

    @Test
    public void precedenceGroupingAndValidPrefix() {
        // Worked cases: multiplication comes first, so 2+3*4 = 14. A trailing operator is dropped.
        // 1/3 shows five decimals. Division by zero gives an empty string. Thousands are grouped
        // with commas.
        assertEquals("14", util.formatResult("2+3*4", 5));
        assertEquals("12", util.formatResult("12+", 5));
        assertEquals("0.33333", util.formatResult("1/3", 5));
        assertEquals("", util.formatResult("1/0", 5));
        assertEquals("1,234,000", util.formatResult("1234*1000", 5));
    }

    @Test
    public void factorialFollowsGamma() {
        assertEquals("120", util.formatResult("5!", 5));
        // 0.5! equals Gamma(1.5), about 0.88623, and (-2.5)! equals Gamma(-1.5), about 2.36327.
        // 25! is 15511210043330985984000000, shown with seven significant digits in x10^ form.
        assertEquals("0.88623", util.formatResult("0.5!", 5));
        assertEquals("2.36327", util.formatResult("(-2.5)!", 5));
        assertEquals("1.551121x10^25", util.formatResult("25!", 5));
    }

    @Test
    public void groupingIgnoresDeviceLocale() {
        Locale saved = Locale.getDefault();
        // German formatting would group with dots, yet the result keeps commas and the x10^ form.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1,234.5", util.formatResult("1234.5", 5));
            assertEquals("1.551121x10^25", util.formatResult("25!", 5));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
