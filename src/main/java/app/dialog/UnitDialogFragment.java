/*
 * Shows a bottom-anchored dialog listing length units, sized like the currency dialog to full
 * width and all but 64 dp of the display height. onCreateView builds one UnitData per entry of
 * three parallel string-array resources: unit names, descriptions, and the names of further array
 * resources that each hold one unit's rates. The resulting list fills a UnitChooseAdapter before
 * the adapter is attached to the recycler.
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

import app.adapter.UnitChooseAdapter;
import app.ads.Initializer;
import app.binding.UnitDialogBinding;
import app.binding.UnitDialogBindingImpl;
import app.runtime.ErrorAndLoadingCallback;

import base.BaseDialogFragment;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.UnitData;

import java.util.Collections;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import util.DimensionUtils;

public final class UnitDialogFragment extends BaseDialogFragment {

	public final Lazy dpConverter = LazyKt.lazy(new Initializer(this, 21));
	public UnitDialogBinding binding;
	public UnitChooseAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		UnitDialogBinding unitBinding = (UnitDialogBinding) DataBindingUtil.inflate(
			inflater, R.layout.unit_dialog_fragment, null, false, null
		);
		this.binding = unitBinding;

		unitBinding.setLifecycleOwner(this);
		// Bind this fragment to the layout and request a rebind.
		UnitDialogBindingImpl bindingImpl = (UnitDialogBindingImpl) this.binding;
		bindingImpl.setVariable(3, this);

		ErrorAndLoadingCallback adapterCallback = new ErrorAndLoadingCallback(this, 11);
		this.adapter = new UnitChooseAdapter(adapterCallback);

		// The three arrays are matched by position, so description and rate need at least as many
		// entries as key, or the lookups below throw an index exception.
		String[] key = getResources().getStringArray(R.array.unit_length_list);

		String[] description = getResources().getStringArray(R.array.unit_length_info_list);

		String[] rate = getResources().getStringArray(R.array.unit_length_rate_list);

		List<List<String>> rateList = new ArrayList<>();

		for (String rateArrayName : rate) {
			List<String> listRate = new ArrayList<>();
			// Each rate entry names an array resource in this package; an unknown name makes
			// getIdentifier return 0, and getStringArray then throws Resources.NotFoundException.
			Collections.addAll(listRate, getResources().getStringArray(
				getResources().getIdentifier(rateArrayName, "array", requireContext().getPackageName())
			));
			rateList.add(listRate);
		}

		List<UnitData> unitDataList = new ArrayList<>();

		int index = 0;

		// For the third name, index 2 picks description[2] and rateList.get(2), and 2 is also
		// stored as the unit's position.
		for (String unitName : key) {
			List<String> listAdapterRate = new ArrayList<>();

			List<String> listRate = rateList.get(index);

			// The rates are copied again into a fresh list, so each UnitData gets a list of its
			// own.
			for (String rateItem : listRate) {
				listAdapterRate.add(rateItem);
			}

			// The unit'unitName position follows its order in the key array.
			unitDataList.add(new UnitData(
				unitName, description[index], index, listAdapterRate
			));

			index++;
		}

		adapter.items.addAll(unitDataList);

		binding.recycler.setAdapter(adapter);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WindowManager.LayoutParams params = Objects.requireNonNull(getDialog()).getWindow().getAttributes();
		// Display height minus the converter's pixel value for 64 dp, with bottom gravity, so the
		// gap is left at the top.
		params.height = getResources().getDisplayMetrics().heightPixels - (
			(DimensionUtils) dpConverter.getValue()).dpToPx(requireContext(), 64.0f);
		params.width = getResources().getDisplayMetrics().widthPixels;
		params.gravity = Gravity.BOTTOM;
	}
}
