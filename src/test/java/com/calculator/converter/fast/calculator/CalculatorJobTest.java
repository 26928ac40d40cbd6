/*
 * Both tests open the calculator from a fresh main screen and drive its keypad through
 * data-binding objects. The key bindings come from the keyboard container's first child. The first
 * test checks typing, the live result and the saved history entry. The second switches mode and
 * angle, then checks results in degrees.
 */
package com.calculator.converter.fast.calculator;

import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.binding.DetailKeyboardBindingImpl;
import app.binding.FragmentCalculatorBindingImpl;

import com.calculator.converter.fast.data.CalculatorHistoryData;
import com.calculator.converter.fast.fragment.CalculatorFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Calculator job: open it from home, type on its keypad, see the live result, "=" saves history. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobTest {

    @Test
    public void typesShowsResultAndSavesHistory() {
        FragmentCalculatorBindingImpl screen = openCalculator();
        DetailKeyboardBindingImpl keys = keys(screen);
        // Starting state: the mode label reads Scientific, the angle reads Rad and keyRow1 is
        // hidden.
        assertEquals("Scientific", screen.modeText.getText().toString());
        assertEquals("Rad", screen.angleText.getText().toString());
        assertEquals(View.GONE, keys.keyRow1.getVisibility());

        // These four taps produce the expression 12+3. The live result, 15, shows before any =
        // key.
        tap(keys.keyLabel34, keys.keyLabel35, keys.keyFrame37, keys.keyLabel36);
        assertEquals("12+3", screen.expressionInput.getText().toString());
        assertEquals("=15", screen.basicLabel.getText().toString());

        // keyFrame42 ends the entry. The result moves to scientificLabel and the expression to
        // trigLabel, basicLabel hides, and one history entry is stored.
        tap(keys.keyFrame42);
        assertEquals("=15", screen.scientificLabel.getText().toString());
        assertEquals("12+3", screen.trigLabel.getText().toString());
        assertEquals(View.GONE, screen.basicLabel.getVisibility());
        assertEquals(View.VISIBLE, screen.scientificLabel.getVisibility());
        // A new PreferenceUtil reads the same stored history the screen wrote.
        List<CalculatorHistoryData> history = new PreferenceUtil(RuntimeEnvironment.getApplication()).getBasicHistoryData();
        assertEquals(1, history.size());
        assertEquals(1, history.get(0).getType());
        // rad is 1 here while the angle label reads Rad.
        assertEquals(1, history.get(0).getRad());
        assertEquals("12+3", history.get(0).getValue());
        assertEquals("15", history.get(0).getResult());
    }

    @Test
    public void scientificKeysInDegrees() {
        FragmentCalculatorBindingImpl screen = openCalculator();
        DetailKeyboardBindingImpl keys = keys(screen);
        // After one tap on each label, mode reads Basic and keyRow1 is shown, and the angle reads
        // Deg.
        tap(screen.modeText, screen.angleText);
        assertEquals("Basic", screen.modeText.getText().toString());
        assertEquals("Deg", screen.angleText.getText().toString());
        assertEquals(View.VISIBLE, keys.keyRow1.getVisibility());

        // In Deg mode these three taps give 0.5.
        tap(keys.keyLabel2, keys.keyLabel36, keys.keyLabel40);
        assertEquals("=0.5", screen.basicLabel.getText().toString());
        // Every later group begins with keyFrame16. Each group's result replaces the one before.
        tap(keys.keyFrame16, keys.keyLabel5, keys.keyLabel34, keys.keyLabel40, keys.keyLabel40, keys.keyLabel15,
                keys.keyFrame27, keys.keyLabel35);
        assertEquals("=4", screen.basicLabel.getText().toString());
        tap(keys.keyFrame16, keys.keyLabel30, keys.keyLabel40, keys.keyFrame20);
        assertEquals("=0.5", screen.basicLabel.getText().toString());
        tap(keys.keyFrame16, keys.keyLabel35, keys.keyLabel30, keys.keyFrame10);
        // The digits and exponent match CalculatorRulesTest's 25! result, 1.551121x10^25, but the
        // label's text has no ^.
        assertEquals("=1.551121x1025", screen.basicLabel.getText().toString());
    }

    private static FragmentCalculatorBindingImpl openCalculator() {
        FragmentActivity activity = startMain();
        tap(menu(activity).calculatorItem);
        return (FragmentCalculatorBindingImpl) find(activity.getSupportFragmentManager(), CalculatorFragment.class).binding;
    }

    private static DetailKeyboardBindingImpl keys(FragmentCalculatorBindingImpl screen) {
        // The keypad's root view is the container's first child. getBinding returns the binding
        // attached to that view, and the cast needs that layout.
        return (DetailKeyboardBindingImpl) DataBindingUtil.getBinding(screen.keyboard.getChildAt(0));
    }
}
