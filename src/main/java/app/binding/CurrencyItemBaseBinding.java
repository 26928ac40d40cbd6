package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.r_2;

import com.calculator.converter.fast.data.CurrencyData;

import app.adapter.CurrencyChooseAdapter;

/**
 * Base for a currency row. callback and currency stay null until assigned, and the subclass
 * tolerates either being null.
 */
public abstract class CurrencyItemBaseBinding extends r_2 {
    @NonNull
    public final LinearLayout rootLayout;

    public CurrencyChooseAdapter callback;

    public CurrencyData currency;

    public CurrencyItemBaseBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout) {
        super(0, rootView, null);
        this.rootLayout = rootLayout;
    }
}
