/*
 * Binds one currency row. Each rebind writes the currency's name and info into two text views, and
 * the first pass also attaches a click listener to the item layout. setVariable stores a variable,
 * marks its bit and requests a rebind. A click reads the adapter and currency fields at that
 * moment, so it needs no rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.CurrencyData;

import app.adapter.CurrencyChooseAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;

public final class CurrencyItemBinding extends CurrencyItemBaseBinding implements ClickHandler {

    /**
     * Pending-change bits, read and cleared together under this object's lock: 0x1 is the adapter,
     * 0x2 the currency and 0x4 the first pass. The constructor replaces the -1 start value.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView infoView;

    public final ClickListener clickListener;

    public CurrencyItemBinding(@NonNull View rootView) {
        // mapBindings returns the layout's four bound views in slots 0 to 3: root, item layout,
        // name and info. The private constructor casts them in that order.
        this(rootView, mapBindings(null, rootView, 4, null, null));
    }

    // the layout's views are mapped once and handed to the base constructor
    private CurrencyItemBinding(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0]);

        rootLayout.setTag(null);
        itemLayout = (LinearLayout) bindings[1];
        itemLayout.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
        infoView = (TextView) bindings[3];
        infoView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);

        synchronized (this) {
            // 0x4 lies inside both masks executeBindings() tests, so the first pass attaches the listener and
            // writes both texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        CurrencyChooseAdapter callback = this.callback;
        CurrencyData currency = this.currency;
        boolean callBackNotNull = callback != null;
        // With no adapter set, the click is dropped. If an adapter is present, a null currency is
        // still passed on.
        if (callBackNotNull) {
            callback.listener.invoke(currency);
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        CurrencyData currency = this.currency;
        String dataName = null;

        String dataInfo = null;

        // Example: setting the currency marks 0x2, and 0x2 & 0x6 is nonzero, so both texts are
        // rewritten. Setting only the adapter marks 0x1, which no test here picks up.
        boolean currencyDirty = (localDirtyFlags & 0x6L) != 0L;
        boolean hasDataNonNull = currencyDirty && currency != null;
        if (hasDataNonNull) {
            dataInfo = currency.getInfo();
            dataName = currency.getName();
        }

        boolean firstBind = (localDirtyFlags & 0x4L) != 0L;
        if (firstBind) {
            itemLayout.setOnClickListener(clickListener);
        }

        // A dirty null currency writes null to both views, which clears the text left from an
        // earlier currency.
        if (currencyDirty) {
            TextViewBindingAdapter.setText(nameView, dataName);
            TextViewBindingAdapter.setText(infoView, dataInfo);
        }
    }

    @Override
    public void invalidateAll() {
        // Requests a pass without setting a bit, so executeBindings acts only on bits that are
        // already pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variableContainer, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldIndex, @Nullable Object data) {
        boolean ok = true;

        // Id 3 takes the adapter and id 1 the currency. Any other id returns false and stores
        // nothing.
        if (3 == fieldIndex) {
            callback = (CurrencyChooseAdapter) data;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (1 == fieldIndex) {
            currency = (CurrencyData) data;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else ok = false;

        return ok;
    }
}
