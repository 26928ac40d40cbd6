/*
 * Runs a tip calculator screen with four inputs (bill, users, tip, tax) typed on an on-screen
 * keyboard, plus tip and tax toggles that switch those two fields between a percentage and a plain
 * amount. One TipData object held in tipData is the shared state. saveInput, updateTip and
 * updateTax change it in place and write it to preferences, and recalculate builds expression
 * strings from it for CalculatorUtil and publishes total, tip and per-user results through
 * LiveData. onCreateView inflates the layout, loads the saved TipData through restoreState, wires
 * listeners to each input and to the keyboard, then runs a first recalculate. Every view access
 * goes through binding, which is set only in onCreateView.
 */
package com.calculator.converter.fast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.TipData;
import com.calculator.converter.fast.util.CalculatorUtil;
import com.calculator.converter.fast.util.PreferenceUtil;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

import app.ads.Initializer;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding.FragmentTipBinding;
import app.binding.TipFragmentBinding;

import app.dialog.TipInputCallback;
import app.dialog.ToggleInputHandler;
import app.dialog.BaseNavFragment;

import app.runtime.ErrorAndLoadingCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * The PreferenceUtil returned by getPreferences is the store that every save in this class and
 * restoreState use for the TipData.
 */
public final class TipFragment extends BaseNavFragment {
    /**
     * Stays null until onCreateView inflates the layout. Every use below checks it and throws an
     * uninitialized-property exception instead of a NullPointerException, so no method touching
     * views may run before onCreateView.
     */
    public FragmentTipBinding binding;
    /**
     * Built on first getCalculator call in synchronized lazy mode, so the instance is created once
     * even if first touched from two threads.
     */
    public final Lazy calculator;
    /**
     * Index into the input order bill 0, users 1, tip 2, tax 3, as used by saveInput and
     * setSelectedValue. disableInputs sets -1, which matches no input.
     */
    public final MutableLiveData<Integer> selectedIndex;
    /**
     * Mirrors TipData's tip and tax flags for the layout. restoreState copies them from the stored
     * data and updateTip/updateTax set them from the toggle argument.
     */
    public final MutableLiveData<Boolean> tipChecked;
    public final MutableLiveData<Boolean> taxChecked;
    /**
     * The four results are plain display strings. They are all reset to "" when the bill is empty
     * and filled by recalculate otherwise.
     */
    public final MutableLiveData<String> totalAmount;
    public final MutableLiveData<String> perUserTotal;
    public final MutableLiveData<String> tipResult;
    public final MutableLiveData<String> perUserTip;
    /**
     * Holds the single TipData that every method reads and mutates. Its setters change the held
     * object without calling setValue, so observers of this LiveData are not notified by those
     * changes.
     */
    public final MutableLiveData<TipData> tipData;

