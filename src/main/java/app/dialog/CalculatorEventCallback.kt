/*
 * Sends keypad events and a date-picker result to one of four screens, chosen by the integer mode
 * given at construction. The target is cast to the screen type that mode expects, so a mismatched
 * pair throws ClassCastException on the first event. On the calculator screen a number event
 * stores the new expression and hides history, and equals saves the expression and result to
 * preferences and shows history. On the date screen the picked date goes into the active field and
 * the day span is worked out again. For the two dialogs a number event fills an input field or
 * formats a live result, and the detail dialog hands its result to its parent under the fragment
 * result key "detailDialog".
 */
package app.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.os.bundleOf
import app.keyboard.InputEventType
import app.viewmodel.SharedViewModel
import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.CalculatorHistoryData
import com.calculator.converter.fast.fragment.CalculatorFragment
import com.calculator.converter.fast.fragment.DateFragment
import java.math.BigDecimal
import java.util.Calendar

/**
 * Each instance is itself a two-argument function, so it can be passed wherever a callback of that
 * shape is expected; both arguments arrive untyped and each mode casts them to what it needs.
 */
class CalculatorEventCallback(
    private val target: Any,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    /**
     * The target's type depends on mode: 0 CalculatorFragment, 1 DateFragment, 2 TimeInputDialog,
     * 3 DetailDialog.
     */
    override fun invoke(first: Any?, second: Any?) {
        // A mode outside 0 to 3 falls to else and does nothing.
        when (mode) {
            0 -> {
                // first must be an InputEventType and second a String; any other type throws
                // ClassCastException.
                val event = first as InputEventType
                val value = second as String
                // The bare cast smart-casts target to CalculatorFragment for the rest of this
                // branch.
                target as CalculatorFragment

                // Only NUMBER and EQUIL act here; every other event is ignored.
                when (event) {
                    InputEventType.NUMBER -> {
                        with(target) {
                            // The previous result and label are blanked before the new expression
                            // is stored, so nothing from the last evaluation stays next to it.
                            resultData.setValue("")
                            binding.basicLabel.setText("")

                            valueData.setValue(value)
                            updateDisplay()

                            // Typing hides history in both the fragment's flag and the shared
                            // model's flag, and both are set so the two stay in step.
                            historyData.setValue(false)
                            (historyModel.value as SharedViewModel).historyVisible.setValue(false)
                        }
                    }

                    InputEventType.EQUIL -> {
                        with(target) {
                            // The entry is built before the label and input are cleared below. A
                            // null expression or result becomes an empty string, and "=" is
                            // stripped from the result, so "=42" is stored as "42". Either Int
                            // cast throws if basicTypeData or radData holds null.
                            getPreferences().setBasicHistoryData(
                                CalculatorHistoryData(
                                    basicTypeData.getValue() as Int,
                                    radData.getValue() as Int,
                                    valueData.getValue() as String? ?: "",
                                    (resultData.getValue() as String? ?: "").replace("=", "")
                                )
                            )

                            // Equals shows history again, undoing the hide done on a number event,
                            // again through both flags.
                            historyData.setValue(true)
                            (historyModel.value as SharedViewModel).historyVisible.setValue(true)

                            binding.basicLabel.setText("")
                            binding.expressionInput.setExpression(SpannableString(""))
                        }
                    }

                    else -> Unit
                }
            }

            1 -> {
                first as String
                val data = second as Bundle

                val today = Calendar.getInstance()
                val picked = Calendar.getInstance()
                // Bundle.getLong returns 0 when "data" is absent, which sets picked to the epoch.
                picked.timeInMillis = data.getLong("data")

                val endDate = Calendar.getInstance()
                target as DateFragment

                // pickerIndex 0 writes the start field; any other value, null included, writes the
                // end field.
                if (target.pickerIndex.getValue() == 0)
                    target.startDate.setValue(target.dateFormat.format(picked.time))
                else
                    target.endDate.setValue(target.dateFormat.format(picked.time))

                // Both dates are parsed back from their formatted text rather than taken from
                // picked. Each therefore carries only what dateFormat keeps, and the field not
                // just edited supplies its stored value.
                val startDate = Calendar.getInstance()
                // The !! throws if parsing yields null, so both fields must hold text dateFormat
                // can read before this runs.
                startDate.time = target.dateFormat.parse(target.startDate.getValue() ?: "")!!
                // For example, two midnights two days apart across a one-hour clock change differ
                // by 47 hours, 1.958 days, which rounds to 2.
                endDate.time = target.dateFormat.parse(target.endDate.getValue() ?: "")!!

                // The label shows only while the start date's text is today's.
                target.rangeEnabled.setValue(target.startDate.getValue() == target.dateFormat.format(today.time))
                // Whole days, rounded, so a daylight-saving hour does not lose a day. An end before
                // the start gives a negative count.
                target.maxDays.setValue(Math.round((endDate.timeInMillis - startDate.timeInMillis) / 86400000.0).toInt())
            }

            // The cast to TimeInputDialog happens inside each handled branch, so an unhandled
            // event never touches target.
            2 -> {
                val event = first as InputEventType
                val value = second as String

                when (event) {
                    InputEventType.NUMBER -> {
                        target as TimeInputDialog

                        // The keypad sends the whole text: focus state 0 sets the year field; any
                        // other state sets the month field.
                        if (target.focusState.getValue() != 0) {
                            target.binding.monthInput.setTextValue(value)
                        } else {
                            target.binding.yearInput.setTextValue(value)
                        }
                    }

                    // HASH and AST both finish the dialog through submitResult; any other event is
                    // ignored.
                    InputEventType.HASH -> {
                        target as TimeInputDialog
                        target.submitResult()
                    }

                    InputEventType.AST -> {
                        target as TimeInputDialog
                        target.submitResult()
                    }

                    else -> Unit
                }
            }

            3 -> {
                val event = first as InputEventType
                val value = second as String

                when (event) {
                    InputEventType.NUMBER -> {
                        target as DetailDialog
                        // Operator positions are found in the formatted string, not in value, so
                        // the span indices match the characters actually set on the input.
                        val expression = target.calculatorUtil.value.formatExpression(value)

                        target.binding.input.setExpression(SpannableString(expression).apply {
                            target.calculatorUtil.value.findOperators(expression).forEach {
                                // Each operator character at it.index is covered by one icon: type
                                // 0 plus_small, 1 subtract_small, 2 percent, any other type
                                // multiple.
                                setSpan(
                                    when (it.type) {
                                        0 -> ImageSpan(
                                            target.resources.getDrawable(R.drawable.plus_small).apply {
                                                // Bounds at half the intrinsic width and height draw
                                                // the operator icon at half its drawable size,
                                                // resting on the text baseline.
                                                setBounds(
                                                    0,
                                                    0,
                                                    intrinsicWidth / 2,
                                                    intrinsicHeight / 2
                                                )
                                            }, ImageSpan.ALIGN_BASELINE)

                                        1 -> ImageSpan(
                                            target.resources.getDrawable(R.drawable.subtract_small).apply {
                                                setBounds(
                                                    0,
                                                    0,
                                                    intrinsicWidth / 2,
                                                    intrinsicHeight / 2
                                                )
                                            }, ImageSpan.ALIGN_BASELINE)

                                        2 -> ImageSpan(
                                            target.resources.getDrawable(R.drawable.percent).apply {
                                                setBounds(
                                                    0,
                                                    0,
                                                    intrinsicWidth / 2,
                                                    intrinsicHeight / 2
                                                )
                                            }, ImageSpan.ALIGN_BASELINE)

                                        else -> ImageSpan(
                                            target.resources.getDrawable(R.drawable.multiple).apply {
                                                setBounds(
                                                    0,
                                                    0,
                                                    intrinsicWidth / 2,
                                                    intrinsicHeight / 2
                                                )
                                            }, ImageSpan.ALIGN_BASELINE)
                                    },
                                    it.index,
                                    it.index + 1,
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }).also {
                            // An empty expression clears the result line instead of evaluating.
                            if (value.isNotEmpty()) {
                                // Percent signs become "*0.01" before evaluation, so "200*5%"
                                // reaches formatResult as "200*5*0.01".
                                val resultText = "=${
                                    target.calculatorUtil.value.formatResult(
                                        value.replace("%", "*0.01"), 10
                                    )
                                }"

                                // A "^" in the result marks an exponent shown as superscript
                                val caretIndex = resultText.indexOf("^")
                                // For example, "=1.5x10^12" splits into "=1.5x10" and "12". That
                                // gives shownText "=1.5x1012" and exponentLength 2, so the last two characters
                                // become the superscript. Text after a second "^" is dropped.
                                val parts = if (caretIndex != -1)
                                    resultText.split("^") else null
                                val shownText = if (parts != null) parts[0] + parts[1] else resultText
                                // With no caret, exponentLength is 0 and none of the spans below
                                // are added.
                                val exponentLength = parts?.get(1)?.length ?: 0

                                // The title gets a newly built SpannableString each time, so spans
                                // from an earlier result are not carried over.
                                target.binding.title.setText(
                                    SpannableString(shownText).apply {
                                        if (caretIndex != -1) {
                                            // SuperscriptSpan raises the exponent and
                                            // RelativeSizeSpan shrinks it to 0.75 of the size;
                                            // both cover the same range, the last exponentLength
                                            // characters.
                                            setSpan(
                                                SuperscriptSpan(),
                                                shownText.length - exponentLength,
                                                shownText.length,
                                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            setSpan(
                                                RelativeSizeSpan(.75f),
                                                shownText.length - exponentLength,
                                                shownText.length,
                                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            // Characters before "^" keep their positions in shownText,
                                            // so the character three before it is replaced by the
                                            // full-size multiply icon. This needs caretIndex of at
                                            // least 3.
                                            setSpan(
                                                ImageSpan(
                                                    target.resources.getDrawable(R.drawable.multiple)
                                                        .apply {
                                                            // Full intrinsic bounds, unlike the half-size
                                                            // operator icons in the expression.
                                                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                                        }, ImageSpan.ALIGN_BASELINE),
                                                caretIndex - 3,
                                                caretIndex - 2,
                                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            // With an exponent, autosizing is switched off and the
                                            // title is fixed at target.textSize pixels.
                                            target.binding.title.setAutoSizeTextTypeWithDefaults(
                                                TextView.AUTO_SIZE_TEXT_TYPE_NONE
                                            )
                                            target.binding.title.setTextSize(
                                                TypedValue.COMPLEX_UNIT_PX, target.textSize
                                            )

                                        } else {
                                            // A plain result turns autosizing back on only when an
                                            // earlier exponent result switched it off, from 12dp
                                            // to 40dp in 2dp steps, each converted to pixels.
                                            if (target.binding.title.autoSizeTextType == TextView.AUTO_SIZE_TEXT_TYPE_NONE) {
                                                target.dimens.value.let {
                                                    target.binding.title.setAutoSizeTextTypeUniformWithConfiguration(
                                                        it.dpToPx(target.requireContext(), 12F),
                                                        it.dpToPx(target.requireContext(), 40F),
                                                        it.dpToPx(target.requireContext(), 2F),
                                                        TypedValue.COMPLEX_UNIT_PX
                                                    )
                                                }
                                            }
                                        }
                                    }
                                )
                            } else target.binding.title.setText("")
                        }
                    }

                    // The value returned is read back from the title, so it matches what the user
                    // sees.
                    InputEventType.EQUIL -> {
                        target as DetailDialog
                        // Any "x" in the title text, as in an exponent result, sends the fixed
                        // value 999999999999 instead of parsing the title.
                        if (target.binding.title.text.toString().indexOf("x") != -1) {
                            target.parentFragmentManager.setFragmentResult(
                                "detailDialog", bundleOf(
                                    "data" to BigDecimal.valueOf(999999999999).toString()
                                )
                            )
                        } else {
                            // Grouping commas and the "=" are removed before parsing, so
                            // "=1,234.5" becomes "1234.5".
                            val data = target.binding.title.text.toString().replace(",", "").replace("=", "")

                            // An empty title sends no result, but the dialog still closes below.
                            if (data.isNotEmpty()) {
                                target.parentFragmentManager.setFragmentResult(
                                    "detailDialog", bundleOf(
                                        "data" to try {
                                            // Text BigDecimal cannot parse is sent as an empty
                                            // string.
                                            BigDecimal(data).toString()
                                        } catch (e: Exception) {
                                            ""
                                        }
                                    )
                                )
                            }
                        }

                        // Runs on every EQUIL path; allowing state loss lets the dismiss go ahead
                        // even after the host's state has been saved.
                        target.dismissAllowingStateLoss()
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
        return Unit
    }
}
