/*
 * Abstract binding base for the tip layout. The root, four input views and the keyboard are final
 * and set once by the constructor, while mFragment is a mutable reference that starts null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.fragment.TipFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class FragmentTipBinding extends ViewDataBinding {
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
    // 7 is the count of local observable fields the binding implementation may register.
    super(null, root, 7);
    this.rootLayout = rootLayout;
    this.firstEdit = firstEdit;
    this.fourEdit = fourEdit;
    this.keyboard = keyboard;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
  }
}
