package com.calculator.converter.fast.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.DiscountBindingImpl;
import app.binding.MainMenuBinding;
import app.binding.NormalKeyboardBinding2;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.fragment.DiscountFragment;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Discount job: from the home menu, type price, discount % and tax % on the app's keypad. */
@RunWith(RobolectricTestRunner.class)
public class DiscountJobTest {

    @Test
    public void priceDiscountAndTaxGiveResults() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        ((MainMenuBinding) home.binding).discountItem.performClick();
        idle();

        DiscountFragment discount = find(activity.getSupportFragmentManager(), DiscountFragment.class);
        DiscountBindingImpl binding = (DiscountBindingImpl) discount.binding;
        NormalKeyboardBinding2 keys = (NormalKeyboardBinding2) binding.keyboardView.binding;
        assertTrue(binding.secondInput.getFocusValue().getValue());
        keys.key2.performClick();
        keys.key0.performClick();
        keys.key0.performClick();
        binding.thirdInput.performClick();
        keys.keyDivide.performClick();
        keys.key2.performClick();
        keys.key5.performClick();
        binding.firstInput.performClick();
        keys.keyDivide.performClick();
        keys.key1.performClick();
        keys.key0.performClick();
        idle();

        assertEquals("50.00", binding.thirdHint.getText().toString());
        assertEquals("15.00", binding.secondHint.getText().toString());
        assertEquals("165.00", binding.firstHint.getText().toString());
        assertEquals("10", preferences.getDiscount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
