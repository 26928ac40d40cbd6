package app.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;

/** Binding adapters under another name. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** GONE when gone is true, else VISIBLE. */
    public static void setVisible(View view, boolean gone) {
        ViewBindingUtils.setGone(view, gone);
    }
}
