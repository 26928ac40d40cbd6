/*
 * Base for a loan history row binding, holding the root layout, a FrameLayout stored as
 * adContainer and two variables: the LoanHistoryAdapter as clickHandler and the row's LoanData.
 * Passing 0 to the superclass reserves no slots for observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.data.LoanData;

import app.adapter.LoanHistoryAdapter;

public abstract class LoanItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;

    public LoanHistoryAdapter clickHandler;

    public LoanData loan;

    public LoanItemBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout) {
        super(null, rootView, 0);
        this.rootLayout = rootLayout;
        this.adContainer = frameLayout;
    }
}
