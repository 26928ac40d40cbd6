/*
 * Base data binding for one history list row. It holds the row's root layout, title and time
 * labels and delete container, and exposes the row's CalculatorHistoryData and a
 * BasicHistoryAdapter as variables.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calculator.converter.fast.data.CalculatorHistoryData;
import app.adapter.BasicHistoryAdapter;

public abstract class HistoryItemBindingBase extends androidx.databinding.ViewDataBinding {
    public CalculatorHistoryData historyData;
    public BasicHistoryAdapter itemViewModel;
    public final FrameLayout deleteContainer;
    public final LinearLayout rootLayout;
    public final TextView timeText;
    public final TextView titleText;

    public HistoryItemBindingBase(View view, LinearLayout linearLayout, TextView textView, TextView textView2, FrameLayout frameLayout) {
        // Zero observable slots, so no LiveData or observable is watched through onFieldChange for
        // this row.
        super(null, view, 0);
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.timeText = textView2;
        this.deleteContainer = frameLayout;
    }
}
