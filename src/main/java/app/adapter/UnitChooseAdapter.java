/*
 * Binds unit choice rows from adapter_unit_choose, handing each row's binding its UnitData item
 * and the adapter itself, so the layout's binding expressions fill the row. The
 * ErrorAndLoadingCallback given to the constructor is kept as a public one-argument Kotlin
 * function.
 */
package app.adapter;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingAdapter;
import app.base.BindingHolder;
import app.binding.UnitItemBinding;
import app.runtime.ErrorAndLoadingCallback;

import kotlin.jvm.functions.Function1;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.UnitData;

public final class UnitChooseAdapter extends BaseBindingAdapter {

    public final Function1 listener;

    public UnitChooseAdapter(ErrorAndLoadingCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_unit_choose;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, BindingHolder holder) {
        UnitItemBinding binding = (UnitItemBinding) viewBinding;
        UnitData data = (UnitData) item;
        if (binding != null) {
            binding.setVariable(1, data);
            binding.setVariable(3, this);
            // Applies the bindings immediately, so a recycled row shows the new unit before it is
            // drawn.
            binding.executePendingBindings();
        }
    }
}
