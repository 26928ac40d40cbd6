/*
 * Holds the fields shared by date wheel bindings: the DateDialogFragment variable, the root
 * LinearLayout and the DateWheelLayout, passed to ViewDataBinding with no binding component and
 * zero local field slots.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.dialog.DateDialogFragment;
import com.calculator.converter.fast.view.DateWheelLayout;

public abstract class DateWheelBindingBase extends androidx.databinding.ViewDataBinding {

   public static final int FLAG_NONE = 0;

   public DateDialogFragment dialog;

   public final LinearLayout rootLayout;
   public final DateWheelLayout wheelLayout;

   public DateWheelBindingBase(View root, LinearLayout rootLayout, DateWheelLayout wheelLayout) {

      super(null, root, 0);

      this.rootLayout = rootLayout;
      this.wheelLayout = wheelLayout;
   }
}
