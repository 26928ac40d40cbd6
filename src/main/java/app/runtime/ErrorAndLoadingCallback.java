/*
 * Serves as a one-argument Kotlin function whose behaviour depends on kind. For the unit and
 * currency list dialogs it passes the picked item back as a fragment result and closes the dialog;
 * for any other kind it ignores the argument. The owner and the argument must have the types the
 * chosen case casts to, or the cast fails.
 */
package app.runtime;

import android.os.Bundle;

import app.dialog.CurrencyDialogFragment;
import app.dialog.UnitDialogFragment;

import com.calculator.converter.fast.data.CurrencyData;
import com.calculator.converter.fast.data.UnitData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback shared by several screens; {@code kind} selects the screen's action.
 */
public final class ErrorAndLoadingCallback implements Function1<Object, Unit> {

    public final Object owner;
    public final int kind;

    public ErrorAndLoadingCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (kind) {
            case 11: {
                // Unit list pick: hand the chosen unit to the unit screen and close the list.
                UnitDialogFragment fragment = (UnitDialogFragment) owner;
                Bundle result = new Bundle();
                result.putSerializable("data", (UnitData) arg);
                // The result goes to the parent fragment manager under "unitDialog". The screen
                // listening for that key gets the bundle, with the unit stored under "data".
                fragment.getParentFragmentManager().setFragmentResult("unitDialog", result);
                fragment.dismiss();
                break;
            }
            case 6: {
                // Currency list pick: hand the chosen currency to the currency screen and close the list.
                CurrencyDialogFragment fragment = (CurrencyDialogFragment) owner;
                Bundle result = new Bundle();
                result.putSerializable("data", (CurrencyData) arg);
                // Same hand-off as case 11, but under the key "currencyDialog".
                fragment.getParentFragmentManager().setFragmentResult("currencyDialog", result);
                fragment.dismiss();
                break;
            }
            case 9:
                // Loan screen: an input's select listener; nothing to do.
            case 10:
                // Tip screen: an input's select listener; nothing to do.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
