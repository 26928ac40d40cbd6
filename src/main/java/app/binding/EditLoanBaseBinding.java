package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.r_2;

import app.dialog.LoanDialog;

/**
 * Base for the loan naming dialog. It holds the root, the name field and the LoanDialog that owns
 * the state, data and preferences used on save.
 */
public abstract class EditLoanBaseBinding extends r_2 {
    public static final int bindingIndex = 0;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText editText;

    public LoanDialog viewModel;

    public EditLoanBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull EditText editText) {
        super(1, rootView, null);
        this.rootLayout = rootLayout;
        this.editText = editText;
    }
}
