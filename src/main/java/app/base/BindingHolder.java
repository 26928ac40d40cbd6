/*
 * Uses the binding's root as the row view and keeps the binding, so bind can set values on the
 * row's views directly.
 */
package app.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's binding.
 */
public class BindingHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
