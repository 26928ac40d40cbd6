/*
 * Binds the discount screen to a DiscountFragment. Four LiveData values on the fragment (focus
 * index, tax, total and discount results) drive the keyboard's visibility and the text and color
 * of three hint labels, and five click sources route back into the fragment. onFieldChange turns
 * each LiveData change into a bit in dirtyFlags. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose masks they touch. The constructor ends by
 * setting the first-bind bit and requesting a rebind.
 */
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

public final class DiscountBindingImpl extends DiscountBindingBase implements ClickHandler {
    /**
     * Maps the three input view ids to slots 9 to 11 of the bindings array, so mapBindings can
     * place views it finds by id rather than by binding tag; the constructor reads them back from
     * those slots.
     */
    public static final SparseIntArray viewIdMap;
    public final LinearLayout actionRow;
    public final ClickListener actionRowListener;
    public final ClickListener containerListener;
    /**
     * Bit layout: 1 focusIndex, 2 taxResult, 4 totalResult and 8 discountResult (onFieldChange
     * slots 0 to 3). Bit 16 is tested alongside them in every mask, and 32 is the first bind.
     * Always read and written under this object's lock.
     */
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
        sparseIntArray.put(R.id.firstEdit, 9);
        sparseIntArray.put(R.id.secondEdit, 10);
        sparseIntArray.put(R.id.thirdEdit, 11);
    }

    public DiscountBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private DiscountBindingImpl(View view, Object[] bindings) {
        // Slots 0 to 8 come from binding tags in the layout and 9 to 11 from viewIdMap. The
        // keyboard (slot 8) goes before the second input because that is the argument order of
        // DiscountBindingBase.
        super(view, (LinearLayout) bindings[0], (InputView) bindings[9], (NormalKeyboardView) bindings[8], (InputView) bindings[10], (InputView) bindings[11]);
        // Starts with all bits set while the views are being wired; the end of the constructor
        // narrows it to 32.
        this.dirtyFlags = -1L;
        // Each setTag(null) clears the binding tag the layout gave a view once that view is held
        // in a field.
        this.containerLayout.setTag(null);
        this.keyboardView.setTag(null);
        ImageView firstIconView = (ImageView) bindings[1];
        this.firstIcon = firstIconView;
        firstIconView.setTag(null);
        ImageView secondIconView = (ImageView) bindings[2];
        this.secondIcon = secondIconView;
        secondIconView.setTag(null);
        ScrollView scrollView = (ScrollView) bindings[3];
        this.scrollView = scrollView;
        scrollView.setTag(null);
        LinearLayout actionRowView = (LinearLayout) bindings[4];
        this.actionRow = actionRowView;
        actionRowView.setTag(null);
        TextView thirdHintView = (TextView) bindings[5];
        this.thirdHint = thirdHintView;
        thirdHintView.setTag(null);
        TextView secondHintView = (TextView) bindings[6];
        this.secondHint = secondHintView;
        secondHintView.setTag(null);
        TextView firstHintView = (TextView) bindings[7];
        this.firstHint = firstHintView;
        firstHintView.setTag(null);
        // Storing the binding on the root view lets the data binding library return this instance
        // when it looks it up from that view.
        view.setTag(R.id.dataBinding, this);
        // Each listener is tagged with the source id that handleClick switches on: 1 container, 2
        // first icon, 3 second icon, 4 scroll view, 5 action row.
        this.actionRowListener = new ClickListener(this, 5);
        this.secondIconListener = new ClickListener(this, 3);
        this.containerListener = new ClickListener(this, 1);
        this.scrollListener = new ClickListener(this, 4);
        this.firstIconListener = new ClickListener(this, 2);
        // Bit 32 alone gives a full first bind. Masks 49, 50, 52 and 56 all include 32, so executeBindings fills
        // every hint, sets the keyboard and attaches the listeners.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // Scans the view tree into a 12-slot array, with no include layouts; viewIdMap supplies
        // the three views found only by id.
        return mapBindings(null, view, 12, null, viewIdMap);
    }

    @Override // app.callback.ClickHandler
    public final void handleClick(int sourceId) {
        boolean hasFragment;
        if (sourceId == 1) {
            DiscountFragment discountFragment = this.discountFragment;
            hasFragment = discountFragment != null;
            if (hasFragment) {
                discountFragment.disableInputs();
                return;
            }
            return;
        }
        if (sourceId != 2) {
            if (sourceId != 3) {
                if (sourceId != 4) {
                    if (sourceId == 5) {
                        DiscountFragment discountFragment = this.discountFragment;
                        hasFragment = discountFragment != null;
                        if (hasFragment) {
                            discountFragment.disableInputs();
                            return;
                        }
                        return;
                    }
                    return;
                }
                DiscountFragment discountFragment = this.discountFragment;
                hasFragment = discountFragment != null;
                if (hasFragment) {
                    discountFragment.disableInputs();
                    return;
                }
                return;
            }
            DiscountFragment discountFragment = this.discountFragment;
            hasFragment = discountFragment != null;
            if (hasFragment) {
                // Order matters: the stored discount becomes the text 0.00 first, and only then
                // does loadDiscount run.
                discountFragment.getPreferences().saveDiscount("0.00");
                discountFragment.loadDiscount();
                return;
            }
            return;
        }
        BaseNavFragment baseNavFragment = this.discountFragment;
        hasFragment = baseNavFragment != null;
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
        DiscountFragment discountFragment = this.discountFragment;
        boolean keyboardGone;
        String taxText;
        boolean taxEmpty;
        int taxColor;
        String totalValue;
        boolean totalEmpty;
        int totalColor;
        String discountText;
        boolean discountEmpty;
        int discountColor;
        // 63 covers bits 1 to 32, and every mask tested below is a subset of it, so with none of
        // these bits set no view is touched.
        if ((63 & dirty) != 0) {
            if ((dirty & 49) != 0) {
                androidx.lifecycle.MutableLiveData focusIndex = discountFragment != null ? discountFragment.focusIndex : null;
                // Re-registering slot 0 on each pass keeps the observer on the fragment's current
                // focusIndex, or drops it when the fragment is null.
                updateLiveDataRegistration(0, focusIndex);
                Integer num = focusIndex != null ? (Integer) focusIndex.getValue() : null;
                // safeUnbox turns a null Integer into 0, so only an explicit -1 hides the
                // keyboard. For example, a value of 2 or null leaves it visible.
                keyboardGone = safeUnbox(num) == -1;
            } else {
                keyboardGone = false;
            }
            if ((dirty & 50) != 0) {
                androidx.lifecycle.MutableLiveData taxResult = discountFragment != null ? discountFragment.taxResult : null;
                updateLiveDataRegistration(1, taxResult);
                taxText = taxResult != null ? (String) taxResult.getValue() : null;
                // A null value counts as not empty, so the label then gets null text in the ff6b00
                // color rather than the empty tip.
                taxEmpty = taxText != null ? taxText.isEmpty() : false;
                if ((dirty & 50) != 0) {
                    dirty |= taxEmpty ? 128L : 64L;
                    dirty |= taxEmpty ? 2048L : 1024L;
                }
                // Worked case: if taxResult holds an empty string, taxEmpty is true and secondHint
                // shows tip_empty in white80; if it holds 12.50, secondHint shows that text in
                // ff6b00.
                taxColor = taxEmpty ? getColorFromResource(this.secondHint, R.color.white80) : getColorFromResource(this.secondHint, R.color.ff6b00);
            } else {
                taxText = null;
                taxEmpty = false;
                taxColor = 0;
            }
            if ((dirty & 52) != 0) {
                androidx.lifecycle.MutableLiveData totalResult = discountFragment != null ? discountFragment.totalResult : null;
                updateLiveDataRegistration(2, totalResult);
                totalValue = totalResult != null ? (String) totalResult.getValue() : null;
                totalEmpty = totalValue != null ? totalValue.isEmpty() : false;
                if ((dirty & 52) != 0) {
                    dirty |= totalEmpty ? 32768L : 16384L;
                    dirty |= totalEmpty ? 131072L : 65536L;
                }
                // The total follows the same rule on firstHint: an empty value gets white80 and
                // the tip text, and anything else gets ff6b00.
                totalColor = totalEmpty ? getColorFromResource(this.firstHint, R.color.white80) : getColorFromResource(this.firstHint, R.color.ff6b00);
            } else {
                totalValue = null;
                totalColor = 0;
                totalEmpty = false;
            }
            if ((dirty & 56) != 0) {
                androidx.lifecycle.MutableLiveData discountResult = discountFragment != null ? discountFragment.discountResult : null;
                updateLiveDataRegistration(3, discountResult);
                discountText = discountResult != null ? (String) discountResult.getValue() : null;
                discountEmpty = discountText != null ? discountText.isEmpty() : false;
                if ((dirty & 56) != 0) {
                    dirty |= discountEmpty ? 512L : 256L;
                    dirty |= discountEmpty ? 8192L : 4096L;
                }
                discountColor = discountEmpty ? getColorFromResource(this.thirdHint, R.color.white80) : getColorFromResource(this.thirdHint, R.color.ff6b00);
            } else {
                discountText = null;
                discountColor = 0;
                discountEmpty = false;
            }
        } else {
            taxText = null;
            totalValue = null;
            totalColor = 0;
            keyboardGone = false;
            taxEmpty = false;
            taxColor = 0;
            totalEmpty = false;
            discountText = null;
            discountColor = 0;
            discountEmpty = false;
        }
        // The tip string replaces the value only when the value is empty. Outside mask 50, taxText
        // is forced to null, and secondHint is written only under that same mask.
        if ((dirty & 50) != 0) {
            if (taxEmpty) {
                taxText = this.secondHint.getResources().getString(R.string.tip_empty);
            }
        } else {
            taxText = null;
        }
        if ((dirty & 56) != 0) {
            if (discountEmpty) {
                discountText = this.thirdHint.getResources().getString(R.string.tip_empty);
            }
        } else {
            discountText = null;
        }
        // Same choice for the total: within mask 52, an empty value becomes tip_empty and anything
        // else stays the raw value, which may be null.
        String totalText = (dirty & 52) != 0 ? totalEmpty ? this.firstHint.getResources().getString(R.string.tip_empty) : totalValue : null;
        if ((dirty & 32) != 0) {
            // Listeners are attached only on a pass that carries bit 32, the bit the constructor
            // sets for the first bind.
            this.containerLayout.setOnClickListener(this.containerListener);
            this.firstIcon.setOnClickListener(this.firstIconListener);
            this.secondIcon.setOnClickListener(this.secondIconListener);
            this.scrollView.setOnClickListener(this.scrollListener);
            this.actionRow.setOnClickListener(this.actionRowListener);
        }
        if ((49 & dirty) != 0) {
            // Runs when focusIndex or bit 16 is dirty, passing the result of the -1 check to
            // ViewBindingUtils.setGone.
            ViewBindingUtils.setGone(this.keyboardView, keyboardGone);
        }
        if ((dirty & 56) != 0) {
            // Text and color are set together, so a label never shows a value in the color meant
            // for the other state.
            TextViewBindingAdapter.setText(this.thirdHint, discountText);
            this.thirdHint.setTextColor(discountColor);
        }
        if ((dirty & 50) != 0) {
            TextViewBindingAdapter.setText(this.secondHint, taxText);
            this.secondHint.setTextColor(taxColor);
        }
        if ((dirty & 52) != 0) {
            TextViewBindingAdapter.setText(this.firstHint, totalText);
            this.firstHint.setTextColor(totalColor);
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
        // True while any dirty bit, including first-bind bit 32, is still waiting for
        // executeBindings.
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
                    if (localFieldId != 3) {
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            changed = true;
                        }
                    }
                    return changed;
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
