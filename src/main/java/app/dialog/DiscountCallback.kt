/*
 * Routes events into a DiscountFragment, choosing the route by the kind fixed at construction.
 * Kind 0 takes a keypad InputEventType with its text. Every other kind takes a String and a Bundle
 * whose "data" entry holds an amount, which is capped before it is passed on.
 */
package app.dialog

import android.os.Bundle
import android.widget.Toast
import com.calculator.converter.fast.R
import com.calculator.converter.fast.fragment.DiscountFragment
import kotlin.jvm.internal.Lambda
import app.keyboard.InputEventType

/**
 * Arity 2 matches the two-argument invoke; callers pick the behaviour once through kind.
 */
class DiscountCallback(private val fragment: DiscountFragment, private val kind:Int) : Lambda<Unit>(2),
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when {
            kind == 0 -> {
                val eventType = p1 as InputEventType
                val text = p2 as String
                when (eventType) {
                    InputEventType.NUMBER -> {
                        // The value is distributed before calculate runs, so the calculation sees
                        // the new input.
                        fragment.distributeValue(text)
                        fragment.calculate()
                    }

                    InputEventType.SWAP -> {
                        fragment.run {
                            // The dialog gets the discount title and an empty second argument, and
                            // is tagged with its simple class name.
                            DetailDialog.newInstance(requireContext().resources.getString(R.string.discount_title), "")
                                .show(parentFragmentManager, DetailDialog::class.simpleName)
                        }
                    }

                    else -> {}
                }
            }
            else->{
                // The cast throws if the first argument is not a String.
                p1 as String
                val value = (p2 as Bundle).getString("data") ?: ""
                // A result that held no number changes nothing.
                if (value.isEmpty()) return
                // Amounts above 999999999.99 are capped and the user is told so
                if (value.toBigDecimal()
                        .subtract("999999999.99".toBigDecimal()).toDouble() > 0
                ) {
                    // Reached when the amount exceeds the cap: 1000000000 minus 999999999.99
                    // leaves 0.01 > 0, while exactly 999999999.99 leaves 0 and takes the else
                    // branch. Non-numeric text makes toBigDecimal throw.
                    Toast.makeText(
                        fragment.requireContext(),
                        String.format(
                            fragment.requireContext().resources.getString(R.string.detail_hint3),
                            "999999999.99"
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.distributeValue("999999999.99")
                } else {
                    fragment.distributeValue(value)
                }
            }
        }
    }
}
