package com.calculator.converter.fast.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.binding.HistoryBindingImpl;
import app.binding.LoanItemBindingImpl;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanData;
import com.calculator.converter.fast.fragment.HistoryFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import androidx.databinding.DataBindingUtil;

/** Loan history: the saved loan is listed and a tap opens its schedule. */
@RunWith(RobolectricTestRunner.class)
public class LoanHistoryJobTest {

    @Test
    public void listsLoanAndOpensItsSchedule() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        preferences.setLoanHistoryList(new LoanData("1,344.00", "1,200.00", "12", "12", "Car",
                System.currentTimeMillis(), 0, Arrays.asList("112.00", "111.00")));
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        Bundle args = new Bundle();
        args.putInt("data", 1);
        navController.navigate(R.id.navigation_history, args);
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment fragment = find(activity.getSupportFragmentManager());
        for (int i = 0; i < 50 && fragment.adapter.getItemCount() == 0; i++) {
            sleepAndIdle();
        }
        sleepAndIdle();

        HistoryBindingImpl history = (HistoryBindingImpl) fragment.binding;
        assertEquals("Loan history", history.titleText.getText().toString());
        LoanItemBindingImpl row = (LoanItemBindingImpl) DataBindingUtil.getBinding(history.recyclerView.getChildAt(0));
        assertEquals("Car", row.nameView.getText().toString());
        assertEquals("1,344.00", row.totalView.getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.loan_list)[0], row.typeView.getText().toString());

        LoanData loan = row.loan;
        row.adContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavBackStackEntry current = navController.getCurrentBackStackEntry();
        assertEquals(R.id.navigation_loan_detail, current.getDestination().getId());
        assertSame(loan, current.getArguments().getSerializable("data"));
    }

    private static void sleepAndIdle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HistoryFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof HistoryFragment) {
                return (HistoryFragment) fragment;
            }
            HistoryFragment child = find(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
