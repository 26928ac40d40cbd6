/*
 * Runs the calculator screen: a DetailKeyboardView edits the expression in a MyEditText, and
 * updateDisplay turns the stored expression into marker-decorated text, an evaluable string and a
 * formatted result shown in three labels. The expression, keypad type, rad flag and last result
 * live in public MutableLiveData fields that the keyboard copies and the binding can reach through
 * its fragment variable. onCreateView builds the binding, wires keyboard and input, seeds state
 * from preferences and draws once; onPause saves the expression, and onResume restores a saved
 * history entry when one exists. The binding must be assigned before updateDisplay or onResume
 * reads it, or an UninitializedPropertyAccessException is thrown.
 */
package com.calculator.converter.fast.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.CalculatorData;
import com.calculator.converter.fast.data.CalculatorHistoryData;
import com.calculator.converter.fast.util.ADMobManger;
import com.calculator.converter.fast.util.CalculatorUtil;
import com.calculator.converter.fast.util.PreferenceUtil;
import com.calculator.converter.fast.view.DetailKeyboardView;
import com.calculator.converter.fast.view.MyEditText;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.Initializer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;

import app.binding.FragmentCalculatorBinding;
import app.binding.FragmentCalculatorBindingImpl;

import app.dialog.BaseNavFragment;
import app.dialog.CalculatorEventCallback;

import admob.AdDismissListener;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.SharedViewModel;

public final class CalculatorFragment extends BaseNavFragment {
    /**
     * Assigned in onCreateView; every use checks it and throws
     * UninitializedPropertyAccessException naming mBinding while it is still null.
     */
    public FragmentCalculatorBinding binding;

    /**
     * Built on first getValue: historyModel yields the SharedViewModel read for historyVisible,
     * and calculatorUtilLazy yields the CalculatorUtil used to format expressions and results and
     * to find operator positions.
     */
    public final kotlin.Lazy historyModel, calculatorUtilLazy;


    /**
     * basicTypeData holds the keypad type int, radData the rad flag (1 leaves trig names
     * unchanged), valueData the raw expression with single-letter function codes, historyData the
     * history-visible value, and resultData the last result text prefixed with "=".
     */
    public final MutableLiveData basicTypeData, radData, valueData,
            historyData, resultData;

    public CalculatorFragment() {
        this.historyModel = LazyKt.lazy(new Initializer(this, 3));
        this.calculatorUtilLazy = LazyKt.lazy(new Initializer(this, 4));

        this.basicTypeData = new MutableLiveData();
        this.radData = new MutableLiveData();
        this.valueData = new MutableLiveData();
        this.historyData = new MutableLiveData();
        this.resultData = new MutableLiveData();
    }

