/*
 * Binds the home menu. The first pass attaches one click listener to the settings button and one
 * to each of seven menu items, and a click navigates through the fragment to the matching
 * destination. There are no variables or observed fields, so after the constructor's first-pass
 * bit nothing here triggers another listener pass. The fragment is read from its public field at
 * click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calculator.converter.fast.R;

import app.dialog.BaseNavFragment;
import callback.ClickHandler;
import callback.ClickListener;

public final class MainMenuBinding extends HomeFragmentBaseBinding implements ClickHandler {

    /**
     * Puts the view with id fl_native in slot 9, the FrameLayout handed to the base constructor.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.fl_native, 9);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final LinearLayout calculatorItem;
    @NonNull
    public final LinearLayout unitItem;
    @NonNull
    public final LinearLayout currencyItem;
    @NonNull
    public final LinearLayout discountItem;
    @NonNull
    public final LinearLayout tipItem;
    @NonNull
    public final LinearLayout dateItem;
    @NonNull
    public final LinearLayout loanItem;

    // click listeners
    public final ClickListener dateListener;
    public final ClickListener loanListener;
    public final ClickListener discountListener;
    public final ClickListener tipListener;
    public final ClickListener unitListener;
    public final ClickListener currencyListener;
    public final ClickListener settingListener;
    public final ClickListener calculatorListener;

    public MainMenuBinding(@NonNull View rootView) {
        // Ten slots: 0 is the root, 1 the settings button, 2 to 8 the seven menu items, and 9 the
        // FrameLayout placed by viewIndexes.
        this(rootView, mapBindings(null, rootView, 10, null, viewIndexes));
    }

    // the layout's views are mapped once and handed to the base constructor
    private MainMenuBinding(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (FrameLayout) bindings[9]);

        rootLayout.setTag(null);
        settingButton = (ImageView) bindings[1];
        settingButton.setTag(null);
        calculatorItem = (LinearLayout) bindings[2];
        calculatorItem.setTag(null);
        unitItem = (LinearLayout) bindings[3];
        unitItem.setTag(null);
        currencyItem = (LinearLayout) bindings[4];
        currencyItem.setTag(null);
        discountItem = (LinearLayout) bindings[5];
        discountItem.setTag(null);
        tipItem = (LinearLayout) bindings[6];
        tipItem.setTag(null);
        dateItem = (LinearLayout) bindings[7];
        dateItem.setTag(null);
        loanItem = (LinearLayout) bindings[8];
        loanItem.setTag(null);

        // Storing the binding under R.id.dataBinding on the root view lets it be found again from
        // that view.
        rootView.setTag(R.id.dataBinding, this);

        // The ids match the cases in handleClick: 1 settings, 2 calculator, 3 unit, 4 currency, 5
        // discount, 6 tip, 7 date and 8 loan. Changing one here without changing the switch sends
        // the click to a different screen.
        dateListener = new ClickListener(this, 7);
        loanListener = new ClickListener(this, 8);
        discountListener = new ClickListener(this, 5);
        tipListener = new ClickListener(this, 6);
        unitListener = new ClickListener(this, 3);
        currencyListener = new ClickListener(this, 4);
        settingListener = new ClickListener(this, 1);
        calculatorListener = new ClickListener(this, 2);

        synchronized (this) {
            // 0x2 is the only bit executeBindings() tests, so the first pass wires all eight listeners. This
            // class's setVariable takes no variable, so no other code shown sets a bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        // The HomeFragment field is assigned to a BaseNavFragment variable, so HomeFragment is a
        // subtype of it and navigateTo comes from that type.
        BaseNavFragment fragmentRef;
        // Every case reads fragment again at click time and does nothing while it is null; an id
        // outside 1 to 8 matches no case and is ignored.
        switch (sourceId) {
            case 1:
                fragmentRef = fragment;
                boolean settingNotNull = fragmentRef != null;
                if (settingNotNull) {
                    // The settings button leads to navigation_setting; the other cases follow the
                    // same pattern, each with its own destination id.
                    fragmentRef.navigateTo(R.id.navigation_setting);
                }
                break;
            case 2:
                fragmentRef = fragment;
                boolean calculatorNotNull = fragmentRef != null;
                if (calculatorNotNull) {
                    fragmentRef.navigateTo(R.id.navigation_calculator);
                }
                break;
            case 3:
                fragmentRef = fragment;
                boolean unitNotNull = fragmentRef != null;
                if (unitNotNull) {
                    fragmentRef.navigateTo(R.id.navigation_unit);
                }
                break;
            case 4:
                fragmentRef = fragment;
                boolean currencyNotNull = fragmentRef != null;
                if (currencyNotNull) {
                    fragmentRef.navigateTo(R.id.navigation_currency);
                }
                break;
            case 5:
                fragmentRef = fragment;
                boolean discountNotNull = fragmentRef != null;
                if (discountNotNull) {
                    fragmentRef.navigateTo(R.id.navigation_discount);
                }
                break;
            case 6:
                fragmentRef = fragment;
                boolean tipNotNull = fragmentRef != null;
                if (tipNotNull) {
                    fragmentRef.navigateTo(R.id.navigation_tip);
                }
                break;
            case 7:
                fragmentRef = fragment;
                boolean dateNotNull = fragmentRef != null;
                if (dateNotNull) {
                    fragmentRef.navigateTo(R.id.navigation_date);
                }
                break;
            case 8:
                fragmentRef = fragment;
                boolean loanNotNull = fragmentRef != null;
                if (loanNotNull) {
                    fragmentRef.navigateTo(R.id.navigation_loan);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only bit 0x2 is tested, so a pass with no pending bit changes nothing.
        boolean isContained = (localDirtyFlags & 0x2L) != 0;
        if (isContained) {
            settingButton.setOnClickListener(settingListener);
            calculatorItem.setOnClickListener(calculatorListener);
            unitItem.setOnClickListener(unitListener);
            currencyItem.setOnClickListener(currencyListener);
            discountItem.setOnClickListener(discountListener);
            tipItem.setOnClickListener(tipListener);
            dateItem.setOnClickListener(dateListener);
            loanItem.setOnClickListener(loanListener);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * No variable is accepted. fragment is set through its public field, which marks no bit and
     * needs no rebind because clicks read it directly.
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

    /**
     * No LiveData or observable is registered, so there is no field change to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variableContainer, int fieldId) {
        return false;
    }
}
