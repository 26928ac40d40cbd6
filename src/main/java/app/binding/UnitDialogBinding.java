/*
 * Base type that UnitDialogBindingImpl extends. The subclass finds the views, passes them into
 * this constructor and wires the close icon, so outside code works only with these fields and
 * mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.UnitDialogFragment;

/**
 * Holds the root layout and recycler for a dialog's list. mViewModel is the dialog that a close
 * click dismisses.
 */
public abstract class UnitDialogBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public UnitDialogFragment mViewModel;
    public final LinearLayout mboundView0;
    public final RecyclerView recycler;

    static {
        INITIAL_VALUE = 0;
    }

    public UnitDialogBinding(View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        // No binding component and zero observed fields; the subclass declines every field change
        // to match.
        super(null, view, 0);
        this.mboundView0 = linearLayout;
        this.recycler = recyclerView;
    }
}
