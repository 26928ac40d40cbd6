/*
 * Binds the dialog for naming a loan. The edit text shows the value of the dialog's state
 * LiveData, which is observed under local id 0, so a change sets bit 0x1 through onFieldChange and
 * leads to a rebind. The first pass, bit 0x4, attaches a text watcher and the cancel and save
 * click listeners. Cancel dismisses the dialog. Save copies the entered name and the current time
 * into the dialog's loan data, stores it through PreferenceUtil and then dismisses the dialog.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanData;
import com.calculator.converter.fast.util.PreferenceUtil;

import androidx.databinding.adapters.TextViewBindingAdapter;
import referrer.ChangeCallback;
import app.dialog.LoanDialog;
import callback.ClickHandler;
import callback.ClickListener;

public final class EditLoanBinding extends EditLoanBaseBinding implements ClickHandler {

    /**
     * Passed last to setTextWatcher, so the library calls it on each text change of the edit text.
     */
    public final ChangeCallback textWatcher = new ChangeCallback(this, 0x10);

    public long dirtyFlags = -1L;

    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView saveView;

    public final ClickListener cancelListener;
    public final ClickListener saveListener;

    public EditLoanBinding(@NonNull View rootView) {
        // Four slots: root, edit text, cancel view and save view.
        this(rootView, mapBindings(null, rootView, 4, null, null));
    }

    // the layout's views are mapped once and handed to the base constructor
    private EditLoanBinding(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (EditText) bindings[1]);

        rootLayout.setTag(null);
        editText.setTag(null);
        cancelView = (TextView) bindings[2];
        cancelView.setTag(null);
        saveView = (TextView) bindings[3];
        saveView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        // Ids 1 and 2 match the cancel and save cases of handleClick.
        cancelListener = new ClickListener(this, 1);
        saveListener = new ClickListener(this, 2);

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void handleClick(int sourceId) {
        switch (sourceId) {
            case 1:
                LoanDialog viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.dismissAllowingStateLoss();
                }
                break;
            case 2:
                LoanDialog dialog = this.viewModel;
                boolean dialogNotNull = dialog != null;
                if (dialogNotNull) {
                    // store the entered name and the current time, then save the loan to history
                    LoanData data = dialog.data;
                    String name = (String) dialog.state.getValue();
                    // A state with no value is stored as an empty name rather than null.
                    data.setName(name == null ? "" : name);
                    dialog.data.setTime(System.currentTimeMillis());
                    PreferenceUtil preferenceUtil = (PreferenceUtil) dialog.preferenceUtil.getValue();
                    // The name and time are set before this call so the stored record carries
                    // both, and the dialog closes only after saving.
                    preferenceUtil.setLoanHistoryList(dialog.data);
                    dialog.dismissAllowingStateLoss();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        LoanDialog viewModel = this.viewModel;

        String name = null;

        // Mask 0x7 covers a state change (0x1) and the first pass (0x4). For example, a new state
        // value sets 0x1, so the edit text is refreshed from it; setText leaves the view alone
        // when the content already matches.
        boolean hasDataInfo = (localDirtyFlags & 0x7) != 0L;
        androidx.lifecycle.MutableLiveData dataNotFilteredName = null;
        if (hasDataInfo) {
            if (viewModel != null) {
                dataNotFilteredName = viewModel.state;
            } else {
                dataNotFilteredName = null;
            }

            // Registration under id 0 follows the current LiveData: a different one replaces the
            // old observer, and null removes it.
            updateLiveDataRegistration(0, dataNotFilteredName);

            if (dataNotFilteredName != null) {
                name = (String) dataNotFilteredName.getValue();
            }
        }

        if (hasDataInfo) {
            TextViewBindingAdapter.setText(editText, name);
        }
        if ((localDirtyFlags & 0x4L) != 0L) {
            // Attached only on the first pass, so the watcher and listeners are not added again on
            // later passes.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, textWatcher);

            cancelView.setOnClickListener(cancelListener);
            saveView.setOnClickListener(saveListener);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * No variable is settable here; viewModel is read straight from its public field.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variableContainer, int fieldId) {
        boolean ok = false;

        // Only the state LiveData is observed, under id 0, and a LiveData change arrives with
        // fieldId 0. Returning true makes the library schedule a rebind.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) variableContainer;
            boolean valueChanged = fieldId == 0;
            if (valueChanged) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                ok = true;
            }
        }

        return ok;
    }
}
