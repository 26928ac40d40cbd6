/*
 * Shows the currency list as a bottom-anchored dialog that fills the width and all but 64 dp of
 * the display height. onCreate sets the dialog style. onCreateView inflates the data-binding
 * layout, binds this fragment into it and fills a CurrencyChooseAdapter from PreferenceUtil's
 * currency list. onViewCreated then sizes the dialog window.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.adapter.CurrencyChooseAdapter;
import app.ads.Initializer;
import app.binding.CurrencyDialogBindingImpl;
import app.binding.CurrencyDialogBinding;
import app.runtime.ErrorAndLoadingCallback;

import base.BaseDialogFragment;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.PreferenceUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Objects;

import util.DimensionUtils;

public final class CurrencyDialogFragment extends BaseDialogFragment {

	public final Lazy dpConverter = LazyKt.lazy(new Initializer(this, 5));

	public final Lazy preferences = LazyKt.lazy(new Initializer(this, 6));

	public CurrencyDialogBinding binding;
	public CurrencyChooseAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set in onCreate because DialogFragment applies it when it builds the
		// dialog, which happens after onCreate.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		CurrencyDialogBinding currencyBinding = (CurrencyDialogBinding) DataBindingUtil.inflate(
			inflater, R.layout.currency_dialog_fragment, null, false, null
		);
		binding = currencyBinding;

		currencyBinding.setLifecycleOwner(this);
		// Bind this fragment to the layout and request a rebind.
		CurrencyDialogBindingImpl bindingImpl = (CurrencyDialogBindingImpl) binding;
		bindingImpl.setVariable(3, this);

		this.adapter = new CurrencyChooseAdapter(new ErrorAndLoadingCallback(this, 6));
		// The currencies are added to the adapter's items before the adapter is attached, so the
		// first layout pass already sees them.
		adapter.items.addAll(((PreferenceUtil) preferences.getValue()).getCurrencyList());
		binding.recyclerView.setAdapter(adapter);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WindowManager.LayoutParams params = Objects.requireNonNull(getDialog()).getWindow().getAttributes();
		// Display height minus the converter's pixel value for 64 dp; if the converter returns
		// 192, a 2400-pixel-tall display gives a 2208-pixel dialog.
		params.height = getResources().getDisplayMetrics().heightPixels - (
			(DimensionUtils) dpConverter.getValue()).dpToPx(requireContext(), 64.0f);
		params.width = getResources().getDisplayMetrics().widthPixels;
		// Bottom gravity leaves the 64 dp gap at the top of the screen.
		params.gravity = Gravity.BOTTOM;
	}
}
