/*
 * Shows a loan editing dialog through data binding, with this dialog set as the layout's view
 * model so layout expressions read its fields. onCreate picks a no-title dialog style.
 * onCreateView binds the layout and focuses the edit field. onViewCreated narrows the window to
 * the screen width less 16 dp. Dimension and preference helpers are built lazily under a lock on
 * first use.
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
import app.binding.EditLoanBaseBinding;
import app.binding.EditLoanBinding;
import util.DimensionUtils;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LoanDialog extends BaseDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public EditLoanBaseBinding binding;
    public LoanData data;
    public final Lazy dimens = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Initializer(this, 18));
    public final Lazy preferenceUtil = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Initializer(this, 19));
    public final MutableLiveData state = new MutableLiveData();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (EditLoanBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.loan_dialog_fragment, null, false);
        this.binding.setLifecycleOwner(this);
        EditLoanBinding bindingImpl = (EditLoanBinding) this.binding;
        // Set before the rebind below, so the first binding pass already sees this dialog as the
        // view model.
        bindingImpl.viewModel = this;
        synchronized (bindingImpl) {
            // The dirty flag is set under the binding's lock before the property change and invalidateAll()
            // are issued.
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.invalidateAll();
        // The name field takes focus as soon as the view is built, before the dialog is shown.
        this.binding.editText.requestFocus();
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        DimensionUtils dimensionUtils = (DimensionUtils) dimens.getValue();
        Context context = requireContext();
        // Only the width is changed here; for example, a 1080 px wide screen where 16 dp converts
        // to 48 px gives a 1032 px wide window.
        attributes.width = widthPixels - dimensionUtils.dpToPx(context, 16.0f);
    }
}