    /**
     * Recomputes all displayed text from valueData and radData and stores the formatted result in
     * resultData; it reads binding throughout, so it may only run after onCreateView has assigned
     * it.
     */
    public final void updateDisplay() {
        String rawExpression = (String) this.valueData.getValue();
        if (rawExpression == null) {
            rawExpression = "";
        }
        // Expands stored single-letter codes into function names, e.g. "d30" becomes "sin(30". The
        // order matters: "i" is replaced before "d" and "t" insert "sin(" and "tan(", and no
        // inserted name contains a letter that a later replace targets. Replacing "d" first would
        // turn "sin(" into "sIn(n(".
        String expression = rawExpression.replace("c", "cos(").replace("i", "In(").replace("d", "sin(").replace("t", "tan(").replace("l", "lg(").replace("^", "^(").replace("√", "√(");
        kotlin.Lazy utilLazy = this.calculatorUtilLazy;
        String formattedExpression = ((CalculatorUtil) utilLazy.getValue()).formatExpression(expression);
        SpannableString expressionText = new SpannableString(formattedExpression);
        SpannableString trigText = new SpannableString(formattedExpression);
        List<CalculatorData> operators = ((CalculatorUtil) utilLazy.getValue()).findOperators(formattedExpression);
        // Each colour is loaded twice so the large and small sets can hold different bounds, since
        // bounds belong to each Drawable instance.
        Drawable blueMarker = getResources().getDrawable(R.drawable.circle_blue);
        Drawable yellowMarker = getResources().getDrawable(R.drawable.circle_yellow);
        Drawable redMarker = getResources().getDrawable(R.drawable.circle_red);
        Drawable origMarker = getResources().getDrawable(R.drawable.circle_orig);
        Drawable smallBlueMarker = getResources().getDrawable(R.drawable.circle_blue);
        Drawable smallYellowMarker = getResources().getDrawable(R.drawable.circle_yellow);
        Drawable smallRedMarker = getResources().getDrawable(R.drawable.circle_red);
        Drawable smallOrigMarker = getResources().getDrawable(R.drawable.circle_orig);
        // Large markers are drawn at 3/4 of the intrinsic size and small ones at 1/2, with integer
        // division truncating, e.g. a 42 px wide drawable gives 31 px and 21 px.
        blueMarker.setBounds(0, 0, blueMarker.getIntrinsicWidth() * 3 / 4, blueMarker.getIntrinsicHeight() * 3 / 4);
        yellowMarker.setBounds(0, 0, yellowMarker.getIntrinsicWidth() * 3 / 4, yellowMarker.getIntrinsicHeight() * 3 / 4);
        redMarker.setBounds(0, 0, redMarker.getIntrinsicWidth() * 3 / 4, redMarker.getIntrinsicHeight() * 3 / 4);
        origMarker.setBounds(0, 0, origMarker.getIntrinsicWidth() * 3 / 4, origMarker.getIntrinsicHeight() * 3 / 4);
        // The small bounds read the intrinsic size from the large instance of the same resource,
        // which has the same intrinsic size.
        smallBlueMarker.setBounds(0, 0, blueMarker.getIntrinsicWidth() / 2, blueMarker.getIntrinsicHeight() / 2);
        smallYellowMarker.setBounds(0, 0, yellowMarker.getIntrinsicWidth() / 2, yellowMarker.getIntrinsicHeight() / 2);
        smallRedMarker.setBounds(0, 0, redMarker.getIntrinsicWidth() / 2, redMarker.getIntrinsicHeight() / 2);
        smallOrigMarker.setBounds(0, 0, origMarker.getIntrinsicWidth() / 2, origMarker.getIntrinsicHeight() / 2);
        Iterable<CalculatorData> iterable = operators;
        ArrayList<Unit> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<CalculatorData> it = iterable.iterator();
        while (it.hasNext()) {
            CalculatorData operator = it.next();
            // Type 0 picks blue, 1 yellow, 2 the orig marker, and any other value red; alignment 1
            // is ImageSpan's baseline alignment.
            ImageSpan imageSpan = operator.getType() == 0 ? new ImageSpan(blueMarker, 1) : operator.getType() == 1 ? new ImageSpan(yellowMarker, 1) : operator.getType() == 2 ? new ImageSpan(origMarker, 1) : new ImageSpan(redMarker, 1);
            // The image replaces only the character at getIndex. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE, and an index outside the formatted text makes setSpan
            // throw.
            expressionText.setSpan(imageSpan, operator.getIndex(), operator.getIndex() + 1, 33);
            arrayList.add(Unit.INSTANCE);
        }
        FragmentCalculatorBinding fragmentCalculatorBinding = this.binding;
        if (fragmentCalculatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The editable input gets the large markers; trigLabel gets the same text decorated with
        // the small markers.
        fragmentCalculatorBinding.expressionInput.setExpression(expressionText);
        ArrayList<Unit> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CalculatorData operator : iterable) {
            ImageSpan imageSpan2 = operator.getType() == 0 ? new ImageSpan(smallBlueMarker, 1) : operator.getType() == 1 ? new ImageSpan(smallYellowMarker, 1) : operator.getType() == 2 ? new ImageSpan(smallOrigMarker, 1) : new ImageSpan(smallRedMarker, 1);
            trigText.setSpan(imageSpan2, operator.getIndex(), operator.getIndex() + 1, 33);
            arrayList2.add(Unit.INSTANCE);
        }
        FragmentCalculatorBinding fragmentCalculatorBinding2 = this.binding;
        if (fragmentCalculatorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentCalculatorBinding2.trigLabel.setText(trigText);
        // An empty expression clears basicLabel and returns before evaluation, so formatResult is
        // never called with an empty string.
        if (expression.length() == 0) {
            FragmentCalculatorBinding fragmentCalculatorBinding3 = this.binding;
            if (fragmentCalculatorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            fragmentCalculatorBinding3.basicLabel.setText("");
            return;
        }
        Integer rad = (Integer) this.radData.getValue();
        // Builds the string passed to formatResult. "%" becomes "*0.01", so "50%" is evaluated as
        // "50*0.01". Trig names gain a P suffix unless radData is exactly 1; a null value also
        // takes the P branch, and in the rad 1 branch the trig replacements leave the text
        // unchanged. lg(, In( and √( become log10(, log( and sqrt(.
        String evalExpression = ((rad == null || rad.intValue() != 1) ? expression.replace("%", "*0.01").replace("cos(", "cosP(").replace("tan(", "tanP(").replace("sin(", "sinP(") : expression.replace("%", "*0.01").replace("cos(", "cos(").replace("tan(", "tan(").replace("sin(", "sin(")).replace("lg(", "log10(").replace("In(", "log(").replace("√(", "sqrt(");
        // When the whole expression is a single constant symbol, "*1" is appended, turning it into
        // a product such as "e*1".
        if (evalExpression.equals("\u03c0")) {
            evalExpression = evalExpression.concat("*1");
        } else if (evalExpression.equals("e")) {
            evalExpression = evalExpression.concat("*1");
        } else if (evalExpression.equals("\u03c6")) {
            evalExpression = evalExpression.concat("*1");
        }
        // Count opening parentheses and function keys that open one, then close any left open
        int openCount = 0;
        for (int i = 0; i < evalExpression.length(); i++) {
            char ch = evalExpression.charAt(i);
            if (ch != '(') {
                FragmentCalculatorBinding fragmentCalculatorBinding4 = this.binding;
                if (fragmentCalculatorBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fragmentCalculatorBinding4.keyboard.getClass();
                if (!DetailKeyboardView.isFunctionKey(ch)) {
                    continue;
                }
            }
            openCount++;
        }
        // Worked example: "(2*(3" has two "(" and no ")"; if none of its characters is a function
        // key, missing is 2 and "(2*(3))" is evaluated. Surplus ")" characters are left untouched
        // when closeCount is larger.
        int closeCount = 0;
        for (int i = 0; i < evalExpression.length(); i++) {
            if (evalExpression.charAt(i) == ')') {
                closeCount++;
            }
        }
        if (openCount > closeCount) {
            int missing = openCount - closeCount;
            if (1 <= missing) {
                // Appends exactly `missing` closing parentheses; the 1 <= missing test always
                // holds inside the openCount > closeCount branch.
                int appended = 1;
                while (true) {
                    evalExpression = evalExpression + ")";
                    if (appended == missing) {
                        break;
                    }
                    appended++;
                }
            }
        }
        // resultData keeps the "="-prefixed text, including any caret, before it is split for
        // display below.
        StringBuilder sb = new StringBuilder("=");
        sb.append(((CalculatorUtil) utilLazy.getValue()).formatResult(evalExpression, 5));
        String result = sb.toString();
        this.resultData.setValue(result);
        // A caret in the result marks an exponent: the text is rejoined without the caret, and the
        // characters after it become a superscript at 0.75 size. For example, a result ending in
        // "^12" loses the caret, and its last 2 characters, 12, are raised. Only the first two
        // split parts are kept, so text after a second caret is dropped.
        int exponentLength = 0;
        int caretIndex = result.indexOf("^");
        if (caretIndex != -1) {
            List parts = StringsKt.split(result, new String[]{"^"}, false, 0);
            result = ((String) parts.get(0)) + ((String) parts.get(1));
            exponentLength = ((String) parts.get(1)).length();
        }
        SpannableString basicText = new SpannableString(result);
        SpannableString scientificText = new SpannableString(result);
        if (caretIndex != -1) {
            basicText.setSpan(new SuperscriptSpan(), result.length() - exponentLength, result.length(), 33);
            scientificText.setSpan(new SuperscriptSpan(), result.length() - exponentLength, result.length(), 33);
            basicText.setSpan(new RelativeSizeSpan(0.75f), result.length() - exponentLength, result.length(), 33);
            scientificText.setSpan(new RelativeSizeSpan(0.75f), result.length() - exponentLength, result.length(), 33);
            // The red marker replaces the single character three places before the caret, e.g.
            // with the caret at index 7 the span covers index 4. This requires the caret at index
            // 3 or later, since a negative start makes setSpan throw.
            ImageSpan imageSpan3 = new ImageSpan(smallRedMarker, 1);
            int markerStart = caretIndex - 3;
            int markerEnd = caretIndex - 2;
            basicText.setSpan(imageSpan3, markerStart, markerEnd, 33);
            // basicLabel gets the small marker and scientificLabel the large one, mirroring the
            // input and trigLabel pair above.
            scientificText.setSpan(new ImageSpan(redMarker, 1), markerStart, markerEnd, 33);
        }
        FragmentCalculatorBinding fragmentCalculatorBinding5 = this.binding;
        if (fragmentCalculatorBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentCalculatorBinding5.basicLabel.setText(basicText);
        FragmentCalculatorBinding fragmentCalculatorBinding6 = this.binding;
        if (fragmentCalculatorBinding6 != null) {
            fragmentCalculatorBinding6.scientificLabel.setText(scientificText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * If a home interstitial ad is already loaded and the fragment is attached to an activity, it
     * is shown on creation, recorded as shown, and given a full-screen content callback; otherwise
     * nothing happens.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADMobManger aDMobManger = ADMobManger.INSTANCE;
        InterstitialAd interstitialHomeAd = aDMobManger.getInterstitialHomeAd();
        if (interstitialHomeAd != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                interstitialHomeAd.show(activity);
                aDMobManger.saveInterstitialAdIsShow(true);
                aDMobManger.fullScreenContentCallbackEvent(activity, interstitialHomeAd, new AdDismissListener(2));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false; the fragment framework attaches the
        // returned root view itself.
        FragmentCalculatorBinding fragmentCalculatorBinding = DataBindingUtil.inflate(inflater, R.layout.calculator_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(fragmentCalculatorBinding, "inflate(...)");
        this.binding = fragmentCalculatorBinding;
        // The lifecycle owner lets LiveData-bound expressions in the layout refresh while the
        // fragment is active.
        fragmentCalculatorBinding.setLifecycleOwner(this);
        FragmentCalculatorBinding fragmentCalculatorBinding2 = this.binding;
        if (fragmentCalculatorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        FragmentCalculatorBindingImpl fragmentCalculatorBindingImpl = (FragmentCalculatorBindingImpl) fragmentCalculatorBinding2;
        // Sets this fragment as the binding's fragment variable and marks it dirty, so the next
        // rebind picks it up; the flag value and property id belong to the binding class.
        fragmentCalculatorBindingImpl.fragment = this;
        synchronized (fragmentCalculatorBindingImpl) {
            fragmentCalculatorBindingImpl.dirtyFlags |= 8L;
        }
        fragmentCalculatorBindingImpl.notifyPropertyChanged(3);
        fragmentCalculatorBindingImpl.invalidateAll();
        FragmentCalculatorBinding fragmentCalculatorBinding3 = this.binding;
        if (fragmentCalculatorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DetailKeyboardView detailKeyboardView = fragmentCalculatorBinding3.keyboard;
        // Key events from the on-screen keyboard go to a CalculatorEventCallback holding this
        // fragment.
        CalculatorEventCallback calculatorEventCallback = new CalculatorEventCallback(this, 0);
        detailKeyboardView.getClass();
        detailKeyboardView.setListener(calculatorEventCallback);
        FragmentCalculatorBinding fragmentCalculatorBinding4 = this.binding;
        if (fragmentCalculatorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Focus does not open the system soft keyboard, so the DetailKeyboardView, which is then
        // pointed at this same edit text, stays the input device.
        fragmentCalculatorBinding4.expressionInput.setShowSoftInputOnFocus(false);
        FragmentCalculatorBinding fragmentCalculatorBinding5 = this.binding;
        if (fragmentCalculatorBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DetailKeyboardView detailKeyboardView2 = fragmentCalculatorBinding5.keyboard;
        MyEditText myEditText = fragmentCalculatorBinding5.expressionInput;
        Intrinsics.checkNotNullExpressionValue(myEditText, "text");
        detailKeyboardView2.setEditText(myEditText);
        FragmentCalculatorBinding fragmentCalculatorBinding6 = this.binding;
        if (fragmentCalculatorBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentCalculatorBinding6.basicLabel.getTextSize();
        FragmentCalculatorBinding fragmentCalculatorBinding7 = this.binding;
        if (fragmentCalculatorBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Lets a long expression scroll inside the input instead of being cut off.
        fragmentCalculatorBinding7.expressionInput.setMovementMethod(new ScrollingMovementMethod());
        // State is seeded in this order: the keypad type from preferences, rad forced to 1 on
        // every view creation, then the keyboard's own copy of the type; checkNotNull throws if
        // the stored type is null.
        this.basicTypeData.setValue(getPreferences().getBasicType());
        this.radData.setValue(1);
        FragmentCalculatorBinding fragmentCalculatorBinding8 = this.binding;
        if (fragmentCalculatorBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DetailKeyboardView detailKeyboardView3 = fragmentCalculatorBinding8.keyboard;
        Object typeValue = this.basicTypeData.getValue();
        Intrinsics.checkNotNull(typeValue);
        detailKeyboardView3.typeData.setValue(((Number) typeValue).intValue());
        // Restores the expression saved by onPause, mirrors it into the keyboard with null as "",
        // and draws once; this comes after binding and radData are set because updateDisplay reads
        // both.
        this.valueData.setValue(getPreferences().getBasicLastData());
        FragmentCalculatorBinding fragmentCalculatorBinding9 = this.binding;
        if (fragmentCalculatorBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        DetailKeyboardView detailKeyboardView4 = fragmentCalculatorBinding9.keyboard;
        String expression = (String) this.valueData.getValue();
        detailKeyboardView4.expressionData.setValue(expression != null ? expression : "");
        updateDisplay();
        // historyData copies the shared model's historyVisible value once at creation, and a null
        // value throws here.
        Object historyValue = ((SharedViewModel) this.historyModel.getValue()).historyVisible.getValue();
        Intrinsics.checkNotNull(historyValue);
        this.historyData.setValue(historyValue);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the current expression, with null stored as "", so the next onCreateView can
        // restore it through getBasicLastData.
        PreferenceUtil preferences = getPreferences();
        String expression = (String) this.valueData.getValue();
        if (expression == null) {
            expression = "";
        }
        preferences.setBasicLastData(expression);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When preferences hold a history entry, its expression, type and rad replace the current
        // LiveData values, overriding the rad of 1 set in onCreateView. The keyboard receives
        // copies of the expression and type, and the display is redrawn; without an entry nothing
        // changes.
        CalculatorHistoryData caHistory = getPreferences().getCaHistory();
        if (caHistory != null) {
            MutableLiveData valueLiveData = this.valueData;
            valueLiveData.setValue(caHistory.getValue());
            MutableLiveData typeLiveData = this.basicTypeData;
            typeLiveData.setValue(Integer.valueOf(caHistory.getType()));
            this.radData.setValue(Integer.valueOf(caHistory.getRad()));
            FragmentCalculatorBinding fragmentCalculatorBinding = this.binding;
            if (fragmentCalculatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            String expression = (String) valueLiveData.getValue();
            if (expression == null) {
                expression = "";
            }
            fragmentCalculatorBinding.keyboard.expressionData.setValue(expression);
            FragmentCalculatorBinding fragmentCalculatorBinding2 = this.binding;
            if (fragmentCalculatorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Object typeValue = typeLiveData.getValue();
            // This check passes because typeLiveData was just set from an int above.
            Intrinsics.checkNotNull(typeValue);
            fragmentCalculatorBinding2.keyboard.typeData.setValue(((Number) typeValue).intValue());
            updateDisplay();
        }
    }
}
