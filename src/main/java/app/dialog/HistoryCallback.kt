/*
 * Handles a chosen history entry: kind 0 opens the loan detail screen for a LoanData, and any
 * other kind saves a CalculatorHistoryData and then calls handleDeepLink.
 */
package app.dialog

import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.CalculatorHistoryData
import com.calculator.converter.fast.data.LoanData
import com.calculator.converter.fast.fragment.HistoryFragment
import androidx.core.os.bundleOf
import kotlin.jvm.internal.Lambda

class HistoryCallback(private val fragment: HistoryFragment,private val kind:Int) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0->{
                p1 as LoanData
                // The LoanData travels under the key "data" in the navigation arguments.
                fragment.navigateWithArgs(R.id.navigation_loan_detail, bundleOf("data" to p1))
            }
            else->{
                p1 as CalculatorHistoryData
                fragment.getPreferences().saveCaHistory(p1)
                fragment.handleDeepLink()
            }
        }
    }
}
