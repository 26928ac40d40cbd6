/*
 * Abstract binding base for the settings layout, holding its root LinearLayout and a mutable
 * SettingFragment reference; the 0 passed to super means it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.fragment.SettingFragment;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  public SettingFragment fragment;
  public final
  LinearLayout rootLayout;
  public static final int DEFAULT_INDEX=0;

  public FragmentSettingBinding(View root, LinearLayout rootLayout) {
    super(null, root, 0);
    this.rootLayout = rootLayout;
  }
}
