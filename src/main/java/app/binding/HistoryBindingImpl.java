/*
 * Binds the history screen to a HistoryFragment. Its selectionState LiveData switches between the
 * list and an empty placeholder, its mode LiveData picks the title, and two icons route clicks
 * back through handleClick. onFieldChange turns LiveData changes into dirty bits, and
 * executeBindings applies and clears them. The delete click clears either the basic or the loan
 * history depending on mode, then sets selectionState to true so the next pass shows the
 * placeholder.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.HistoryFragment;
import app.dialog.BaseNavFragment;
import app.base.BaseBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryBindingImpl extends HistoryBindingBase implements ClickHandler {
    public final ImageView clearIcon;
    public final FrameLayout emptyContainer;
    /**
     * Bits: 1 selectionState and 2 mode (onFieldChange slots 0 and 1); 4 is tested with them in
     * both masks; 8 is the first bind, and on its own it attaches both click listeners. Guarded by
     * this object's lock.
     */
    public long dirtyFlags;
    public final ImageView deleteIcon;
    public final TextView titleText;
    public final ClickListener toggleListener;
    public final ClickListener clearListener;

    public HistoryBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private HistoryBindingImpl(View view, Object[] bindings) {
        // Slot 4 is the recycler view and slot 5 the empty container; slots 1 to 3 are the clear
        // icon, the title and the delete icon.
        super(view, (LinearLayout) bindings[0], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ImageView clearIconView = (ImageView) bindings[1];
        this.clearIcon = clearIconView;
        clearIconView.setTag(null);
        TextView titleView = (TextView) bindings[2];
        this.titleText = titleView;
        titleView.setTag(null);
        ImageView deleteIconView = (ImageView) bindings[3];
        this.deleteIcon = deleteIconView;
        deleteIconView.setTag(null);
        FrameLayout emptyView = (FrameLayout) bindings[5];
        this.emptyContainer = emptyView;
        emptyView.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids for handleClick: 1 from the clear icon, 2 from the delete icon.
        this.toggleListener = new ClickListener(this, 1);
        this.clearListener = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // Six slots found by binding tags alone, with no include layouts and no id map.
        return mapBindings(null, view, 6, null, null);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                HistoryFragment historyFragment = this.fragment;
                boolean hasFragment = historyFragment != null;
                if (hasFragment) {
                    Integer mode = (Integer) historyFragment.mode.getValue();
                    androidx.lifecycle.MutableLiveData selectionState = historyFragment.selectionState;
                    // Any mode other than 1, including null, takes the basic-history path, and
                    // mode 1 takes the loan path. Both paths then clear the adapter's items,
                    // notify the adapter, clear the matching stored history and set selectionState
                    // to true.
                    if (mode == null || mode.intValue() != 1) {
                        BaseBindingAdapter basicBindingAdapter = historyFragment.basicAdapter;
                        if (basicBindingAdapter != null) {
                            basicBindingAdapter.items.clear();
                            RecyclerView.Adapter basicRecyclerAdapter = historyFragment.basicAdapter;
                            if (basicRecyclerAdapter != null) {
                                basicRecyclerAdapter.notifyDataSetChanged();
                                historyFragment.getPreferences().clearBasicHistory();
                                // Setting true marks the list as cleared: executeBindings reads it
                                // as listGone, which hides the recycler view and shows the empty
                                // container.
                                selectionState.setValue(Boolean.TRUE);
                                return;
                            }
                            // A null adapter is treated as an uninitialized late-init property and
                            // throws, so this click must not arrive before the fragment has set
                            // its adapters.
                            Intrinsics.throwUninitializedPropertyAccessException("basicAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("basicAdapter");
                        throw null;
                    }
                    BaseBindingAdapter loanBindingAdapter = historyFragment.adapter;
                    if (loanBindingAdapter != null) {
                        loanBindingAdapter.items.clear();
                        RecyclerView.Adapter loanRecyclerAdapter = historyFragment.adapter;
                        if (loanRecyclerAdapter != null) {
                            loanRecyclerAdapter.notifyDataSetChanged();
                            historyFragment.getPreferences().clearLoan();
                            selectionState.setValue(Boolean.TRUE);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                return;
            }
            return;
        }
        BaseNavFragment baseNavFragment = this.fragment;
        boolean hasFragment = baseNavFragment != null;
        if (hasFragment) {
            baseNavFragment.handleDeepLink();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryFragment historyFragment = this.fragment;
        boolean emptyGone = false;
        String title = null;
        boolean listGone;
        if ((15 & dirty) != 0) {
            if ((dirty & 13) != 0) {
                androidx.lifecycle.MutableLiveData selectionState = historyFragment != null ? historyFragment.selectionState : null;
                updateLiveDataRegistration(0, selectionState);
                // safeUnbox maps null to false, so the list stays visible until selectionState is
                // explicitly true; the empty container always gets the opposite value.
                listGone = safeUnbox(selectionState != null ? (Boolean) selectionState.getValue() : null);
                emptyGone = safeUnbox(!listGone);
            } else {
                listGone = false;
            }
            if ((dirty & 14) != 0) {
                androidx.lifecycle.MutableLiveData mode = historyFragment != null ? historyFragment.mode : null;
                updateLiveDataRegistration(1, mode);
                Integer modeValue = mode != null ? (Integer) mode.getValue() : null;
                // Worked case: mode 1 gives loan_history_title, while 0 or null gives
                // basic_history_title.
                boolean loanMode = safeUnbox(modeValue) == 1;
                if ((dirty & 14) != 0) {
                    dirty |= loanMode ? 32L : 16L;
                }
                title = this.titleText.getResources().getString(loanMode ? R.string.loan_history_title : R.string.basic_history_title);
            }
        } else {
            listGone = false;
        }
        if ((8 & dirty) != 0) {
            // Listeners are attached only on a pass that carries bit 8, the first-bind bit set by
            // the constructor.
            this.clearIcon.setOnClickListener(this.toggleListener);
            this.deleteIcon.setOnClickListener(this.clearListener);
        }
        if ((dirty & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirty & 13) != 0) {
            ViewBindingUtils.setGone(this.emptyContainer, emptyGone);
            ViewBindingUtils.setGone(this.recyclerView, listGone);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
                return false;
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
