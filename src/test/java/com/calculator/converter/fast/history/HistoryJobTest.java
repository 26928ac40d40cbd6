package com.calculator.converter.fast.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import app.binding.DetailKeyboardBinding2;
import app.binding.FragmentCalculatorBindingImpl;
import app.binding.HistoryBindingImpl;
import app.binding.HistoryItemBinding;
import app.binding.MainMenuBinding;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.CalculatorFragment;
import com.calculator.converter.fast.fragment.HistoryFragment;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** History job: the list shows the calculation, a tap returns it to the calculator, the bin clears it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @Test
    public void showsReusesAndClearsCalculations() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        ((MainMenuBinding) home.binding).calculatorItem.performClick();
        idle();
        FragmentCalculatorBindingImpl calculator = calculator(activity);
        DetailKeyboardBinding2 keys = (DetailKeyboardBinding2) DataBindingUtil.getBinding(calculator.keyboard.getChildAt(0));
        tap(keys.keyLabel34, keys.keyLabel35, keys.keyFrame37, keys.keyLabel36, keys.keyFrame42);

        HistoryBindingImpl history = openHistory(activity, calculator);
        assertEquals("Calculation history", history.titleText.getText().toString());
        View row = history.recyclerView.getChildAt(0);
        assertEquals("12+3", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.result)).getText().toString());

        tap(((HistoryItemBinding) DataBindingUtil.getBinding(row)).deleteContainer);
        assertEquals(R.id.navigation_calculator,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        calculator = calculator(activity);
        assertEquals("12+3", calculator.trigLabel.getText().toString());
        assertEquals("=15", calculator.scientificLabel.getText().toString());
        assertNull(preferences.getCaHistory());

        history = openHistory(activity, calculator);
        tap(history.deleteIcon);
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, history.emptyContainer.getVisibility());
        assertEquals(0, preferences.getBasicHistoryData().size());
    }

    private static HistoryBindingImpl openHistory(FragmentActivity activity, FragmentCalculatorBindingImpl calculator) {
        tap(calculator.historyButton);
        HistoryFragment fragment = find(activity.getSupportFragmentManager(), HistoryFragment.class);
        // The loader fills the list on its own thread, then refreshes on the main thread.
        for (int i = 0; i < 50 && fragment.basicAdapter.getItemCount() == 0; i++) {
            sleep();
            idle();
        }
        sleep();
        idle();
        return (HistoryBindingImpl) fragment.binding;
    }

    private static FragmentCalculatorBindingImpl calculator(FragmentActivity activity) {
        return (FragmentCalculatorBindingImpl) find(activity.getSupportFragmentManager(), CalculatorFragment.class).binding;
    }

    private static void tap(View... views) {
        for (View view : views) {
            view.performClick();
            idle();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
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
