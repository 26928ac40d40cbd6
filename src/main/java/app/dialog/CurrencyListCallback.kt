/*
 * Takes fragment results for the currency screen. Mode 0 receives a chosen CurrencyData, puts it
 * in the from or to slot picked by dialogIndex, saves both currencies and refreshes rates. Any
 * other mode receives an amount string and converts it.
 */
package app.dialog

import android.os.Bundle
import app.runtime.DeferredAction
import com.calculator.converter.fast.data.CurrencyData
import com.calculator.converter.fast.fragment.CurrencyFragment

class CurrencyListCallback(
    private val fragment: CurrencyFragment,
    private val mode: Int
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, data: Bundle) {
        when (mode) {
            0 -> with(fragment) {
                val result = data.getSerializable("data") as CurrencyData

                when (dialogIndex.getValue()) {
                    0 -> fromCurrency.setValue(result)
                    1 -> toCurrency.setValue(result)
                }

                val currencies = mutableListOf<CurrencyData>()
                // Both slots must already be set, or !! throws. A dialogIndex other than 0 or 1
                // changes neither slot but the pair is still saved.
                currencies.add(fromCurrency.getValue()!!)
                currencies.add(toCurrency.getValue()!!)

                getPreferences().saveCurrencyList(currencies)
                updateRates()
            }

            else -> with(fragment) {
                val result = data.getString("data") ?: ""

                // Commas are not counted, so "1,234,567,890,123" has 13 characters and is capped
                // at 999999999999 after DeferredAction code 6 is run.
                if (result.replace(",", "").length > 12) {
                    lazyCurrency.value.runAction(DeferredAction(this, 6))
                    convertAmount("999999999999")
                } else {
                    convertAmount(result)
                }
            }
        }
    }
}
