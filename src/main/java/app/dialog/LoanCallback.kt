/*
 * Routes LoanFragment events by the kind fixed at construction. Kind 0 handles keypad events. Kind
 * 1 handles a dialog result carrying a loan amount, capped at 999999999.99 before it reaches
 * applyValue. Any other kind handles a dialog result carrying an integer term.
 */
package app.dialog

import android.os.Bundle
import android.widget.Toast
import com.calculator.converter.fast.R
import com.calculator.converter.fast.fragment.LoanFragment
import kotlin.jvm.internal.Lambda
import app.keyboard.InputEventType

class LoanCallback(private val fragment: LoanFragment,private val kind:Int) : Lambda<Unit>(2),
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when{
            kind==0->{
                val eventType = p1 as InputEventType
                val text = p2 as String
                when (eventType) {
                    InputEventType.NUMBER -> {
                        // Applied before calculate, so the result reflects the new text.
                        fragment.applyValue(text)
                        fragment.calculate()
                    }

                    InputEventType.HASH -> {
                        fragment.run {
                            // HASH and AST do the same thing: they store the input for the current
                            // selectedIndex, recalculate, then drop focus. The !! throws if
                            // selectedIndex holds no value.
                            saveLoanInput(selectedIndex.getValue()!!)
                            calculate()
                            clearFocus()
                        }
                    }

                    InputEventType.AST -> {
                        fragment.run {
                            saveLoanInput(selectedIndex.getValue()!!)
                            calculate()
                            clearFocus()
                        }
                    }

                    InputEventType.SWAP -> {
                        fragment.run {
                            // The dialog gets the loan title and an empty second argument.
                            DetailDialog.newInstance(requireContext().resources.getString(R.string.loan_title), "")
                                .show(parentFragmentManager, DetailDialog::class.simpleName)
                        }
                    }

                    else -> {}
                }
            }
            // Checked after kind==0, so this branch takes every kind except 0 and 1, e.g. kind 2,
            // while kind 1 falls to the else branch.
            kind!=1->{
                p1 as String
                val bundle = p2 as Bundle
                if (bundle.containsKey("data")) {
                    // The term is saved to preferences and shown in secondEdit as text. A Bundle
                    // without "data" leaves both untouched, but focus is still cleared.
                    val term = bundle.getInt("data")
                    fragment.getPreferences().saveLoanTerm(term.toString())
                    fragment.mBinding.secondEdit.setTextValue(term.toString())
                }
                fragment.clearFocus()
            }
            else->{
                p1 as String
                val value = (p2 as Bundle).getString("data") ?: ""
                // A result that held no number changes nothing.
                if (value.isEmpty()) return
                // Amounts above 999999999.99 are capped and the user is told so
                if (value.toBigDecimal().subtract("999999999.99".toBigDecimal()).toDouble() > 0) {
                    // For example, 1000000000 minus 999999999.99 leaves 0.01 > 0, so a toast names
                    // the cap and the capped value is applied instead.
                    Toast.makeText(
                        fragment.requireContext(),
                        String.format(
                            fragment.requireContext().resources.getString(R.string.detail_hint3),
                            "999999999.99"
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.applyValue("999999999.99")
                } else {
                    fragment.applyValue(value)
                }
            }
        }
    }
}
