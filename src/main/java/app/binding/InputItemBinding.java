/*
 * Abstract base for an input-row binding that holds the root layout, the edit text and the
 * InputView that the implementation reads.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.view.InputView;

public abstract class InputItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout root;
    public final AppCompatEditText editText;
    public InputView inputView;

    public InputItemBinding(View view, LinearLayout root, AppCompatEditText editText) {
        // The 3 passed to ViewDataBinding is the count of observed slots, which matches slots 0 to
        // 2 used by the implementation.
        super(null, view, 3);
        this.root = root;
        this.editText = editText;
    }
}
