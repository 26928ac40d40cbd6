/*
 * Binds a row of six views (an icon, a label, two date buttons and a unit text) to a DateFragment
 * that setVariable supplies. Four LiveData fields of the fragment are observed in slots 0 to 3,
 * and a change sets one bit in dirtyFlags. executeBindings snapshots and clears those bits under
 * the lock, rereads only the matching LiveData and writes the values into the views. Clicks go
 * through three ClickListener objects whose ids send handleClick to the fragment's handleDeepLink
 * or to showDatePicker with 0 or 1.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.dialog.BaseNavFragment;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.DateFragment;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;

public final class DateFragmentBindingImpl extends DateBaseBinding implements ClickHandler {

    /**
     * Pending-update bits: 0x1 endDate, 0x2 maxDays, 0x4 startDate, 0x8 rangeEnabled, 0x10 a
     * fragment set through setVariable, and 0x20 the initial pass that also attaches the click
     * listeners. The constructor replaces the -1 start value with 0x20 before its first rebind
     * request.
     */
    public long dirtyFlags = -1L;

    /**
     * Ids 1, 2 and 3 given to these listeners are the case labels handleClick switches on, so an
     * id changed here without changing the switch leaves that click with no effect.
     */
    public final ClickListener iconListener;
    public final ClickListener minusListener;
    public final ClickListener plusListener;
    public final TextView label;
    public final ImageView icon;
    public final TextView minusButton;
    public final TextView plusButton;
    public final TextView unit;

    public DateFragmentBindingImpl(View rootView) {
        // mapBindings returns the 6 layout views in an array that the private constructor reads by
        // position, from index 0 as the root LinearLayout through index 5 as the unit text.
        this(rootView, mapBindings(null, rootView, 6, null, null));
    }

    private DateFragmentBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.minusButton = (TextView) bindings[3];
        this.minusButton.setTag(null);
        this.plusButton = (TextView) bindings[4];
        this.plusButton.setTag(null);
        this.unit = (TextView) bindings[5];
        this.unit.setTag(null);
        // Each mapped view has its tag cleared, and the root view then stores this binding under
        // the R.id.dataBinding key.
        rootView.setTag(R.id.dataBinding, this);
        plusListener = new ClickListener(this, 3);
        iconListener = new ClickListener(this, 1);
        minusListener = new ClickListener(this, 2);
        // 0x20 alone matches every mask in executeBindings, so the first pass registers all four
        // observers, attaches the listeners and fills every view, even before a fragment is set.
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted. It stores the fragment and sets 0x10, which is in all
        // four LiveData masks, so the next pass re-registers every observer against the new
        // fragment's fields. Any other id returns false and changes nothing.
        if (variableId == 3) {
            mDateFragment = (DateFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int index) {
        switch (index) {
        // Icon click: when no fragment is set the click does nothing, otherwise it calls
        // handleDeepLink.
        case 1: {
            // localize variables for thread safety
            // datefragment.handleDeepLink()
            boolean datefragmentHandleDeepLink38 = false;
            // dateFragment
            BaseNavFragment dateFragment = mDateFragment;
            // dateFragment != null
            boolean dateFragmentJavaLangObjectNull = false;

            dateFragmentJavaLangObjectNull = (dateFragment) != (null);
            if (dateFragmentJavaLangObjectNull) {
                datefragmentHandleDeepLink38 = true;
            }
            if (datefragmentHandleDeepLink38) {
                dateFragment.handleDeepLink();
            }
            break;
        }
        // Minus-button click: that button shows the start date, and it opens the picker with
        // argument 0.
        case 2: {
            // localize variables for thread safety
            // dateFragment
            DateFragment dateFragment = mDateFragment;
            // dateFragment != null
            boolean dateFragmentJavaLangObjectNull30 = false;

            dateFragmentJavaLangObjectNull30 = (dateFragment) != (null);
            if (dateFragmentJavaLangObjectNull30) {
                dateFragment.showDatePicker(0);
            }
            break;
        }
        // Plus-button click: that button shows the end date, and it opens the picker with argument
        // 1.
        case 3: {
            // localize variables for thread safety
            // datefragment.showDatePicker(1)
            boolean datefragmentShowDatePicker31 = false;
            // dateFragment != null
            boolean dateFragmentJavaLangObjectNull = false;
            // dateFragment
            DateFragment dateFragment = mDateFragment;

            dateFragmentJavaLangObjectNull = (dateFragment) != (null);
            if (dateFragmentJavaLangObjectNull) {
                datefragmentShowDatePicker31 = true;
            }
            if (datefragmentShowDatePicker31) {
                dateFragment.showDatePicker(1);
            }
            break;
        }
        }
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the bits under the lock means a change that arrives while views are
        // written sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dateFragment
        DateFragment dateFragment = mDateFragment;
        // fragment endDate value
        java.lang.String dateFragmentEndDateGetValue = null;
        // fragment maxDays value + unit.getResources().getString(R.string.date_unit)
        java.lang.String dateFragmentMaxDaysGetValueUnitGetResourc = null;
        // fragment startDate value
        java.lang.String dateFragmentStartDateGetValue = null;
        // fragment rangeEnabled value
        java.lang.Boolean dateFragmentRangeEnabledGetValue = null;
        // !safeUnbox(fragment rangeEnabled value)
        boolean dateFragmentRangeEnabledGetValueDateFragmeSafeBoolea = false;

        // Each block runs when its own change bit, 0x10 or 0x20 is set. For example, a startDate
        // change alone sets 0x4, which only the 0x34 mask matches, so only startDate is reread and
        // only minusButton is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read dateFragment != null ? dateFragment.endDate : null
                MutableLiveData dateFragmentEndDate = null;
                if (dateFragment != null) {
                    dateFragmentEndDate = dateFragment.endDate;
                }
                // The slot number must equal the matching case in onFieldChange, which turns a change
                // notification back into this dirty bit. A null source clears whatever the slot
                // observed before.
                updateLiveDataRegistration(0, dateFragmentEndDate);
                if (dateFragmentEndDate != null) {
                    dateFragmentEndDateGetValue = (java.lang.String) dateFragmentEndDate.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read dateFragment != null ? dateFragment.maxDays : null
                MutableLiveData dateFragmentMaxDays = null;
                if (dateFragment != null) {
                    dateFragmentMaxDays = dateFragment.maxDays;
                }
                updateLiveDataRegistration(1, dateFragmentMaxDays);
                java.lang.Integer dateFragmentMaxDaysGetValue = dateFragmentMaxDays != null ? (java.lang.Integer) dateFragmentMaxDays.getValue() : null;
                // read maxDays value + unit.getResources().getString(R.string.date_unit)
                dateFragmentMaxDaysGetValueUnitGetResourc = (dateFragmentMaxDaysGetValue) + (unit.getResources().getString(R.string.date_unit));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read dateFragment != null ? dateFragment.startDate : null
                MutableLiveData dateFragmentStartDate = null;
                if (dateFragment != null) {
                    dateFragmentStartDate = dateFragment.startDate;
                }
                updateLiveDataRegistration(2, dateFragmentStartDate);
                if (dateFragmentStartDate != null) {
                    dateFragmentStartDateGetValue = (java.lang.String) dateFragmentStartDate.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read dateFragment != null ? dateFragment.rangeEnabled : null
                MutableLiveData dateFragmentRangeEnabled = null;
                if (dateFragment != null) {
                    dateFragmentRangeEnabled = dateFragment.rangeEnabled;
                }
                updateLiveDataRegistration(3, dateFragmentRangeEnabled);
                if (dateFragmentRangeEnabled != null) {
                    dateFragmentRangeEnabledGetValue = (java.lang.Boolean) dateFragmentRangeEnabled.getValue();
                }
                // read !safeUnbox(fragment rangeEnabled value)
                dateFragmentRangeEnabledGetValueDateFragmeSafeBoolea = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(dateFragmentRangeEnabledGetValue));
            }
        }

        // Listeners are attached only on the initial pass. A new fragment needs no reattachment
        // because handleClick reads mDateFragment when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.icon.setOnClickListener(iconListener);
            this.minusButton.setOnClickListener(minusListener);
            this.plusButton.setOnClickListener(plusListener);
        }
        // Each view write uses the same mask as the block that computed its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingUtils.setGone(this.label, dateFragmentRangeEnabledGetValueDateFragmeSafeBoolea);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.minusButton, dateFragmentStartDateGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.plusButton, dateFragmentEndDateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.unit, dateFragmentMaxDaysGetValueUnitGetResourc);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including the 0x20 bit left by the constructor until
        // the first pass clears it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // field id 0 means any property of the observed value changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 endDate, 1 maxDays, 2 startDate and 3 rangeEnabled, and each handler sets
        // bit 1 << slot. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDateFragmentEndDate((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDateFragmentMaxDays((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDateFragmentStartDate((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeDateFragmentRangeEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x32 mask matches, so the next pass rebuilds the unit text. Other field
     * ids are ignored.
     */
    private boolean onChangeDateFragmentMaxDays(MutableLiveData DateFragmentMaxDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which reaches minusButton through the 0x34 mask.
     */
    private boolean onChangeDateFragmentStartDate(MutableLiveData DateFragmentStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1, which reaches plusButton through the 0x31 mask.
     */
    private boolean onChangeDateFragmentEndDate(MutableLiveData DateFragmentEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which reaches the label flag through the 0x38 mask.
     */
    private boolean onChangeDateFragmentRangeEnabled(MutableLiveData DateFragmentRangeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
