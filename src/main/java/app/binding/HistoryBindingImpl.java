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

/**
 * Binds the history screen to the selection state and mode of the fragment. Dirty bits are 1
 * selectionState, 2 mode and 8 first bind. Bit 4 is in both section masks.
 */
public final class HistoryBindingImpl extends HistoryBindingBase implements ClickHandler {
    public final ImageView clearIcon;
    public final FrameLayout emptyContainer;
    public long dirtyFlags;
    public final ImageView deleteIcon;
    public final TextView titleText;
    public final ClickListener toggleListener;
    public final ClickListener clearListener;

    public HistoryBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private HistoryBindingImpl(View view, Object[] objArr) {
        super(view, (LinearLayout) objArr[0], (RecyclerView) objArr[4]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.clearIcon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.titleText = textView;
        textView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[3];
        this.deleteIcon = imageView2;
        imageView2.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[5];
        this.emptyContainer = frameLayout;
        frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // toggleListener goes on clearIcon and clearListener on deleteIcon. handleClick acts on
        // the id, not on the field name.
        this.toggleListener = new ClickListener(this, 1);
        this.clearListener = new ClickListener(this, 2);
        // Bit 8 is in masks 13 and 14 and in the listener check, so it alone gives a full first
        // bind.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        return mapBindings(null, view, 6, null, null);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int i8) {
        if (i8 != 1) {
            if (i8 == 2) {
                HistoryFragment historyFragment = this.fragment;
                boolean z7 = historyFragment != null;
                if (z7) {
                    Integer num = (Integer) historyFragment.mode.getValue();
                    androidx.lifecycle.MutableLiveData e0Var = historyFragment.selectionState;
                    // Mode 1 clears the loan list. A null or any other mode clears the basic list.
                    if (num == null || num.intValue() != 1) {
                        BaseBindingAdapter baseBindingAdapter = historyFragment.basicAdapter;
                        if (baseBindingAdapter != null) {
                            // In both branches the order is: empty the adapter items, refresh the
                            // view, clear stored history, then set selectionState to true.
                            baseBindingAdapter.items.clear();
                            RecyclerView.Adapter l0Var = historyFragment.basicAdapter;
                            if (l0Var != null) {
                                l0Var.notifyDataSetChanged();
                                historyFragment.getPreferences().clearBasicHistory();
                                e0Var.setValue(Boolean.TRUE);
                                return;
                            }
                            // Reached when the adapter is null. If the call returns, throw null
                            // still ends the branch with a NullPointerException.
                            Intrinsics.throwUninitializedPropertyAccessException("basicAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("basicAdapter");
                        throw null;
                    }
                    BaseBindingAdapter baseBindingAdapter2 = historyFragment.adapter;
                    if (baseBindingAdapter2 != null) {
                        baseBindingAdapter2.items.clear();
                        RecyclerView.Adapter l0Var2 = historyFragment.adapter;
                        if (l0Var2 != null) {
                            l0Var2.notifyDataSetChanged();
                            historyFragment.getPreferences().clearLoan();
                            e0Var.setValue(Boolean.TRUE);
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
        boolean z8 = baseNavFragment != null;
        if (z8) {
            baseNavFragment.handleDeepLink();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j8;
        synchronized (this) {
            j8 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryFragment historyFragment = this.fragment;
        boolean z7 = false;
        String string = null;
        boolean z8;
        if ((15 & j8) != 0) {
            if ((j8 & 13) != 0) {
                androidx.lifecycle.MutableLiveData e0Var = historyFragment != null ? historyFragment.selectionState : null;
                updateLiveDataRegistration(0, e0Var);
                z8 = safeUnbox(e0Var != null ? (Boolean) e0Var.getValue() : null);
                z7 = safeUnbox(!z8);
            } else {
                z8 = false;
            }
            if ((j8 & 14) != 0) {
                androidx.lifecycle.MutableLiveData e0Var2 = historyFragment != null ? historyFragment.mode : null;
                updateLiveDataRegistration(1, e0Var2);
                Integer num2 = e0Var2 != null ? (Integer) e0Var2.getValue() : null;
                boolean z9 = safeUnbox(num2) == 1;
                if ((j8 & 14) != 0) {
                    j8 |= z9 ? 32L : 16L;
                }
                // Mode 1 titles the screen as loan history. Null or any other value gives the
                // basic history title.
                string = this.titleText.getResources().getString(z9 ? R.string.loan_history_title : R.string.basic_history_title);
            }
        } else {
            z8 = false;
        }
        if ((8 & j8) != 0) {
            this.clearIcon.setOnClickListener(this.toggleListener);
            this.deleteIcon.setOnClickListener(this.clearListener);
        }
        if ((j8 & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleText, string);
        }
        // The empty container takes the flag derived from the negated selection state, and the
        // list takes the flag derived from the state itself.
        if ((j8 & 13) != 0) {
            ViewBindingUtils.setGone(this.emptyContainer, z7);
            ViewBindingUtils.setGone(this.recyclerView, z8);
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
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        boolean z7 = false;
        if (i8 != 0) {
            if (i8 != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData e0Var = (androidx.lifecycle.MutableLiveData) obj;
            if (i9 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z7 = true;
                }
            }
            return z7;
        }
        androidx.lifecycle.MutableLiveData e0Var2 = (androidx.lifecycle.MutableLiveData) obj;
        if (i9 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z7 = true;
            }
        }
        return z7;
    }
}
