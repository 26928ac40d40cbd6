/*
 * Fills a loan detail row from three variables set through setVariable: the adapter (bit 0x1), the
 * row data (0x2) and the position (0x4), with 0x8 for the first pass. executeBindings takes and
 * clears the bits under the lock. It then recomputes only what the dirty bits touch: the position
 * text, the pay and balance texts, and the divider flag handed to ViewBindingUtils.setGone.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanDetailData;

import app.adapter.LoanDetailAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;

/**
 * Row of the loan detail list with position, pay and balance texts, plus a divider that is gone
 * on at most one row.
 */
public final class LoanDetailItemBinding extends LoanDetailItemBaseBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final TextView positionView;
    @NonNull
    public final TextView payView;
    @NonNull
    public final TextView balanceView;
    @NonNull
    public final View dividerView;

    public LoanDetailItemBinding(@NonNull View rootView) {
        // Five slots: 0 is the root, 1 the position, 2 the pay, 3 the balance and 4 the divider.
        this(rootView, mapBindings(null, rootView, 5, null, null));
    }

    // the layout's views are mapped once and handed to the base constructor
    private LoanDetailItemBinding(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0]);

        rootLayout.setTag(null);
        positionView = (TextView) bindings[1];
        positionView.setTag(null);
        payView = (TextView) bindings[2];
        payView.setTag(null);
        balanceView = (TextView) bindings[3];
        balanceView.setTag(null);
        dividerView = (View) bindings[4];
        dividerView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x8 falls within all three masks in executeBindings(), so the first pass fills every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        LoanDetailAdapter adapter = this.adapter;
        LoanDetailData loanData = this.loanDetail;
        Integer integerValue = this.position;

        boolean bindingValue = false;
        String positionValue = null;

        String dataPayString = null;
        String dataRateString = null;

        boolean hasAdapterNonNull = false;
        boolean hasAdapterDataNonNull = false;

        boolean bindingTrue = false;
        boolean sizeValid = false;

        // 0xd joins the adapter, position and first-pass bits, which are the inputs of the divider
        // flag. Example: setting only the adapter (0x1) recomputes the divider but leaves the
        // position text alone.
        boolean isPositionBinding = (localDirtyFlags & 0xdL) != 0;
        if (isPositionBinding) {
            // safeUnbox turns a null position into 0, so a row with no position gets the divider
            // flag only if the adapter reports 0 items.
            int intValue = safeUnbox(integerValue);

            hasAdapterNonNull = adapter != null;
            // The divider is gone only when the position equals the adapter's item count, e.g.
            // position 12 with 12 items. A null adapter shows it.
            sizeValid = hasAdapterNonNull && (intValue == adapter.getItemCount());

            // 0xc, the position or first-pass bit, limits the text write to passes where the
            // position itself may have changed.
            bindingTrue = (localDirtyFlags & 0xcL) != 0L;
            hasAdapterDataNonNull = bindingTrue && integerValue != null;
            if (hasAdapterDataNonNull) {
                // A null position leaves positionValue null, so the text is cleared rather than
                // showing a number.
                positionValue = String.valueOf(integerValue);
            }

            bindingValue = sizeValid;
        }

        // 0xa is the row data or first-pass bit; a null LoanDetailData clears both the pay and
        // balance texts.
        boolean loanDataChanged = (localDirtyFlags & 0xaL) != 0L;
        boolean loanDataHasNonNull = loanDataChanged && loanData != null;
        if (loanDataHasNonNull) {
            dataRateString = loanData.getBalance();
            dataPayString = loanData.getPay();
        }


        if (bindingTrue) {
            TextViewBindingAdapter.setText(positionView, positionValue);
        }

        if (loanDataChanged) {
            TextViewBindingAdapter.setText(payView, dataPayString);
            TextViewBindingAdapter.setText(balanceView, dataRateString);
        }

        if (isPositionBinding) {
            // setGone receives true only when an adapter is set and the position equals its item
            // count.
            ViewBindingUtils.setGone(dividerView, bindingValue);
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

        // Id 3 sets the adapter, id 1 the row data and id 2 the position. Each stores the value,
        // marks its bit and requests a rebind; any other id returns false.
        if (3 == fieldIndex) {
            adapter = (LoanDetailAdapter) data;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (1 == fieldIndex) {
            loanDetail = (LoanDetailData) data;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (2 == fieldIndex) {
            position = (Integer) data;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else ok = false;

        return ok;
    }
}
