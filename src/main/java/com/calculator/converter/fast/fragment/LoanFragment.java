/*
 * Runs a loan calculator screen. Three inputs feed calculate: the first is read as a percentage
 * rate, the second as the term and the third as the amount. calculate picks one of three
 * CalculatorUtil methods by loanType and publishes the first three payments, the full schedule,
 * the total and the interest through LiveData fields, which the binding reaches through its
 * fragment property. onCreateView must run before any other method, because it sets mBinding, and
 * every method reads mBinding and throws while it is unset. selectedIndex records which input the
 * keyboard edits: applyValue writes into that input and clearFocus sets it to -1. onResume reloads
 * the term and rate from preferences and recalculates, and saveLoanInput writes the first input
 * back.
 */
package com.calculator.converter.fast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.ADMobManger;
import com.calculator.converter.fast.util.CalculatorUtil;
import com.calculator.converter.fast.view.InputView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.Initializer;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentLoanBinding;
import app.binding.LoanFragmentBinding;

import app.dialog.BaseNavFragment;
import app.dialog.LoanCallback;
import app.dialog.ToggleInputHandler;
import app.runtime.ErrorAndLoadingCallback;

import admob.AdDismissListener;

public final class LoanFragment extends BaseNavFragment {
    /**
     * Position of the input being edited: 0 is the first input, 1 the second, 2 the third and -1
     * none. applyValue and onResume compare against it.
     */
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    /**
     * Index into R.array.loan_list, read from preferences in onCreateView. calculate gives 0 and 1
     * their own methods and sends any other value to a third.
     */
    public final MutableLiveData<Integer> loanType = new MutableLiveData<>();
    public final MutableLiveData<String> loanTypeName = new MutableLiveData<>();
    /**
     * These hold text passed through formatExpression, and an empty string means no result.
     * onResume and calculate blank the total and interest.
     */
    public final MutableLiveData<String> totalPayment = new MutableLiveData<>();
    public final MutableLiveData<String> totalInterest = new MutableLiveData<>();
    public final MutableLiveData<String> firstPayment = new MutableLiveData<>();
    public final MutableLiveData<String> secondPayment = new MutableLiveData<>();
    public final MutableLiveData<String> thirdPayment = new MutableLiveData<>();
    /**
     * The full list of payment strings from CalculatorUtil, unrounded, set on each successful
     * calculation.
     */
    public final MutableLiveData<List<String>> schedule = new MutableLiveData<>();
    /**
     * The lazy holder behind getCalculatorUtil. SYNCHRONIZED mode makes concurrent first reads
     * share one instance.
     */
    public final Lazy calculatorUtil = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Initializer(this, 17));
    /**
     * Set in onCreateView. Every method reads it first and throws
     * UninitializedPropertyAccessException while it is null.
     */
    public FragmentLoanBinding mBinding;

    /**
     * Marks no input as selected with -1, which matches no position in applyValue, then calls
     * updateFocus(false) on the three inputs in order.
     */
    public final void clearFocus() {
        this.selectedIndex.setValue(-1);
        FragmentLoanBinding fragmentLoanBinding = this.mBinding;
        if (fragmentLoanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentLoanBinding.firstEdit.updateFocus(false);
        FragmentLoanBinding fragmentLoanBinding2 = this.mBinding;
        if (fragmentLoanBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentLoanBinding2.secondEdit.updateFocus(false);
        FragmentLoanBinding fragmentLoanBinding3 = this.mBinding;
        if (fragmentLoanBinding3 != null) {
            fragmentLoanBinding3.thirdEdit.updateFocus(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Persists only the first input, to the loan preference that onResume reads back into
     * firstEdit. For index 1 or 2 the value is read but nothing is saved. A null value counts as
     * an empty string.
     */
    public final void saveLoanInput(int index) {
        ArrayList arrayList = new ArrayList();
        FragmentLoanBinding fragmentLoanBinding = this.mBinding;
        if (fragmentLoanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView = fragmentLoanBinding.firstEdit;
        Intrinsics.checkNotNullExpressionValue(inputView, "firstEdit");
        arrayList.add(inputView);
        FragmentLoanBinding fragmentLoanBinding2 = this.mBinding;
        if (fragmentLoanBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView2 = fragmentLoanBinding2.secondEdit;
        Intrinsics.checkNotNullExpressionValue(inputView2, "secondEdit");
        arrayList.add(inputView2);
        FragmentLoanBinding fragmentLoanBinding3 = this.mBinding;
        if (fragmentLoanBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView3 = fragmentLoanBinding3.thirdEdit;
        Intrinsics.checkNotNullExpressionValue(inputView3, "thirdEdit");
        arrayList.add(inputView3);
        // index must be 0, 1 or 2, or get throws IndexOutOfBoundsException.
        InputView input = (InputView) arrayList.get(index);
        String text = (String) input.getValue().getValue();
        if (text == null) {
            text = "";
        }
        String current = (String) input.getValue().getValue();
        if (current == null) {
            current = "";
        }
        // A first input holding the "--" placeholder is reset to "0.00" both on screen and in
        // preferences, so the placeholder itself is never stored.
        if (current.equals("--") && index == 0) {
            input.setTextValue("0.00");
            getPreferences().saveLoan("0.00");
            return;
        }
        // A trailing dot is dropped before saving, so "4." is stored as "4" and "4.5" as is.
        if (index == 0) {
            if (text.contains(".")) {
                text = StringsKt.removeSuffix(text, ".");
            }
            getPreferences().saveLoan(text);
        }
    }

    /**
     * Writes valueStr into the input whose position equals selectedIndex. After clearFocus sets
     * -1, no input changes. checkNotNull throws if selectedIndex was never set, which cannot
     * happen after onCreateView has set it to 2.
     */
    public final void applyValue(String valueStr) {
        Intrinsics.checkNotNullParameter(valueStr, "valueStr");
        ArrayList arrayList = new ArrayList();
        FragmentLoanBinding fragmentLoanBinding = this.mBinding;
        if (fragmentLoanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView = fragmentLoanBinding.firstEdit;
        Intrinsics.checkNotNullExpressionValue(inputView, "firstEdit");
        arrayList.add(inputView);
        FragmentLoanBinding fragmentLoanBinding2 = this.mBinding;
        if (fragmentLoanBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView2 = fragmentLoanBinding2.secondEdit;
        Intrinsics.checkNotNullExpressionValue(inputView2, "secondEdit");
        arrayList.add(inputView2);
        FragmentLoanBinding fragmentLoanBinding3 = this.mBinding;
        if (fragmentLoanBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InputView inputView3 = fragmentLoanBinding3.thirdEdit;
        Intrinsics.checkNotNullExpressionValue(inputView3, "thirdEdit");
        arrayList.add(inputView3);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int index = 0;
        for (Object item : arrayList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            InputView input = (InputView) item;
            Object selected = this.selectedIndex.getValue();
            Intrinsics.checkNotNull(selected);
            if (index == ((Number) selected).intValue()) {
                // Any exception from setTextValue is swallowed, so applyValue returns normally
                // even when the input rejects the text.
                try {
                    input.setTextValue(valueStr);
                } catch (Exception unused) {
                }
            }
            arrayList2.add(Unit.INSTANCE);
            index = nextIndex;
        }
    }

    /**
     * The first call builds the instance through the lazy holder, and every later call returns
     * that same instance.
     */
    public final CalculatorUtil getCalculatorUtil() {
        return (CalculatorUtil) this.calculatorUtil.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADMobManger aDMobManger = ADMobManger.INSTANCE;
        InterstitialAd interstitialHomeAd = aDMobManger.getInterstitialHomeAd();
        if (interstitialHomeAd != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                interstitialHomeAd.show(activity);
                aDMobManger.saveInterstitialAdIsShow(true);
                aDMobManger.fullScreenContentCallbackEvent(activity, interstitialHomeAd, new AdDismissListener(4));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, so the root returned at the end becomes the
        // fragment's view.
        FragmentLoanBinding binding = (FragmentLoanBinding) DataBindingUtil.inflate(inflater, R.layout.loan_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.mBinding = binding;
        binding.setLifecycleOwner(this);
        FragmentLoanBinding fragmentLoanBinding = this.mBinding;
        if (fragmentLoanBinding != null) {
            // Hands this fragment to the layout's binding and schedules a rebind.
            LoanFragmentBinding loanFragmentBinding = (LoanFragmentBinding) fragmentLoanBinding;
            loanFragmentBinding.fragment = this;
            synchronized (loanFragmentBinding) {
                loanFragmentBinding.dirtyFlags |= 128;
            }
            loanFragmentBinding.notifyPropertyChanged(3);
            loanFragmentBinding.invalidateAll();
            // The third input, which calculate reads as the amount, starts selected, so onResume
            // gives it focus.
            this.selectedIndex.setValue(2);
            FragmentLoanBinding fragmentLoanBinding2 = this.mBinding;
            if (fragmentLoanBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            fragmentLoanBinding2.keyboard.setShowDetail(false);
            FragmentLoanBinding fragmentLoanBinding3 = this.mBinding;
            if (fragmentLoanBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            fragmentLoanBinding3.keyboard.setShowResult(true);
            // The saved loan type indexes R.array.loan_list, so it must lie within that array or
            // the lookup below throws ArrayIndexOutOfBoundsException.
            this.loanType.setValue(getPreferences().getLoanIndex());
            MutableLiveData loanTypeNameData = this.loanTypeName;
            String[] stringArray = requireContext().getResources().getStringArray(R.array.loan_list);
            Object typeIndex = this.loanType.getValue();
            Intrinsics.checkNotNull(typeIndex);
            loanTypeNameData.setValue(stringArray[((Number) typeIndex).intValue()]);
            ArrayList arrayList = new ArrayList();
            FragmentLoanBinding fragmentLoanBinding4 = this.mBinding;
            if (fragmentLoanBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            InputView inputView = fragmentLoanBinding4.firstEdit;
            Intrinsics.checkNotNullExpressionValue(inputView, "firstEdit");
            arrayList.add(inputView);
            FragmentLoanBinding fragmentLoanBinding5 = this.mBinding;
            if (fragmentLoanBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            InputView inputView2 = fragmentLoanBinding5.secondEdit;
            Intrinsics.checkNotNullExpressionValue(inputView2, "secondEdit");
            arrayList.add(inputView2);
            FragmentLoanBinding fragmentLoanBinding6 = this.mBinding;
            if (fragmentLoanBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            InputView inputView3 = fragmentLoanBinding6.thirdEdit;
            Intrinsics.checkNotNullExpressionValue(inputView3, "thirdEdit");
            arrayList.add(inputView3);
            FragmentLoanBinding fragmentLoanBinding7 = this.mBinding;
            if (fragmentLoanBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            int termResultKind = 2;
            // Keyboard entry is limited to two fraction digits.
            fragmentLoanBinding7.keyboard.maxFractionDigits = 2;
            // The second input, read as the term, gets inputEnabled false while the first is
            // enabled. onResume fills the term from preferences.
            fragmentLoanBinding7.secondEdit.inputEnabled.setValue(Boolean.FALSE);
            FragmentLoanBinding fragmentLoanBinding8 = this.mBinding;
            if (fragmentLoanBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            fragmentLoanBinding8.firstEdit.setInputEnabled(true);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            int index = 0;
            for (Object item : arrayList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                InputView input = (InputView) item;
                // Each input's listener receives its own index (0 to 2), which must match the
                // order in arrayList.
                input.setSelectListener(new ErrorAndLoadingCallback(this, 9));
                input.setListener(new ToggleInputHandler(this, index, input, 2));
                arrayList2.add(Unit.INSTANCE);
                index = nextIndex;
            }
            FragmentLoanBinding fragmentLoanBinding9 = this.mBinding;
            if (fragmentLoanBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The keyboard and the detailDialog and timeInputDialog fragment results each get a
            // LoanCallback, with kinds 0, 1 and termResultKind (2).
            fragmentLoanBinding9.keyboard.setListener(new LoanCallback(this, 0));
            FragmentKt.setFragmentResultListener(this, "detailDialog", new LoanCallback(this, 1));
            FragmentKt.setFragmentResultListener(this, "timeInputDialog", new LoanCallback(this, termResultKind));
            // This first calculation uses whatever the inputs hold right after inflation. onResume
            // loads the saved values and calculates again.
            calculate();
            FragmentLoanBinding fragmentLoanBinding10 = this.mBinding;
            if (fragmentLoanBinding10 != null) {
                View view = fragmentLoanBinding10.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        Integer selected = (Integer) this.selectedIndex.getValue();
        // Refocuses the third input only when it is the selected one, which is the state
        // onCreateView leaves.
        if (selected != null && selected.intValue() == 2) {
            FragmentLoanBinding fragmentLoanBinding = this.mBinding;
            if (fragmentLoanBinding != null) {
                fragmentLoanBinding.thirdEdit.getFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        // Totals are blanked before reloading. An early return in calculate, such as for a term of
        // "0" or an unparsable number, then leaves them empty instead of showing old results.
        this.totalPayment.setValue("");
        this.totalInterest.setValue("");
        // If setTextValue throws NumberFormatException, the rest of the block is skipped: a
        // failing term also skips the rate, and calculate still runs afterwards.
        try {
            FragmentLoanBinding fragmentLoanBinding2 = this.mBinding;
            if (fragmentLoanBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            fragmentLoanBinding2.secondEdit.setTextValue(getPreferences().getLoanTerm());
            FragmentLoanBinding fragmentLoanBinding3 = this.mBinding;
            if (fragmentLoanBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Commas are removed from the saved text, so "1,250.5" is set as "1250.5".
            fragmentLoanBinding3.firstEdit.setTextValue(getPreferences().getLoan().replace(",", ""));
        } catch (NumberFormatException unused) {
        }
        calculate();
    }

    /**
     * Normalises the term, rate and amount texts, gets a payment list from CalculatorUtil, and
     * derives the shown payments, total and interest from it. An empty or "--" amount blanks the
     * total and interest. A term of "0", or an amount or rate that does not parse, returns without
     * touching any output.
     */
    public final void calculate() {
        FragmentLoanBinding fragmentLoanBinding = this.mBinding;
        if (fragmentLoanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        String term = (String) fragmentLoanBinding.secondEdit.getValue().getValue();
        if (term == null) {
            term = "";
        }
        // With commas removed, "1,000" is passed on as "1000". Only an exact "0" stops here, so an
        // empty term or "00" goes on to CalculatorUtil.
        term = term.replace(",", "");
        if (term.equals("0")) {
            return;
        }
        FragmentLoanBinding fragmentLoanBinding2 = this.mBinding;
        if (fragmentLoanBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        String rate = (String) fragmentLoanBinding2.firstEdit.getValue().getValue();
        if (rate == null) {
            rate = "";
        }
        FragmentLoanBinding fragmentLoanBinding3 = this.mBinding;
        if (fragmentLoanBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        String rawAmount = (String) fragmentLoanBinding3.thirdEdit.getValue().getValue();
        if (rawAmount == null) {
            rawAmount = "";
        }
        // An empty rate counts as 0.00 percent.
        if (rate.length() == 0) {
            rate = "0.00";
        }
        MutableLiveData totalData = this.totalPayment;
        MutableLiveData interestData = this.totalInterest;
        if (rawAmount.length() != 0 && !rawAmount.equals("--")) {
            // A "--" placeholder rate is likewise treated as 0.00 percent.
            if (rate.length() == 0 || rate.equals("--")) {
                rate = "0.00";
            }
            // For example, "12,000." becomes "12000" once the comma and the trailing dot are
            // removed.
            String amount = rawAmount.replace(",", "");
            if (amount.contains(".")) {
                amount = StringsKt.removeSuffix(amount, ".");
            }
            try {
                // The parsed value is discarded. Parsing only checks that the text is numeric, and
                // on failure all outputs are left as they are.
                Double.parseDouble(amount);
            } catch (Exception unused) {
                return;
            }
            if (rate.contains(".")) {
                rate = StringsKt.removeSuffix(rate, ".");
            }
            try {
                Double.parseDouble(rate);
            } catch (Exception unused2) {
                return;
            }
            new ArrayList();
            // Picks the repayment method from the selected loan type.
            LiveData loanTypeData = this.loanType;
            Integer type = (Integer) loanTypeData.getValue();
            List<String> payments;
            // Type 0 uses calculateEqualPrincipalPayment, type 1 uses
            // calculateEqualPrincipalTotal, and any other value, including null, uses
            // calculateTotal.
            if (type == null || type.intValue() != 0) {
                Integer typeAgain = (Integer) loanTypeData.getValue();
                if (typeAgain == null || typeAgain.intValue() != 1) {
                    CalculatorUtil util = getCalculatorUtil();
                    // The amount is scaled to five decimals with HALF_UP, so "12000" becomes
                    // 12000.00000. The rate is divided by 100, so "4.5" becomes 0.045. Dividing a
                    // finite decimal by 100 always terminates, so divide without a MathContext
                    // does not throw here.
                    BigDecimal totalLoan = new BigDecimal(amount).setScale(5, RoundingMode.HALF_UP);
                    Intrinsics.checkNotNullExpressionValue(totalLoan, "setScale(...)");
                    BigDecimal annualRate = new BigDecimal(rate).divide(new BigDecimal(100));
                    Intrinsics.checkNotNullExpressionValue(annualRate, "divide(...)");
                    payments = util.calculateTotal(totalLoan, annualRate, term);
                } else {
                    CalculatorUtil util = getCalculatorUtil();
                    BigDecimal totalLoan = new BigDecimal(amount).setScale(5, RoundingMode.HALF_UP);
                    Intrinsics.checkNotNullExpressionValue(totalLoan, "setScale(...)");
                    BigDecimal annualRate = new BigDecimal(rate).divide(new BigDecimal(100));
                    Intrinsics.checkNotNullExpressionValue(annualRate, "divide(...)");
                    payments = util.calculateEqualPrincipalTotal(totalLoan, annualRate, term);
                }
            } else {
                CalculatorUtil util = getCalculatorUtil();
                BigDecimal totalLoan = new BigDecimal(amount).setScale(5, RoundingMode.HALF_UP);
                Intrinsics.checkNotNullExpressionValue(totalLoan, "setScale(...)");
                BigDecimal annualRate = new BigDecimal(rate).divide(new BigDecimal(100));
                Intrinsics.checkNotNullExpressionValue(annualRate, "divide(...)");
                payments = util.calculateEqualPrincipalPayment(totalLoan, annualRate, term);
            }
            // The first three amounts are shown one by one; all of them add up to the total.
            BigDecimal total = new BigDecimal("0.00");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(payments, 10));
            int index = 0;
            for (Object item : payments) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each entry must be a numeric string, or new BigDecimal throws
                // NumberFormatException out of calculate.
                BigDecimal payment = new BigDecimal((String) item);
                // Entries 0, 1 and 2 are rounded HALF_UP to two decimals for display, so
                // "1025.125" shows as "1025.13". With fewer than three entries, the remaining
                // payment fields keep their earlier text.
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            MutableLiveData thirdPaymentData = this.thirdPayment;
                            CalculatorUtil util = getCalculatorUtil();
                            String plainString = payment.setScale(2, RoundingMode.HALF_UP).toPlainString();
                            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
                            thirdPaymentData.setValue(util.formatExpression(plainString));
                        }
                    } else {
                        MutableLiveData secondPaymentData = this.secondPayment;
                        CalculatorUtil util = getCalculatorUtil();
                        String plainString = payment.setScale(2, RoundingMode.HALF_UP).toPlainString();
                        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
                        secondPaymentData.setValue(util.formatExpression(plainString));
                    }
                } else {
                    MutableLiveData firstPaymentData = this.firstPayment;
                    CalculatorUtil util = getCalculatorUtil();
                    String plainString = payment.setScale(2, RoundingMode.HALF_UP).toPlainString();
                    Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
                    firstPaymentData.setValue(util.formatExpression(plainString));
                }
                // The total adds the unrounded values, so it can differ from the sum of the
                // rounded figures shown.
                total = total.add(payment);
                Intrinsics.checkNotNullExpressionValue(total, "add(...)");
                arrayList.add(Unit.INSTANCE);
                index = nextIndex;
            }
            // schedule receives the same unrounded strings returned by CalculatorUtil.
            this.schedule.setValue(payments);
            CalculatorUtil util = getCalculatorUtil();
            String totalString = total.setScale(2, RoundingMode.HALF_UP).toPlainString();
            Intrinsics.checkNotNullExpressionValue(totalString, "toPlainString(...)");
            totalData.setValue(util.formatExpression(totalString));
            CalculatorUtil util2 = getCalculatorUtil();
            // Interest is the summed payments minus the amount, rounded only after subtracting.
            // For example, 12345.678 - 12000 = 345.678, shown as 345.68.
            String interestString = total.subtract(new BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            Intrinsics.checkNotNullExpressionValue(interestString, "toPlainString(...)");
            interestData.setValue(util2.formatExpression(interestString));
            return;
        }
        // Reached only for an empty or "--" amount. The total and interest are cleared, while the
        // payment fields and schedule keep their values.
        interestData.setValue("");
        totalData.setValue("");
    }
}
