/*
 * Renders one calculator history row, putting the stored expression in timeText and the stored
 * result in titleText, both as styled SpannableStrings. bind expands one-letter function tokens,
 * has CalculatorUtil format the expression and locate its operators, then draws each operator
 * character as a cached icon through an ImageSpan. A result containing "^" is rebuilt with its
 * exponent raised and shrunk, and a multiply icon drawn before the base. The four operator icons
 * load lazily on the first bind and are then shared by every later row.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingAdapter;
import app.base.BindingHolder;
import app.binding.HistoryItemBindingBase;
import app.dialog.HistoryCallback;

import kotlin.jvm.functions.Function1;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.CalculatorData;
import com.calculator.converter.fast.data.CalculatorHistoryData;
import com.calculator.converter.fast.util.CalculatorUtil;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class BasicHistoryAdapter extends BaseBindingAdapter {

    /**
     * Each operator icon stays null until the first bind loads it from the row view's context,
     * then it is reused for all rows this adapter binds.
     */
    public Drawable addDrawable;

    public Drawable subDrawable;

    public Drawable mulDrawable;

    public Drawable divDrawable;

    /**
     * Held as a one-argument Kotlin function; the constructor fills it from a HistoryCallback.
     */
    public final Function1 listener;

    public final CalculatorUtil calculatorUtil;

    public BasicHistoryAdapter(HistoryCallback listener, CalculatorUtil calculatorUtil) {
        this.listener = listener;
        this.calculatorUtil = calculatorUtil;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_basic_history;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, BindingHolder holder) {
        HistoryItemBindingBase binding = (HistoryItemBindingBase) viewBinding;
        CalculatorHistoryData data = (CalculatorHistoryData) item;
        if (binding != null) {
            if (addDrawable == null) {
                // ImageSpan sizes itself from the drawable's bounds, which start empty, so the
                // bounds are set here to half the intrinsic width and height to keep the icon at a
                // text-sized scale.
                addDrawable = binding.timeText.getContext().getResources().getDrawable(R.drawable.ic_basic_add);
                addDrawable.setBounds(0, 0, addDrawable.getIntrinsicWidth() / 2, addDrawable.getIntrinsicHeight() / 2);
            }

            if (subDrawable == null) {
                subDrawable = binding.timeText.getContext().getResources().getDrawable(R.drawable.ic_basic_sub);
                subDrawable.setBounds(0, 0, subDrawable.getIntrinsicWidth() / 2, subDrawable.getIntrinsicHeight() / 2);
            }

            if (mulDrawable == null) {
                mulDrawable = binding.timeText.getContext().getResources().getDrawable(R.drawable.ic_basic_mul);
                mulDrawable.setBounds(0, 0, mulDrawable.getIntrinsicWidth() / 2, mulDrawable.getIntrinsicHeight() / 2);
            }

            if (divDrawable == null) {
                divDrawable = binding.timeText.getContext().getResources().getDrawable(R.drawable.ic_basic_div);
                divDrawable.setBounds(0, 0, divDrawable.getIntrinsicWidth() / 2, divDrawable.getIntrinsicHeight() / 2);
            }

            // Expand single-letter function tokens into readable function names
            String value = data.getValue();
            // Order matters because each replace scans the string once: "i" is expanded before
            // "d", so the "i" inside the new "sin(" is never turned into "In(". None of the
            // inserted names contains a later token letter, so no expansion is rewritten.
            value = value.replace("c", "cos(");
            value = value.replace("i", "In(");
            value = value.replace("d", "sin(");
            value = value.replace("t", "tan(");
            value = value.replace("l", "lg(");
            value = value.replace("^", "^(");
            value = value.replace("√", "√(");

            // Operator positions are found after formatting, so the span indexes below match the
            // exact text that is displayed.
            value = calculatorUtil.formatExpression(value);

            SpannableString expressionText = new SpannableString(value);
            // findOperators gives each operator's index and type in the formatted string. Type 0
            // maps to the add icon, 1 to subtract, 2 to divide and any other type to multiply, and
            // each span covers the single character at that index.
            for (CalculatorData operator : calculatorUtil.findOperators(value)) {
                ImageSpan imageSpan;
                if (operator.getType() == 0) {
                    imageSpan = new ImageSpan(addDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                } else if (operator.getType() == 1) {
                    imageSpan = new ImageSpan(subDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                } else if (operator.getType() == 2) {
                    imageSpan = new ImageSpan(divDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                } else {
                    imageSpan = new ImageSpan(mulDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                }

                expressionText.setSpan(imageSpan, operator.getIndex(), operator.getIndex() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            binding.timeText.setText(expressionText);

            // For example, "2x10^5" has index 4 and becomes "2x105" with exponentLength = 1. The trailing "5"
            // is raised and drawn at 0.75 size.
            String result = data.getResult();
            // split with limit -1 keeps empty trailing pieces, so a result ending in "^" still
            // gives two pieces and an exponentLength of 0.
            int index = data.getResult().indexOf("^");
            int exponentLength = 0;
            if (index != -1) {
                List<String> splits = Arrays.asList(result.split(Pattern.quote("^"), -1));
                result = splits.get(0) + splits.get(1);
                exponentLength = splits.get(1).length();
            }

            SpannableString resultText = new SpannableString(result);
            if (index != -1) {
                // The exponent was appended last, so both spans cover the final exponentLength
                // characters; in "2x105" that is 4 to 5.
                resultText.setSpan(new SuperscriptSpan(), result.length() - exponentLength, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                resultText.setSpan(new RelativeSizeSpan(0.75f), result.length() - exponentLength, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ImageSpan multiplySpan = new ImageSpan(mulDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                // index still refers to the unsplit string, and text before the "^" keeps its
                // positions. For "2x10^5", index - 3 is 1, the "x" in front of "10", which is
                // drawn as the multiply icon.
                resultText.setSpan(multiplySpan, index - 3, index - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            binding.titleText.setText(resultText);
            binding.setVariable(1, data);
            binding.setVariable(3, this);
            // Applies the variables now instead of on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings();
        }
    }
}
