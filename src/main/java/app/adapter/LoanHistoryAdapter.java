/*
 * Binds saved loan rows from adapter_loan_history, handing each row's binding its LoanData item
 * and the adapter itself, so the layout's binding expressions fill the row. The HistoryCallback
 * given to the constructor is kept as a public one-argument Kotlin function.
 */
package app.adapter;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingAdapter;
import app.base.BindingHolder;
import app.binding.LoanItemBaseBinding;
import app.dialog.HistoryCallback;

import kotlin.jvm.functions.Function1;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanData;

public final class LoanHistoryAdapter extends BaseBindingAdapter {

    public final Function1 listener;

    public LoanHistoryAdapter(HistoryCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_loan_history;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, BindingHolder holder) {
        LoanItemBaseBinding binding = (LoanItemBaseBinding) viewBinding;
        LoanData data = (LoanData) item;
        if (binding != null) {
            binding.setVariable(1, data);
            binding.setVariable(3, this);
            // Applies the bindings immediately, so a recycled row shows the new loan before it is
            // drawn.
            binding.executePendingBindings();
        }
    }
}
