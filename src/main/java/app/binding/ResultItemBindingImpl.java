/*
 * Binds a row of three option labels to a ResultViewModel. Each label shows one of the view
 * model's three option LiveData values, and tapping label 1, 2 or 3 calls selectOption with index
 * 0, 1 or 2. setVariable stores the view model and marks it dirty, and onFieldChange marks a bit
 * for each changed option. executeBindings then clears the bits and refreshes only the labels
 * those bits reach.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calculator.converter.fast.R;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.ResultViewModel;

public final class ResultItemBindingImpl extends ResultItemBindingBase implements ClickHandler {
    public final TextView firstText;
    public final ClickListener firstListener;
    /**
     * Bits: 1 firstOption, 2 thirdOption and 4 secondOption (slots 0, 1 and 2 in that order), 8
     * viewModel, 16 first bind. Guarded by this object's lock.
     */
    public long dirtyFlags;
    public final ClickListener secondListener;
    public final TextView secondText;
    public final ClickListener thirdListener;
    public final TextView thirdText;

    public ResultItemBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private ResultItemBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.containerLayout.setTag(null);
        TextView firstView = (TextView) bindings[1];
        this.firstText = firstView;
        firstView.setTag(null);
        TextView secondView = (TextView) bindings[2];
        this.secondText = secondView;
        secondView.setTag(null);
        TextView thirdView = (TextView) bindings[3];
        this.thirdText = thirdView;
        thirdView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener's number is the source id that handleClick maps to an option index one
        // lower.
        this.thirdListener = new ClickListener(this, 3);
        this.firstListener = new ClickListener(this, 1);
        this.secondListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 16 alone gives a full first pass, since masks 25, 26 and 28 all include it.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // Four slots found by binding tags alone, with no include layouts and no id map.
        return mapBindings(null, view, 4, null, null);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ResultViewModel resultViewModel = this.viewModel;
                    if (resultViewModel != null) {
                        resultViewModel.selectOption(2);
                        return;
                    }
                    return;
                }
                return;
            }
            ResultViewModel resultViewModel = this.viewModel;
            if (resultViewModel != null) {
                resultViewModel.selectOption(1);
                return;
            }
            return;
        }
        ResultViewModel resultViewModel = this.viewModel;
        if (resultViewModel != null) {
            resultViewModel.selectOption(0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 3) {
            return false;
        }
        this.viewModel = (ResultViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        String firstOptionText;
        String thirdOptionText;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultViewModel resultViewModel = this.viewModel;
        String secondOptionText = null;
        if ((31 & dirty) != 0) {
            if ((dirty & 25) != 0) {
                androidx.lifecycle.MutableLiveData firstOption = resultViewModel != null ? resultViewModel.firstOption : null;
                updateLiveDataRegistration(0, firstOption);
                firstOptionText = firstOption != null ? (String) firstOption.getValue() : null;
            } else {
                firstOptionText = null;
            }
            if ((dirty & 26) != 0) {
                // Slot 1 observes thirdOption and slot 2 observes secondOption, so bit 2 refreshes
                // the third label and bit 4 the second.
                androidx.lifecycle.MutableLiveData thirdOption = resultViewModel != null ? resultViewModel.thirdOption : null;
                updateLiveDataRegistration(1, thirdOption);
                thirdOptionText = thirdOption != null ? (String) thirdOption.getValue() : null;
            } else {
                thirdOptionText = null;
            }
            if ((dirty & 28) != 0) {
                androidx.lifecycle.MutableLiveData secondOption = resultViewModel != null ? resultViewModel.secondOption : null;
                updateLiveDataRegistration(2, secondOption);
                if (secondOption != null) {
                    secondOptionText = (String) secondOption.getValue();
                }
            }
        } else {
            firstOptionText = null;
            thirdOptionText = null;
        }
        if ((25 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstOptionText);
        }
        if ((dirty & 16) != 0) {
            // Listeners are attached only on the pass carrying bit 16, which the constructor sets.
            this.firstText.setOnClickListener(this.firstListener);
            this.secondText.setOnClickListener(this.secondListener);
            this.thirdText.setOnClickListener(this.thirdListener);
        }
        if ((dirty & 28) != 0) {
            TextViewBindingAdapter.setText(this.secondText, secondOptionText);
        }
        if ((dirty & 26) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, thirdOptionText);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
