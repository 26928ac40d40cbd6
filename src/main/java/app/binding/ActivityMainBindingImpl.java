/*
 * Binds the main screen layout. mapBindings walks the inflated tree once into a three-slot array:
 * slot 0 is the root, and slots 1 and 2 are found by id. The constructor hands those views to
 * ActivityMainBinding. The first pass only clears dirtyFlags, after which no work is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calculator.converter.fast.R;

/**
 * Host layout binding that watches no values, so only the first-bind bit is ever tracked.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Index 1 is passed as fragmentLayout and index 2 as bannerFrame, which is the reverse of
        // the base constructor's parameter order.
        sparseIntArray.put(R.id.rl_fragment, 1);
        sparseIntArray.put(R.id.fl_banner, 2);
    }

    public ActivityMainBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private ActivityMainBindingImpl(View view, Object[] bindings) {
        super(view, (FrameLayout) bindings[0], (FrameLayout) bindings[2], (RelativeLayout) bindings[1]);
        // All bits stay set while the root tag is cleared; just below they are narrowed to bit 2,
        // the first-bind bit.
        this.dirtyFlags = -1L;
        this.rootFrame.setTag(null);
        // Tagging the root with this lets data binding find the existing binding for this view
        // instead of building another.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Schedules executeBindings, which clears dirtyFlags.
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // 3 is the slot count: the root plus the two views mapped by id.
        return mapBindings(null, view, 3, null, viewIdMap);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
