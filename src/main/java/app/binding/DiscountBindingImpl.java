package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.DiscountFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;
import callback.ClickHandler;
import callback.ClickListener;
import app.dialog.BaseNavFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;

/**
 * Binds the discount layout to four live values of the fragment and sends clicks on five views
 * back to it. Dirty bits are 1 focusIndex, 2 taxResult, 4 totalResult, 8 discountResult and 32
 * first bind. Bit 16 is part of every section mask.
 */
public final class DiscountBindingImpl extends DiscountBindingBase implements ClickHandler {
    public static final SparseIntArray viewIdMap;
    public final LinearLayout actionRow;
    public final ClickListener actionRowListener;
    public final ClickListener containerListener;
    public long dirtyFlags;
    public final TextView firstHint;
    public final ImageView firstIcon;
    public final ClickListener firstIconListener;
    public final TextView secondHint;
    public final ImageView secondIcon;
    public final ClickListener secondIconListener;
    public final ScrollView scrollView;
    public final ClickListener scrollListener;
    public final TextView thirdHint;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Indices 9, 10 and 11 must match the casts in the constructor and stay below the 12
        // passed in mapBindings.
        sparseIntArray.put(R.id.firstEdit, 9);
        sparseIntArray.put(R.id.secondEdit, 10);
        sparseIntArray.put(R.id.thirdEdit, 11);
    }

    public DiscountBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private DiscountBindingImpl(View view, Object[] objArr) {
        super(view, (LinearLayout) objArr[0], (InputView) objArr[9], (NormalKeyboardView) objArr[8], (InputView) objArr[10], (InputView) objArr[11]);
        this.dirtyFlags = -1L;
        this.containerLayout.setTag(null);
        this.keyboardView.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.firstIcon = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[2];
        this.secondIcon = imageView2;
        imageView2.setTag(null);
        ScrollView scrollView = (ScrollView) objArr[3];
        this.scrollView = scrollView;
        scrollView.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[4];
        this.actionRow = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) objArr[5];
        this.thirdHint = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[6];
        this.secondHint = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[7];
        this.firstHint = textView3;
        textView3.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener ids are the values handleClick switches on: 1 container, 2 first icon, 3 second
        // icon, 4 scroll view, 5 action row.
        this.actionRowListener = new ClickListener(this, 5);
        this.secondIconListener = new ClickListener(this, 3);
        this.containerListener = new ClickListener(this, 1);
        this.scrollListener = new ClickListener(this, 4);
        this.firstIconListener = new ClickListener(this, 2);
        // Bit 32 alone gives a full first bind. Masks 49, 50, 52 and 56 all include 32, so c fills
        // every hint, sets the keyboard and attaches the listeners.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        return mapBindings(null, view, 12, null, viewIdMap);
    }

    @Override // app.callback.ClickHandler
    public final void handleClick(int i8) {
        boolean z7;
        if (i8 == 1) {
            DiscountFragment discountFragment = this.discountFragment;
            z7 = discountFragment != null;
            if (z7) {
                discountFragment.disableInputs();
                return;
            }
            return;
        }
        if (i8 != 2) {
            if (i8 != 3) {
                if (i8 != 4) {
                    if (i8 == 5) {
                        DiscountFragment discountFragment2 = this.discountFragment;
                        z7 = discountFragment2 != null;
                        if (z7) {
                            discountFragment2.disableInputs();
                            return;
                        }
                        return;
                    }
                    return;
                }
                DiscountFragment discountFragment3 = this.discountFragment;
                z7 = discountFragment3 != null;
                if (z7) {
                    discountFragment3.disableInputs();
                    return;
                }
                return;
            }
            DiscountFragment discountFragment4 = this.discountFragment;
            z7 = discountFragment4 != null;
            if (z7) {
                // Saving before loadDiscount lets the reload read 0.00 rather than the old value.
                discountFragment4.getPreferences().saveDiscount("0.00");
                discountFragment4.loadDiscount();
                return;
            }
            return;
        }
        BaseNavFragment baseNavFragment = this.discountFragment;
        z7 = baseNavFragment != null;
        if (z7) {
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
        DiscountFragment discountFragment = this.discountFragment;
        boolean z7;
        String str3;
        boolean z8;
        int i8;
        String str2;
        boolean z9;
        int i9;
        String str4;
        boolean z10;
        int i10;
        // Each result feeds one hint: taxResult the second, totalResult the first, discountResult
        // the third.
        if ((63 & j8) != 0) {
            if ((j8 & 49) != 0) {
                androidx.lifecycle.MutableLiveData e0Var = discountFragment != null ? discountFragment.focusIndex : null;
                updateLiveDataRegistration(0, e0Var);
                Integer num = e0Var != null ? (Integer) e0Var.getValue() : null;
                // The keyboard is gone only when the focus index reads -1.
                z7 = safeUnbox(num) == -1;
            } else {
                z7 = false;
            }
            if ((j8 & 50) != 0) {
                androidx.lifecycle.MutableLiveData e0Var2 = discountFragment != null ? discountFragment.taxResult : null;
                updateLiveDataRegistration(1, e0Var2);
                str3 = e0Var2 != null ? (String) e0Var2.getValue() : null;
                // An empty result shows tip_empty in white80. A non-empty one, e.g. "12.50", is
                // shown as is in ff6b00. A null result counts as non-empty, so the hint gets null
                // text in ff6b00.
                z8 = str3 != null ? str3.isEmpty() : false;
                if ((j8 & 50) != 0) {
                    j8 |= z8 ? 128L : 64L;
                    j8 |= z8 ? 2048L : 1024L;
                }
                i8 = z8 ? getColorFromResource(this.secondHint, R.color.white80) : getColorFromResource(this.secondHint, R.color.ff6b00);
            } else {
                str3 = null;
                z8 = false;
                i8 = 0;
            }
            if ((j8 & 52) != 0) {
                androidx.lifecycle.MutableLiveData e0Var3 = discountFragment != null ? discountFragment.totalResult : null;
                updateLiveDataRegistration(2, e0Var3);
                str2 = e0Var3 != null ? (String) e0Var3.getValue() : null;
                z9 = str2 != null ? str2.isEmpty() : false;
                if ((j8 & 52) != 0) {
                    j8 |= z9 ? 32768L : 16384L;
                    j8 |= z9 ? 131072L : 65536L;
                }
                i9 = z9 ? getColorFromResource(this.firstHint, R.color.white80) : getColorFromResource(this.firstHint, R.color.ff6b00);
            } else {
                str2 = null;
                i9 = 0;
                z9 = false;
            }
            if ((j8 & 56) != 0) {
                androidx.lifecycle.MutableLiveData e0Var4 = discountFragment != null ? discountFragment.discountResult : null;
                updateLiveDataRegistration(3, e0Var4);
                str4 = e0Var4 != null ? (String) e0Var4.getValue() : null;
                z10 = str4 != null ? str4.isEmpty() : false;
                if ((j8 & 56) != 0) {
                    j8 |= z10 ? 512L : 256L;
                    j8 |= z10 ? 8192L : 4096L;
                }
                i10 = z10 ? getColorFromResource(this.thirdHint, R.color.white80) : getColorFromResource(this.thirdHint, R.color.ff6b00);
            } else {
                str4 = null;
                i10 = 0;
                z10 = false;
            }
        } else {
            str3 = null;
            str2 = null;
            i9 = 0;
            z7 = false;
            z8 = false;
            i8 = 0;
            z9 = false;
            str4 = null;
            i10 = 0;
            z10 = false;
        }
        // tip_empty replaces only an empty result. When this section's bits are clear the text
        // stays null and is not applied below.
        if ((j8 & 50) != 0) {
            if (z8) {
                str3 = this.secondHint.getResources().getString(R.string.tip_empty);
            }
        } else {
            str3 = null;
        }
        if ((j8 & 56) != 0) {
            if (z10) {
                str4 = this.thirdHint.getResources().getString(R.string.tip_empty);
            }
        } else {
            str4 = null;
        }
        String str5 = (j8 & 52) != 0 ? z9 ? this.firstHint.getResources().getString(R.string.tip_empty) : str2 : null;
        // Bit 32 is set by the constructor, so the listeners are attached at the first bind.
        if ((j8 & 32) != 0) {
            this.containerLayout.setOnClickListener(this.containerListener);
            this.firstIcon.setOnClickListener(this.firstIconListener);
            this.secondIcon.setOnClickListener(this.secondIconListener);
            this.scrollView.setOnClickListener(this.scrollListener);
            this.actionRow.setOnClickListener(this.actionRowListener);
        }
        if ((49 & j8) != 0) {
            ViewBindingUtils.setGone(this.keyboardView, z7);
        }
        if ((j8 & 56) != 0) {
            TextViewBindingAdapter.setText(this.thirdHint, str4);
            this.thirdHint.setTextColor(i10);
        }
        if ((j8 & 50) != 0) {
            TextViewBindingAdapter.setText(this.secondHint, str3);
            this.secondHint.setTextColor(i8);
        }
        if ((j8 & 52) != 0) {
            TextViewBindingAdapter.setText(this.firstHint, str5);
            this.firstHint.setTextColor(i9);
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
                if (i8 != 2) {
                    if (i8 != 3) {
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData e0Var = (androidx.lifecycle.MutableLiveData) obj;
                    if (i9 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            z7 = true;
                        }
                    }
                    return z7;
                }
                androidx.lifecycle.MutableLiveData e0Var2 = (androidx.lifecycle.MutableLiveData) obj;
                if (i9 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        z7 = true;
                    }
                }
                return z7;
            }
            androidx.lifecycle.MutableLiveData e0Var3 = (androidx.lifecycle.MutableLiveData) obj;
            if (i9 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z7 = true;
                }
            }
            return z7;
        }
        androidx.lifecycle.MutableLiveData e0Var4 = (androidx.lifecycle.MutableLiveData) obj;
        if (i9 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z7 = true;
            }
        }
        return z7;
    }
}
