/*
 * Base for the loan detail screen binding, holding the root layout, the scroll view, the recycler
 * view and the LoanDetailFragment whose LiveData fields LoanDetailBinding shows.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calculator.converter.fast.fragment.LoanDetailFragment;

public abstract class LoanDetailBaseBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;

    public LoanDetailFragment fragment;

    public LoanDetailBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
        // The 4 reserves observed-field slots for ids 0 to 3, under which LoanDetailBinding
        // registers its LiveData.
        super(null, rootView, 4);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
