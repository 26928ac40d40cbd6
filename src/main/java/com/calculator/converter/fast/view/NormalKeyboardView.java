/*
 * Edits a plain number string in modeValue from key codes and tells the listener after each
 * change. Signal keys (SWAP, HASH, AST) pass on the current text without changing it. Edit keys
 * build a candidate, which must pass the fraction-digit and maximum checks before it replaces
 * modeValue. A rejected key changes nothing and sends nothing. showResult and showDetailData are
 * flags for the layout.
 */
package com.calculator.converter.fast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.calculator.converter.fast.R;

import java.math.BigDecimal;

import app.binding.NormalKeyboardBinding;
import app.keyboard.InputEventType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The number keypad (view_normal_keyborad). It edits modeValue within decimalAllowed,
 * maxFractionDigits and maxValue and reports each change as (NUMBER, text).
 */
public class NormalKeyboardView extends LinearLayout {

    /** null = no cap. */
    public BigDecimal maxValue;
    public int maxFractionDigits = 2;
    public boolean decimalAllowed = true;
    /** The typed text; hosts seed it when a field takes focus. */
    public final MutableLiveData<String> modeValue = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> showResult = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showDetailData = new MutableLiveData<>(true);
    public final NormalKeyboardBinding binding;
    private Function2<? super InputEventType, ? super String, Unit> listener;

    public NormalKeyboardView(Context context) {
        this(context, null);
    }

    public NormalKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_normal_keyborad, this, true);
        binding.keyboard = this;
        binding.executePendingBindings();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        binding.setLifecycleOwner(ViewTreeLifecycleOwner.get(this));
    }

    public void setListener(Function2<? super InputEventType, ? super String, Unit> listener) {
        this.listener = listener;
    }

    public void setShowResult(boolean show) {
        showResult.setValue(show);
    }

    public boolean getShowDetail() {
        // A null value counts as false.
        return Boolean.TRUE.equals(showDetailData.getValue());
    }

    public void setShowDetail(boolean show) {
        showDetailData.setValue(show);
    }

    public void onKeyPressed(int code) {
        String text = modeValue.getValue() == null ? "" : modeValue.getValue();
        // "", "0" and "--" count as empty, so the next digit replaces them: "0" then 5 gives "5",
        // not "05".
        boolean empty = text.isEmpty() || text.equals("0") || text.equals("--");
        switch (code) {
            case -3:
                send(InputEventType.SWAP, text);
                return;
            case -6:
                send(InputEventType.HASH, text);
                return;
            case -7:
                send(InputEventType.AST, text);
                return;
            case -2:
                update("");
                return;
            case -1:
                // Backspace on an empty value gives "", so "0" and "--" are cleared rather than
                // shortened.
                update(empty ? "" : text.substring(0, text.length() - 1));
                return;
            default:
                break;
        }
        String result;
        if (code >= 0 && code <= 9) {
            result = empty ? String.valueOf(code) : text + code;
        } else if (code == -4) {
            // The 00 key on an empty value gives a single "0".
            result = empty ? "0" : text + "00";
        } else if (code == -5) {
            // At most one point is allowed, and none when decimalAllowed is false.
            if (!decimalAllowed || text.contains(".")) {
                return;
            }
            result = empty ? "0." : text + ".";
        } else {
            return;
        }
        int dot = result.indexOf('.');
        // Example with maxFractionDigits 2: "1.23" plus 4 would have three fraction digits, so the
        // key is refused.
        if (dot >= 0 && result.length() - dot - 1 > maxFractionDigits) {
            return;
        }
        // BigDecimal reads a trailing point such as "12." as 12, so a newly typed point passes
        // this check. With maxValue 100, "10" plus 5 is refused.
        if (maxValue != null && new BigDecimal(result).compareTo(maxValue) > 0) {
            return;
        }
        update(result);
    }

    private void update(String text) {
        // modeValue is updated before the event, so a listener that reads it sees the new text.
        modeValue.setValue(text);
        send(InputEventType.NUMBER, text);
    }

    private void send(InputEventType type, String text) {
        if (listener != null) {
            listener.invoke(type, text);
        }
    }
}
