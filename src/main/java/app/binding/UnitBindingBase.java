/*
 * Holds the views and the UnitFragment variable shared by unit converter bindings: a root
 * LinearLayout, four InputViews, a NormalKeyboardView and a label TextView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calculator.converter.fast.fragment.UnitFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public abstract class UnitBindingBase extends androidx.databinding.ViewDataBinding {

      public static final int FLAG_NONE = 0;

      public UnitFragment fragment;

      public final LinearLayout rootLayout;

      public final InputView firstEdit;
      public final InputView fourEdit;
      public final NormalKeyboardView keyboard;
      public final TextView label;
      public final InputView secondEdit;
      public final InputView thirdEdit;

      /**
       * Parameters are stored by position, not by name: inputSecond goes to fourEdit, inputThird
       * to secondEdit and inputFourth to thirdEdit, so callers must order the arguments to match.
       */
      public UnitBindingBase(View view,
                                LinearLayout rootLayout,
                                InputView inputFirst,
                                InputView inputSecond,
                                NormalKeyboardView keyboard,
                                TextView label,
                                InputView inputThird,
                                InputView inputFourth) {
          // Reserves 10 local field slots with no binding component; subclasses register observed
          // values by slot numbers below 10.
          super(null, view, 10);

          this.rootLayout = rootLayout;
          this.firstEdit = inputFirst;
          this.fourEdit = inputSecond;
          this.keyboard = keyboard;
          this.label = label;
          this.secondEdit = inputThird;
          this.thirdEdit = inputFourth;
      }

}
