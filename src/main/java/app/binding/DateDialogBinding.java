/*
 * Binds a date-picking dialog layout to a DateDialogFragment, which is set as variable 3. Two text
 * views get click listeners that route into handleClick. Id 1 dismisses the dialog. Id 2 reads
 * year, month and day from the dialog's wheel layout, publishes the resulting epoch milliseconds
 * as a fragment result, then dismisses. mDirtyFlags is read and cleared under the object lock in
 * executeBindings; bit 0x1 records a new dialog and bit 0x2 the pending listener wiring.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import callback.ClickHandler;
import callback.ClickListener;
import kotlin.Pair;
import app.dialog.DateDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.view.DateWheelLayout;

import java.util.Calendar;

public final class DateDialogBinding extends DateWheelBindingBase implements ClickHandler {
    /**
     * Maps R.id.picker to slot 3 of the array mapBindings fills; the private constructor casts
     * that slot to DateWheelLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The -1 start value is replaced by 2 in the constructor before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        viewIds.put(R.id.picker, 3);
    }

    public DateDialogBinding(View view) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 the two clickable TextViews, 3 the
        // picker.
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    private DateDialogBinding(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (DateWheelLayout) bindings[3]);
        rootLayout.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are the cases handleClick tests; executeBindings puts mCallback1 on
        // mboundView1 and mCallback2 on mboundView2.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Bit 0x2 makes the first executeBindings() pass attach the listeners. onFieldChange() never sets a bit, so later
        // passes do nothing.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows the variable was not taken. Bit 0x1 is
        // not tested by executeBindings, so a new dialog changes no view; handleClick reads the
        // field at click time instead.
        if (variableId == 3) {
            dialog = (DateDialogFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int id) {
        // Id 1 only dismisses, id 2 confirms the picked date, and any other id does nothing.
        if (id != 1) {
            if (id == 2) {
                DateDialogFragment dateDialog = dialog;
                // With no dialog set, the confirm click has no effect.
                if (dateDialog != null) {
                    Calendar calendar = Calendar.getInstance();
                    DateWheelBindingBase binding = dateDialog.binding;
                    // The dialog's binding must already be initialised; otherwise this helper
                    // throws and the following statement is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Calendar.getInstance() starts at the current moment and only year, month and
                    // day are replaced, so the result keeps the time of day of the click.
                    calendar.set(Calendar.YEAR, binding.wheelLayout.getSelectedYear());
                    DateWheelBindingBase monthBinding = dateDialog.binding;
                    if (monthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The wheel reports months from 1 while Calendar.MONTH counts from 0, so a
                    // selected March (3) is stored as 2.
                    calendar.set(Calendar.MONTH, monthBinding.wheelLayout.getSelectedMonth() - 1);
                    DateWheelBindingBase dayBinding = dateDialog.binding;
                    if (dayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    calendar.set(Calendar.DAY_OF_MONTH, dayBinding.wheelLayout.getSelectedDay());
                    // Boxed so it can be the second value of the Pair put in the bundle.
                    Long timeInMillis = calendar.getTimeInMillis();
                    // Listeners for request key "timeDialog" receive a Bundle holding the millis
                    // under "data"; the result is set before the dialog is dismissed.
                    FragmentKt.setFragmentResult(dateDialog, "timeDialog", BundleKt.bundleOf(new Pair<>("data", timeInMillis)));
                    dateDialog.dismissAllowingStateLoss();
                }
            }
        } else {
            DialogFragment dateDialog = dialog;
            if (dateDialog != null) {
                dateDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the constructor sets bit 0x2, so the listeners are attached once, on the first
        // pass.
        if ((dirtyFlags & 2L) != 0L) {
            mboundView1.setOnClickListener(mCallback1);
            mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        // Sets no dirty bit, so the rebind it requests only acts on bits already pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears bit 0x2, and again after each
            // setVariable call sets bit 0x1.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so every field change is reported as not
        // handled.
        return false;
    }
}
