/*
 * Hands three callbacks to one target object, casting it to whatever type each callback needs. The
 * scroll listener and run() share a LoanDetailFragment's page counter, full itemList and list
 * adapter: run() builds the whole loan schedule and shows its first 20 rows, then each scroll to
 * the bottom appends the next slice of 20. run() must have filled itemList before paging can add
 * anything. The consent callback asks the user messaging platform to show its form on a
 * MainActivity.
 */
package content;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.data.LoanData;
import com.calculator.converter.fast.data.LoanDetailData;
import com.calculator.converter.fast.fragment.LoanDetailFragment;
import com.calculator.converter.fast.util.CalculatorUtil;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.ConsentDismissListener;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseBindingAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

// One object serving many single-method callbacks; kind picks the target where an interface is shared.
public final class CallbackAdapter implements ConsentInformation.OnConsentInfoUpdateSuccessListener, NestedScrollView.OnScrollChangeListener, Runnable {
    /**
     * kind is not read here; each callback ignores it and casts
     * target directly.
     */
    public final int kind;
    /**
     * Cast to LoanDetailFragment by onScrollChange and run, and to MainActivity by
     * onConsentInfoUpdateSuccess, so a target of another type fails with ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Loads the next page of 20 items once the scroll view reaches its bottom.
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LoanDetailFragment fragment = (LoanDetailFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // Fires only at the exact bottom: with a 3000 px child in a 1000 px view, only scrollY
        // 2000 matches.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // page counts the pages already shown, so after the increment the new slice starts at
            // (page - 1) * 20.
            fragment.page++;
            // With 45 rows, page 2 gives 40 < 45, so rows 20 to 39 are added as a full page.
            if (fragment.page * 20 < fragment.itemList.size()) {
                BaseBindingAdapter itemAdapter = fragment.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                itemAdapter.items.addAll(fragment.itemList.subList((fragment.page - 1) * 20, fragment.page * 20));
                RecyclerView.Adapter listAdapter = fragment.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.notifyDataSetChanged();
            } else if ((fragment.page - 1) * 20 < fragment.itemList.size()) {
                BaseBindingAdapter itemAdapter = fragment.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                itemAdapter.items.addAll(fragment.itemList.subList((fragment.page - 1) * 20, fragment.itemList.size()));
                RecyclerView.Adapter listAdapter = fragment.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    // Loads the schedule off the UI thread: row k is month k's payment and the balance left after
    // it; then the first page of 20 rows is shown.
    @Override
    public final void run() {
        LoanDetailFragment fragment = (LoanDetailFragment) target;
        LoanData loanData = fragment.loanData.getValue();
        CalculatorUtil calculatorUtil = new CalculatorUtil();
        // Each payment is subtracted before its row is made, so the balance shows what is left
        // after it: total 1000 and payment 300 give 300.00 and 700.00.
        BigDecimal balance = new BigDecimal(loanData.getTotal());
        for (String pay : loanData.getValue()) {
            BigDecimal payment = new BigDecimal(pay);
            balance = balance.subtract(payment);
            fragment.itemList.add(new LoanDetailData(
                    calculatorUtil.formatExpression(payment.setScale(2, RoundingMode.HALF_UP).toPlainString()),
                    calculatorUtil.formatExpression(balance.setScale(2, RoundingMode.HALF_UP).toPlainString())));
        }
        fragment.requireActivity().runOnUiThread(() -> {
            // Math.min covers schedules shorter than 20 rows; an empty schedule adds nothing.
            fragment.adapter.items.addAll(fragment.itemList.subList(0, Math.min(20, fragment.itemList.size())));
            fragment.adapter.notifyDataSetChanged();
        });
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity activity = (MainActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity));
    }
}
