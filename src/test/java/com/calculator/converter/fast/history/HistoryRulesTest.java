/*
 * Checks PreferenceUtil's stored calculation history directly, without any screen. Two saved
 * entries must come back newest first, and an entry saved with saveCaHistory must be returned by
 * getCaHistory only once.
 */
package com.calculator.converter.fast.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calculator.converter.fast.data.CalculatorHistoryData;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Stored calculation history: newest first; a picked entry is read once. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRulesTest {

    @Test
    public void historyIsNewestFirstAndPickIsReadOnce() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        // Saved in the order 12+3 then 7*8, so reading back must reverse them.
        preferences.setBasicHistoryData(new CalculatorHistoryData(1, 1, "12+3", "15"));
        preferences.setBasicHistoryData(new CalculatorHistoryData(2, 2, "7*8", "56"));
        List<CalculatorHistoryData> history = preferences.getBasicHistoryData();
        assertEquals("7*8", history.get(0).getValue());
        assertEquals("12+3", history.get(1).getValue());

        preferences.saveCaHistory(history.get(1));
        CalculatorHistoryData picked = preferences.getCaHistory();
        assertEquals("12+3", picked.getValue());
        assertEquals("15", picked.getResult());
        // The first read consumed the pick, so a second read yields null.
        assertNull(preferences.getCaHistory());
    }
}
