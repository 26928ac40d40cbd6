/*
 * Base data binding for the history screen. It holds the root layout and the recycler view that
 * HistoryBindingImpl passes in, plus a fragment field that the subclass reads on each rebind and
 * click.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.converter.fast.fragment.HistoryFragment;

public abstract class HistoryBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public HistoryFragment fragment;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    public HistoryBindingBase(View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        // The 2 matches the two slots HistoryBindingImpl handles in onFieldChange: 0 selectionState and 1
        // mode.
        super(null, view, 2);
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
}
