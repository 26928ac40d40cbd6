/*
 * Abstract data-binding base for the calculator layout. It holds the root layout, keyboard, three
 * mode labels and expression input as final views, each set once by the constructor. It also holds
 * a mutable fragment reference, which the binding implementation reads when it handles clicks and
 * binds LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.fragment.CalculatorFragment;
import com.calculator.converter.fast.view.DetailKeyboardView;
import com.calculator.converter.fast.view.MyEditText;

public abstract class FragmentCalculatorBinding extends ViewDataBinding {
  public CalculatorFragment fragment;
  public final
  LinearLayout rootLayout;
  public final
  DetailKeyboardView keyboard;
  public final
  AppCompatTextView basicLabel;
  public final
  AppCompatTextView scientificLabel;
  public final
  AppCompatTextView trigLabel;
  public final
  MyEditText expressionInput;
  public static final int DEFAULT_INDEX=0;

  public FragmentCalculatorBinding(View root, LinearLayout rootLayout, DetailKeyboardView keyboard, AppCompatTextView basicLabel, AppCompatTextView scientificLabel, AppCompatTextView trigLabel, MyEditText expressionInput) {
    // The 3 is the count of local observable fields; the implementation registers LiveData at
    // indices 0, 1 and 2.
    super(null, root, 3);
    this.rootLayout = rootLayout;
    this.keyboard = keyboard;
    this.basicLabel = basicLabel;
    this.scientificLabel = scientificLabel;
    this.trigLabel = trigLabel;
    this.expressionInput = expressionInput;
  }
}
