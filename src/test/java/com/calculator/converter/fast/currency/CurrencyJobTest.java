package com.calculator.converter.fast.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CurrencyConverterBinding;
import app.binding.CurrencyItemBinding;
import app.binding.MainMenuBinding;
import app.binding.NormalKeyboardBinding2;
import app.dialog.CurrencyDialogFragment;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.data.CurrencyData;
import com.calculator.converter.fast.fragment.CurrencyFragment;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Currency job: from the home menu, type an amount on the app's keypad, swap, pick a currency. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyJobTest {

    private PreferenceUtil preferences;
    private CurrencyFragment currency;
    private CurrencyConverterBinding binding;

    @Before
    public void openFromHome() {
        preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        ((MainMenuBinding) home.binding).currencyItem.performClick();
        idle();
        currency = find(activity.getSupportFragmentManager(), CurrencyFragment.class);
        binding = (CurrencyConverterBinding) currency.mBinding;
    }

    @Test
    public void convertsTypedAmountAndSwaps() {
        assertEquals("1USD = 82.62 INR", binding.amountText.getText().toString());
        assertEquals("USD", binding.leftNameText.getText().toString());
        assertEquals("INR", binding.rightNameText.getText().toString());

        ((NormalKeyboardBinding2) binding.keyboardView.binding).key2.performClick();
        idle();
        assertEquals("165.24", binding.secondEdit.getValue().getValue());

        binding.swapButton.performClick();
        idle();
        assertEquals("1INR = 0.012 USD", binding.amountText.getText().toString());
        assertEquals("INR", binding.leftNameText.getText().toString());
        assertEquals("[INR, USD]", names(preferences.getCurrencyList()).toString());
    }

    @Test
    public void picksCurrencyFromList() {
        binding.keyboardContainer.performClick();
        idle();
        CurrencyDialogFragment dialog = find(currency.getParentFragmentManager(), CurrencyDialogFragment.class);
        RecyclerView list = dialog.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        CurrencyItemBinding usd = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("USD", usd.nameView.getText().toString());
        assertEquals("INR", ((CurrencyItemBinding) DataBindingUtil.getBinding(list.getChildAt(1))).nameView.getText().toString());

        usd.itemLayout.performClick();
        idle();
        assertNull(find(currency.getParentFragmentManager(), CurrencyDialogFragment.class));
        assertEquals("USD", binding.rightNameText.getText().toString());
        assertEquals("[USD, USD]", names(preferences.getCurrencyList()).toString());
    }

    private static List<String> names(List<CurrencyData> list) {
        List<String> names = new ArrayList<>();
        for (CurrencyData data : list) {
            names.add(data.getName());
        }
        return names;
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
