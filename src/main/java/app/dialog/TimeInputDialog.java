/*
 * Collects a term as years and months from two input fields driven by a custom keyboard and hands
 * it back to the caller as a fragment result. onCreateView binds the layout and seeds both fields
 * from initialYears and initialMonths. It then focuses the year field and limits the keyboard to
 * whole numbers up to 99. The field listeners and keyboard callback drive editing from there.
 * submitResult turns the fields into total months and posts them under the timeInputDialog key.
 * Every dismissal also posts an empty bundle under that key.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.MutableLiveData;

import app.ads.Initializer;
import base.BaseDialogFragment;
import app.binding.DateInputDialogBinding;
import app.binding.DateInputDialogBindingImpl;
import util.DimensionUtils;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

import java.math.BigDecimal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

public final class TimeInputDialog extends BaseDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public DateInputDialogBinding binding;
    public final Lazy dimens = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Initializer(this, 9));
    public final MutableLiveData focusState = new MutableLiveData();
    public final MutableLiveData initialYears = new MutableLiveData();
    public final MutableLiveData initialMonths = new MutableLiveData();

    // Sends the entered term as a total number of months (years * 12 + months).
    public final void submitResult() {
        String years = (String) this.binding.yearInput.getValue().getValue();
        String months = "";
        if (years == null) {
            years = "";
        }
        // Empty or "--" counts as zero; years "2" with months "5" give 2 * 12 + 5 = 29, and years
        // "--" with months "7" give 7.
        if (years.length() == 0 || years.equals("--")) {
            years = "0";
        }
        String monthValue = (String) this.binding.monthInput.getValue().getValue();
        if (monthValue != null) {
            months = monthValue;
        }
        String monthText = (months.length() == 0 || months.equals("--")) ? "0" : months;
        // The keyboard is capped at 99 with no decimal point, so the largest total is 99 * 12 + 99
        // = 1287; text that parseInt cannot read throws NumberFormatException here.
        int total = (Integer.parseInt(years) * 12) + Integer.parseInt(monthText);
        FragmentKt.setFragmentResult(this, "timeInputDialog", BundleKt.bundleOf(new Pair<>("data", Integer.valueOf(total))));
        // Dismissing runs onDismiss, which posts a second, empty bundle under the same key right
        // after this one.
        dismissAllowingStateLoss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (DateInputDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.date_input_dialog_fragment, null, false);
        this.binding.setLifecycleOwner(this);
        DateInputDialogBindingImpl bindingImpl = (DateInputDialogBindingImpl) this.binding;
        bindingImpl.callback = this;
        // The dirty flag is set under the binding's lock before the property change and invalidateAll() are
        // issued.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.invalidateAll();
        // Focus state starts at 0 while the year field takes focus.
        this.focusState.setValue(0);
        this.binding.yearInput.getFocus();
        InputView yearInput = this.binding.yearInput;
        String years = (String) this.initialYears.getValue();
        // A missing initial value leaves the field blank instead of showing null; submitResult
        // later reads a blank field as zero.
        if (years == null) {
            years = "";
        }
        yearInput.setTextValue(years);
        InputView monthInput = this.binding.monthInput;
        String months = (String) this.initialMonths.getValue();
        if (months == null) {
            months = "";
        }
        monthInput.setTextValue(months);
        this.binding.keyboard.setShowDetail(false);
        NormalKeyboardView normalKeyboardView = this.binding.keyboard;
        normalKeyboardView.decimalAllowed = false;
        normalKeyboardView.maxValue = new BigDecimal("99");
        this.binding.yearInput.setListener(new DialogToggleHandler(this, 0));
        this.binding.monthInput.setListener(new DialogToggleHandler(this, 1));
        this.binding.keyboard.setListener(new CalculatorEventCallback(this, 2));
        return this.binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Sent on every dismissal, including after submitResult, so listeners must treat a bundle
        // without a data key as closed with no value; a listener not yet started when both results
        // are set keeps only this later, empty one.
        FragmentKt.setFragmentResult(this, "timeInputDialog", new Bundle(0));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        DimensionUtils dimensionUtils = (DimensionUtils) dimens.getValue();
        Context context = requireContext();
        // The window spans the full width and gravity 80 (Gravity.BOTTOM) anchors it to the
        // bottom; with a 2000 px screen where 64 dp is 192 px, it is 1808 px tall.
        attributes.height = heightPixels - dimensionUtils.dpToPx(context, 64.0f);
        attributes.gravity = 80;
    }
}
