/*
 * Base data binding for a result row. It holds the container layout and a ResultViewModel, which
 * ResultItemBindingImpl sets in setVariable and reads when binding and handling clicks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.viewmodel.ResultViewModel;

public abstract class ResultItemBindingBase extends androidx.databinding.ViewDataBinding {
    public final LinearLayout containerLayout;
    public ResultViewModel viewModel;

    public ResultItemBindingBase(View view, LinearLayout linearLayout) {
        // The 3 matches slots 0 to 2 handled in ResultItemBindingImpl.onFieldChange.
        super(null, view, 3);
        this.containerLayout = linearLayout;
    }
}
