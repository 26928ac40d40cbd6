/*
 * Base for the binding of the loan-naming dialog, holding the root layout, the edit text and the
 * LoanDialog whose state EditLoanBinding shows and whose cancel and save actions it triggers.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.LoanDialog;

public abstract class EditLoanBaseBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText editText;

    public LoanDialog viewModel;

    public EditLoanBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull EditText editText) {
        super(null, rootView, 1);
        this.rootLayout = rootLayout;
        this.editText = editText;
    }
}
