/*
 * Binds currency choice rows from adapter_currency_choose, handing each row's binding its
 * CurrencyData item and the adapter itself, so the layout's binding expressions fill the row. The
 * ErrorAndLoadingCallback given to the constructor is kept as a public one-argument Kotlin
 * function.
 */
package app.adapter;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingAdapter;
import app.base.BindingHolder;
import app.binding.CurrencyItemBaseBinding;
import app.runtime.ErrorAndLoadingCallback;


import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.CurrencyData;

public final class CurrencyChooseAdapter extends BaseBindingAdapter {

    public final kotlin.jvm.functions.Function1 listener;

    public CurrencyChooseAdapter(ErrorAndLoadingCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_currency_choose;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, BindingHolder holder) {
        CurrencyItemBaseBinding binding = (CurrencyItemBaseBinding) viewBinding;
        CurrencyData data = (CurrencyData) item;
        if (binding != null) {
            binding.setVariable(1, data);
            binding.setVariable(3, this);
            // Applies the bindings immediately, so a recycled row shows the new currency before it
            // is drawn.
            binding.executePendingBindings();
        }
    }
}
