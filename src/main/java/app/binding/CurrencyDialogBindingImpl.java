/*
 * Binds the currency dialog. mapBindings fills three slots: the root, an ImageView at 1 and the
 * recycler at 2. The constructor keeps the icon and builds one ClickListener that routes back to
 * handleClick. The first executeBindings pass attaches it. Later passes, including those from
 * setVariable, change no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import com.calculator.converter.fast.R;

/**
 * Binds a dialog with a recycler and a close icon. Bit 2 of mDirtyFlags marks the first bind.
 */
public final class CurrencyDialogBindingImpl extends CurrencyDialogBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback1;
    public long mDirtyFlags;
    public final ImageView mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the recycler is mapped by id; slot 0 is the root and slot 1 the icon.
        sparseIntArray.put(R.id.recycler, 2);
    }

    public CurrencyDialogBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private CurrencyDialogBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (RecyclerView) bindings[2]);
        // All bits stay set while the views are tagged, then are replaced by 2, the first-bind
        // bit, just before the rebind request.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView1 = imageView;
        imageView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 is ignored: handleClick treats every click the same.
        this.mCallback1 = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 3 is the one variable id accepted; any other returns false, so the caller learns the
        // value was not applied.
        if (variableId != 3) {
            return false;
        }
        this.mDialog = (app.dialog.CurrencyDialogFragment) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding hear of the new dialog first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int sourceId) {
        // Any click dismisses mDialog when one is set. dismissAllowingStateLoss does not throw if
        // the state was already saved.
        DialogFragment dialogFragment = this.mDialog;
        boolean hasDialog = false;
        if (dialogFragment != null) {
            hasDialog = true;
        }
        if (hasDialog) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a bit set during the pass is kept
            // for the next one.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirty & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so no change is ever handled.
        return false;
    }
}
