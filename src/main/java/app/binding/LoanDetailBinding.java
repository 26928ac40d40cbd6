/*
 * Shows a loan's details from four LiveData fields of LoanDetailFragment and wires the back
 * button. Each pass registers an observer for every source whose bit is dirty. A later change then
 * reaches onFieldChange, which sets that source's bit (payText 0x1, loanData 0x2, typeText 0x4,
 * totalText 0x8) and returns true to schedule a rebind. executeBindings rewrites only the views
 * fed by dirty sources, and bit 0x20 marks the first pass and selects everything. LiveData is
 * observed only once a lifecycle owner is set on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanData;
import com.calculator.converter.fast.fragment.LoanDetailFragment;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;

public final class LoanDetailBinding extends LoanDetailBaseBinding implements ClickHandler {

    /**
     * Puts the views with ids nestedScrollView and recycler in slots 7 and 8, which are handed to
     * the base constructor.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.nestedScrollView, 7);
        viewIndexes.put(R.id.recycler, 8);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView rateView;
    @NonNull
    public final TextView termView;
    @NonNull
    public final TextView taxView;
    @NonNull
    public final TextView monthView;

    public final ClickListener backListener;

    public LoanDetailBinding(@NonNull View rootView) {
        // Nine slots: 0 is the root, 1 the back image, 2 to 6 the five text views, and 7 and 8 the
        // views placed by viewIndexes.
        this(rootView, mapBindings(null, rootView, 9, null, viewIndexes));
    }

    // the layout's views are mapped once and handed to the base constructor
    private LoanDetailBinding(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (NestedScrollView) bindings[7], (RecyclerView) bindings[8]);

        rootLayout.setTag(null);
        backView = (ImageView) bindings[1];
        backView.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
        rateView = (TextView) bindings[3];
        rateView.setTag(null);
        termView = (TextView) bindings[4];
        termView.setTag(null);
        taxView = (TextView) bindings[5];
        taxView.setTag(null);
        monthView = (TextView) bindings[6];
        monthView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        // Uses id 1 only; handleClick ignores the id and has a single action.
        backListener = new ClickListener(this, 1);

        synchronized (this) {
            // 0x20 lies in every mask executeBindings() tests, so the first pass reads all four sources and
            // wires the back button.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        LoanDetailFragment fragment = this.fragment;
        boolean fragmentNotNull = fragment != null;
        // A click with no fragment set does nothing; otherwise the fragment's handleDeepLink runs.
        if (fragmentNotNull) {
            fragment.handleDeepLink();
        }
    }

    @Override
    public final void executeBindings() {
        androidx.lifecycle.MutableLiveData loanDataLiveDataForm = null;

        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        LoanDetailFragment fragment = this.fragment;
        androidx.lifecycle.MutableLiveData nameLiveDataForm = null;
        androidx.lifecycle.MutableLiveData rateLiveDataForm = null;
        androidx.lifecycle.MutableLiveData termLiveDataForm = null;

        String nameString = null;

        String rateString = null;

        String taxString = null;

        String monthString = null;

        String dataRateString = null;

        String dataNameString = null;
        // 0x3f is the union of every bit, so any pending change enters this reading block.
        boolean hasMaskBinding = (localDirtyFlags & 0x3fL) != 0;
        if (hasMaskBinding) {
            // 0x31 is payText's bit plus 0x10 and 0x20. Example: a payText change (0x1) passes
            // only this mask and the nameView write, so the other three sources are not read again
            // and their observers stay as they were.
            boolean hasMaskDataNonNull = (localDirtyFlags & 0x31L) != 0L;
            if (hasMaskDataNonNull) {
                if (fragment != null) {
                    nameLiveDataForm = fragment.payText;
                }
                // Called even when the fragment is null, which removes any earlier observer under
                // id 0.
                updateLiveDataRegistration(0, nameLiveDataForm);

                if (nameLiveDataForm != null) {
                    rateString = (String) nameLiveDataForm.getValue();
                }
            }

            boolean hasMaskANotherRate = (localDirtyFlags & 0x32L) != 0L;

            if (hasMaskANotherRate) {
                if (fragment != null) {
                    rateLiveDataForm = fragment.loanData;
                }
                // Registering under id 1 ties loanData changes to bit 0x2 in onFieldChange.
                updateLiveDataRegistration(1, rateLiveDataForm);

                LoanData cachedLoanData = null;
                if (rateLiveDataForm != null) {
                    cachedLoanData = (LoanData) rateLiveDataForm.getValue();
                }

                // With no loan value, month stays null and the month view is cleared.
                if (cachedLoanData != null) {
                    dataRateString = cachedLoanData.getTax();
                    monthString = cachedLoanData.getMonth();
                }

                // The tax text is the loan's tax value followed by the tip_rate string resource.
                taxString = dataRateString + taxView.getResources().getString(R.string.tip_rate);
            }

            boolean hasNameText = (localDirtyFlags & 0x34L) != 0L;
            if (hasNameText) {
                if (fragment != null) {
                    termLiveDataForm = fragment.typeText;
                }
                // The typeText value read here is the one written to rateView.
                updateLiveDataRegistration(2, termLiveDataForm);

                if (termLiveDataForm != null) {
                    dataNameString = (String) termLiveDataForm.getValue();
                }
            }

            boolean rateBinding = (localDirtyFlags & 0x38L) != 0L;
            if (rateBinding) {
                if (fragment != null) {
                    loanDataLiveDataForm = fragment.totalText;
                }
                // totalText, under id 3, is the value written to termView.
                updateLiveDataRegistration(3, loanDataLiveDataForm);

                if (loanDataLiveDataForm != null) {
                    nameString = (String) loanDataLiveDataForm.getValue();
                }
            }
        }

        // 0x20 is set only by the constructor, so the back listener is attached once.
        boolean firstBind = (localDirtyFlags & 0x20L) != 0;
        if (firstBind) {
            backView.setOnClickListener(backListener);
        }

        // Each write below uses the same mask as the block that read its value, so a view is
        // written only in a pass where its value was read.
        if ((localDirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(nameView, rateString);
        }

        if ((localDirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(rateView, dataNameString);
        }

        if ((localDirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(termView, nameString);
        }
        // Tax and month both come from loanData, so they share mask 0x32.
        if ((localDirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(taxView, taxString);
            TextViewBindingAdapter.setText(monthView, monthString);
        }
    }

    @Override
    public void invalidateAll() {
        // Requests a pass without setting a bit, so executeBindings acts only on bits that are
        // already pending.
        requestRebind();
    }

    /**
     * No variable is settable here. fragment is read straight from its public field, and assigning
     * it sets no bit.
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

        // localFieldId is the registration id from executeBindings: 0 is payText, 1 loanData, 2
        // typeText and 3 totalText. A LiveData change arrives with fieldId 0; any other fieldId
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData payText = (androidx.lifecycle.MutableLiveData) variableContainer;
                boolean payTextChanged = (fieldId == 0);
                ok = payTextChanged;
                if (payTextChanged) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    ok = true;
                }
                break;
            case 1:
                androidx.lifecycle.MutableLiveData loanData = (androidx.lifecycle.MutableLiveData) variableContainer;
                boolean loanDataChanged = (fieldId == 0);
                ok = loanDataChanged;
                if (loanDataChanged) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    ok = true;
                }
                break;
            case 2:
                androidx.lifecycle.MutableLiveData typeText = (androidx.lifecycle.MutableLiveData) variableContainer;
                boolean typeTextChanged = (fieldId == 0);
                ok = typeTextChanged;
                if (typeTextChanged) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    ok = true;
                }
                break;
            case 3:
                androidx.lifecycle.MutableLiveData totalText = (androidx.lifecycle.MutableLiveData) variableContainer;
                boolean totalTextChanged = (fieldId == 0);
                ok = totalTextChanged;
                if (totalTextChanged) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    ok = true;
                }
                break;
        }

        return ok;
    }

}
