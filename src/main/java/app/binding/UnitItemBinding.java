/*
 * Abstract binding base for a unit list row: a root LinearLayout plus the adapter and unit fields
 * that setVariable fills and the binding reads.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.adapter.UnitChooseAdapter;
import com.calculator.converter.fast.data.UnitData;

public abstract class UnitItemBinding extends ViewDataBinding {
  public UnitChooseAdapter clickHandler;
  public UnitData unit;
  public final
  LinearLayout rootLayout;

  public UnitItemBinding(View root, LinearLayout rootLayout) {
    super(null, root, 0);
    this.rootLayout = rootLayout;
  }
}
