package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.fragment.LoanFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

/**
 * Subclasses pass views in constructor order. firstEdit, secondEdit and thirdEdit share a type,
 * so swapped arguments still compile but bind the wrong views. fragment starts null.
 */
public abstract class FragmentLoanBinding extends ViewDataBinding {
  public LoanFragment fragment;
  public final
  LinearLayout rootLayout;
  public final
  InputView firstEdit;
  public final
  NormalKeyboardView keyboard;
  public final
  InputView secondEdit;
  public final
  InputView thirdEdit;
  public static final int DEFAULT_INDEX=0;

  public FragmentLoanBinding(View root, LinearLayout rootLayout, InputView firstEdit, NormalKeyboardView keyboard, InputView secondEdit, InputView thirdEdit) {
    super(null, root, 7);
    this.rootLayout = rootLayout;
    this.firstEdit = firstEdit;
    this.keyboard = keyboard;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
  }
}
