/*
 * Runs a unit-converter screen with up to four input fields, each tied to a UnitData slot held in
 * LiveData. onCreateView inflates the data-bound layout, loads the saved unit type index and unit
 * list from preferences, fills two, three or four slots depending on that index, and wires the
 * dialog result listeners, the field and keyboard handlers, and the unit-type popup. When text is
 * typed into the focused field, updateInputs converts it into the other slots with getRateSum, and
 * updateConversionTexts shows the rates between slots. Both methods read every slot with !!, so
 * they depend on onCreateView having filled all four slots first.
 */
package com.calculator.converter.fast.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import app.binding.UnitBinding
import app.dialog.BaseNavFragment
import app.dialog.KeyActionHandler
import app.dialog.ToggleInputHandler
import app.dialog.UnitDialogFragment
import app.dialog.UnitListCallback
import app.viewmodel.ResultViewModel
import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.UnitData
import com.calculator.converter.fast.util.ADMobManger
import com.calculator.converter.fast.viewmodel.UnitViewModel
import java.math.BigDecimal
import java.util.ArrayList
import org.koin.android.ext.android.inject

class UnitFragment : BaseNavFragment() {

    lateinit var mBinding: UnitBinding
    /**
     * Assigned rather than delegated with by, so this holds Koin's lazy wrapper and not a resolved
     * UnitViewModel.
     */
    val viewModel = inject<UnitViewModel>()
    var unitPopup: ResultViewModel? = null

    @JvmField val unitTypeName = MutableLiveData<String>()
    @JvmField val unitNames = MutableLiveData<ArrayList<String>>()
    @JvmField val unitIndex = MutableLiveData<Int>()
    @JvmField val firstUnit = MutableLiveData<UnitData>()
    @JvmField val secondUnit = MutableLiveData<UnitData>()
    @JvmField val thirdUnit = MutableLiveData<UnitData>()
    @JvmField val fourthUnit = MutableLiveData<UnitData>()

    @JvmField val selectedUnitIndex = MutableLiveData<Int>()
    /**
     * Slot 0 to 3 of the field that receives input, or -1 after hideKeyboard; updateInputs treats
     * this slot as the conversion source.
     */
    @JvmField val focusedEditIndex = MutableLiveData<Int>()
    @JvmField val conversionText = MutableLiveData<String>()
    @JvmField val secondConversionText = MutableLiveData<String>()
    @JvmField val thirdConversionText = MutableLiveData<String>()


    // методы

    fun hideKeyboard() {
        mBinding.firstEdit.updateFocus(false)
        mBinding.secondEdit.updateFocus(false)
        mBinding.thirdEdit.updateFocus(false)
        mBinding.fourEdit.updateFocus(false)
        focusedEditIndex.value = -1
    }


    // курс пересчета

    fun updateConversionTexts() {
        // Produces text such as "1m = 100 cm", with no space after the 1; the rate comes from the
        // first slot's getRate with the second slot's index.
        conversionText.value = "1${firstUnit.value!!.name} = ${firstUnit.value!!.getRate(secondUnit.value!!.index)} ${secondUnit.value!!.name}"
        // A slot with an empty name is unused, so its line is blanked instead of showing a rate.
        if (thirdUnit.value!!.name.isNotEmpty())
            secondConversionText.value = "= ${firstUnit.value!!.getRate(thirdUnit.value!!.index)} ${thirdUnit.value!!.name}"
        else
            secondConversionText.value = ""

        if (fourthUnit.value!!.name.isNotEmpty())
            thirdConversionText.value = "= ${firstUnit.value!!.getRate(fourthUnit.value!!.index)} ${fourthUnit.value!!.name}"
        else
            thirdConversionText.value = ""

    }


    /**
     * value is the raw text of the focused field; an empty value clears all four fields.
     */
    fun updateInputs(value: String) {

        val inputViews = listOf(
            mBinding.firstEdit,
            mBinding.secondEdit,
            mBinding.thirdEdit,
            mBinding.fourEdit
        )


        val unitList = listOf(
            firstUnit.value!!,
            secondUnit.value!!,
            thirdUnit.value!!,
            fourthUnit.value!!
        )

        // mapIndexed is used only for its side effects, and its result list is discarded.
        inputViews.mapIndexed { index, inputView ->
            if (value.isEmpty())
                inputView.setDecimalValue(null)
            else {
                // Any exception leaves that field unchanged, for example BigDecimal(".") while a
                // number is half typed.
                try {
                    // After hideKeyboard the index is -1, so no field matches and unitList[-1]
                    // throws; every field is then left as it was.
                    if (index != focusedEditIndex.value!!) {
                        if (unitList[index].name.isEmpty()) {
                            inputView.setDecimalValue(null)
                        } else {
                            // Example: if field 1 is focused and value is "5", field 0 gets
                            // unitList[1].getRateSum(unitList[0].index, "5").
                            inputView.setDecimalValue(
                                unitList[focusedEditIndex.value!!].getRateSum(
                                    unitList[index].index, value)
                            )
                        }
                    } else {
                        inputView.setDecimalValue(BigDecimal(value))
                    }
                } catch (e: Exception) {

                }
            }
        }

    }

