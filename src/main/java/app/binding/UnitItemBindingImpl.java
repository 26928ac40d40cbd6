/*
 * Binds one unit choice row. setVariable takes the adapter under id 3 and the unit under id 1, and
 * for each it sets a dirty bit and requests a rebind. executeBindings attaches the click listener
 * to the item layout on the first pass. It writes the unit's name and info whenever the unit or
 * the first pass is flagged. A click passes the current unit to the adapter's listener.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.adapter.UnitChooseAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.UnitData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UnitItemBindingImpl extends UnitItemBinding
        implements ClickHandler {

  public final LinearLayout itemLayout;
  public final TextView nameView;
  public final TextView infoView;
  public final ClickListener clickListener;
  public long dirtyFlags=-1;

  public UnitItemBindingImpl(View root) {
    // Four slots: 0 root, 1 item layout, 2 name, 3 info.
    this(root, mapBindings(null, root, 4, null, null));
  }

  private UnitItemBindingImpl(View root, Object[] bindings) {
    super(root, (LinearLayout) bindings[0]);
    rootLayout.setTag(null);
    itemLayout = (LinearLayout) bindings[1];
    itemLayout.setTag(null);
    nameView = (TextView) bindings[2];
    nameView.setTag(null);
    infoView = (TextView) bindings[3];
    infoView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener = new ClickListener(this, 1);
    synchronized(this) {
      // Bit 4 marks the first pass; bit 1 is the adapter and bit 2 the unit.
      dirtyFlags=4;
    }
    requestRebind();
  }

  @Override
  public final void handleClick(int sourceId) {
    UnitChooseAdapter myClickHandler=clickHandler;
    UnitData data=unit;

    if (myClickHandler!=null) {
      myClickHandler.getClass();
      // Throws if unit is still null when a click arrives with an adapter set.
      Intrinsics.checkNotNullParameter(data, "data");
      myClickHandler.listener.invoke(data);
    }
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized(this) {
      flags=dirtyFlags;
      dirtyFlags=0;
    }
    UnitData data=unit;
    String infoStr=null;
    String nameStr=null;
    // 6 is 2|4, so an adapter change alone leaves the texts as they are, while a null unit clears
    // both.
    boolean unitDirty=(6&flags)!=0;
    if (unitDirty&&data!=null) {
      infoStr=data.getInfo();
      nameStr=data.getName();
    }
    boolean firstBind=(4&flags)!=0;
    if (firstBind) {
      itemLayout.setOnClickListener(clickListener);
    }
    if (unitDirty) {
      TextViewBindingAdapter.setText(nameView, nameStr);
      TextViewBindingAdapter.setText(infoView, infoStr);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled=true;
    // Ids other than 3 and 1 return false, so the caller knows this layout lacks that variable.
    if (3==variableId) {
      clickHandler=(UnitChooseAdapter) variable;
      synchronized(this) {
        dirtyFlags |=1;
      }
      notifyPropertyChanged(3);
      requestRebind();
    } else if (1==variableId) {
      unit=(UnitData) variable;
      synchronized(this) {
        dirtyFlags |=2;
      }
      notifyPropertyChanged(1);
      requestRebind();
    } else {
      handled=false;
    }
    return handled;
  }

  @Override
  public void invalidateAll() {
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags!=0) return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
