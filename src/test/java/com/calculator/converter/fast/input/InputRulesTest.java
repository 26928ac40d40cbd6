/*
 * Runs unit-level checks on the two keyboards and the calculator dialog, each on a fresh main
 * activity from start(). NormalKeyboardView is driven with raw codes through onKeyPressed, with
 * its limits set as fields. DetailKeyboardView is wired to a MyEditText and driven through onKey.
 * The dialog posts its answer through the activity's fragment manager under the "detailDialog"
 * key, with the value in "data".
 */
package com.calculator.converter.fast.input;

import static com.calculator.converter.fast.Screens.click;
import static com.calculator.converter.fast.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.binding.DetailKeyboardBindingImpl;
import app.dialog.DetailDialog;
import app.keyboard.InputEventType;

import com.calculator.converter.fast.view.DetailKeyboardView;
import com.calculator.converter.fast.view.MyEditText;
import com.calculator.converter.fast.view.NormalKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The keypads' rules and the calculator dialog's "=" result. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    private FragmentActivity activity;

    /**
     * Runs before each test so that every keyboard is built on a started activity context.
     */
    @Before
    public void start() {
        activity = startMain();
        idle();
    }

    @Test
    public void numberKeypadKeepsItsLimits() {
        NormalKeyboardView keypad = new NormalKeyboardView(activity);
        List<String> sent = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        keypad.setListener((type, text) -> {
            sent.add(type + " " + text);
            return kotlin.Unit.INSTANCE;
        });
        keypad.maxFractionDigits = 2;
        // With two fraction digits allowed, the six presses end at 12.34 because the last digit is
        // refused.
        press(keypad, 1, 2, -5, 3, 4, 5);
        assertEquals("12.34", keypad.modeValue.getValue());

        keypad.modeValue.setValue("");
        keypad.maxValue = new BigDecimal("99");
        // With maxValue at 99, the third digit is refused because 100 would exceed it, which
        // leaves 10.
        press(keypad, 1, 0, 0);
        assertEquals("10", keypad.modeValue.getValue());

        keypad.decimalAllowed = false;
        // With decimals switched off, this press leaves 10 unchanged.
        press(keypad, -5);
        assertEquals("10", keypad.modeValue.getValue());

        keypad.modeValue.setValue("--");
        // A value of "--" is replaced by the typed digit rather than extended.
        press(keypad, 7);
        assertEquals("7", keypad.modeValue.getValue());

        press(keypad, -2);
        // This press reports to the listener with type NUMBER and empty text, so nothing follows
        // the space.
        assertEquals("NUMBER ", sent.get(sent.size() - 1));
    }

    @Test
    public void calculatorKeysGoInAtTheCursor() {
        DetailKeyboardView keyboard = new DetailKeyboardView(activity);
        MyEditText field = new MyEditText(activity);
        // The keyboard edits the expression held in expressionData. The field only displays it,
        // with grouping commas and "cos(" where the expression holds c.
        keyboard.setEditText(field);
        keyboard.expressionData.setValue("1234c5");
        field.setText("1,234cos(5");
        // Cursor 9 sits just after "cos(", so the -1 key removes that whole token: 1234c5 becomes
        // 12345.
        field.setSelection(9);
        keyboard.onKey(-1);
        assertEquals("12345", keyboard.expressionData.getValue());

        field.setText("12,345");
        // Cursor 3 is after "12," on screen, which maps to expression index 2 once the comma is
        // skipped. The 9 therefore lands there: 12345 becomes 129345.
        field.setSelection(3);
        keyboard.onKey(9);
        assertEquals("129345", keyboard.expressionData.getValue());
    }

    @Test
    public void calculatorDialogSendsItsResult() {
        List<String> results = new ArrayList<>();
        // Registered with the activity as lifecycle owner, so results are delivered to the list
        // while the activity is started.
        activity.getSupportFragmentManager().setFragmentResultListener("detailDialog", activity,
                (key, bundle) -> results.add(bundle.getString("data")));

        DetailDialog dialog = open();
        DetailKeyboardBindingImpl keys = (DetailKeyboardBindingImpl) dialog.binding.detailKeyboard.binding;
        click(keys.keyLabel34, keys.keyFrame22, keys.keyLabel40, keys.keyFrame42);
        idle();
        // This first sequence closes the dialog without posting any result.
        assertTrue(results.isEmpty());
        assertFalse(dialog.isAdded());

        dialog = open();
        keys = (DetailKeyboardBindingImpl) dialog.binding.detailKeyboard.binding;
        click(keys.keyLabel35, keys.keyLabel41, keys.keyLabel30, keys.keyFrame27, keys.keyLabel29, keys.keyFrame42);
        idle();
        // The second sequence posts exactly one result, "10".
        assertEquals("[10]", results.toString());
    }

    /**
     * Shows a new DetailDialog on the activity's manager and idles so its binding exists before
     * keys are read from it.
     */
    private DetailDialog open() {
        DetailDialog dialog = DetailDialog.newInstance("kg", "");
        dialog.show(activity.getSupportFragmentManager(), "DetailDialog");
        idle();
        return dialog;
    }

    /**
     * Feeds raw key codes straight to onKeyPressed in order, without views or clicks.
     */
    private static void press(NormalKeyboardView keypad, int... codes) {
        for (int code : codes) {
            keypad.onKeyPressed(code);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