    fun selectUnit(index: Int) {
        // Records the slot first, so the unitDialog result knows which unit to replace.
        selectedUnitIndex.value = index
        // The chosen unit comes back through the "unitDialog" result listener registered in
        // onCreateView.
        UnitDialogFragment().show(
            parentFragmentManager,
            UnitDialogFragment::class.simpleName
        )
    }


    // жизненный цикл

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val interstitialHomeAd = ADMobManger.interstitialHomeAd
        // The interstitial is shown only if an ad is loaded and the fragment is attached to an
        // activity; it is then marked as shown.
        if (interstitialHomeAd != null) {
            val currentActivity = activity
            if (currentActivity != null) {
                interstitialHomeAd.show(currentActivity)
                ADMobManger.saveInterstitialAdIsShow(true)
                ADMobManger.fullScreenContentCallbackEvent(currentActivity, interstitialHomeAd) {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.unit_fragment, container, false)
        mBinding.lifecycleOwner = this
        mBinding.setVariable(3, this)

        val unitNameList = ArrayList<String>()
        unitNameList.addAll(requireContext().resources.getStringArray(R.array.unit_list))
        unitNames.value = unitNameList

        // The saved index selects both the type name from unit_list and the number of slots filled
        // below.
        unitIndex.value = getPreferences().getUnitIndex()
        unitTypeName.value = unitNameList[unitIndex.value!!]
        val units = getPreferences().getUnitList()
        // These empty-name placeholders keep the third and fourth slots non-null for the !! reads
        // when the type uses fewer units.
        thirdUnit.value = UnitData("", "", 0)
        fourthUnit.value = UnitData("", "", 0)

        // Example: index 1 fills three slots from the stored list, and the fourth slot keeps its
        // placeholder.
        when (unitIndex.value) {
            0 -> {
                firstUnit.value = units[0]
                secondUnit.value = units[1]
            }

            1 -> {
                firstUnit.value = units[0]
                secondUnit.value = units[1]
                thirdUnit.value = units[2]
            }

            2 -> {
                firstUnit.value = units[0]
                secondUnit.value = units[1]
                thirdUnit.value = units[2]
                fourthUnit.value = units[3]
            }
        }

        // UnitListCallback receives this fragment and a tag of 0 here and 1 for "detailDialog".
        setFragmentResultListener("unitDialog", UnitListCallback(this, 0))

        setFragmentResultListener("detailDialog", UnitListCallback(this, 1))

        val inputViews = arrayListOf(
            mBinding.firstEdit,
            mBinding.secondEdit,
            mBinding.thirdEdit,
            mBinding.fourEdit
        )

        inputViews.mapIndexed { index, inputView ->
            inputView.setSelectListener { selectUnit(it) }
            inputView.setListener(ToggleInputHandler(this, index, inputView, 4))
        }

        // popup for switching the unit type
        val context = requireContext()
        val popup = ResultViewModel(context)
        unitPopup = popup
        // Reselecting the current type only closes the popup; a new type is saved to preferences
        // and updates the shown name.
        val onUnitTypeSelected: (Int) -> Unit = { index ->
            if (unitIndex.value != index) {
                getPreferences().setUnitIndex(index)
                unitIndex.value = index
                unitTypeName.value = unitNameList[index]
            }
            unitPopup?.dismiss()
        }
        popup.mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(popup.context),
            R.layout.view_unit_pop,
            null,
            false
        )
        val typeNames = popup.context.resources.getStringArray(R.array.unit_list).toList()
        // Only the first three type names become options, matching the three cases handled in the
        // when above.
        popup.firstOption.value = typeNames[0]
        popup.secondOption.value = typeNames[1]
        popup.thirdOption.value = typeNames[2]
        popup.mBinding.lifecycleOwner = this
        popup.mBinding.setVariable(3, popup)
        popup.isFocusable = true
        popup.setBackgroundDrawable(null)
        popup.contentView = popup.mBinding.root
        popup.listener = onUnitTypeSelected

        mBinding.keyboard.setListener(KeyActionHandler(this, inputViews, 1))
        // The first field starts as the conversion source before the rate texts are computed.
        focusedEditIndex.value = 0
        updateConversionTexts()
        mBinding.keyboard.maxFractionDigits = 12

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Focus is restored only when the first field is the source; after hideKeyboard (-1) or
        // another field, nothing is focused.
        if (focusedEditIndex.value == 0) mBinding.firstEdit.getFocus()
    }

}
