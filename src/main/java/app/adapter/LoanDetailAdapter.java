/*
 * Binds loan schedule rows from adapter_loan_detail, giving each row its LoanDetailData, the
 * adapter and a one-based row number.
 */
package app.adapter;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingAdapter;
import app.base.BindingHolder;
import app.binding.LoanDetailItemBaseBinding;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanDetailData;

public final class LoanDetailAdapter extends BaseBindingAdapter {

    @Override
    public int getLayoutId() {
        return R.layout.adapter_loan_detail;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, BindingHolder holder) {
        LoanDetailItemBaseBinding binding = (LoanDetailItemBaseBinding) viewBinding;
        LoanDetailData data = (LoanDetailData) item;
        if (binding != null) {
            binding.setVariable(1, data);
            binding.setVariable(3, this);
            // getLayoutPosition counts from 0, so adding 1 gives the number shown: the first row
            // shows 1 and the tenth shows 10.
            binding.setVariable(2, holder.getLayoutPosition() + 1);
            binding.executePendingBindings();
        }
    }
}
