/*
 * Reacts to a check-state change on one of TimeInputDialog's two fields, chosen by mode: 0 drives
 * yearInput and any other value drives monthInput. Checking a field records its index in
 * focusState and loads the field's current text into the dialog keyboard's modeValue. Unchecking a
 * field only acts when it still reads "--".
 */
package app.dialog

class DialogToggleHandler(
    private val dialog: TimeInputDialog,
    private val mode: Int
) : (Boolean) -> Unit {

    /**
     * Lets an instance be passed wherever a (Boolean) -> Unit callback is expected; it forwards
     * straight to onToggle.
     */
    override fun invoke(checked: Boolean) { onToggle(checked) }

    fun onToggle(checked: Boolean) {
        when (mode) {
            0 -> {
                if (checked) {
                    dialog.focusState.value = 0
                    dialog.binding.keyboard.modeValue.value =
                        (dialog.binding.yearInput.value.value as String?).orEmpty()
                } else {
                    // A field left as "--" is restored from the dialog's seed value. yearInput
                    // pairs with initialYears and monthInput with initialMonths.
                    if ((dialog.binding.yearInput.value.value as String?).orEmpty() == "--") {
                        dialog.binding.yearInput.setTextValue(
                            (dialog.initialYears.value as String?).orEmpty()
                        )
                    }
                }
            }

            else -> {
                if (checked) {
                    // Focus index 1 stands for the month field, just as 0 stands for the year
                    // field.
                    dialog.focusState.value = 1
                    dialog.binding.keyboard.modeValue.value =
                        (dialog.binding.monthInput.value.value as String?).orEmpty()
                } else {
                    if ((dialog.binding.monthInput.value.value as String?).orEmpty() == "--") {
                        dialog.binding.monthInput.setTextValue(
                            (dialog.initialMonths.value as String?).orEmpty()
                        )
                    }
                }
            }
        }
    }
}
