/*
 * Subclasses give a layout id and a bind step. For each holder, this class inflates that layout
 * through DataBindingUtil. On every bind it passes the holder's binding and the item at that
 * position to bind. items belongs to this class and starts empty.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base: inflates the row layout with data binding and hands each item to {@link #bind}.
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BindingHolder> {

    public final List<Object> items = new ArrayList<>();

    public abstract int getLayoutId();

    /**
     * binding is the one inflated from getLayoutId, so a subclass may cast it to that layout's
     * binding type.
     */
    public abstract void bind(ViewDataBinding binding, Object item, BindingHolder holder);

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        bind(holder.binding, items.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
