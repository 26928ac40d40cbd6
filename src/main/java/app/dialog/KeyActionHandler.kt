/*
 * Routes keyboard events to a currency screen (mode 0) or a unit screen (any other mode), casting
 * the stored fragment to the matching type on every event. NUMBER passes the typed value to the
 * fragment. SWAP opens a DetailDialog for the currency or unit whose field has focus, and HASH
 * moves focus to the next field. The focus index lives on the fragment and also indexes views, so
 * views must hold one InputView per field, in field order. Other event types are ignored.
 */
package app.dialog

import app.keyboard.InputEventType
import com.calculator.converter.fast.data.CurrencyData
import com.calculator.converter.fast.data.UnitData
import com.calculator.converter.fast.fragment.CurrencyFragment
import com.calculator.converter.fast.fragment.UnitFragment
import com.calculator.converter.fast.view.InputView

/**
 * mode must match the fragment's concrete type, otherwise the cast in onAction throws
 * ClassCastException.
 */
class KeyActionHandler(
    private val fragment: BaseNavFragment,
    private val views: ArrayList<InputView>,
    private val mode: Int
) : (InputEventType, String) -> Unit {

    override fun invoke(type: InputEventType, value: String) { onAction(type, value) }

    fun onAction(type: InputEventType, value: String) {
        when (mode) {
            0 -> {
                when (type) {
                    InputEventType.NUMBER -> {
                        (fragment as CurrencyFragment).convertAmount(value)
                    }

                    InputEventType.SWAP -> {
                        // Both currencies are read with !!, so SWAP needs fromCurrency and
                        // toCurrency to be set; list position 0 is the from side and 1 is the to
                        // side.
                        val valueList = mutableListOf(
                            (fragment as CurrencyFragment).fromCurrency.value!!,
                            fragment.toCurrency.value!!
                        )
                        // A focusIndex of -1 means no field has focus, and SWAP then does nothing.
                        if (fragment.focusIndex.value != -1) {
                            val currency = valueList[fragment.focusIndex.value!!] as CurrencyData
                            val iconInt = currency.iconInt
                            val name = currency.name
                            val info = currency.info
                            val dialog = DetailDialog()
                            dialog.imageRes.value = iconInt
                            dialog.imageUrl.value = ""
                            dialog.unit.value = name
                            dialog.detail.value = info
                            dialog.show(
                                fragment.parentFragmentManager, DetailDialog::class.simpleName
                            )
                        }
                    }

                    InputEventType.HASH -> {
                        // Toggles between the two fields: 0 goes to 1, and 1 or -1 goes to 0.
                        if ((fragment as CurrencyFragment).focusIndex.value == 0) {
                            fragment.focusIndex.value = 1
                        } else {
                            fragment.focusIndex.value = 0
                        }
                        views[fragment.focusIndex.value!!].focus
                    }

                    else -> {}
                }
            }

            else -> {
                when (type) {
                    InputEventType.NUMBER -> {
                        (fragment as UnitFragment).updateInputs(value)
                    }

                    InputEventType.SWAP -> {
                        // All four units are read with !!, so they must be non-null even when the
                        // current unit layout uses fewer fields.
                        val valueList = mutableListOf(
                            (fragment as UnitFragment).firstUnit.value!!,
                            fragment.secondUnit.value!!,
                            fragment.thirdUnit.value!!,
                            fragment.fourthUnit.value!!
                        )
                        if (fragment.focusedEditIndex.value!! > -1) {
                            val unit = valueList[fragment.focusedEditIndex.value!!] as UnitData
                            DetailDialog.newInstance(unit.name, unit.info).show(
                                fragment.parentFragmentManager, DetailDialog::class.simpleName
                            )
                        }
                    }

                    InputEventType.HASH -> {
                        // unitIndex sets how many fields take part in the cycle. With 0 the focus
                        // toggles between 0 and 1. With 1 it steps 0, 1, 2 and back to 0. With any
                        // other value it steps 0 through 3 and wraps. Starting from -1, every
                        // branch lands on 0, because -1 is below each limit or is not equal to 0.
                        if ((fragment as UnitFragment).unitIndex.value == 0) {
                            if (fragment.focusedEditIndex.value == 0) {
                                fragment.focusedEditIndex.value = 1
                            } else {
                                fragment.focusedEditIndex.value =
                                    0
                            }
                        } else if (fragment.unitIndex.value == 1) {
                            if (fragment.focusedEditIndex.value!! < 2) {
                                fragment.focusedEditIndex.value =
                                    fragment.focusedEditIndex.value!! + 1
                            } else {
                                fragment.focusedEditIndex.value =
                                    0
                            }
                        } else {
                            if (fragment.focusedEditIndex.value!! < 3) {
                                fragment.focusedEditIndex.value =
                                    fragment.focusedEditIndex.value!! + 1
                            } else {
                                fragment.focusedEditIndex.value =
                                    0
                            }
                        }
                        // The guard skips a negative index; any start of -1 or higher leaves the
                        // cycle at 0 or above.
                        if (fragment.focusedEditIndex.value!! > -1) {
                            views[fragment.focusedEditIndex.value!!].focus
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
