package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.dialog.DateDialogFragment;
import com.calculator.converter.fast.view.DateWheelLayout;

/**
 * Holds the root and wheel views, fixed at construction. model stays null until a caller assigns
 * it.
 */
public abstract class DateWheelBindingBase extends androidx.databinding.r_2 {

   public static final int FLAG_NONE = 0;

   public DateDialogFragment dialog;

   public final LinearLayout rootLayout;
   public final DateWheelLayout wheelLayout;

   public DateWheelBindingBase(View root, LinearLayout rootLayout, DateWheelLayout wheelLayout) {

      super(0, root, null);

      this.rootLayout = rootLayout;
      this.wheelLayout = wheelLayout;
   }
}
