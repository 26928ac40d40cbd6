/*
 * Drives the loan screen of a started MainActivity through its own views: the home menu, the
 * custom keypad, the term dialog and the save dialog. It then reads the result texts, the saved
 * history and the paged detail list. openLoan finds the resumed HomeFragment, taps its loan item
 * and returns the LoanFragment's binding; LoanRulesTest reuses it and assertPayments. Both tests
 * rely on the fresh-install defaults: rate 0.00, term 240 and the amount field focused.
 */
package com.calculator.converter.fast.loan;

import static com.calculator.converter.fast.Screens.findResumed;
import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.sleepAndIdle;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.binding.EditLoanBinding;
import app.binding.LoanDetailItemBinding;
import app.binding.LoanFragmentBinding;
import app.binding.MainMenuBinding;
import app.binding.NormalKeyboardBindingImpl;
import app.binding.DateInputDialogBindingImpl;
import app.dialog.LoanDialog;
import app.dialog.TimeInputDialog;

import com.calculator.converter.fast.data.LoanData;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.fragment.LoanDetailFragment;
import com.calculator.converter.fast.fragment.LoanFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loan job: term, rate and amount on the app's keypads give payments; type cycles; save; paged schedule. */
@RunWith(RobolectricTestRunner.class)
public class LoanJobTest {

    /**
     * Set by the no-argument openLoan and read afterwards for its fragment manager.
     */
    private FragmentActivity activity;

    private LoanFragmentBinding openLoan() {
        activity = startMain();
        return openLoan(activity);
    }

    /** Taps Loan on the shown home menu; the loan screen's binding. */
    static LoanFragmentBinding openLoan(FragmentActivity activity) {
        HomeFragment home = findResumed(activity.getSupportFragmentManager(), HomeFragment.class);
        tap(((MainMenuBinding) home.binding).loanItem);
        LoanFragment loan = findResumed(activity.getSupportFragmentManager(), LoanFragment.class);
        return (LoanFragmentBinding) loan.mBinding;
    }

    @Test
    public void computesCyclesAndSavesLoan() {
        LoanFragmentBinding binding = openLoan();
        NormalKeyboardBindingImpl keys = (NormalKeyboardBindingImpl) binding.keyboard.binding;
        // The amount field holds focus on arrival, which is why the detail test types digits
        // without tapping it first.
        assertTrue(binding.thirdEdit.getFocusValue().getValue());
        assertEquals("0.00", binding.firstEdit.getValue().getValue());
        assertEquals("240", binding.secondEdit.getValue().getValue());

        tap(binding.secondEdit);
        TimeInputDialog term = findResumed(activity.getSupportFragmentManager(), TimeInputDialog.class);
        NormalKeyboardBindingImpl termKeys = (NormalKeyboardBindingImpl) term.binding.keyboard.binding;
        // 1 is typed before the tap on monthInput and 0 after it; the asserted 12 fits one year
        // and zero months.
        tap(termKeys.keyDivide, termKeys.key1, term.binding.monthInput, termKeys.keyDivide, termKeys.key0,
                ((DateInputDialogBindingImpl) term.binding).monthText);
        assertEquals("12", binding.secondEdit.getValue().getValue());

        tap(binding.firstEdit, keys.keyDivide, keys.key6, keys.keyEquals);
        tap(binding.thirdEdit, keys.key1, keys.key2, keys.key0, keys.key0);
        // Amount 1200, rate 6% and 12 months under the first type: principal is 100 a month and
        // interest is 1200 × 0.5% = 6, giving 106.00. Then 1100 × 0.5% gives 105.50 and 1000 ×
        // 0.5% gives 105.00; total interest is 0.5% × (1200 + 1100 + … + 100) = 39.00.
        assertPayments(binding, "106.00", "105.50", "105.00", "1,239.00", "39.00");

        tap(binding.loanTypeFrame);
        // Second type, equal payments: 1200 × 0.005 / (1 − 1.005^−12) ≈ 103.28, and 12 × 103.28 =
        // 1,239.36.
        assertPayments(binding, "103.28", "103.28", "103.28", "1,239.36", "39.36");
        tap(binding.loanTypeFrame);
        // Third type pays interest only, 6.00 a month, with the 1200 at the end: 1,272.00 in all.
        assertPayments(binding, "6.00", "6.00", "6.00", "1,272.00", "72.00");

        tap(binding.calculateText);
        LoanDialog dialog = findResumed(activity.getSupportFragmentManager(), LoanDialog.class);
        EditLoanBinding name = (EditLoanBinding) dialog.binding;
        name.editText.setText("Car");
        tap(name.saveView);
        // With no earlier loans in a fresh install, the new entry is at index 0.
        LoanData saved = new PreferenceUtil(activity).getLoanHistoryList().get(0);
        assertEquals("Car", saved.getName());
        // The saved total has no grouping and comes from the type shown at save time, the third.
        assertEquals("1272.00", saved.getTotal());
    }

    @Test
    public void detailPagesTheSchedule() {
        LoanFragmentBinding binding = openLoan();
        NormalKeyboardBindingImpl keys = (NormalKeyboardBindingImpl) binding.keyboard.binding;
        tap(keys.key1, keys.key2, keys.key0, keys.key0, binding.detailButton);
        LoanDetailFragment detail = findResumed(activity.getSupportFragmentManager(), LoanDetailFragment.class);
        // The schedule is built on a worker thread, then shown on the main thread.
        for (int i = 0; i < 100 && detail.adapter.getItemCount() == 0; i++) {
            sleepAndIdle();
        }
        // Only 20 of the 240 months are loaded at first. With rate 0.00 each payment is 1200 / 240
        // = 5.00, and row 20 leaves 1200 − 100 = 1,100.00.
        assertEquals(20, detail.adapter.getItemCount());
        assertRow(detail, 0, "1", "5.00", "1,195.00");
        assertRow(detail, 19, "20", "5.00", "1,100.00");

        NestedScrollView scroll = detail.mBinding.scrollView;
        // Child height minus viewport height is the largest scroll offset, so this reaches the
        // bottom, which loads the next 20 rows.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        idle();
        assertEquals(40, detail.adapter.getItemCount());
        assertRow(detail, 39, "40", "5.00", "1,000.00");
    }

    /**
     * The values passed show the order of the arguments: the three payment figures, then the total
     * repaid and the total interest. The view names do not tell this.
     */
    static void assertPayments(LoanFragmentBinding binding, String first, String second, String third, String total, String interest) {
        assertEquals(first, binding.titleText.getText().toString());
        assertEquals(second, binding.unitText.getText().toString());
        assertEquals(third, binding.resultText.getText().toString());
        assertEquals(total, binding.hintText.getText().toString());
        assertEquals(interest, binding.valueText.getText().toString());
    }

    private static void assertRow(LoanDetailFragment detail, int index, String month, String pay, String balance) {
        LoanDetailItemBinding row = DataBindingUtil.getBinding(detail.mBinding.recyclerView.getChildAt(index));
        assertEquals(month, row.positionView.getText().toString());
        assertEquals(pay, row.payView.getText().toString());
        assertEquals(balance, row.balanceView.getText().toString());
    }
}
