/*
 * Base for a currency row binding, holding the root layout and the two variables, the adapter and
 * the currency, that CurrencyItemBinding reads when it binds the texts and handles clicks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.data.CurrencyData;

import app.adapter.CurrencyChooseAdapter;

public abstract class CurrencyItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public CurrencyChooseAdapter callback;

    public CurrencyData currency;

    public CurrencyItemBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout) {
        super(null, rootView, 0);
        this.rootLayout = rootLayout;
    }
}