    /**
     * All LiveData start with a null value. restoreState must set tipData before the update, save
     * and recalculate methods run, because they read its value without a guard at the first use.
     */
    public TipFragment() {
        this.calculator = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Initializer(this, 20));
        this.selectedIndex = new MutableLiveData();
        this.tipChecked = new MutableLiveData();
        this.taxChecked = new MutableLiveData();
        this.totalAmount = new MutableLiveData();
        this.perUserTotal = new MutableLiveData();
        this.tipResult = new MutableLiveData();
        this.perUserTip = new MutableLiveData();
        this.tipData = new MutableLiveData();
    }

    /**
     * Resolves the lazy field on first call and returns the same CalculatorUtil after that.
     */
    public final CalculatorUtil getCalculator() {
        return (CalculatorUtil) this.calculator.getValue();
    }

    /**
     * Handles the tip toggle. It refuses to run without a bill, records the new flag, enables or
     * disables the tip input, converts the value already typed into the other unit, sets the
     * keyboard's upper limit for that unit, saves the TipData, and recalculates the results.
     */
    public final void updateTip(boolean checked) {
        // Tip and tax need a bill first: without one there is nothing to convert.
        if (this.tipData.getValue().getBill().length() == 0) {
            Toast.makeText(requireContext(), R.string.tip_bill_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag goes into both the LiveData and TipData. recalculate reads only the TipData
        // copy.
        MutableLiveData<Boolean> tipCheckedData = this.tipChecked;
        tipCheckedData.setValue(Boolean.valueOf(checked));
        LiveData<TipData> liveTipData = this.tipData;
        TipData current = liveTipData.getValue();
        Intrinsics.checkNotNull(current);
        current.setTipCheck(checked);
        FragmentTipBinding toggleBinding = this.binding;
        if (toggleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        toggleBinding.thirdEdit.setInputEnabled(checked);
        FragmentTipBinding valueBinding = this.binding;
        if (valueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // A null input value counts as empty.
        String value = (String) valueBinding.thirdEdit.getValue().getValue();
        // With nothing typed there is nothing to convert, so the field and the stored tip are both
        // set to "0.00".
        if ((value == null ? "" : value).length() == 0) {
            FragmentTipBinding resetBinding = this.binding;
            if (resetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            resetBinding.thirdEdit.setTextValue("0.00");
            TipData resetData = liveTipData.getValue();
            Intrinsics.checkNotNull(resetData);
            resetData.setTip("0.00");
        } else {
            FragmentTipBinding inputBinding = this.binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            String raw = (String) inputBinding.thirdEdit.getValue().getValue();
            // A trailing "--" placeholder is dropped so it does not reach the arithmetic
            // expression.
            String entered = StringsKt.removeSuffix(raw != null ? raw : "", "--");
            TipData billData = liveTipData.getValue();
            Intrinsics.checkNotNull(billData);
            String bill;
            // Only a trailing dot is removed, so "12." becomes "12" while "12.5" stays as it is.
            if (billData.getBill().contains(".")) {
                TipData trimmedData = liveTipData.getValue();
                Intrinsics.checkNotNull(trimmedData);
                bill = StringsKt.removeSuffix(trimmedData.getBill(), ".");
            } else {
                TipData plainData = liveTipData.getValue();
                Intrinsics.checkNotNull(plainData);
                bill = plainData.getBill();
            }
            // Converts the entered value between a percentage and an amount of the bill
            String expression = checked ? "100*" + entered + "/" + bill : bill + "*" + entered + "*0.01";
            // With a bill of 50, turning the toggle on turns an entered 5 into 100*5/50 = 10, and
            // turning it off turns an entered 10 into 50*10*0.01 = 5.
            TipData resultData = liveTipData.getValue();
            Intrinsics.checkNotNull(resultData);
            // The grouping commas of formatResult are removed before the tip is stored.
            resultData.setTip(getCalculator().formatResult(expression, 2).replace(",", ""));
            FragmentTipBinding outputBinding = this.binding;
            if (outputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TipData savedData = liveTipData.getValue();
            Intrinsics.checkNotNull(savedData);
            String tip = savedData.getTip();
            // The field shows the stored, comma-free value, so the screen and the saved data
            // agree.
            outputBinding.thirdEdit.setTextValue(tip);
        }
        // This reads back the value set above, so the branch always follows the checked argument.
        Boolean tipCheckValue = tipCheckedData.getValue();
        Intrinsics.checkNotNull(tipCheckValue);
        // A percentage stays below 100, an amount below the bill
        if (tipCheckValue) {
            FragmentTipBinding keyboardBinding = this.binding;
            if (keyboardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            BigDecimal maxValue = new BigDecimal("99.99");
            NormalKeyboardView keyboard = keyboardBinding.keyboard;
            keyboard.getClass();
            keyboard.maxValue = maxValue;
        } else {
            FragmentTipBinding keyboardBinding = this.binding;
            if (keyboardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TipData limitData = liveTipData.getValue();
            Intrinsics.checkNotNull(limitData);
            String bill = limitData.getBill();
            // The amount limit is one cent below the saved bill, so a bill of 20 allows at most
            // 19.99. This parses the bill without trimming a trailing dot; the check at the top
            // keeps an empty bill from reaching here.
            BigDecimal maxValue = new BigDecimal(bill).subtract(new BigDecimal("0.01"));
            Intrinsics.checkNotNullExpressionValue(maxValue, "subtract(...)");
            NormalKeyboardView keyboard = keyboardBinding.keyboard;
            keyboard.getClass();
            keyboard.maxValue = maxValue;
        }
        FragmentTipBinding detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The keyboard's detail display is on only when the toggle is off.
        detailBinding.keyboard.setShowDetail(!checked);
        PreferenceUtil preferences = getPreferences();
        TipData storedData = liveTipData.getValue();
        Intrinsics.checkNotNull(storedData);
        // The TipData is saved before recalculate. recalculate later strips commas from the bill
        // in memory without saving that change.
        preferences.setTipData(storedData);
        // Results are refreshed so the new mode shows at once.
        recalculate();
    }

    /**
     * Mirrors updateTip for the tax toggle, the fourEdit input and TipData's tax, with the same
     * empty-bill guard, conversion and keyboard limits. Here the TipData is saved before the
     * keyboard limit is set, and recalculate still runs last.
     */
    public final void updateTax(boolean checked) {
        if (this.tipData.getValue().getBill().length() == 0) {
            Toast.makeText(requireContext(), R.string.tip_bill_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        this.taxChecked.setValue(Boolean.valueOf(checked));
        LiveData<TipData> liveTipData = this.tipData;
        TipData current = liveTipData.getValue();
        Intrinsics.checkNotNull(current);
        current.setTaxCheck(checked);
        FragmentTipBinding toggleBinding = this.binding;
        if (toggleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        toggleBinding.fourEdit.setInputEnabled(checked);
        FragmentTipBinding valueBinding = this.binding;
        if (valueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // As with the tip, a null input value is treated as empty and leads to the "0.00" reset
        // below.
        String value = (String) valueBinding.fourEdit.getValue().getValue();
        if ((value == null ? "" : value).length() == 0) {
            FragmentTipBinding resetBinding = this.binding;
            if (resetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            resetBinding.fourEdit.setTextValue("0.00");
            TipData resetData = liveTipData.getValue();
            Intrinsics.checkNotNull(resetData);
            resetData.setTax("0.00");
        } else {
            FragmentTipBinding inputBinding = this.binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            String raw = (String) inputBinding.fourEdit.getValue().getValue();
            String entered = StringsKt.removeSuffix(raw != null ? raw : "", "--");
            TipData billData = liveTipData.getValue();
            Intrinsics.checkNotNull(billData);
            String bill;
            if (billData.getBill().contains(".")) {
                TipData trimmedData = liveTipData.getValue();
                Intrinsics.checkNotNull(trimmedData);
                bill = StringsKt.removeSuffix(trimmedData.getBill(), ".");
            } else {
                TipData plainData = liveTipData.getValue();
                Intrinsics.checkNotNull(plainData);
                bill = plainData.getBill();
            }
            // Converts the entered value between a percentage and an amount of the bill
            String expression = checked ? "100*" + entered + "/" + bill : bill + "*" + entered + "*0.01";
            TipData resultData = liveTipData.getValue();
            Intrinsics.checkNotNull(resultData);
            // Grouping commas are removed before storing, as in updateTip.
            resultData.setTax(getCalculator().formatResult(expression, 2).replace(",", ""));
            FragmentTipBinding outputBinding = this.binding;
            if (outputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TipData savedData = liveTipData.getValue();
            Intrinsics.checkNotNull(savedData);
            String tax = savedData.getTax();
            outputBinding.fourEdit.setTextValue(tax);
        }
        PreferenceUtil preferences = getPreferences();
        TipData storedData = liveTipData.getValue();
        Intrinsics.checkNotNull(storedData);
        preferences.setTipData(storedData);
        Boolean taxCheckValue = this.taxChecked.getValue();
        Intrinsics.checkNotNull(taxCheckValue);
        // The branch follows the checked argument set just above.
        if (taxCheckValue) {
            FragmentTipBinding keyboardBinding = this.binding;
            if (keyboardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            BigDecimal maxValue = new BigDecimal("99.99");
            NormalKeyboardView keyboard = keyboardBinding.keyboard;
            keyboard.getClass();
            keyboard.maxValue = maxValue;
        } else {
            FragmentTipBinding keyboardBinding = this.binding;
            if (keyboardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TipData limitData = liveTipData.getValue();
            Intrinsics.checkNotNull(limitData);
            String bill = limitData.getBill();
            // The same one-cent-below-bill limit as for the tip. A bill of 200 allows at most
            // 199.99.
            BigDecimal maxValue = new BigDecimal(bill).subtract(new BigDecimal("0.01"));
            Intrinsics.checkNotNullExpressionValue(maxValue, "subtract(...)");
            NormalKeyboardView keyboard = keyboardBinding.keyboard;
            keyboard.getClass();
            keyboard.maxValue = maxValue;
        }
        FragmentTipBinding detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The detail display again follows the inverse of the toggle.
        detailBinding.keyboard.setShowDetail(!checked);
        recalculate();
    }

    /**
     * Copies the current text of one input into the matching TipData field and saves the TipData
     * to preferences. It does not recalculate, so the caller must do that if results should
     * change.
     */
    public final void saveInput(int index) {
        // The list order fixes the index meaning: 0 bill, 1 users, 2 tip, 3 tax.
        ArrayList list = new ArrayList();
        FragmentTipBinding firstEditBinding = this.binding;
        if (firstEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView firstEdit = firstEditBinding.firstEdit;
        Intrinsics.checkNotNullExpressionValue(firstEdit, "firstEdit");
        list.add(firstEdit);
        FragmentTipBinding secondEditBinding = this.binding;
        if (secondEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView secondEdit = secondEditBinding.secondEdit;
        Intrinsics.checkNotNullExpressionValue(secondEdit, "secondEdit");
        list.add(secondEdit);
        FragmentTipBinding thirdEditBinding = this.binding;
        if (thirdEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView thirdEdit = thirdEditBinding.thirdEdit;
        Intrinsics.checkNotNullExpressionValue(thirdEdit, "thirdEdit");
        list.add(thirdEdit);
        FragmentTipBinding fourEditBinding = this.binding;
        if (fourEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView fourEdit = fourEditBinding.fourEdit;
        Intrinsics.checkNotNullExpressionValue(fourEdit, "fourEdit");
        list.add(fourEdit);
        // An index outside 0 to 3 throws IndexOutOfBoundsException here, before anything is
        // stored.
        InputView view = (InputView) list.get(index);
        String current = (String) view.getValue().getValue();
        String text = "";
        // The placeholder test uses the exact string "--". A value that only ends in "--" is not
        // treated as a placeholder.
        boolean isPlaceholder = (current == null ? "" : current).equals("--");
        String stored = (String) view.getValue().getValue();
        if (stored != null) {
            text = stored;
        }
        // A placeholder falls back to one person or a zero amount
        if (index != 1) {
            // The bill gets no fallback. A "--" bill is stored as an empty string through the
            // suffix removal below, which later blanks every result.
            if ((index == 2 || index == 3) && isPlaceholder) {
                text = "0.00";
                view.setTextValue("0.00");
            }
        } else if (isPlaceholder) {
            text = "1";
            view.setTextValue("1");
        }
        LiveData<TipData> liveTipData = this.tipData;
        // Any index other than 0, 1 or 2 updates the tax. Each stored value has its grouping commas
        // removed.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    TipData taxData = liveTipData.getValue();
                    Intrinsics.checkNotNull(taxData);
                    taxData.setTax(text.replace(",", ""));
                } else {
                    TipData tipValueData = liveTipData.getValue();
                    Intrinsics.checkNotNull(tipValueData);
                    tipValueData.setTip(text.replace(",", ""));
                }
            } else {
                TipData userData = liveTipData.getValue();
                Intrinsics.checkNotNull(userData);
                userData.setUser(text.replace(",", ""));
            }
        } else {
            TipData billData = liveTipData.getValue();
            Intrinsics.checkNotNull(billData);
            // A bill typed as "1,234.5" is stored as "1234.5", and a bare "--" becomes "".
            billData.setBill(StringsKt.removeSuffix(text.replace(",", ""), "--"));
        }
        // Every index ends in the same save, so preferences always hold the latest edit.
        PreferenceUtil preferences = getPreferences();
        TipData storedData = liveTipData.getValue();
        Intrinsics.checkNotNull(storedData);
        preferences.setTipData(storedData);
    }

    /**
     * Writes a value from outside, such as the keyboard or a dialog result, into whichever of the
     * four inputs is selected.
     */
    public final void setSelectedValue(String valueStr) {
        Intrinsics.checkNotNullParameter(valueStr, "valueStr");
        ArrayList list = new ArrayList();
        FragmentTipBinding firstEditBinding = this.binding;
        if (firstEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView firstEdit = firstEditBinding.firstEdit;
        Intrinsics.checkNotNullExpressionValue(firstEdit, "firstEdit");
        list.add(firstEdit);
        FragmentTipBinding secondEditBinding = this.binding;
        if (secondEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView secondEdit = secondEditBinding.secondEdit;
        Intrinsics.checkNotNullExpressionValue(secondEdit, "secondEdit");
        list.add(secondEdit);
        FragmentTipBinding thirdEditBinding = this.binding;
        if (thirdEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView thirdEdit = thirdEditBinding.thirdEdit;
        Intrinsics.checkNotNullExpressionValue(thirdEdit, "thirdEdit");
        list.add(thirdEdit);
        FragmentTipBinding fourEditBinding = this.binding;
        if (fourEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView fourEdit = fourEditBinding.fourEdit;
        Intrinsics.checkNotNullExpressionValue(fourEdit, "fourEdit");
        list.add(fourEdit);
        // Walks the inputs with their positions so the selected one can be found by index.
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            InputView view = (InputView) item;
            // selectedIndex is read for each input. A null value fails the check, and -1 matches
            // no input, so nothing is written after disableInputs.
            Object selected = this.selectedIndex.getValue();
            Intrinsics.checkNotNull(selected);
            if (index == ((Number) selected).intValue()) {
                // A NumberFormatException from setTextValue is swallowed, so text the input
                // rejects leaves the field as it was.
                try {
                    view.setTextValue(valueStr);
                } catch (NumberFormatException ignored) {
                }
            }
            results.add(Unit.INSTANCE);
            index = nextIndex;
        }
    }

    /**
     * Builds arithmetic strings from the TipData and hands them to CalculatorUtil. In percentage
     * mode the tip and tax become bill*0.01*value, and in amount mode they are used as they are.
     * Per-user figures divide the bracketed expression by the users value.
     */
    public final void recalculate() {
        TipData data = this.tipData.getValue();
        Intrinsics.checkNotNull(data);
        int billEmpty = data.getBill().length() == 0 ? 1 : 0;
        // Without a bill all four results are blanked and nothing is calculated.
        if (billEmpty != 0) {
            this.perUserTip.setValue("");
            this.tipResult.setValue("");
            this.perUserTotal.setValue("");
            this.totalAmount.setValue("");
            return;
        }
        // The grouping commas are removed from the TipData object itself, not only for this
        // calculation, and this method does not write the change back to preferences.
        data.setBill(data.getBill().replace(",", ""));
        // A trailing dot left from typing, as in "80.", is dropped so the expression stays valid.
        String bill;
        if (data.getBill().contains(".")) {
            bill = StringsKt.removeSuffix(data.getBill(), ".");
        } else {
            bill = data.getBill();
        }
        String tip;
        // With bill 80 and a 15 percent tip, tip becomes "80*0.01*15", which gives 12.
        if (data.getTipCheck()) {
            tip = new StringBuilder(bill).append("*0.01*").append(data.getTip()).toString();
        } else {
            tip = data.getTip();
        }
        String total;
        // With the same tip and a 10 percent tax, total becomes "80+80*0.01*15+80*0.01*10" =
        // 80+12+8 = 100.
        if (data.getTaxCheck()) {
            total = bill + "+" + tip + "+" + bill + "*0.01*" + data.getTax();
        } else {
            total = bill + "+" + tip + "+" + data.getTax();
        }
        String formattedTotal = getCalculator().formatResult(total, 2);
        String formattedTip = getCalculator().formatResult(tip, 2);
        // The tip expression is bracketed before division, so with 4 users "(80*0.01*15)/4" gives
        // 3 and not 80*0.01*15/4 read another way.
        String tipPerUser = getCalculator().formatResult(new StringBuilder("(").append(tip).append(")/").append(data.getUser()).toString(), 2);
        // Results without a decimal point get two zero decimals
        String totalText = formattedTotal.indexOf(".") == -1 ? formattedTotal.concat(".00") : formattedTotal;
        String tipText = formattedTip.indexOf(".") == -1 ? formattedTip.concat(".00") : formattedTip;
        // Only the total and the tip get the ".00" padding. The per-user values are published just
        // as formatResult returns them.
        this.totalAmount.setValue(totalText);
        // With 4 users, "(80+80*0.01*15+80*0.01*10)/4" gives 25.
        this.perUserTotal.setValue(getCalculator().formatResult(new StringBuilder("(").append(total).append(")/").append(data.getUser()).toString(), 2));
        this.tipResult.setValue(tipText);
        this.perUserTip.setValue(tipPerUser);
    }

    /**
     * Reloads the saved TipData and pushes it into the four inputs and the two toggles. The
     * results are blanked here and filled again only by a later recalculate, which onCreateView
     * runs.
     */
    public final void restoreState() {
        this.perUserTip.setValue("");
        this.tipResult.setValue("");
        this.perUserTotal.setValue("");
        this.totalAmount.setValue("");
        MutableLiveData<TipData> liveTipData = this.tipData;
        // setValue replaces the held TipData with the stored one, and this setValue does notify
        // observers.
        liveTipData.setValue(getPreferences().getTipData());
        MutableLiveData<Boolean> tipCheckedData = this.tipChecked;
        TipData tipCheckSource = liveTipData.getValue();
        Intrinsics.checkNotNull(tipCheckSource);
        // The toggle LiveData take their start values from the stored flags.
        tipCheckedData.setValue(Boolean.valueOf(tipCheckSource.getTipCheck()));
        MutableLiveData<Boolean> taxCheckedData = this.taxChecked;
        TipData taxCheckSource = liveTipData.getValue();
        Intrinsics.checkNotNull(taxCheckSource);
        taxCheckedData.setValue(Boolean.valueOf(taxCheckSource.getTaxCheck()));
        // One try covers all four inputs. If any value fails to parse as a BigDecimal, such as an
        // empty users string, that input and every later one keep their current text.
        try {
            TipData billData = liveTipData.getValue();
            Intrinsics.checkNotNull(billData);
            if (billData.getBill().length() == 0) {
                FragmentTipBinding emptyBinding = this.binding;
                if (emptyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // An empty bill clears the bill input instead of parsing "", which would throw.
                emptyBinding.firstEdit.setDecimalValue(null);
            } else {
                FragmentTipBinding billBinding = this.binding;
                if (billBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                InputView billInput = billBinding.firstEdit;
                TipData savedBill = liveTipData.getValue();
                Intrinsics.checkNotNull(savedBill);
                String bill = savedBill.getBill();
                billInput.setDecimalValue(new BigDecimal(bill));
            }
            FragmentTipBinding userBinding = this.binding;
            if (userBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            InputView userInput = userBinding.secondEdit;
            TipData userData = liveTipData.getValue();
            Intrinsics.checkNotNull(userData);
            String user = userData.getUser();
            userInput.setDecimalValue(new BigDecimal(user));
            FragmentTipBinding tipBinding = this.binding;
            if (tipBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            InputView tipInput = tipBinding.thirdEdit;
            TipData tipValueData = liveTipData.getValue();
            Intrinsics.checkNotNull(tipValueData);
            String tip = tipValueData.getTip();
            tipInput.setDecimalValue(new BigDecimal(tip));
            FragmentTipBinding taxBinding = this.binding;
            if (taxBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            InputView taxInput = taxBinding.fourEdit;
            TipData taxData = liveTipData.getValue();
            Intrinsics.checkNotNull(taxData);
            String tax = taxData.getTax();
            taxInput.setDecimalValue(new BigDecimal(tax));
        } catch (Exception ignored) {
        }
        // The input-enabled states are applied outside the try, so the tip and tax fields follow
        // the stored flags even when loading a value failed.
        FragmentTipBinding tipToggleBinding = this.binding;
        if (tipToggleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TipData tipToggleData = liveTipData.getValue();
        Intrinsics.checkNotNull(tipToggleData);
        boolean tipCheck = tipToggleData.getTipCheck();
        tipToggleBinding.thirdEdit.setInputEnabled(tipCheck);
        FragmentTipBinding taxToggleBinding = this.binding;
        if (taxToggleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TipData taxToggleData = liveTipData.getValue();
        Intrinsics.checkNotNull(taxToggleData);
        boolean taxCheck = taxToggleData.getTaxCheck();
        taxToggleBinding.fourEdit.setInputEnabled(taxCheck);
    }

    /**
     * Deselects every input. With selectedIndex at -1, setSelectedValue writes nowhere and
     * onResume does not refocus the bill field.
     */
    public final void disableInputs() {
        this.selectedIndex.setValue(-1);
        FragmentTipBinding firstEditBinding = this.binding;
        if (firstEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        firstEditBinding.firstEdit.updateFocus(false);
        FragmentTipBinding secondEditBinding = this.binding;
        if (secondEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        secondEditBinding.secondEdit.updateFocus(false);
        FragmentTipBinding thirdEditBinding = this.binding;
        if (thirdEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        thirdEditBinding.thirdEdit.updateFocus(false);
        FragmentTipBinding fourEditBinding = this.binding;
        if (fourEditBinding != null) {
            fourEditBinding.fourEdit.updateFocus(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Inflates and binds the layout, restores saved state, selects the bill input, wires the
     * input, keyboard and dialog-result listeners, and computes the first results. The order
     * matters: restoreState and the listeners need binding, and recalculate needs the restored
     * TipData.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and not attached, and the fragment framework
        // attaches the returned root.
        FragmentTipBinding fragmentTipBinding = (FragmentTipBinding) DataBindingUtil.inflate(inflater, R.layout.tip_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(fragmentTipBinding, "inflate(...)");
        this.binding = fragmentTipBinding;
        // With the fragment as lifecycle owner, the layout's LiveData expressions update while the
        // fragment is active.
        fragmentTipBinding.setLifecycleOwner(this);
        FragmentTipBinding variableBinding = this.binding;
        if (variableBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Binds this fragment as the layout variable and schedules a rebind
        TipFragmentBinding bindingImpl = (TipFragmentBinding) variableBinding;
        bindingImpl.mFragment = this;
        // The dirty flags are changed under the binding's own lock, so the change is not mixed
        // with a rebind running at the same time.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x80L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.invalidateAll();
        FragmentTipBinding detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The keyboard starts with its detail display off and its result display on.
        detailBinding.keyboard.setShowDetail(false);
        FragmentTipBinding resultBinding = this.binding;
        if (resultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        resultBinding.keyboard.setShowResult(true);
        // Runs only after binding is set, because it writes into the inputs.
        restoreState();
        // The bill input starts as the selected field, and onResume gives it focus on that basis.
        this.selectedIndex.setValue(0);
        ArrayList list = new ArrayList();
        FragmentTipBinding firstEditBinding = this.binding;
        if (firstEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView firstEdit = firstEditBinding.firstEdit;
        Intrinsics.checkNotNullExpressionValue(firstEdit, "firstEdit");
        list.add(firstEdit);
        FragmentTipBinding secondEditBinding = this.binding;
        if (secondEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView secondEdit = secondEditBinding.secondEdit;
        Intrinsics.checkNotNullExpressionValue(secondEdit, "secondEdit");
        list.add(secondEdit);
        FragmentTipBinding thirdEditBinding = this.binding;
        if (thirdEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView thirdEdit = thirdEditBinding.thirdEdit;
        Intrinsics.checkNotNullExpressionValue(thirdEdit, "thirdEdit");
        list.add(thirdEdit);
        FragmentTipBinding fourEditBinding = this.binding;
        if (fourEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView fourEdit = fourEditBinding.fourEdit;
        Intrinsics.checkNotNullExpressionValue(fourEdit, "fourEdit");
        list.add(fourEdit);
        FragmentTipBinding digitsBinding = this.binding;
        if (digitsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The keyboard accepts at most two digits after the decimal point, which matches the
        // two-decimal money values.
        digitsBinding.keyboard.maxFractionDigits = 2;
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            InputView view = (InputView) item;
            // Each input gets a selection listener and a change handler that carries its list
            // position, the same index order that saveInput uses.
            view.setSelectListener(new ErrorAndLoadingCallback(this, 10));
            view.setListener(new ToggleInputHandler(index, this, view));
            results.add(Unit.INSTANCE);
            index = nextIndex;
        }
        FragmentTipBinding keyboardBinding = this.binding;
        if (keyboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        NormalKeyboardView normalKeyboardView = keyboardBinding.keyboard;
        TipInputCallback tipInputCallback = new TipInputCallback(this, 0);
        normalKeyboardView.getClass();
        // Keyboard input for the fragment arrives through this callback.
        normalKeyboardView.setListener(tipInputCallback);
        // Results posted under the "detailDialog" key come back through a second callback of the
        // same type, built with a different number.
        FragmentKt.setFragmentResultListener(this, "detailDialog", new TipInputCallback(this, 1));
        // Computed after restoreState so the results shown at start match the stored data.
        recalculate();
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The root view is returned so the fragment framework can attach it.
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Gives focus back to the bill input only when it is still the selected field. A null or any
     * other selectedIndex leaves focus alone.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Integer selected = this.selectedIndex.getValue();
        if (selected == null || selected.intValue() != 0) {
            return;
        }
        FragmentTipBinding fragmentTipBinding = this.binding;
        if (fragmentTipBinding != null) {
            fragmentTipBinding.firstEdit.getFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
