/*
 * Seeds one saved loan in preferences, opens the history screen in its loan mode and checks that
 * the row shows the loan's name, total and type. Clicking the row must navigate to the loan-detail
 * destination with the very same LoanData object as its argument.
 */
package com.calculator.converter.fast.history;

import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.sleepAndIdle;
import static com.calculator.converter.fast.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.binding.HistoryBindingImpl;
import app.binding.LoanItemBindingImpl;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanData;
import com.calculator.converter.fast.fragment.HistoryFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Loan history: the saved loan is listed and a tap opens its schedule. */
@RunWith(RobolectricTestRunner.class)
public class LoanHistoryJobTest {

    @Test
    public void listsLoanAndOpensItsSchedule() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        // Written before the activity starts so the history loader finds this loan when the screen
        // opens.
        preferences.setLoanHistoryList(new LoanData("1,344.00", "1,200.00", "12", "12", "Car",
                System.currentTimeMillis(), 0, Arrays.asList("112.00", "111.00")));
        FragmentActivity activity = startMain();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        Bundle args = new Bundle();
        // With "data" set to 1 the history screen lists loans, as the "Loan history" title checked
        // below confirms.
        args.putInt("data", 1);
        navController.navigate(R.id.navigation_history, args);
        idle();
        HistoryFragment fragment = find(activity.getSupportFragmentManager(), HistoryFragment.class);
        // Polls the loan adapter, not basicAdapter, for up to 50 rounds. The extra round
        // afterwards lets the rows be laid out before getChildAt(0) reads them.
        for (int i = 0; i < 50 && fragment.adapter.getItemCount() == 0; i++) {
            sleepAndIdle();
        }
        sleepAndIdle();

        HistoryBindingImpl history = (HistoryBindingImpl) fragment.binding;
        assertEquals("Loan history", history.titleText.getText().toString());
        LoanItemBindingImpl row = (LoanItemBindingImpl) DataBindingUtil.getBinding(history.recyclerView.getChildAt(0));
        assertEquals("Car", row.nameView.getText().toString());
        assertEquals("1,344.00", row.totalView.getText().toString());
        // The expected type text is taken from the loan_list array, so the check follows the
        // current locale's strings.
        assertEquals(activity.getResources().getStringArray(R.array.loan_list)[0], row.typeView.getText().toString());

        // Kept so that assertSame can prove the detail screen received this exact object.
        LoanData loan = row.loan;
        row.adContainer.performClick();
        idle();
        NavBackStackEntry current = navController.getCurrentBackStackEntry();
        assertEquals(R.id.navigation_loan_detail, current.getDestination().getId());
        // Uses assertSame rather than assertEquals, because the Serializable argument must be the
        // row's own instance.
        assertSame(loan, current.getArguments().getSerializable("data"));
    }
}
