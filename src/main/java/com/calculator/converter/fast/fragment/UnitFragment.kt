package com.calculator.converter.fast.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.binding.UnitBinding
import app.dialog.BaseNavFragment
import app.dialog.UnitDialogFragment
import app.popup.ResultViewModel
import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.UnitData
import com.calculator.converter.fast.util.ADMobManger
import com.calculator.converter.fast.viewmodel.UnitViewModel
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class UnitFragment : BaseNavFragment() {

    lateinit var mBinding: UnitBinding
    private val viewModel: UnitViewModel by inject()
    var unitPopup: ResultViewModel? = null

    val unitTypeName = MutableLiveData<String>()
    val unitNames = MutableLiveData<ArrayList<String>>()
    val unitIndex = MutableLiveData<Int>()
    val firstUnit = MutableLiveData<UnitData>()
    val secondUnit = MutableLiveData<UnitData>()
    val thirdUnit = MutableLiveData<UnitData>()
    val fourthUnit = MutableLiveData<UnitData>()

    val selectedUnitIndex = MutableLiveData<Int>()
    val focusedEditIndex = MutableLiveData<Int>()
    val conversionText = MutableLiveData<String>()
    val secondConversionText = MutableLiveData<String>()
    val thirdConversionText = MutableLiveData<String>()


    // методы

    fun clearEditFocus() {
        mBinding.firstEdit.changeFocus(false)
        mBinding.secondEdit.changeFocus(false)
        mBinding.thirdEdit.changeFocus(false)
        mBinding.fourEdit.changeFocus(false)
        // -1 means no field has focus.
        focusedEditIndex.value = -1
    }


    // курс пересчета

    fun updateConversionTexts() {
        // Reads like "1<first> = <rate> <second>". Slots 3 and 4 add a line only when their unit
        // name is not empty.
        conversionText.value = "1${firstUnit.value!!.name} = ${firstUnit.value!!.getRate(secondUnit.value!!.index)} ${secondUnit.value!!.name}"
        if (thirdUnit.value!!.name.isNotEmpty())
            secondConversionText.value = "= ${firstUnit.value!!.getRate(thirdUnit.value!!.index)} ${thirdUnit.value!!.name}"
        else
            secondConversionText.value = ""

        if (fourthUnit.value!!.name.isNotEmpty())
            thirdConversionText.value = "= ${firstUnit.value!!.getRate(fourthUnit.value!!.index)} ${fourthUnit.value!!.name}"
        else
            thirdConversionText.value = ""

    }


    fun updateInputs(value: String) {

        val textList = listOf(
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

        textList.mapIndexed { index, view ->
            if (value.isEmpty())
                view.setDecimalValue(null)
            else {
                // A value that fails to convert or parse leaves only that field as it was; the
                // loop goes on to the next one.
                try {
                    // The focused field holds the typed value and every other field is derived
                    // from it by converting from the focused unit to that field's unit.
                    if (index != focusedEditIndex.value!!) {
                        // An empty unit name marks a slot not used by the current unit type, so
                        // its field is cleared.
                        if (unitList[index].name.isEmpty()) {
                            view.setDecimalValue(null)
                        } else {
                            view.setDecimalValue(
                                unitList[focusedEditIndex.value!!].getRateSum(
                                    unitList[index].index, value)
                            )
                        }
                    } else {
                        view.setDecimalValue(BigDecimal(value))
                    }
                } catch (e: Exception) {

                }
            }
        }

    }

    fun showDetailDialog(index: Int) {
        // Records the slot first, so the detailDialog result knows which unit to replace.
        selectedUnitIndex.value = index
        UnitDialogFragment().show(
            parentFragmentManager,
            UnitDialogFragment::class.simpleName
        )
    }


    // жизненный цикл

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the home interstitial if one is loaded and an activity is attached, then saves
        // that it was shown.
        val interstitialHomeAd = ADMobManger.interstitialHomeAd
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
        mBinding = UnitBinding.inflate(inflater)
        mBinding.lifecycleOwner = this
        mBinding.fragment = this

        val unitNameList = ArrayList<String>()
        unitNameList.addAll(requireContext().resources.getStringArray(R.array.unit_list))
        unitNames.value = unitNameList

        unitIndex.value = preferences.getUnitIndex()
        // The saved index must lie within unit_list.
        unitTypeName.value = unitNameList[unitIndex.value!!]
        val units = preferences.getUnitList()
        // Blank units mark slots 3 and 4 as unused. They are set before the switch because types 0
        // and 1 don't overwrite them.
        thirdUnit.value = UnitData("", "", 0)
        fourthUnit.value = UnitData("", "", 0)

        // Type 0 uses two units, type 1 three and type 2 four, so the saved list must hold at
        // least that many.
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

        setFragmentResultListener("unitDialog") { _, bundle ->
            unitNames.postValue(bundle.getStringArrayList("unitData") as ArrayList<String>)
        }

        setFragmentResultListener("detailDialog") { _, bundle ->
            val data = bundle.getString("unitData") ?: ""
            lifecycleScope.launch {
                // Replaces the unit in the slot chosen in showDetailDialog, then runs updateAll.
                when (selectedUnitIndex.value!!) {
                    0 -> {
                        firstUnit.postValue(viewModel.getUnitByName(data))
                    }

                    1 -> {
                        secondUnit.postValue(viewModel.getUnitByName(data))
                    }

                    2 -> {
                        thirdUnit.postValue(viewModel.getUnitByName(data))
                    }

                    3 -> {
                        fourthUnit.postValue(viewModel.getUnitByName(data))
                    }
                }
                viewModel.updateAll()
            }
        }

        val textList = listOf(
            mBinding.firstEdit,
            mBinding.secondEdit,
            mBinding.thirdEdit,
            mBinding.fourEdit
        )

        textList.mapIndexed { index, view ->
            view.setSelectListener { showDetailDialog(it) }
            view.setListener { isFocusRequest ->
                if (isFocusRequest) {
                    clearEditFocus()
                    // clearEditFocus sets -1 at once; the new index arrives later through
                    // postValue on the main thread.
                    focusedEditIndex.postValue(index)
                    view.getFocus()
                }
            }
        }

        // popup for switching the unit type
        val context = requireContext()
        val popup = ResultViewModel(context)
        unitPopup = popup
        val onUnitTypeSelected: (Int) -> Unit = { index ->
            if (unitIndex.value != index) {
                preferences.setUnitIndex(index)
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
        // The popup offers the first three entries of unit_list, matching the three types handled
        // in the switch.
        val typeNames = popup.context.resources.getStringArray(R.array.unit_list).toList()
        popup.firstTypeName.value = typeNames[0]
        popup.secondTypeName.value = typeNames[1]
        popup.thirdTypeName.value = typeNames[2]
        popup.mBinding.lifecycleOwner = this
        popup.mBinding.fragment = popup
        popup.isFocusable = true
        popup.setBackgroundDrawable(null)
        popup.contentView = popup.mBinding.root
        popup.listener = onUnitTypeSelected

        mBinding.keyboard.setListener { keyValue ->
            when (keyValue) {
                "clear" -> {
                    clearEditFocus()
                }

                "backspace" -> {
                    // Keys act only once conversionText has been filled by updateConversionTexts.
                    if (conversionText.value!!.isNotEmpty()) {
                        // Drops the last character and never leaves the field blank: "12" becomes
                        // "1", and "5" becomes "0".
                        updateInputs(textList[focusedEditIndex.value!!].getValue().trim().dropLast(1).ifEmpty { "0" })
                    }
                }

                else -> {
                    if (conversionText.value!!.isNotEmpty()) {
                        updateInputs(
                            textList[focusedEditIndex.value!!].getValue().trim().let {
                                // A lone zero is replaced, not extended: "0" plus "7" gives "7",
                                // not "07".
                                if (it == "0") {
                                    keyValue
                                } else {
                                    it + keyValue
                                }
                            }
                        )
                    }

                }
            }
        }
        focusedEditIndex.value = 0
        // Reads all four units, so it must run after the switch has filled them.
        updateConversionTexts()
        mBinding.keyboard.maxDecimals = 12

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Gives focus back to the first field only when it is the focused one.
        if (focusedEditIndex.value == 0) mBinding.firstEdit.getFocus()
    }

}
