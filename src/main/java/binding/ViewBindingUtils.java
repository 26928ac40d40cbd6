package binding;

import android.view.View;

/** The keypad rows' visibility adapter: GONE when the flag is true, else VISIBLE. */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    public static void setSelected(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
