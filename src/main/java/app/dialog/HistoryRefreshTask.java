/*
 * Runnable that refreshes one of a history fragment's two list adapters, chosen by the index given
 * at construction.
 */
package app.dialog;

import com.calculator.converter.fast.fragment.HistoryFragment;

public final class HistoryRefreshTask implements Runnable {
    public final int adapterIndex;
    public final HistoryFragment fragment;

    public HistoryRefreshTask(HistoryFragment historyFragment, int index) {
        this.adapterIndex = index;
        this.fragment = historyFragment;
    }

    @Override
    public final void run() {
        int index = this.adapterIndex;
        HistoryFragment historyFragment = this.fragment;
        // Index 0 refreshes adapter; every other value, negatives included, refreshes
        // basicAdapter.
        switch (index) {
            case 0:
                historyFragment.adapter.notifyDataSetChanged();
                return;
            default:
                historyFragment.basicAdapter.notifyDataSetChanged();
                return;
        }
    }
}
