/*
 * Fills a HistoryFragment's list from stored history. Kind 0 uses loan history and adapter, and
 * other kinds use basic history and basicAdapter. It then posts whether the list is empty and runs
 * HistoryRefreshTask on the UI thread with the matching index.
 */
package app.dialog

import com.calculator.converter.fast.fragment.HistoryFragment
import kotlin.jvm.internal.Lambda

class HistoryLoadAction(private val fragment: HistoryFragment, private val kind: Int) : Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        loadHistoryData()
    }

    fun loadHistoryData() {
        when {
            kind == 0 -> {
                // Stored items are appended to those the adapter already holds, not swapped in.
                fragment.adapter.items.addAll(fragment.getPreferences().getLoanHistoryList())
                fragment.selectionState.postValue(fragment.adapter.itemCount == 0)
                fragment.requireActivity().runOnUiThread(HistoryRefreshTask(fragment, 0))
            }
            else -> {
                fragment.basicAdapter.items.addAll(fragment.getPreferences().getBasicHistoryData())
                fragment.selectionState.postValue(fragment.basicAdapter.itemCount == 0)
                fragment.requireActivity().runOnUiThread(HistoryRefreshTask(fragment, 1))
            }
        }

    }
}
