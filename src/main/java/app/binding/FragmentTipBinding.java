package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.r_2;

import com.calculator.converter.fast.fragment.TipFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class FragmentTipBinding extends r_2 {
  public TipFragment mFragment;
  public final
  LinearLayout rootLayout;
  public final
  InputView firstEdit;
  public final
  InputView fourEdit;
  public final
  NormalKeyboardView keyboard;
  public final
  InputView secondEdit;
  public final
  InputView thirdEdit;
  public static final int DEFAULT_INDEX=0;

  /**
   * The four InputView arguments are positional: bill, tax, people, tip. Swapping any two still
   * compiles but binds the wrong view.
   */
  public FragmentTipBinding(View root, LinearLayout rootLayout, InputView firstEdit, InputView fourEdit, NormalKeyboardView keyboard, InputView secondEdit, InputView thirdEdit) {
    super(7, root, null);
    this.rootLayout = rootLayout;
    this.firstEdit = firstEdit;
    this.fourEdit = fourEdit;
    this.keyboard = keyboard;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
  }
}
