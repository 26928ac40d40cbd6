/*
 * Base for one loan detail row binding, holding the root layout and the three variables that
 * LoanDetailItemBinding binds: the adapter, the row's LoanDetailData and its position, which may
 * be null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.data.LoanDetailData;

import app.adapter.LoanDetailAdapter;

public abstract class LoanDetailItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public LoanDetailAdapter adapter;

    public LoanDetailData loanDetail;

    public Integer position;

    public LoanDetailItemBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout) {
        super(null, rootView, 0);
        this.rootLayout = rootLayout;
    }
}
