/*
 * Wires the delete container of a history row and passes its clicks to the adapter. setVariable
 * stores the adapter or the history data, marks bit 0x1 or 0x2 and requests a rebind.
 * executeBindings acts only on the first-pass bit, so these values are read at click time rather
 * than pushed into views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.CalculatorHistoryData;

import app.adapter.BasicHistoryAdapter;
import callback.ClickHandler;
import callback.ClickListener;

/**
 * Binding for one history row. A click on the delete container hands this row's history data to
 * the view model's listener.
 */
public final class HistoryItemBinding extends HistoryItemBindingBase implements ClickHandler {

    /**
     * Places the views with ids text and result in slots 2 and 3 of the array from mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ClickListener clickListener;

    static {
        viewIndexes.put(R.id.text, 2);
        viewIndexes.put(R.id.result, 3);
    }

    public HistoryItemBinding(@NonNull View rootView) {
        // Four slots: 0 is the root LinearLayout, 1 a FrameLayout, and 2 and 3 the text views
        // placed by viewIndexes.
        this(rootView, mapBindings(null, rootView, 4, null, viewIndexes));
    }

    // the layout's views are mapped once and handed to the base constructor
    private HistoryItemBinding(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (FrameLayout) bindings[1]);
        rootLayout.setTag(null);
        deleteContainer.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // 0x4 is the only bit executeBindings() tests in this class, so the first pass attaches the click
            // listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        BasicHistoryAdapter viewModel = itemViewModel;
        CalculatorHistoryData data = historyData;
        boolean viewModelNotNull = viewModel != null;
        // Without an adapter the click does nothing. With one, the current history data, possibly
        // null, is handed over.
        if (viewModelNotNull) {
            viewModel.listener.invoke(data);
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bits 0x1 and 0x2 from setVariable go untested; only the first-pass bit wires the
        // listener.
        boolean viewModelIsSelected = (localDirtyFlags & 0x4L) != 0L;
        if (viewModelIsSelected) {
            deleteContainer.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        // Requests a pass without setting a bit, so executeBindings acts only on bits that are
        // already pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variableContainer, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldIndex, @Nullable Object data) {
        boolean ok = true;

        // Id 3 stores the adapter and id 1 the history data; any other id returns false.
        if (3 == fieldIndex) {
            itemViewModel = (BasicHistoryAdapter) data;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (1 == fieldIndex) {
            historyData = (CalculatorHistoryData) data;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else ok = false;

        return ok;
    }
}
