/*
 * Drives the tip screen from keypad events and from a dialog's result. Keystrokes replace the
 * selected value and recalculate at once; SWAP opens the detail dialog; HASH and AST save the
 * selected input, recalculate and disable the inputs. A dialog result becomes the selected value,
 * capped at 999999999.99 with a toast when it is larger.
 */
package app.dialog

import android.os.Bundle
import android.widget.Toast
import app.keyboard.InputEventType
import com.calculator.converter.fast.R
import com.calculator.converter.fast.fragment.TipFragment
import java.math.BigDecimal

// mode 0 handles keyboard events, any other mode handles the "data" result of a dialog
class TipInputCallback(
    private val fragment: TipFragment,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // first must be an InputEventType and second a String, or the cast throws.
                val eventType = first as InputEventType
                val value = second as String

                when (eventType) {
                    InputEventType.NUMBER -> {
                        // Each keystroke replaces the selected value and the totals are
                        // recalculated straight away.
                        fragment.setSelectedValue(value)
                        fragment.recalculate()
                    }

                    // The dialog is shown with the tip_hint string as its first argument and an
                    // empty second argument, tagged by the class's simple name.
                    InputEventType.SWAP -> {
                        DetailDialog.newInstance(
                            fragment.requireContext().resources.getString(R.string.tip_hint),
                            "",
                        ).show(fragment.parentFragmentManager, DetailDialog::class.simpleName)
                    }

                    InputEventType.HASH -> {
                        // HASH and AST run the same three steps. The !! throws if no index is
                        // selected.
                        fragment.saveInput(fragment.selectedIndex.getValue()!!)
                        fragment.recalculate()
                        fragment.disableInputs()
                    }

                    InputEventType.AST -> {
                        fragment.saveInput(fragment.selectedIndex.getValue()!!)
                        fragment.recalculate()
                        fragment.disableInputs()
                    }

                    else -> Unit
                }
            }

            else -> {
                first as String
                val data = second as Bundle

                // A missing "data" key gives an empty string.
                val result = data.getString("data") ?: ""
                // A result that held no number changes nothing.
                if (result.isEmpty()) return
                // BigDecimal throws NumberFormatException on text that is not a plain number, such
                // as one with commas. For example, "1000000000" gives a gap of 0.01, so the cap
                // applies, while "999999999.99" gives 0 and is kept.
                val gapSize = BigDecimal(result).subtract(BigDecimal("999999999.99"))

                // Any positive gap, however small, shows the toast with the limit filled into the
                // detail_hint3 format and sets the selection to the limit itself.
                if (gapSize.toDouble() > 0) {
                    Toast.makeText(
                        fragment.requireContext(),
                        String.format(
                            fragment.requireContext().resources.getString(R.string.detail_hint3),
                            "999999999.99"
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.setSelectedValue("999999999.99")
                } else {
                    fragment.setSelectedValue(result)
                }
            }
        }
    }
}
