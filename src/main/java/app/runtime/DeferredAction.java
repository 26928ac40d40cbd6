/*
 * Wraps an owner and a kind so that one class can serve as a no-argument Kotlin function. invoke
 * switches on kind and always returns Unit. Kinds other than 6 and 8 do nothing, and for those two
 * kinds the owner must be a Fragment.
 */
package app.runtime;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calculator.converter.fast.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action without arguments shared by several screens; {@code kind} selects the screen's action.
 */
public final class DeferredAction implements Function0<Unit> {

    public final Object owner;
    public final int kind;

    public DeferredAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 6:
            case 8: {
                // Currency and unit screens: the amount was capped at twelve nines.
                Fragment fragment = (Fragment) owner;
                // The cap fills the resource string's format slot. requireContext means the
                // fragment must be attached when this runs.
                Toast.makeText(fragment.requireContext(),
                        String.format(fragment.getString(R.string.detail_hint3), "999999999999"),
                        Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
