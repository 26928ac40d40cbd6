/*
 * Runs each loadData callback on one shared background thread, so callbacks execute one at a time,
 * in the order they were submitted.
 */
package repository

import com.calculator.converter.fast.fragment.LoanDetailFragment
import java.util.concurrent.Executors

/**
 * Loads the loan detail screen's schedule: the callback runs on one background worker thread.
 */
class LoanRepository(val fragment: LoanDetailFragment) {

    private val executor = Executors.newSingleThreadExecutor()

    fun loadData(callback: Runnable) {
        executor.execute(callback)
    }
}
