package extensions;

import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** TextViewBindingAdapter.setText under another name. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
