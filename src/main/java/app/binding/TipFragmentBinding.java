/*
 * Binds the tip calculator layout to a TipFragment: four result texts, the tip and tax yes/no
 * options and the keyboard's visibility follow the fragment's LiveData, and clicks on nine views
 * call back into fragment methods. The constructor maps the views, creates ClickListeners with
 * source ids 1 to 9, marks bit 256 dirty and requests a rebind. executeBindings takes and clears
 * mDirtyFlags, recomputes only the groups whose mask matches and registers each LiveData under a
 * local index 0 to 6. onFieldChange turns a change at index n into bit 1 << n for the next pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;
import callback.ClickHandler;
import callback.ClickListener;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.TipData;
import com.calculator.converter.fast.fragment.TipFragment;
import com.calculator.converter.fast.util.PreferenceUtil;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;
import app.dialog.BaseNavFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ClickHandler so that each ClickListener made in the constructor can call handleClick
 * on this binding.
 */
public final class TipFragmentBinding extends FragmentTipBinding implements ClickHandler {

    /**
     * Maps the view ids of the four InputViews to binding slots 14 to 17, so that mapBindings
     * places views found by id into these slots, beside the views it finds by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nine click callbacks, each tied to this binding with one source id. The digit in a field
     * name is not its source id (mCallback5 carries 5 but mCallback6 carries 1), so trace ids
     * through the constructor.
     */
    public final ClickListener mCallback10;
    public final ClickListener mCallback11;
    public final ClickListener mCallback12;
    public final ClickListener mCallback13;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public final ClickListener mCallback7;
    public final ClickListener mCallback8;
    public final ClickListener mCallback9;
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0 to 6 (values 1 to 64) follow the
     * LiveData registered under local indexes 0 to 6. Bit 8 (256) asks for a full pass with
     * listener setup, and every refresh mask also includes 128.
     */
    public long mDirtyFlags;
    /**
     * rootLayout and mboundView1 to mboundView4 only receive click listeners. mboundView5 to
     * mboundView8 are the tip yes/no and tax yes/no options with state drawables, and mboundView9
     * to mboundView12 show totalAmount, perUserTotal, tipResult and perUserTip.
     */
    public final ImageView mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final ImageView mboundView2;
    public final ScrollView mboundView3;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    static {
        // Filled once at class load, before any instance can pass it to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.firstEdit, 14);
        sViewsWithIds.put(R.id.secondEdit, 15);
        sViewsWithIds.put(R.id.thirdEdit, 16);
        sViewsWithIds.put(R.id.fourEdit, 17);
    }

    /**
     * Asks mapBindings for 18 slots from the inflated root and hands the array to the private
     * constructor, which casts each slot to its known view type.
     */
    public TipFragmentBinding(View view) {
        this(view, mapBindings(null, view, 18, null, sViewsWithIds));
    }

