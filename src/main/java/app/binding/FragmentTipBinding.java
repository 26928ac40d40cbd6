package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.r_2;

import com.calculator.converter.fast.fragment.TipFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class FragmentTipBinding extends r_2 {
  public TipFragment fragment;
  public final
  LinearLayout rootLayout;
  public final
  InputView billInput;
  public final
  InputView tipInput;
  public final
  NormalKeyboardView keyboard;
  public final
  InputView peopleInput;
  public final
  InputView splitInput;
  public static final int DEFAULT_INDEX=0;

  /**
   * The four InputView arguments are positional: bill, tip, people, split. Swapping any two still
   * compiles but binds the wrong view.
   */
  public FragmentTipBinding(View root, LinearLayout rootLayout, InputView billInput, InputView tipInput, NormalKeyboardView keyboard, InputView peopleInput, InputView splitInput) {
    super(7, root, null);
    this.rootLayout = rootLayout;
    this.billInput = billInput;
    this.tipInput = tipInput;
    this.keyboard = keyboard;
    this.peopleInput = peopleInput;
    this.splitInput = splitInput;
  }
}
