/*
 * Drives the calculator-history screen from start to finish. The test enters a sum on the
 * calculator, opens history through openHistory and checks the stored row. It then picks the row
 * back into the calculator and finally clears all history. openHistory and calculator both look up
 * the resumed fragment and cast its binding, so the test fetches bindings again after each
 * navigation instead of keeping old ones. PreferenceUtil is read alongside the screens to confirm
 * that each UI action also changed the stored history.
 */
package com.calculator.converter.fast.history;

import static com.calculator.converter.fast.Screens.findResumed;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.sleepAndIdle;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.binding.DetailKeyboardBindingImpl;
import app.binding.FragmentCalculatorBindingImpl;
import app.binding.HistoryBindingImpl;
import app.binding.HistoryItemBinding;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.CalculatorFragment;
import com.calculator.converter.fast.fragment.HistoryFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** History job: the list shows the calculation, a tap returns it to the calculator, the bin clears it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @Test
    public void showsReusesAndClearsCalculations() {
        FragmentActivity activity = startMain();
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        tap(menu(activity).calculatorItem);
        FragmentCalculatorBindingImpl calculator = calculator(activity);
        // The keyboard is the first child of calculator.keyboard and has its own data binding,
        // which is how the test reaches the individual keys.
        DetailKeyboardBindingImpl keys = (DetailKeyboardBindingImpl) DataBindingUtil.getBinding(calculator.keyboard.getChildAt(0));
        // These five taps enter the calculation that the history row below must show as 12+3 with
        // result 15.
        tap(keys.keyLabel34, keys.keyLabel35, keys.keyFrame37, keys.keyLabel36, keys.keyFrame42);

        HistoryBindingImpl history = openHistory(activity, calculator);
        assertEquals("Calculation history", history.titleText.getText().toString());
        View row = history.recyclerView.getChildAt(0);
        assertEquals("12+3", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.result)).getText().toString());

        // Picking a row returns to the calculator. The destination check, the two labels and the
        // empty stored pick together show that the entry was handed over and read once.
        tap(((HistoryItemBinding) DataBindingUtil.getBinding(row)).deleteContainer);
        assertEquals(R.id.navigation_calculator,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // Fetched again because the calculator reached by navigation is a newly resumed fragment,
        // and the earlier binding may belong to a replaced view.
        calculator = calculator(activity);
        assertEquals("12+3", calculator.trigLabel.getText().toString());
        assertEquals("=15", calculator.scientificLabel.getText().toString());
        assertNull(preferences.getCaHistory());

        history = openHistory(activity, calculator);
        // The bin clears the whole list, so the empty state replaces the RecyclerView and stored
        // basic history drops to zero entries.
        tap(history.deleteIcon);
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, history.emptyContainer.getVisibility());
        assertEquals(0, preferences.getBasicHistoryData().size());
    }

    /**
     * Opens history from the calculator's button, waits until the list has data and returns the
     * history screen's binding.
     */
    private static HistoryBindingImpl openHistory(FragmentActivity activity, FragmentCalculatorBindingImpl calculator) {
        tap(calculator.historyButton);
        HistoryFragment fragment = findResumed(activity.getSupportFragmentManager(), HistoryFragment.class);
        // The loader fills the list on its own thread, then refreshes on the main thread.
        for (int i = 0; i < 50 && fragment.basicAdapter.getItemCount() == 0; i++) {
            // Runs at most 50 rounds. If the adapter never fills, the loop simply ends and the
            // caller's row lookup fails instead of hanging.
            sleepAndIdle();
        }
        // One more round after items arrive lets the RecyclerView create its child rows before
        // callers read getChildAt(0).
        sleepAndIdle();
        return (HistoryBindingImpl) fragment.binding;
    }

    /**
     * Returns the binding of the resumed CalculatorFragment; the cast requires the generated Impl
     * class.
     */
    private static FragmentCalculatorBindingImpl calculator(FragmentActivity activity) {
        CalculatorFragment calculator = findResumed(activity.getSupportFragmentManager(), CalculatorFragment.class);
        return (FragmentCalculatorBindingImpl) calculator.binding;
    }
}
