/*
 * Binds the date input dialog. mapBindings fills six slots, and the constructor passes the root,
 * month, year and keyboard up to the base while keeping the two text views. It builds three
 * ClickListeners whose ids select a branch of handleClick. executeBindings attaches them on the
 * pass that sees the first-bind bit. After that, taps reach handleClick directly, and it reads
 * callback on each tap, so a dialog assigned later is still used.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.dialog.TimeInputDialog;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * Handles clicks for the year and month keyboard. It observes no values, so its only dirty bit is
 * 0x2, the first bind.
 */
public final class DateInputDialogBindingImpl extends DateInputDialogBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to the bindings indices read in the constructor: year 3, month 4, keyboard
        // 5. Indices 1 and 2 are yearText and monthText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.year, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.keyboard, 5);
    }
    /**
     * Starts with all bits set; the constructor narrows it to 0x2 before requesting the first
     * rebind.
     */
    public long dirtyFlags = -1L;

    public final ClickListener yearCallback;
    public final ClickListener monthCallback;
    public final ClickListener rootCallback;
    public final TextView yearText;
    public final TextView monthText;

    public DateInputDialogBindingImpl(View rootView) {
        // 6 is the slot count, one per view read in the constructor, indices 0 to 5.
        this(rootView, mapBindings(null, rootView, 6, null, sViewsWithIds));
    }

    private DateInputDialogBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (InputView) bindings[4], (InputView) bindings[3], (NormalKeyboardView) bindings[5]);
        root.setTag(null);
        this.yearText = (TextView) bindings[1];
        this.yearText.setTag(null);
        this.monthText = (TextView) bindings[2];
        this.monthText.setTag(null);
        // This tag lets data binding find this binding from the root view rather than create a new
        // one.
        rootView.setTag(R.id.dataBinding, this);
        // Index 1 on root dismisses, 2 on yearText dismisses, and 3 on monthText calls
        // submitResult.
        yearCallback = new ClickListener(this, 2);
        monthCallback = new ClickListener(this, 3);
        rootCallback = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Schedules the first executeBindings, which sees 0x2 and attaches the three listeners.
        requestRebind();
    }

    @Override
    public final void handleClick(int index) {
        // index is the id given to each ClickListener; an id with no case, such as 0, is ignored.
        switch (index) {
        case 1: {
            // localize variables for thread safety
            // callback
            TimeInputDialog callback = this.callback;
            // callback != null
            boolean callbackJavaLangObjectNull = false;

            // With no callback, a tap on the root does nothing.
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.dismissAllowingStateLoss();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull29 = false;
            // callback
            TimeInputDialog callback = this.callback;

            callbackJavaLangObjectNull29 = (callback) != (null);
            if (callbackJavaLangObjectNull29) {
                callback.dismissAllowingStateLoss();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // callback
            TimeInputDialog callback = this.callback;
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback != null
            boolean callbackJavaLangObjectNull30 = false;

            callbackJavaLangObjectNull30 = (callback) != (null);
            if (callbackJavaLangObjectNull30) {
                // The flag becomes true only when callback is non-null, so submitResult is never
                // reached on null.
                callbackJavaLangObjectNull = callbackJavaLangObjectNull30;
            }
            if (callbackJavaLangObjectNull) {
                callback.submitResult();
            }
            break;
        }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a flag set during the pass is not lost but handled on
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached once, on the first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(rootCallback);
            this.yearText.setOnClickListener(yearCallback);
            this.monthText.setOnClickListener(monthCallback);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout takes no variables, since callback is set as a plain field, so every id
        // returns false.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit left in dirtyFlags, including 0x2 before the first pass, counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }
}