    private TipFragmentBinding(View view, Object[] bindings) {
        // Slots reach the superclass out of index order: after the root layout in slot 0 come
        // slots 14, 17, 13, 15 and 16, so the fourEdit view from slot 17 precedes the keyboard
        // from slot 13.
        super(view, (LinearLayout) bindings[0], (InputView) bindings[14], (InputView) bindings[17], (NormalKeyboardView) bindings[13], (InputView) bindings[15], (InputView) bindings[16]);
        // -1 sets every bit while the views are still being wired; below, it is replaced by 256
        // before the first rebind is requested.
        this.mDirtyFlags = -1L;
        // Clears the layout binding tag on each mapped view now that the view is held in a field.
        this.rootLayout.setTag((Object) null);
        this.keyboard.setTag((Object) null);
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView1 = imageView;
        imageView.setTag((Object) null);
        TextView textView = (TextView) bindings[10];
        this.mboundView10 = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) bindings[11];
        this.mboundView11 = textView2;
        textView2.setTag((Object) null);
        TextView textView3 = (TextView) bindings[12];
        this.mboundView12 = textView3;
        textView3.setTag((Object) null);
        ImageView imageView2 = (ImageView) bindings[2];
        this.mboundView2 = imageView2;
        imageView2.setTag((Object) null);
        ScrollView scrollView = (ScrollView) bindings[3];
        this.mboundView3 = scrollView;
        scrollView.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[4];
        this.mboundView4 = linearLayout2;
        linearLayout2.setTag((Object) null);
        TextView textView4 = (TextView) bindings[5];
        this.mboundView5 = textView4;
        textView4.setTag((Object) null);
        TextView textView5 = (TextView) bindings[6];
        this.mboundView6 = textView5;
        textView5.setTag((Object) null);
        TextView textView6 = (TextView) bindings[7];
        this.mboundView7 = textView6;
        textView6.setTag((Object) null);
        TextView textView7 = (TextView) bindings[8];
        this.mboundView8 = textView7;
        textView7.setTag((Object) null);
        TextView textView8 = (TextView) bindings[9];
        this.mboundView9 = textView8;
        textView8.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so that data-binding utilities
        // can find it from the view.
        view.setTag(com.calculator.converter.fast.R.id.dataBinding, this);
        // Each ClickListener calls handleClick with its fixed source id, and the switch there
        // decides the action.
        this.mCallback10 = new ClickListener(this, 7);
        this.mCallback8 = new ClickListener(this, 2);
        this.mCallback12 = new ClickListener(this, 8);
        this.mCallback9 = new ClickListener(this, 3);
        this.mCallback6 = new ClickListener(this, 1);
        this.mCallback13 = new ClickListener(this, 9);
        this.mCallback7 = new ClickListener(this, 4);
        this.mCallback11 = new ClickListener(this, 6);
        this.mCallback5 = new ClickListener(this, 5);
        // 256 alone matches every refresh mask in executeBindings, so the first pass attaches the
        // listeners and computes every output.
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        // Schedules the first executeBindings, so values reach the views on the rebind rather than
        // inside the constructor.
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        boolean hasFragment = false;
        switch (sourceId) {
            case 1:
                TipFragment tipFragment = this.mFragment;
                if (tipFragment != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    tipFragment.disableInputs();
                    return;
                }
                return;
            case 2:
                // Source 2 comes from mboundView1, and handleDeepLink is reached through the
                // BaseNavFragment type of mFragment.
                BaseNavFragment baseFragment = this.mFragment;
                if (baseFragment != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    baseFragment.handleDeepLink();
                    return;
                }
                return;
            case 3:
                TipFragment tipFragment2 = this.mFragment;
                if (tipFragment2 != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    // Source 2's neighbour mboundView2 sends id 3. It resets the data to a TipData
                    // built from fixed defaults. setValue updates the LiveData at once, so the
                    // getValue below returns this new object, which is saved to preferences before
                    // restoreState runs.
                    MutableLiveData tipData = tipFragment2.tipData;
                    tipData.setValue(new TipData("1", "", "0.00", true, "0.00", true));
                    PreferenceUtil preferences = tipFragment2.getPreferences();
                    Object value = tipData.getValue();
                    // The value was just set to a newly built object, so this null check passes
                    // here.
                    Intrinsics.checkNotNull(value);
                    preferences.setTipData((TipData) value);
                    tipFragment2.restoreState();
                    return;
                }
                return;
            case 4:
                TipFragment tipFragment3 = this.mFragment;
                if (tipFragment3 != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    tipFragment3.disableInputs();
                    return;
                }
                return;
            case 5:
                TipFragment tipFragment4 = this.mFragment;
                if (tipFragment4 != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    tipFragment4.disableInputs();
                    return;
                }
                return;
            case 6:
                TipFragment tipFragment5 = this.mFragment;
                if (tipFragment5 != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    // Source 6 comes from mboundView5, the tip yes option, and passes true; source
                    // 7 comes from mboundView6 and passes false.
                    tipFragment5.updateTip(true);
                    return;
                }
                return;
            case 7:
                TipFragment tipFragment6 = this.mFragment;
                if (tipFragment6 != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    tipFragment6.updateTip(false);
                    return;
                }
                return;
            case 8:
                TipFragment tipFragment7 = this.mFragment;
                if (tipFragment7 != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    // Sources 8 and 9 come from mboundView7 and mboundView8, the tax yes and no
                    // options.
                    tipFragment7.updateTax(true);
                    return;
                }
                return;
            case 9:
                TipFragment tipFragment8 = this.mFragment;
                if (tipFragment8 != null) {
                    hasFragment = true;
                }
                if (hasFragment) {
                    tipFragment8.updateTax(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the bits under the lock, so a LiveData change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TipFragment tipFragment = this.mFragment;
        Drawable tipYesDrawable;
        Drawable tipNoDrawable;
        Drawable taxYesDrawable;
        Drawable taxNoDrawable;
        boolean noSelection;
        String firstText;
        String secondText;
        String thirdText;
        String fourthText;
        boolean firstEmpty;
        boolean secondEmpty;
        boolean thirdEmpty;
        boolean fourthEmpty;
        int firstColor;
        int secondColor;
        int thirdColor;
        int fourthColor;
        // 511 covers bits 0 to 8; when none is set, every value takes its default in the else
        // branch.
        if ((dirty & 511L) != 0L) {
            // Example: a tipChecked change sets bit 0 (value 1), and 1 & 385 = 1, so this group
            // runs; a full pass gives 256 & 385 = 256, which runs it too.
            long tipCheckedBits = dirty & 385L;
            if (tipCheckedBits != 0L) {
                // With mFragment null, null is registered, which drops any earlier observation at
                // index 0.
                MutableLiveData tipChecked = tipFragment != null ? tipFragment.tipChecked : null;
                // Index 0 must match case 0 in onFieldChange, which sets bit 1. The same pairing holds for
                // indexes 1 to 6 below.
                updateLiveDataRegistration(0, tipChecked);
                // safeUnbox turns a null Boolean into false, so a missing value shows the tip no
                // option as selected and tip yes as unselected.
                boolean checked = ViewDataBinding.safeUnbox(tipChecked != null ? (Boolean) tipChecked.getValue() : null);
                if (tipCheckedBits != 0L) {
                    dirty |= checked ? 1073741824L : 536870912L;
                }
                boolean unchecked = !checked;
                // Exactly one of mboundView5 and mboundView6 gets the tip_option_selected
                // drawable, chosen by checked and its negation.
                tipYesDrawable = checked ? AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.tip_option_selected) : AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.tip_option_unselected);
                if ((dirty & 385L) != 0L) {
                    dirty |= unchecked ? 262144L : 131072L;
                }
                tipNoDrawable = unchecked ? AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.tip_option_selected) : AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.tip_option_unselected);
            } else {
                tipNoDrawable = null;
                tipYesDrawable = null;
            }
            if ((dirty & 386L) != 0L) {
                MutableLiveData selectedIndex = tipFragment != null ? tipFragment.selectedIndex : null;
                updateLiveDataRegistration(1, selectedIndex);
                // The keyboard flag is true only for a selectedIndex value of -1; a null value
                // unboxes to 0, which counts as a selection.
                noSelection = ViewDataBinding.safeUnbox(selectedIndex != null ? (Integer) selectedIndex.getValue() : null) == -1;
            } else {
                noSelection = false;
            }
            // 388 = 256 + 128 + 4, where bit 2 is the perUserTotal registration shown in
            // mboundView10.
            long secondBits = dirty & 388L;
            if (secondBits != 0L) {
                MutableLiveData secondResult = tipFragment != null ? tipFragment.perUserTotal : null;
                updateLiveDataRegistration(2, secondResult);
                secondText = secondResult != null ? (String) secondResult.getValue() : null;
                // Only an empty string counts as empty. A null value keeps secondEmpty false, so
                // the view gets null text and the ff6b00 color instead of the tip_empty
                // placeholder.
                secondEmpty = secondText != null && secondText.isEmpty();
                if (secondBits != 0L) {
                    if (secondEmpty) {
                        dirty = dirty | 1024L | 4096L;
                    } else {
                        dirty = dirty | 512L | 2048L;
                    }
                }
                // Example: "" gives white80 and later the tip_empty string, while "12.50" keeps
                // its text with ff6b00.
                secondColor = secondEmpty ? getColorFromResource(this.mboundView10, R.color.white80) : getColorFromResource(this.mboundView10, R.color.ff6b00);
            } else {
                secondColor = 0;
                secondText = null;
                secondEmpty = false;
            }
            // 392 adds bit 3, the perUserTip registration shown in mboundView12; the steps mirror
            // the perUserTotal group.
            long fourthBits = dirty & 392L;
            if (fourthBits != 0L) {
                MutableLiveData fourthResult = tipFragment != null ? tipFragment.perUserTip : null;
                updateLiveDataRegistration(3, fourthResult);
                fourthText = fourthResult != null ? (String) fourthResult.getValue() : null;
                fourthEmpty = fourthText != null && fourthText.isEmpty();
                if (fourthBits != 0L) {
                    if (fourthEmpty) {
                        dirty = dirty | 16384L | 16777216L;
                    } else {
                        dirty = dirty | 8192L | 8388608L;
                    }
                }
                fourthColor = fourthEmpty ? getColorFromResource(this.mboundView12, R.color.white80) : getColorFromResource(this.mboundView12, R.color.ff6b00);
            } else {
                fourthText = null;
                fourthEmpty = false;
                fourthColor = 0;
            }
            // 400 adds bit 4, the totalAmount registration shown in mboundView9, with the same
            // empty, null and color rules.
            long firstBits = dirty & 400L;
            if (firstBits != 0L) {
                MutableLiveData firstResult = tipFragment != null ? tipFragment.totalAmount : null;
                updateLiveDataRegistration(4, firstResult);
                firstText = firstResult != null ? (String) firstResult.getValue() : null;
                firstEmpty = firstText != null && firstText.isEmpty();
                if (firstBits != 0L) {
                    if (firstEmpty) {
                        dirty = dirty | 65536L | 4294967296L;
                    } else {
                        dirty = dirty | 32768L | 2147483648L;
                    }
                }
                firstColor = firstEmpty ? getColorFromResource(this.mboundView9, R.color.white80) : getColorFromResource(this.mboundView9, R.color.ff6b00);
            } else {
                firstColor = 0;
                firstText = null;
                firstEmpty = false;
            }
            // 416 adds bit 5. taxChecked drives the mboundView7 and mboundView8 drawables as
            // tipChecked drives mboundView5 and mboundView6, with null read as false.
            long taxCheckedBits = dirty & 416L;
            if (taxCheckedBits != 0L) {
                MutableLiveData taxChecked = tipFragment != null ? tipFragment.taxChecked : null;
                updateLiveDataRegistration(5, taxChecked);
                boolean checked = ViewDataBinding.safeUnbox(taxChecked != null ? (Boolean) taxChecked.getValue() : null);
                if (taxCheckedBits != 0L) {
                    dirty |= checked ? 67108864L : 33554432L;
                }
                boolean unchecked = !checked;
                taxYesDrawable = AppCompatResources.getDrawable(this.mboundView7.getContext(), checked ? R.drawable.tip_option_selected : R.drawable.tip_option_unselected);
                if ((dirty & 416L) != 0L) {
                    dirty |= unchecked ? 4194304L : 2097152L;
                }
                taxNoDrawable = AppCompatResources.getDrawable(this.mboundView8.getContext(), unchecked ? R.drawable.tip_option_selected : R.drawable.tip_option_unselected);
            } else {
                taxYesDrawable = null;
                taxNoDrawable = null;
            }
            // 448 adds bit 6, the tipResult registration shown in mboundView11.
            long thirdBits = dirty & 448L;
            if (thirdBits != 0L) {
                MutableLiveData thirdResult = tipFragment != null ? tipFragment.tipResult : null;
                updateLiveDataRegistration(6, thirdResult);
                thirdText = thirdResult != null ? (String) thirdResult.getValue() : null;
                thirdEmpty = thirdText != null && thirdText.isEmpty();
                if (thirdBits != 0L) {
                    if (thirdEmpty) {
                        dirty = dirty | 1048576L | 268435456L;
                    } else {
                        dirty = dirty | 524288L | 134217728L;
                    }
                }
                thirdColor = thirdEmpty ? getColorFromResource(this.mboundView11, R.color.white80) : getColorFromResource(this.mboundView11, R.color.ff6b00);
            } else {
                thirdText = null;
                thirdEmpty = false;
                thirdColor = 0;
            }
        } else {
            // No relevant bit is set, so every value stays at a neutral default; the apply phase
            // checks the same masks and writes none of them.
            thirdText = null;
            fourthText = null;
            taxYesDrawable = null;
            taxNoDrawable = null;
            tipNoDrawable = null;
            tipYesDrawable = null;
            secondEmpty = false;
            firstColor = 0;
            noSelection = false;
            secondColor = 0;
            thirdColor = 0;
            fourthColor = 0;
            secondText = null;
            firstText = null;
            thirdEmpty = false;
            firstEmpty = false;
            fourthEmpty = false;
        }
        // Swaps in the tip_empty string only when the perUserTotal value is empty; otherwise
        // secondText keeps the value read above.
        long secondDirty = dirty & 388L;
        if (secondDirty != 0L) {
            if (secondEmpty) {
                secondText = this.mboundView10.getResources().getString(R.string.tip_empty);
            }
        } else {
            secondText = null;
        }
        // The third and first groups hold the same swap in new variables, leaving thirdText and
        // firstText as the raw values.
        long thirdDirty = dirty & 448L;
        String thirdDisplay;
        if (thirdDirty != 0L) {
            thirdDisplay = thirdEmpty ? this.mboundView11.getResources().getString(R.string.tip_empty) : thirdText;
        } else {
            thirdDisplay = null;
        }
        long fourthDirty = dirty & 392L;
        if (fourthDirty != 0L) {
            if (fourthEmpty) {
                fourthText = this.mboundView12.getResources().getString(R.string.tip_empty);
            }
        } else {
            fourthText = null;
        }
        long firstDirty = dirty & 400L;
        String firstDisplay;
        if (firstDirty != 0L) {
            firstDisplay = firstEmpty ? this.mboundView9.getResources().getString(R.string.tip_empty) : firstText;
        } else {
            firstDisplay = null;
        }
        // Listeners are attached only on a pass that carries bit 256, which the constructor sets.
        // onFieldChange never sets that bit, so LiveData updates do not reattach them.
        if ((dirty & 256L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback6);
            this.mboundView1.setOnClickListener(this.mCallback8);
            this.mboundView2.setOnClickListener(this.mCallback9);
            this.mboundView3.setOnClickListener(this.mCallback7);
            this.mboundView4.setOnClickListener(this.mCallback5);
            this.mboundView5.setOnClickListener(this.mCallback11);
            this.mboundView6.setOnClickListener(this.mCallback10);
            this.mboundView7.setOnClickListener(this.mCallback12);
            this.mboundView8.setOnClickListener(this.mCallback13);
        }
        // Runs when selectedIndex changes (bit 1, value 2) or on a full pass, passing noSelection
        // to ViewBindingUtils.setGone for the keyboard.
        if ((dirty & 386L) != 0L) {
            ViewBindingUtils.setGone(this.keyboard, noSelection);
        }
        // Text and color come from the same empty flag and are written in the same pass, so the
        // placeholder appears with white80 and a real value with ff6b00.
        if (secondDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, secondText);
            this.mboundView10.setTextColor(secondColor);
        }
        if (thirdDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, thirdDisplay);
            this.mboundView11.setTextColor(thirdColor);
        }
        if (fourthDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, fourthText);
            this.mboundView12.setTextColor(fourthColor);
        }
        // Both tip drawables are written in one step, so the yes and no options change together.
        if ((dirty & 385L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.mboundView5, tipYesDrawable);
            TextViewBindingAdapter.setDrawableStart(this.mboundView6, tipNoDrawable);
        }
        if ((dirty & 416L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.mboundView7, taxYesDrawable);
            TextViewBindingAdapter.setDrawableStart(this.mboundView8, taxNoDrawable);
        }
        // Each group writes to its own views, so applying the totalAmount group last does not
        // change the result.
        if (firstDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, firstDisplay);
            this.mboundView9.setTextColor(firstColor);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids; returning false tells the caller that the id is unknown to this
        // binding.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                MutableLiveData tipChecked = (MutableLiveData) obj;
                // fieldId 0 is what a LiveData reports when its value as a whole changes; any
                // other fieldId sets no bit.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                MutableLiveData selectedIndex = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData secondResult = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData fourthResult = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData firstResult = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData taxChecked = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                MutableLiveData thirdResult = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                // executeBindings registers only indexes 0 to 6, so any other index reports no
                // change.
                return false;
        }
    }
}
