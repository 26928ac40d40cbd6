/*
 * Binds the unit list dialog's layout. The constructor finds the root, the close icon and the
 * recycler, tags itself on the root view and schedules a first bind. setVariable stores the
 * dialog, and executeBindings attaches the click listener once. A click goes through ClickListener
 * to handleClick, which reads mViewModel at that moment. mDirtyFlags is the shared state and is
 * changed only under the object's lock.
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
import app.dialog.UnitDialogFragment;
import com.calculator.converter.fast.R;

/**
 * Same shape as CurrencyDialogBindingImpl, but the click dismisses mViewModel. Bit 2 marks the first
 * bind.
 */
public final class UnitDialogBindingImpl extends UnitDialogBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback2;
    public long mDirtyFlags;
    public final ImageView mboundView1;

    static {
        // Maps the recycler's id to slot 2 of the array that mapBindings fills, which is the slot
        // the constructor reads it from.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler, 2);
    }

    public UnitDialogBindingImpl(View view) {
        // Three slots: 0 is the root, 1 the close icon and 2 the recycler.
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private UnitDialogBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (RecyclerView) bindings[2]);
        // -1 marks everything pending while views are attached. It is narrowed to bit 2 below
        // before the first rebind.
        this.mDirtyFlags = -1;
        this.mboundView0.setTag((Object) null);
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView1 = imageView;
        imageView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // handleClick receives source id 1 but does not read it.
        this.mCallback2 = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is taken; any other id returns false so the caller knows nothing was
        // set.
        if (variableId != 3) {
            return false;
        }
        this.mViewModel = (UnitDialogFragment) variable;
        synchronized (this) {
            // Bit 1 records the new dialog, but executeBindings acts only on bit 2. No rebind is
            // needed because handleClick reads mViewModel when the click comes.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int sourceId) {
        // Any click dismisses the dialog when one is set. A null mViewModel makes the click a
        // no-op.
        DialogFragment dialogFragment = this.mViewModel;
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
            // Flags are read and cleared together under the lock, so a change made while the views
            // update sets new bits and schedules its own pass.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the first bind sets the listener. Later passes leave it untouched.
        if ((dirty & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and after each setVariable
            // until the next pass clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is declined.
        return false;
    }
}
