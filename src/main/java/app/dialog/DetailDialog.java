/*
 * Shows a bottom-anchored dialog that displays a unit and its detail text through data binding,
 * with an in-dialog calculator keyboard typing into its input field. newInstance fills the unit
 * and detail LiveData before any view exists. onCreateView then binds the layout with this dialog
 * as its callback so layout expressions can read those fields. onViewCreated sizes the window and
 * wires the keyboard to the input. The dimension and calculator helpers are built lazily, under a
 * lock, on first access.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.ads.Initializer;
import base.BaseDialogFragment;
import app.binding.DetailDialogBinding;
import app.binding.DetailDialogBindingImpl;
import util.DimensionUtils;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.CalculatorUtil;
import com.calculator.converter.fast.view.MyEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class DetailDialog extends BaseDialogFragment {
    public static final int DEFAULT_STATE = 0;
    public DetailDialogBinding binding;
    public float textSize;
    public final Lazy<DimensionUtils> dimens = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) new Initializer(this, 10));
    public final Lazy<CalculatorUtil> calculatorUtil = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) new Initializer(this, 11));
    public final MutableLiveData<String> unit;
    public final MutableLiveData<String> imageUrl;
    public final MutableLiveData<String> detail;
    public final MutableLiveData<Integer> imageRes;

    public DetailDialog() {
        new MutableLiveData();
        this.unit = new MutableLiveData<>();
        this.imageUrl = new MutableLiveData<>();
        this.detail = new MutableLiveData<>();
        this.imageRes = new MutableLiveData<>();
    }

    /**
     * Must run on the main thread, because LiveData.setValue requires it; the bound layout reads
     * these values once onCreateView runs.
     */
    public static DetailDialog newInstance(String unit, String detail) {
        DetailDialog dialog = new DetailDialog();
        dialog.unit.setValue(unit);
        dialog.detail.setValue(detail);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and not attached, so the window size comes from onViewCreated
        // rather than from a container.
        DetailDialogBinding detailBinding = DataBindingUtil.inflate(layoutInflater, R.layout.detail_dialog_fragment, null, false);
        this.binding = detailBinding;
        detailBinding.setLifecycleOwner(this);
        DetailDialogBindingImpl bindingImpl = (DetailDialogBindingImpl) this.binding;
        // Assigned before the dirty flag and invalidateAll, so the first binding pass can see this
        // dialog's fields.
        bindingImpl.callback = this;
        synchronized (bindingImpl) {
            // The dirty flag is set under the binding's lock before the property change and invalidateAll()
            // are issued.
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.invalidateAll();
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        DimensionUtils dimensionUtils = (DimensionUtils) dimens.getValue();
        Context context = requireContext();
        // Height is the screen height less 64 dp, and gravity 80 (Gravity.BOTTOM) pins the window
        // to the bottom edge; on a 2000 px screen where 64 dp converts to 192 px, the window is
        // 1808 px tall.
        attributes.height = heightPixels - dimensionUtils.dpToPx(context, 64.0f);
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        attributes.gravity = 80;
        this.binding.detailKeyboard.setListener(new CalculatorEventCallback(this, 3));
        // Stops the system keyboard from opening on focus, so text enters only through the detail
        // keyboard attached on the next lines.
        this.binding.input.setShowSoftInputOnFocus(false);
        MyEditText myEditText = this.binding.input;
        this.binding.detailKeyboard.setEditText(myEditText);
        // getTextSize reports the title's current size in pixels, not sp.
        this.textSize = this.binding.title.getTextSize();
    }
}
