/*
 * Each test starts the main screen fresh, opens currency from the home menu, and reads the
 * fragment's binding and the stored currency list. The shown rate of 82.62 INR per USD is the base
 * for every expected number.
 */
package com.calculator.converter.fast.currency;

import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.layOut;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CurrencyConverterBinding;
import app.binding.CurrencyItemBinding;
import app.binding.NormalKeyboardBindingImpl;
import app.dialog.CurrencyDialogFragment;

import com.calculator.converter.fast.data.CurrencyData;
import com.calculator.converter.fast.fragment.CurrencyFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        // Runs before each test, so both tests begin on USD to INR.
        FragmentActivity activity = startMain();
        preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        tap(menu(activity).currencyItem);
        currency = find(activity.getSupportFragmentManager(), CurrencyFragment.class);
        binding = (CurrencyConverterBinding) currency.mBinding;
    }

    @Test
    public void convertsTypedAmountAndSwaps() {
        assertEquals("1USD = 82.62 INR", binding.amountText.getText().toString());
        assertEquals("USD", binding.leftNameText.getText().toString());
        assertEquals("INR", binding.rightNameText.getText().toString());

        // One tap on key2 makes the amount 2, so the other side is 2 × 82.62 = 165.24.
        tap(((NormalKeyboardBindingImpl) binding.keyboardView.binding).key2);
        assertEquals("165.24", binding.secondEdit.getValue().getValue());

        // Swapping flips the rate: 1 / 82.62 is about 0.0121, shown as 0.012. The stored order
        // becomes INR, then USD.
        tap(binding.swapButton);
        assertEquals("1INR = 0.012 USD", binding.amountText.getText().toString());
        assertEquals("INR", binding.leftNameText.getText().toString());
        assertEquals("[INR, USD]", names(preferences.getCurrencyList()).toString());
    }

    @Test
    public void picksCurrencyFromList() {
        // Tapping the keyboard container opens the currency dialog in the fragment's parent
        // manager, which is where find looks for it.
        tap(binding.keyboardContainer);
        CurrencyDialogFragment dialog = find(currency.getParentFragmentManager(), CurrencyDialogFragment.class);
        RecyclerView list = dialog.binding.recyclerView;
        // The rows exist only after layout. The list then holds exactly two rows: USD, then INR.
        layOut(list);
        assertEquals(2, list.getChildCount());
        CurrencyItemBinding usd = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("USD", usd.nameView.getText().toString());
        assertEquals("INR", ((CurrencyItemBinding) DataBindingUtil.getBinding(list.getChildAt(1))).nameView.getText().toString());

        // Picking USD closes the dialog and sets the right side to USD, so both stored entries are
        // USD.
        tap(usd.itemLayout);
        assertNull(find(currency.getParentFragmentManager(), CurrencyDialogFragment.class));
        assertEquals("USD", binding.rightNameText.getText().toString());
        assertEquals("[USD, USD]", names(preferences.getCurrencyList()).toString());
    }

    private static List<String> names(List<CurrencyData> list) {
        // Maps each entry to its name, so the list compares as text.
        List<String> names = new ArrayList<>();
        for (CurrencyData data : list) {
            names.add(data.getName());
        }
        return names;
    }
}
