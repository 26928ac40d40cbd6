package app.text;

import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** TextViewBindingAdapter.setText under another name. */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
