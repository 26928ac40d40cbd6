/*
 * Takes fragment results for the unit screen. Mode 0 puts a chosen UnitData into one of four slots
 * picked by selectedUnitIndex, saves all four and refreshes the conversion texts. Other modes pass
 * an input string on, capped at 999999999999 when it has more than twelve characters once commas
 * are removed.
 */
package app.dialog

import android.os.Bundle
import app.runtime.DeferredAction
import app.viewmodel.SharedViewModel
import com.calculator.converter.fast.data.UnitData
import com.calculator.converter.fast.fragment.UnitFragment

class UnitListCallback(
    private val fragment: UnitFragment,
    private val mode: Int
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, data: Bundle) {
        when (mode) {
            0 -> with(fragment) {
                val result = data.getSerializable("data") as UnitData

                when (selectedUnitIndex.getValue()) {
                    0 -> firstUnit.setValue(result)
                    1 -> secondUnit.setValue(result)
                    2 -> thirdUnit.setValue(result)
                    3 -> fourthUnit.setValue(result)
                }

                val units = mutableListOf<UnitData>()
                // All four slots must be set, or !! throws. The saved list keeps slot order 0 to
                // 3, and an index outside that range changes no slot but still saves.
                units.add(firstUnit.getValue()!!)
                units.add(secondUnit.getValue()!!)
                units.add(thirdUnit.getValue()!!)
                units.add(fourthUnit.getValue()!!)

                getPreferences().saveUnitList(units)
                updateConversionTexts()
            }

            else -> with(fragment) {
                val result = data.getString("data") ?: ""

                if (result.replace(",", "").length > 12) {
                    (viewModel.value as SharedViewModel).runAction(DeferredAction(this, 8))
                    updateInputs("999999999999")
                } else {
                    updateInputs(result)
                }
            }
        }
    }
}
