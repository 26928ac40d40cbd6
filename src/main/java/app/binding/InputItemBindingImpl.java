/*
 * Keeps one input row in step with an InputView: its value LiveData fills the edit text, its focus
 * LiveData picks the row background, and its inputEnabled LiveData drives the label flag.
 * onFieldChange turns each observed change into one bit. executeBindings snapshots and clears the
 * bits and redoes only the affected reads and view writes. The constructor sets the initial bit,
 * so the first pass registers all three observers and attaches the text watcher.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.view.InputView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;
import referrer.ChangeCallback;

public final class InputItemBindingImpl extends InputItemBinding  {

    /**
     * Bits: 0x1 value, 0x2 focus, 0x4 inputEnabled and 0x10 initial pass, and every read mask also
     * includes 0x8. The constructor replaces the -1 start value with 0x10.
     */
    public long dirtyFlags = -1L;

    public final ChangeCallback changeCallback;
    public final TextView label;

    public InputItemBindingImpl(View rootView) {
        // mapBindings returns 3 views, which the private constructor reads by index as the root
        // layout, the edit text and the label.
        this(rootView, mapBindings(null, rootView, 3, null, null));
    }

    private InputItemBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (AppCompatEditText) bindings[1]);
        root.setTag(null);
        this.editText.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        changeCallback = new ChangeCallback(this, 17);
        synchronized (this) {
            // 0x10 matches every mask in executeBindings, so the first pass does every read and
            // every view write.
            dirtyFlags = 16L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fieldItem
        InputView fieldItem = inputView;
        // getValue(fieldItem.getValue())
        java.lang.String fieldItemValueGetValue = null;
        // safeUnbox(getValue(fieldItem.getFocusValue()))
        boolean fieldItemFocusValueGetValueSafeUnbox = false;
        // !safeUnbox(getValue(fieldItem.inputEnabled))
        boolean fieldItemInputEnabledGetValueSafeBoolea = false;
        // background drawable chosen by the focus state
        Drawable backgroundDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Reached by a value change (0x1), by 0x8 or by the initial bit. The string read here
            // becomes the edit text's content.
            if ((dirtyFlags & 0x19L) != 0) {
                // read fieldItem != null ? fieldItem.getValue() : null
                MutableLiveData fieldItemValue = null;
                if (fieldItem != null) {
                    fieldItemValue = fieldItem.getValue();
                }
                // Slot 0 matches case 0 in onFieldChange. Slots 1 and 2 below match cases 1 and 2 the same
                // way.
                updateLiveDataRegistration(0, fieldItemValue);
                // read getValue(fieldItem.getValue())
                if (fieldItemValue != null) {
                    fieldItemValueGetValue = (java.lang.String) fieldItemValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read fieldItem != null ? fieldItem.getFocusValue() : null
                MutableLiveData fieldItemFocusValue = null;
                if (fieldItem != null) {
                    fieldItemFocusValue = fieldItem.getFocusValue();
                }
                updateLiveDataRegistration(1, fieldItemFocusValue);
                // read safeUnbox(getValue(fieldItem.getFocusValue()))
                fieldItemFocusValueGetValueSafeUnbox = ViewDataBinding.safeUnbox(fieldItemFocusValue != null ? (java.lang.Boolean) fieldItemFocusValue.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(fieldItemFocusValueGetValueSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read root.getContext()
                Context rootContext = root.getContext();
                // focused or unfocused background drawable
                backgroundDrawable = AppCompatResources.getDrawable(rootContext, fieldItemFocusValueGetValueSafeUnbox ? R.drawable.input_bg_focused : R.drawable.input_bg_normal);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read fieldItem != null ? fieldItem.inputEnabled : null
                MutableLiveData fieldItemInputEnabled = null;
                if (fieldItem != null) {
                    fieldItemInputEnabled = fieldItem.inputEnabled;
                }
                updateLiveDataRegistration(2, fieldItemInputEnabled);
                // read !safeUnbox(getValue(fieldItem.inputEnabled))
                fieldItemInputEnabledGetValueSafeBoolea = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(fieldItemInputEnabled != null ? (java.lang.Boolean) fieldItemInputEnabled.getValue() : null));
            }
        }

        // Each write uses the mask of the block that read its value. A focus change alone sets
        // 0x2, which only 0x1a matches here, so only the background is replaced.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.root.setBackground(backgroundDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.editText, fieldItemValueGetValue);
        }
        // The text watcher is attached only on the initial pass, so value changes do not add it
        // again.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, changeCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingUtils.setGone(this.label, fieldItemInputEnabledGetValueSafeBoolea);
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this method never changes inputView or any bit.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is pending, including the initial bit until the first pass clears it.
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
        // Slots are 0 value, 1 focus and 2 inputEnabled, and each handler sets bit 1 << slot.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldItemValue((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFieldItemFocusValue((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFieldItemInputEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which the 0x19 mask matches, so the edit text is refilled.
     */
    private boolean onChangeFieldItemValue(MutableLiveData FieldItemValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x1a mask matches, so the background drawable is chosen again.
     */
    private boolean onChangeFieldItemFocusValue(MutableLiveData FieldItemFocusValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which the 0x1c mask matches, so the label flag is recomputed.
     */
    private boolean onChangeFieldItemInputEnabled(MutableLiveData FieldItemInputEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
