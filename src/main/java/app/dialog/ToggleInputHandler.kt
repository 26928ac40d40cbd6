/*
 * Handles a field's check-state change on one of five calculator screens, chosen by mode: 0
 * currency, 1 discount, 2 loan, 3 tip, and any other value unit. Checking a field stores its index
 * as the screen's focus index and sets the keyboard limits (maxValue, showDetail, decimalAllowed)
 * for that field. It then loads the field's text into the keyboard's modeValue, with commas
 * removed. On the discount, loan and tip screens, unchecking finishes the field instead, either
 * through the fragment's save methods or with a "0.00" default. Each instance serves one field,
 * identified by index.
 */
package app.dialog

import android.widget.Toast
import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.TipData
import com.calculator.converter.fast.fragment.CurrencyFragment
import com.calculator.converter.fast.fragment.DiscountFragment
import com.calculator.converter.fast.fragment.LoanFragment
import com.calculator.converter.fast.fragment.TipFragment
import com.calculator.converter.fast.fragment.UnitFragment
import com.calculator.converter.fast.view.InputView
import java.math.BigDecimal

/**
 * mode must match the fragment's concrete type, because each branch casts fragment and a mismatch
 * throws ClassCastException.
 */
class ToggleInputHandler(
    private val fragment: BaseNavFragment,
    private val index: Int,
    private val view: InputView,
    private val mode: Int
) : (Boolean) -> Unit {


    /**
     * Handler for the TipFragment inputs (mode 3).
     */
    constructor(
        index: Int,
        fragment: TipFragment,
        view: InputView
    ) : this(fragment, index, view, 3)

    fun onToggle(checked: Boolean) {
        when (mode) {
            // The currency branch ignores checked, so the same focus update and seeding run on
            // both check and uncheck.
            0 -> {
                val currencyFragment = fragment as CurrencyFragment
                currencyFragment.focusIndex.value = index
                // Commas are stripped so grouped text such as "1,234.50" reaches the keyboard as
                // "1234.50".
                currencyFragment.mBinding.keyboardView.modeValue.value =
                    (view.value.value as String?).orEmpty().replace(",", "")
            }

            1 -> {
                if (checked) {
                    val discountFragment = fragment as DiscountFragment
                    discountFragment.focusIndex.value = index
                    // Field 1 accepts amounts up to 999999999.99 with the detail display on; every
                    // other field is capped at 99.99 with it off.
                    if (index == 1) {
                        discountFragment.binding.keyboardView.maxValue =
                            BigDecimal("999999999.99")
                        discountFragment.binding.keyboardView.showDetail =
                            true
                    } else {
                        discountFragment.binding.keyboardView.maxValue =
                            BigDecimal("99.99")
                        discountFragment.binding.keyboardView.showDetail =
                            false
                    }
                    discountFragment.binding.keyboardView.modeValue.value =
                        (view.value.value as String?).orEmpty().replace(",", "")
                } else {
                    // Only fields 0 and 2 get the "0.00" default when left as "--"; field 1 keeps
                    // whatever it holds.
                    if ((index == 0 || index == 2) && (view.value.value as String?).orEmpty() == "--") {
                        view.setTextValue("0.00")
                    }
                }
            }

            2 -> {
                if (checked) {
                    val loanFragment = fragment as LoanFragment
                    loanFragment.selectedIndex.value = index
                    // Field 2 accepts values up to 999999999.99 and field 0 values up to 99.99,
                    // both with decimals allowed; field 1 is handled by the dialog below.
                    if (index == 2) {
                        loanFragment.mBinding.keyboard.maxValue =
                            BigDecimal("999999999.99")
                        loanFragment.mBinding.keyboard.showDetail =
                            true
                        loanFragment.mBinding.keyboard.decimalAllowed =
                            true
                        loanFragment.mBinding.keyboard.modeValue.value =
                            (view.value.value as String?).orEmpty().replace(",", "")
                    } else if (index == 0) {
                        loanFragment.mBinding.keyboard.decimalAllowed =
                            true
                        loanFragment.mBinding.keyboard.maxValue =
                            BigDecimal("99.99")
                        loanFragment.mBinding.keyboard.showDetail =
                            false
                        loanFragment.mBinding.keyboard.modeValue.value =
                            (view.value.value as String?).orEmpty().replace(",", "")
                    } else {
                        // Index 1 opens TimeInputDialog instead of the keyboard. Its seed comes
                        // from secondEdit, not from this view, and falls back to 240 when that is
                        // empty or "--". The value is split by 12, so 240 gives years 20 and
                        // months 0, and 30 gives 2 and 6.
                        val totalMonths: Int =
                            if ((loanFragment.mBinding.secondEdit.value.value as String?).orEmpty().isNotEmpty() && (loanFragment.mBinding.secondEdit.value.value as String?).orEmpty() != "--"
                            ) {
                                (loanFragment.mBinding.secondEdit.value.value as String?)
                                    .orEmpty().replace(",", "").toInt()
                            } else {
                                240
                            }
                        // After commas are removed, secondEdit's text must parse as an Int,
                        // otherwise toInt throws NumberFormatException before the dialog is built.
                        val years = totalMonths / 12
                        val months = totalMonths - years * 12
                        val dialog = TimeInputDialog()
                        dialog.initialMonths.value = months.toString()
                        dialog.initialYears.value = years.toString()
                        dialog.show(
                            loanFragment.parentFragmentManager,
                            TimeInputDialog::class.simpleName
                        )
                    }
                } else {
                    // Unchecking any loan field, including field 1, passes the index to
                    // saveLoanInput.
                    val loanFragment = fragment as LoanFragment
                    loanFragment.saveLoanInput(index)
                }
            }

            3 -> {
                if (checked) {
                    val tipFragment = fragment as TipFragment
                    var isNext = true
                    // Fields 2 and 3 depend on the bill, so while firstEdit still reads "--" a
                    // short toast is shown and isNext becomes false. In that case neither the
                    // selection nor the keyboard changes.
                    if (index == 2 || index == 3) {
                        if ((tipFragment.binding.firstEdit.value.value as String?).orEmpty() == "--") {
                            Toast.makeText(
                                tipFragment.requireContext(),
                                R.string.tip_bill_empty,
                                Toast.LENGTH_SHORT
                            ).show()
                            tipFragment.binding.firstEdit.focus
                            isNext = false
                        }
                    }
                    if (isNext) {
                        tipFragment.selectedIndex.value = index
                        // Field 0 accepts up to 999999999.99 with decimals and the detail display.
                        // Field 1 accepts whole numbers up to 999 with the detail display off.
                        if (index == 0) {
                            tipFragment.binding.keyboard.maxValue =
                                BigDecimal("999999999.99")
                            tipFragment.binding.keyboard.showDetail =
                                true
                            tipFragment.binding.keyboard.decimalAllowed =
                                true
                        } else if (index == 1) {
                            tipFragment.binding.keyboard.showDetail =
                                false
                            tipFragment.binding.keyboard.decimalAllowed =
                                false
                            tipFragment.binding.keyboard.maxValue =
                                BigDecimal("999")
                        } else {
                            if (index == 2) {
                                tipFragment.binding.keyboard.decimalAllowed =
                                    true
                                // With tipChecked set the cap is 99.99. Otherwise it is 0.01 below
                                // the bill, so a bill of 50 gives 49.99. tipData and tipChecked
                                // must be non-null, or the !! throws.
                                val isChecked =
                                    tipFragment.tipChecked.value!!
                                if (isChecked) {
                                    tipFragment.binding.keyboard.maxValue =
                                        BigDecimal("99.99")
                                } else {
                                    val bigBill =
                                        BigDecimal((tipFragment.tipData.value as TipData?)!!.bill)
                                    tipFragment.binding.keyboard.maxValue =
                                        bigBill.subtract(
                                            BigDecimal("0.01")
                                        )
                                }
                                // The detail display shows only when tipChecked is false, which is
                                // the case where the cap depends on the bill.
                                tipFragment.binding.keyboard.showDetail =
                                    !tipFragment.tipChecked.value!!
                            } else if (index == 3) {
                                tipFragment.binding.keyboard.decimalAllowed =
                                    true
                                // The tax field follows the same rule as field 2, keyed on
                                // taxChecked instead of tipChecked.
                                val isChecked = tipFragment.taxChecked.value!!
                                if (isChecked) {
                                    tipFragment.binding.keyboard.maxValue =
                                        BigDecimal("99.99")
                                } else {
                                    val bigBill =
                                        BigDecimal((tipFragment.tipData.value as TipData?)!!.bill)
                                    tipFragment.binding.keyboard.maxValue =
                                        bigBill.subtract(
                                            BigDecimal("0.01")
                                        )
                                }
                                tipFragment.binding.keyboard.showDetail =
                                    !tipFragment.taxChecked.value!!
                            }
                        }
                        // Reached by every field that passed the bill check, so the seed is loaded
                        // only after the limits above have been set.
                        val value =
                            (view.value.value as String?).orEmpty()
                        tipFragment.binding.keyboard.modeValue.value =
                            value.replace(",", "")
                    }
                } else {
                    val tipFragment = fragment as TipFragment
                    // Unchecking passes the index to saveInput without the bill check, including
                    // for fields 2 and 3.
                    tipFragment.saveInput(index)
                }
            }

            else -> {
                // Like the currency branch, this ignores checked and sets focusedEditIndex, the
                // same index that KeyActionHandler's HASH handling cycles.
                val unitFragment = fragment as UnitFragment
                unitFragment.focusedEditIndex.value = index
                unitFragment.mBinding.keyboard.modeValue.value =
                    (view.value.value as String?).orEmpty().replace(",", "")
            }
        }
    }

    /**
     * Lets the instance serve as a (Boolean) -> Unit callback; it forwards to onToggle.
     */
    override fun invoke(checked: Boolean) {
        onToggle(checked)
    }
}
