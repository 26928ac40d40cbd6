/*
 * Shows a date wheel picker in a dialog, limited to 1900-01-01 through 2100-12-12 and opening on
 * the date held in selectedTime. Month labels come from a DateLabelFormatter that writes into this
 * fragment's calendar and formats it with monthFormat. onViewCreated narrows the dialog to the
 * display width minus 16 dp.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.ads.Initializer;
import app.binding.DateDialogBinding;
import app.binding.DateWheelBindingBase;

import base.BaseDialogFragment;

import com.calculator.converter.fast.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import picker.DateUtil;
import util.DimensionUtils;

public final class DateDialogFragment extends BaseDialogFragment {

	public final Lazy dpConverter = LazyKt.lazy(new Initializer(this, 8));
	/**
	 * Scratch calendar shared with DateLabelFormatter, which sets its day and month each time a
	 * month label is made.
	 */
	public final Calendar calendar = Calendar.getInstance();

	/**
	 * Uses the default locale, so month 3 becomes a short name such as Mar in English.
	 */
	public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");

	/**
	 * Epoch milliseconds read only in onCreateView, so it must be set before the view is created;
	 * left at 0 it selects the instant 0, which is 1 January 1970 UTC.
	 */
	public long selectedTime;
	public DateWheelBindingBase binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		DateWheelBindingBase dateWheelBinding = (DateWheelBindingBase) DataBindingUtil.inflate(
			inflater,
			R.layout.date_dialog_fragment,
			null,
			false,
			null
		);
		binding = dateWheelBinding;

		dateWheelBinding.setLifecycleOwner(this);
		// Bind this fragment to the layout and request a rebind.
		DateDialogBinding bindingImpl = (DateDialogBinding) binding;
		bindingImpl.setVariable(3, this);

		// A separate Calendar keeps the shared one used for month labels untouched.
		Calendar selected = Calendar.getInstance();
		selected.setTimeInMillis(selectedTime);

		binding.wheelLayout.setDateFormatter(new DateLabelFormatter(this));
		binding.wheelLayout.setRange(
			DateUtil.of(1900, 1, 1),
			DateUtil.of(2100, 12, 12),
			DateUtil.from(selected)
		);

		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WindowManager.LayoutParams params = Objects.requireNonNull(getDialog()).getWindow().getAttributes();

		params.width = getResources().getDisplayMetrics().widthPixels - (
			(DimensionUtils) dpConverter.getValue()).dpToPx(requireContext(), 16.0f);
	}
}
