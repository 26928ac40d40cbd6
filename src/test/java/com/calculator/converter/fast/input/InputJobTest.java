/*
 * Exercises the currency screen's two input paths. The number keypad types into the first field,
 * and the multiply key opens a DetailDialog calculator whose final key writes the result back and
 * closes the dialog. After each input the second field is checked again, because it is converted
 * from the first. The file uses its own idle, which advances the main looper by 100 ms, instead of
 * the shared Screens helper.
 */
package com.calculator.converter.fast.input;

import static com.calculator.converter.fast.Screens.click;
import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.binding.CurrencyConverterBinding;
import app.binding.DetailKeyboardBindingImpl;
import app.binding.DetailDialogBindingImpl;
import app.binding.NormalKeyboardBindingImpl;
import app.dialog.DetailDialog;

import com.calculator.converter.fast.fragment.CurrencyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Input parts job: the number keypad types into a field; the calculator dialog's "=" fills it. */
@RunWith(RobolectricTestRunner.class)
public class InputJobTest {

    @Test
    public void keypadAndCalculatorDialogFillTheField() {
        FragmentActivity activity = startMain();
        idle();
        menu(activity).currencyItem.performClick();
        idle();
        CurrencyFragment currency = find(activity.getSupportFragmentManager(), CurrencyFragment.class);
        CurrencyConverterBinding screen = (CurrencyConverterBinding) currency.mBinding;
        NormalKeyboardBindingImpl keypad = (NormalKeyboardBindingImpl) screen.keyboardView.binding;

        click(keypad.key1, keypad.key2);
        idle();
        // Both conversions imply the same rate: 12 × 82.62 = 991.44 here, and 3.6 × 82.62 =
        // 297.432 further down.
        assertEquals("12", screen.firstEdit.binding.editText.getText().toString());
        assertEquals("991.44", screen.secondEdit.binding.editText.getText().toString());

        keypad.keyMultiply.performClick();
        idle();
        // The dialog is looked up in the currency fragment's parent manager, which is where it is
        // shown.
        DetailDialog dialog = find(currency.getParentFragmentManager(), DetailDialog.class);
        DetailDialogBindingImpl calculator = (DetailDialogBindingImpl) dialog.binding;
        assertEquals("(USD)", calculator.hitText.getText().toString());

        DetailKeyboardBindingImpl keys = (DetailKeyboardBindingImpl) calculator.detailKeyboard.binding;
        click(keys.keyLabel34, keys.keyLabel35, keys.keyLabel40, keys.keyFrame27, keys.keyLabel36, keys.keyFrame20);
        idle();
        // The title previews the running result, prefixed with "=", before it is applied to the
        // field.
        assertEquals("=3.6", calculator.title.getText().toString());

        keys.keyFrame42.performClick();
        idle();
        // After the final key the dialog is no longer in the fragment manager, so find returns
        // null.
        assertNull(find(currency.getParentFragmentManager(), DetailDialog.class));
        assertEquals("3.6", screen.firstEdit.binding.editText.getText().toString());
        assertEquals("297.432", screen.secondEdit.binding.editText.getText().toString());
    }

    /**
     * Advances the paused main looper's clock by 100 ms and runs the tasks that fall due in that
     * time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
