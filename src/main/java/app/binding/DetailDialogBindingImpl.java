/*
 * Binds the hint, clear icon, status icon and detail text to four LiveData fields on callback.
 * Each LiveData is registered under a local id from 0 to 3. When one changes, onFieldChange sets
 * that id's bit and returns true, which schedules a rebind. executeBindings then rereads only the
 * sources whose bits are set and updates just the views that depend on them. The close icon is
 * wired once and dismisses callback when set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.view.DetailKeyboardView;
import com.calculator.converter.fast.view.MyEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.dialog.DetailDialog;

/**
 * Binds the detail dialog's header views. Bits 0x1, 0x2, 0x4 and 0x8 track unit, imageUrl, detail
 * and imageRes; 0x20 requests the close listener.
 */
public final class DetailDialogBindingImpl extends DetailDialogBinding implements ClickHandler {

    /**
     * Views that have ids but no expressions here, mapped to slots 6 to 8 and passed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // flags
    public long dirtyFlags = -1L;

    // views
    public final ImageView closeButton;
    public final ImageView clearIcon;
    public final ImageView statusIcon;
    public final TextView detailText;
    public final TextView hitText;

    // listeners
    public final ClickListener closeClickListener;

    static {
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.result, 7);
        sViewsWithIds.put(R.id.keyboard, 8);
    }

    public DetailDialogBindingImpl(View root) {
        // 9 view slots, indices 0 to 8.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private DetailDialogBindingImpl(View root, Object[] bindings) {
        // Slots 6, 7 and 8 are the ones filled through sViewsWithIds.
        super(root, (LinearLayout) bindings[0], (DetailKeyboardView) bindings[8], (AppCompatTextView) bindings[7], (MyEditText) bindings[6]);
        this.root.setTag(null);

        // Slots 1 to 5 are the views read here; each has its tag cleared right after being taken.
        this.clearIcon = (ImageView) bindings[1];
        this.clearIcon.setTag(null);
        this.closeButton = (ImageView) bindings[5];
        this.closeButton.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.hitText = (TextView) bindings[4];
        this.hitText.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);

        // Tagging the root with this binding lets data binding find it again from the view.
        root.setTag(R.id.dataBinding, this);

        // listeners
        closeClickListener = new ClickListener(this, 1);

        // invalidate the flags
        synchronized (this) {
            // 0x20 lies inside every mask tested in executeBindings, so the first pass reads all
            // four sources and attaches the close listener.
            dirtyFlags = 0x20L;
        }

        // requestRebind posts the pass instead of running it now, so a callback assigned right
        // after construction is seen when the pass runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 unit, 1 imageUrl, 2
        // detail, 3 imageRes. Each slot sets its own bit, 1 shifted left by the id.
        switch (localFieldId) {
            case 0:
                // fieldId 0 means the whole value changed, which is what a LiveData change
                // reports; any other id returns false and schedules nothing.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            // Ids above 3 are never registered, so they are declined.
            default:
                return false;
        }
    }

    @Override
    public final void handleClick(int index) {
        // Every index dismisses; with a null callback the click does nothing.
        DialogFragment callback = this.callback;
        if (callback != null) {
            callback.dismissAllowingStateLoss();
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including 0x20 before the first pass, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock; a LiveData change during the pass sets
            // bits again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once per pass, so all four sources come from the same callback.
        DetailDialog callback = this.callback;

        // flags
        boolean showHitFlag = false;
        boolean showClearFlag = false;
        boolean showStatusFlag = false;

        // sources
        LiveData<String> resultCanDelete = null;
        LiveData<String> inputCanDelete = null;
        LiveData<String> outputCanDelete = null;
        LiveData<Integer> statusIconSource = null;

        // result values
        String inputCanDeleteString = "";
        String outputCanDeleteString = "";
        String resultCanDeleteString = "";
        Integer statusIconRes = null;

        // result flags
        String hitDown = "";

        // 0x3f is the union of the four masks below, so this outer test only skips the block when
        // none of them would match.
        if ((dirtyFlags & 0x3f) != 0) {
            if ((dirtyFlags & 0x31) != 0) {
                if (callback != null) {
                    resultCanDelete = callback.unit;
                }
                // Registering on every pass keeps the observer on the current callback's unit;
                // passing null drops any earlier observer in slot 0.
                updateLiveDataRegistration(0, resultCanDelete);
                resultCanDeleteString = resultCanDelete != null ? resultCanDelete.getValue() : null;
                if (resultCanDeleteString != null) {
                    // The hint is gone only for an empty unit string. A null unit leaves it shown.
                    showHitFlag = resultCanDeleteString.isEmpty();
                }
            }
            if ((dirtyFlags & 0x32) != 0) {
                if (callback != null) {
                    outputCanDelete = callback.imageUrl;
                }
                updateLiveDataRegistration(1, outputCanDelete);
                // imageUrl drives both the clear icon's visibility and its image, and is read once
                // for both.
                outputCanDeleteString = outputCanDelete != null ? outputCanDelete.getValue() : null;
                if (outputCanDeleteString != null) {
                    // The clear icon is gone only when imageUrl holds an empty string.
                    showClearFlag = outputCanDeleteString.isEmpty();
                }
            }
            if ((dirtyFlags & 0x34) != 0) {
                if (callback != null) {
                    inputCanDelete = callback.detail;
                }
                updateLiveDataRegistration(2, inputCanDelete);
                // detail sets no flag; its text goes straight to detailText.
                inputCanDeleteString = inputCanDelete != null ? inputCanDelete.getValue() : null;
            }
            if ((dirtyFlags & 0x38) != 0) {
                if (callback != null) {
                    statusIconSource = callback.imageRes;
                }
                updateLiveDataRegistration(3, statusIconSource);
                statusIconRes = statusIconSource != null ? statusIconSource.getValue() : null;
                // safeUnbox turns null into 0, so the status icon is gone when imageRes is null or
                // 0.
                showStatusFlag = safeUnbox(statusIconRes) == 0;
            }
        }

        // Built on the same mask as the hint's visibility, so its text and visibility always
        // change in the same pass.
        if ((dirtyFlags & 0x31) != 0) {
            // The hint is the left string, then the unit, then the right string. For the unit "kg"
            // that is left + "kg" + right.
            hitDown = hitText.getResources().getString(R.string.unit_hit_left) + resultCanDeleteString + hitText.getResources().getString(R.string.unit_hit_right);
        }

        if ((dirtyFlags & 0x31) != 0) {
            ViewBindingUtils.setGone(hitText, showHitFlag);
        }

        if ((dirtyFlags & 0x32) != 0) {
            ViewBindingUtils.setGone(clearIcon, showClearFlag);
        }

        if ((dirtyFlags & 0x38) != 0) {
            ViewBindingUtils.setGone(statusIcon, showStatusFlag);
        }

        if ((dirtyFlags & 0x32) != 0) {
            // clearIcon gets a String here, while statusIcon below gets an Integer resource, both
            // through setImageValue.
            ViewBindingUtils.setImageValue(clearIcon, outputCanDeleteString);
        }

        if ((dirtyFlags & 0x38) != 0) {
            ViewBindingUtils.setImageValue(statusIcon, statusIconRes);
        }

        if ((dirtyFlags & 0x34) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(detailText, inputCanDeleteString);
        }

        if ((dirtyFlags & 0x31) != 0) {
            TextViewBindingAdapter.setText(hitText, hitDown);
        }

        if ((dirtyFlags & 0x20) != 0) {
            // Attached only on passes with 0x20 set, which only the constructor sets.
            closeButton.setOnClickListener(closeClickListener);
        }
    }
}
