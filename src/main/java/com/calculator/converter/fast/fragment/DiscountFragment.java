/*
 * Computes a discounted price with tax from three InputView fields and publishes the discount
 * amount, total and tax as strings through three LiveData fields. onCreateView inflates the
 * binding, restores the saved first-field value through loadDiscount, attaches listeners to the
 * inputs and keyboard, puts focus on the second field and runs calculate once. focusIndex is
 * shared state: distributeValue writes only into the field at that index, disableInputs sets it to
 * -1 so nothing is written, and onResume refocuses the second field while it is still 1. Every
 * binding access throws UninitializedPropertyAccessException until onCreateView has set binding.
 */
package com.calculator.converter.fast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.MutableLiveData;

import app.binding.DiscountBindingBase;
import app.binding.DiscountBindingImpl;
import app.dialog.BaseNavFragment;
import app.dialog.DiscountCallback;
import app.dialog.ToggleInputHandler;
import app.ads.Initializer;
import app.runtime.ErrorAndLoadingCallback;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.CalculatorUtil;
import com.calculator.converter.fast.view.InputView;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class DiscountFragment extends BaseNavFragment {
    /**
     * Null until onCreateView inflates the layout; each method below reads it again and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public DiscountBindingBase binding;
    /**
     * Resolved on its first getValue, which calculate reaches only when a price is present.
     */
    public final Lazy calculatorUtil;
    /**
     * Position 0, 1 or 2 of the focused input in first, second, third order, or -1 when none is
     * focused; null until onCreateView sets it to 1.
     */
    public final MutableLiveData focusIndex;
    /**
     * Holds the formatted discount amount, or an empty string when there is no price to compute
     * from; totalResult and taxResult follow the same rule.
     */
    public final MutableLiveData discountResult = new MutableLiveData();
    public final MutableLiveData totalResult = new MutableLiveData();
    public final MutableLiveData taxResult = new MutableLiveData();

    public DiscountFragment() {
        this.focusIndex = new MutableLiveData();
        this.calculatorUtil = LazyKt.lazy(new Initializer(this, 12));
    }

    /**
     * Sets focusIndex to -1 so that distributeValue matches no input, then clears focus on all
     * three inputs in order.
     */
    public final void disableInputs() {
        this.focusIndex.setValue(-1);
        DiscountBindingBase firstBinding = this.binding;
        if (firstBinding != null) {
            firstBinding.firstInput.updateFocus(false);
            DiscountBindingBase secondBinding = this.binding;
            if (secondBinding != null) {
                secondBinding.secondInput.updateFocus(false);
                DiscountBindingBase thirdBinding = this.binding;
                if (thirdBinding != null) {
                    thirdBinding.thirdInput.updateFocus(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Writes valueStr into the one input whose position equals focusIndex; when focus is -1, no
     * input is written.
     */
    public final void distributeValue(String valueStr) {
        Intrinsics.checkNotNullParameter(valueStr, "valueStr");
        ArrayList arrayList = new ArrayList();
        DiscountBindingBase firstBinding = this.binding;
        if (firstBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView = firstBinding.firstInput;
        Intrinsics.checkNotNullExpressionValue(inputView, "firstEdit");
        arrayList.add(inputView);
        DiscountBindingBase secondBinding = this.binding;
        if (secondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView2 = secondBinding.secondInput;
        Intrinsics.checkNotNullExpressionValue(inputView2, "secondEdit");
        arrayList.add(inputView2);
        DiscountBindingBase thirdBinding = this.binding;
        if (thirdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView3 = thirdBinding.thirdInput;
        Intrinsics.checkNotNullExpressionValue(inputView3, "thirdEdit");
        arrayList.add(inputView3);
        ArrayList<Unit> arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int index = 0;
        for (Object item : arrayList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            InputView view = (InputView) item;
            Object focused = this.focusIndex.getValue();
            // focusIndex must already be set, as onCreateView does; a null value throws here.
            Intrinsics.checkNotNull(focused);
            if (index == ((Number) focused).intValue()) {
                // A NumberFormatException from saving or setting the text is swallowed, so the
                // loop still visits the remaining inputs.
                try {
                    // Only the first input is persisted, with its commas removed so loadDiscount
                    // can parse it back; for example 1,250.5 is saved as 1250.5.
                    if (index == 0) {
                        getPreferences().saveDiscount(valueStr.replace(",", ""));
                    }
                    view.setTextValue(valueStr);
                } catch (NumberFormatException ignored) {
                }
            }
            arrayList2.add(Unit.INSTANCE);
            index = nextIndex;
        }
    }

    /**
     * Reads the price from the second input, the tax rate from the first and the discount rate
     * from the third, builds arithmetic expression strings and passes each to
     * CalculatorUtil.formatResult with 2 as its second argument. Worked example: price 100,
     * discount 10 and tax 5 give discount 100*0.01*10, tax (100-100*0.01*10)*0.01*5 and total
     * 100-100*0.01*10+(100-100*0.01*10)*0.01*5, which work out to 10, 4.5 and 94.5.
     */
    public final void calculate() {
        DiscountBindingBase priceBinding = this.binding;
        if (priceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        String price = (String) priceBinding.secondInput.getValue().getValue();
        if (price == null) {
            price = "";
        }
        DiscountBindingBase taxBinding = this.binding;
        if (taxBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        String taxPercent = (String) taxBinding.firstInput.getValue().getValue();
        if (taxPercent == null) {
            taxPercent = "";
        }
        DiscountBindingBase discountBinding = this.binding;
        if (discountBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        String discount = (String) discountBinding.thirdInput.getValue().getValue();
        if (discount == null) {
            discount = "";
        }
        // Empty rates become 0.00 so the expressions below stay well formed; the price gets no
        // such default.
        if (discount.length() == 0) {
            discount = "0.00";
        }
        if (taxPercent.length() == 0) {
            taxPercent = "0.00";
        }
        boolean isEmpty = price.length() == 0;
        MutableLiveData taxData = this.taxResult;
        MutableLiveData totalData = this.totalResult;
        MutableLiveData discountData = this.discountResult;
        // An empty price or the text -- clears all three results and returns before any expression
        // is built.
        if (isEmpty || price.equals("--")) {
            discountData.setValue("");
            totalData.setValue("");
            taxData.setValue("");
            return;
        }
        // Grouping commas are removed from the price in both branches, so 1,000 enters the
        // expressions as 1000.
        if (price.contains(",")) {
            price = price.replace(",", "");
        } else {
            price = price.replace(",", "");
        }
        // If the discount text contains a comma, its periods are stripped and its commas kept;
        // otherwise the text is used as typed. Either way the rate is multiplied by price*0.01, so
        // 10 on a price of 200 becomes an amount of 20.
        if (discount.contains(",")) {
            StringBuilder builder = new StringBuilder().append(price).append("*0.01*");
            builder.append(discount.replace(".", ""));
            discount = builder.toString();
        } else {
            discount = price + "*0.01*" + discount;
        }
        // From here discount is no longer the raw input but the expression S*0.01*T, and it is
        // reused inside both taxExpression and totalExpression.
        String taxExpression = taxPercent.contains(",") ? "(" + price + "-" + discount + ")*0.01*" + taxPercent.replace(".", "") : "(" + price + "-" + discount + ")*0.01*" + taxPercent;
        // Tax is charged on the discounted price, and the total subtracts the discount and then
        // adds that tax.
        String totalExpression = price + "-" + discount + "+" + taxExpression;
        Lazy util = this.calculatorUtil;
        // Each of the three expressions is formatted separately through the same CalculatorUtil
        // instance.
        String totalText = ((CalculatorUtil) util.getValue()).formatResult(totalExpression, 2);
        String formattedDiscount = ((CalculatorUtil) util.getValue()).formatResult(discount, 2);
        String formattedTax = ((CalculatorUtil) util.getValue()).formatResult(taxExpression, 2);
        // A result without a decimal point gets .00 appended, so a formatted 90 is shown as 90.00;
        // a result that already has one is kept as returned.
        if (totalText.indexOf(".") == -1) {
            totalText = totalText.concat(".00");
        }
        String discountText = formattedDiscount.indexOf(".") == -1 ? formattedDiscount.concat(".00") : formattedDiscount;
        String taxText = formattedTax.indexOf(".") == -1 ? formattedTax.concat(".00") : formattedTax;
        discountData.setValue(discountText);
        totalData.setValue(totalText);
        taxData.setValue(taxText);
    }

    /**
     * Clears all three results, then fills the first input from the value read by getDiscount and
     * resets the third input to 0.00; the second input is not touched.
     */
    public final void loadDiscount() {
        this.taxResult.setValue("");
        this.totalResult.setValue("");
        this.discountResult.setValue("");
        String discount = getPreferences().getDiscount();
        // An empty stored value falls back to the text 0.00; otherwise it is parsed with new
        // BigDecimal, which throws NumberFormatException for text it cannot parse.
        if (discount.length() == 0) {
            DiscountBindingBase defaultTaxBinding = this.binding;
            if (defaultTaxBinding != null) {
                defaultTaxBinding.firstInput.setTextValue("0.00");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            DiscountBindingBase savedTaxBinding = this.binding;
            if (savedTaxBinding != null) {
                savedTaxBinding.firstInput.setDecimalValue(new BigDecimal(discount));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        DiscountBindingBase discountBinding = this.binding;
        if (discountBinding != null) {
            discountBinding.thirdInput.setTextValue("0.00");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Builds the binding and its listeners, then runs calculate so the result fields match the
     * restored inputs before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int index = 0;
        // Inflated with no parent and not attached; the binding root is returned as the fragment's
        // view.
        this.binding = (DiscountBindingBase) DataBindingUtil.inflate(inflater, R.layout.discount_fragment, null, false);
        DiscountBindingBase discountBindingBase = this.binding;
        if (discountBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Making the fragment the lifecycle owner lets the layout observe the LiveData fields.
        discountBindingBase.setLifecycleOwner(this);
        DiscountBindingBase discountBindingBase2 = this.binding;
        if (discountBindingBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DiscountBindingImpl discountBindingImpl = (DiscountBindingImpl) discountBindingBase2;
        // Stores this fragment in the binding implementation, then marks the binding dirty and
        // invalidates it so all of its bindings are evaluated again.
        discountBindingImpl.discountFragment = this;
        // The dirty flag is updated while holding the binding object's own monitor, and it is set
        // before invalidateAll() is called.
        synchronized (discountBindingImpl) {
            discountBindingImpl.dirtyFlags |= 16;
        }
        discountBindingImpl.notifyPropertyChanged(3);
        discountBindingImpl.invalidateAll();
        DiscountBindingBase discountBindingBase3 = this.binding;
        if (discountBindingBase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        discountBindingBase3.keyboardView.setShowDetail(false);
        DiscountBindingBase discountBindingBase4 = this.binding;
        if (discountBindingBase4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The keyboard is limited to two fraction digits, the same count passed to formatResult.
        discountBindingBase4.keyboardView.maxFractionDigits = 2;
        DiscountBindingBase discountBindingBase5 = this.binding;
        if (discountBindingBase5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Only the first and third inputs are explicitly enabled here.
        discountBindingBase5.firstInput.setInputEnabled(true);
        DiscountBindingBase discountBindingBase6 = this.binding;
        if (discountBindingBase6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        discountBindingBase6.thirdInput.setInputEnabled(true);
        // Runs before any input listeners are attached below.
        loadDiscount();
        DiscountBindingBase discountBindingBase7 = this.binding;
        if (discountBindingBase7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        discountBindingBase7.keyboardView.setShowResult(true);
        // Focus starts on the second input, which calculate reads as the price.
        this.focusIndex.setValue(1);
        ArrayList arrayList = new ArrayList();
        DiscountBindingBase discountBindingBase8 = this.binding;
        if (discountBindingBase8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView = discountBindingBase8.firstInput;
        Intrinsics.checkNotNullExpressionValue(inputView, "firstEdit");
        arrayList.add(inputView);
        DiscountBindingBase discountBindingBase9 = this.binding;
        if (discountBindingBase9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView2 = discountBindingBase9.secondInput;
        Intrinsics.checkNotNullExpressionValue(inputView2, "secondEdit");
        arrayList.add(inputView2);
        DiscountBindingBase discountBindingBase10 = this.binding;
        if (discountBindingBase10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView3 = discountBindingBase10.thirdInput;
        Intrinsics.checkNotNullExpressionValue(inputView3, "thirdEdit");
        arrayList.add(inputView3);
        ArrayList<Unit> arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        // Each input gets a selection callback and a ToggleInputHandler carrying its position 0, 1
        // or 2, the same numbering focusIndex uses.
        for (Object item : arrayList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((InputView) item).setSelectListener(new ErrorAndLoadingCallback(this, 8));
            ((InputView) item).setListener(new ToggleInputHandler(this, index, (InputView) item, 1));
            arrayList2.add(Unit.INSTANCE);
            index = nextIndex;
        }
        DiscountBindingBase discountBindingBase11 = this.binding;
        if (discountBindingBase11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The keyboard callback and the detailDialog fragment-result listener are both
        // DiscountCallback instances, built with second arguments 0 and 1.
        discountBindingBase11.keyboardView.setListener(new DiscountCallback(this, 0));
        FragmentKt.setFragmentResultListener(this, "detailDialog", new DiscountCallback(this, 1));
        // Computes once with the inputs as loaded, so the result fields are filled or cleared
        // before the view appears.
        calculate();
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Gives focus back to the second input only when focusIndex is still 1; any other value, or
     * null, leaves focus unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        Object focused = this.focusIndex.getValue();
        if (focused != null && ((Number) focused).intValue() == 1) {
            DiscountBindingBase discountBindingBase = this.binding;
            if (discountBindingBase != null) {
                discountBindingBase.secondInput.getFocus();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
