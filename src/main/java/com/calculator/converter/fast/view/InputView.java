/*
 * A field that shows a number but keeps its own focus flag instead of the system's. Clicks on the
 * view or its inner edit text call getFocus. updateFocus walks the whole view tree from the root,
 * clears the flag on every other InputView and then sets its own; the listener hears each real
 * change. setTextValue and setDecimalValue set what shows, and LiveData carries it to the layout
 * once the view is attached.
 */
package com.calculator.converter.fast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.CalculatorUtil;

import java.math.BigDecimal;

import app.binding.InputItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One number field (view_input). It shows its value grouped ("1,234.5"), "--" when empty, and
 * a focus state of its own: a tap focuses it and unfocuses the other InputViews of the screen.
 */
public class InputView extends LinearLayout {

    private final MutableLiveData<String> value = new MutableLiveData<>();
    private final MutableLiveData<Boolean> focusValue = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputEnabled = new MutableLiveData<>();
    public final InputItemBinding binding;
    private Function1<? super Boolean, Unit> listener;
    private Function1<? super Integer, Unit> selectListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts blank ("--"), unfocused and not editable.
        value.setValue("--");
        focusValue.setValue(false);
        inputEnabled.setValue(false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_input, this, true);
        binding.inputView = this;
        binding.executePendingBindings();
        setOnClickListener(v -> getFocus());
        // The inner edit text takes its own clicks, so it needs its own listener to focus the
        // field.
        binding.editText.setOnClickListener(v -> getFocus());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        binding.setLifecycleOwner(ViewTreeLifecycleOwner.get(this));
    }

    public MutableLiveData<String> getValue() {
        return value;
    }

    public MutableLiveData<Boolean> getFocusValue() {
        return focusValue;
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled.setValue(enabled);
    }

    public void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    public void setSelectListener(Function1<? super Integer, Unit> selectListener) {
        this.selectListener = selectListener;
    }

    /** "" shows "--"; anything else must parse as a BigDecimal and shows grouped. */
    public void setTextValue(String text) {
        if (text.isEmpty()) {
            value.setValue("--");
            return;
        }
        // Only a check: the result is dropped, and a non-number throws NumberFormatException
        // before the shown value changes.
        new BigDecimal(text);
        value.setValue(new CalculatorUtil().formatExpression(text));
    }

    public void setDecimalValue(BigDecimal decimal) {
        if (decimal == null) {
            value.setValue("--");
        } else {
            // toPlainString avoids exponent form, so 1E+3 is passed on as "1000".
            setTextValue(decimal.toPlainString());
        }
    }

    public boolean getFocus() {
        updateFocus(true);
        return true;
    }

    public void updateFocus(boolean focus) {
        // An unchanged state returns at once, so listeners fire only on real changes and the tree
        // walk stops at views already unfocused.
        if (Boolean.valueOf(focus).equals(focusValue.getValue())) {
            return;
        }
        if (focus) {
            // Other views are cleared first, so their listeners hear false before this one hears
            // true.
            unfocusOthers(getRootView());
        }
        focusValue.setValue(focus);
        if (listener != null) {
            listener.invoke(focus);
        }
    }

    private void unfocusOthers(View view) {
        // An InputView other than this one is unfocused and not searched further; this view itself
        // is descended like any other ViewGroup.
        if (view instanceof InputView && view != this) {
            ((InputView) view).updateFocus(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unfocusOthers(group.getChildAt(i));
            }
        }
    }
}
