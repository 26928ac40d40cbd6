package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calculator.converter.fast.R;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.ResultViewModel;

/**
 * Binds three option texts to the view model and turns taps on them into selectOption calls. Dirty
 * bits are 1 firstOption, 2 thirdOption, 4 secondOption and 16 first bind. Bit 8 is in every mask.
 */
public final class ResultItemBindingImpl extends ResultItemBindingBase implements ClickHandler {
    public final TextView firstText;
    public final ClickListener firstListener;
    public long dirtyFlags;
    public final ClickListener secondListener;
    public final TextView secondText;
    public final ClickListener thirdListener;
    public final TextView thirdText;

    public ResultItemBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private ResultItemBindingImpl(View view, Object[] objArr) {
        super(view, (LinearLayout) objArr[0]);
        this.dirtyFlags = -1L;
        this.containerLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.firstText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.secondText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[3];
        this.thirdText = textView3;
        textView3.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener id n selects option n - 1, e.g. a tap on the third text calls selectOption(2).
        this.thirdListener = new ClickListener(this, 3);
        this.firstListener = new ClickListener(this, 1);
        this.secondListener = new ClickListener(this, 2);
        // Bit 16 is in masks 25, 26 and 28 and in the listener check, so this one bit binds all
        // three texts and attaches the listeners.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // The 4 covers the container at index 0 and the three texts at 1 to 3.
        return mapBindings(null, view, 4, null, null);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int i8) {
        if (i8 != 1) {
            if (i8 != 2) {
                if (i8 == 3) {
                    ResultViewModel resultViewModel = this.viewModel;
                    if (resultViewModel != null) {
                        resultViewModel.selectOption(2);
                        return;
                    }
                    return;
                }
                return;
            }
            ResultViewModel resultViewModel2 = this.viewModel;
            if (resultViewModel2 != null) {
                resultViewModel2.selectOption(1);
                return;
            }
            return;
        }
        ResultViewModel resultViewModel3 = this.viewModel;
        if (resultViewModel3 != null) {
            resultViewModel3.selectOption(0);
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
        long j8;
        String str;
        String str2;
        synchronized (this) {
            j8 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultViewModel resultViewModel = this.viewModel;
        String str3 = null;
        if ((31 & j8) != 0) {
            if ((j8 & 25) != 0) {
                androidx.lifecycle.MutableLiveData e0Var = resultViewModel != null ? resultViewModel.firstOption : null;
                updateLiveDataRegistration(0, e0Var);
                str = e0Var != null ? (String) e0Var.getValue() : null;
            } else {
                str = null;
            }
            if ((j8 & 26) != 0) {
                androidx.lifecycle.MutableLiveData e0Var2 = resultViewModel != null ? resultViewModel.thirdOption : null;
                updateLiveDataRegistration(1, e0Var2);
                str2 = e0Var2 != null ? (String) e0Var2.getValue() : null;
            } else {
                str2 = null;
            }
            if ((j8 & 28) != 0) {
                androidx.lifecycle.MutableLiveData e0Var3 = resultViewModel != null ? resultViewModel.secondOption : null;
                updateLiveDataRegistration(2, e0Var3);
                if (e0Var3 != null) {
                    str3 = (String) e0Var3.getValue();
                }
            }
        } else {
            str = null;
            str2 = null;
        }
        if ((25 & j8) != 0) {
            TextViewBindingAdapter.setText(this.firstText, str);
        }
        if ((j8 & 16) != 0) {
            this.firstText.setOnClickListener(this.firstListener);
            this.secondText.setOnClickListener(this.secondListener);
            this.thirdText.setOnClickListener(this.thirdListener);
        }
        if ((j8 & 28) != 0) {
            TextViewBindingAdapter.setText(this.secondText, str3);
        }
        if ((j8 & 26) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, str2);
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
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        boolean z7 = false;
        if (i8 != 0) {
            if (i8 != 1) {
                if (i8 != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData e0Var = (androidx.lifecycle.MutableLiveData) obj;
                if (i9 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        z7 = true;
                    }
                }
                return z7;
            }
            androidx.lifecycle.MutableLiveData e0Var2 = (androidx.lifecycle.MutableLiveData) obj;
            if (i9 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z7 = true;
                }
            }
            return z7;
        }
        androidx.lifecycle.MutableLiveData e0Var3 = (androidx.lifecycle.MutableLiveData) obj;
        if (i9 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z7 = true;
            }
        }
        return z7;
    }
}
