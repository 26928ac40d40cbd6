package com.calculator.converter.fast.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.CurrencyConverterBinding;
import app.binding.DetailKeyboardBinding2;
import app.binding.DetailKeyboardBinding4;
import app.binding.MainMenuBinding;
import app.binding.NormalKeyboardBinding2;
import app.dialog.DetailDialog;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.fragment.CurrencyFragment;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Input parts job: the number keypad types into a field; the calculator dialog's "=" fills it. */
@RunWith(RobolectricTestRunner.class)
public class InputJobTest {

    @Test
    public void keypadAndCalculatorDialogFillTheField() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        ((MainMenuBinding) home.binding).currencyItem.performClick();
        idle();
        CurrencyFragment currency = find(activity.getSupportFragmentManager(), CurrencyFragment.class);
        CurrencyConverterBinding screen = (CurrencyConverterBinding) currency.mBinding;
        NormalKeyboardBinding2 keypad = (NormalKeyboardBinding2) screen.keyboardView.binding;

        keypad.key1.performClick();
        keypad.key2.performClick();
        idle();
        assertEquals("12", screen.firstEdit.binding.editText.getText().toString());
        assertEquals("991.44", screen.secondEdit.binding.editText.getText().toString());

        keypad.keyMultiply.performClick();
        idle();
        DetailDialog dialog = find(currency.getParentFragmentManager(), DetailDialog.class);
        DetailKeyboardBinding4 calculator = (DetailKeyboardBinding4) dialog.binding;
        assertEquals("(USD)", calculator.hitText.getText().toString());

        DetailKeyboardBinding2 keys = (DetailKeyboardBinding2) calculator.detailKeyboard.binding;
        keys.keyLabel34.performClick();
        keys.keyLabel35.performClick();
        keys.keyLabel40.performClick();
        keys.keyFrame27.performClick();
        keys.keyLabel36.performClick();
        keys.keyFrame20.performClick();
        idle();
        assertEquals("=3.6", calculator.title.getText().toString());

        keys.keyFrame42.performClick();
        idle();
        assertNull(find(currency.getParentFragmentManager(), DetailDialog.class));
        assertEquals("3.6", screen.firstEdit.binding.editText.getText().toString());
        assertEquals("297.432", screen.secondEdit.binding.editText.getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
