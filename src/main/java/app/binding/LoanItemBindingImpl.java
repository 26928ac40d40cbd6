/*
 * Binds one loan history row. setVariable stores the adapter under id 3 and the loan under id 1,
 * sets a dirty bit for each and requests a rebind. executeBindings copies the loan's strings into
 * four text views and, on the first pass, attaches a click listener to the ad container. A click
 * hands the loan held at that moment to the adapter's listener.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.adapter.LoanHistoryAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LoanData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dirty bits: 1 for the click handler, 2 for the loan data, 4 for the first pass. The constructor
 * replaces the initial -1 with 4, so the first executeBindings() call sets the click listener and fills all four
 * texts.
 */
public final class LoanItemBindingImpl extends LoanItemBaseBinding
        implements ClickHandler {

  public final TextView nameView;
  public final TextView typeView;
  public final TextView timeView;
  public final TextView totalView;
  public final ClickListener clickListener;
  public long dirtyFlags=-1;

  public LoanItemBindingImpl(View root) {
    this(root, mapBindings(null, root, 6, null, null));
  }

  private LoanItemBindingImpl(View root, Object[] bindings) {
    // Slot 0 is the root and slot 1 the ad container; slots 2 to 5 are name, type, total and time.
    super(root, (LinearLayout) bindings[0], (FrameLayout) bindings[1]);
    rootLayout.setTag(null);
    nameView = (TextView) bindings[2];
    nameView.setTag(null);
    typeView = (TextView) bindings[3];
    typeView.setTag(null);
    totalView = (TextView) bindings[4];
    totalView.setTag(null);
    timeView = (TextView) bindings[5];
    timeView.setTag(null);
    adContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // handleClick has a single action and does not check this id.
    clickListener = new ClickListener(this, 1);
    synchronized(this) {
      dirtyFlags=4;
    }
    requestRebind();
  }

  @Override
  public final void handleClick(int sourceId) {
    LoanHistoryAdapter myClickHandler=clickHandler;
    LoanData myData=loan;

    if (myClickHandler!=null) {
      myClickHandler.getClass();
      // Throws if loan is still null when a click arrives with an adapter set.
      Intrinsics.checkNotNullParameter(myData, "data");
      myClickHandler.listener.invoke(myData);
    }
  }

  @Override
  public final void executeBindings() {
    long flags;
    // The flags are read and cleared under the same lock setVariable uses, so a bit set while this pass runs
    // is kept for the next one.
    synchronized(this) {
      flags=dirtyFlags;
      dirtyFlags=0;
    }
    LoanData myData=loan;
    String typeStr=null;
    String nameStr=null;
    String totalStr=null;
    String timeStr=null;
    // 6 is 2|4, so texts refresh after a loan change or on the first pass, but not after an
    // adapter change alone.
    boolean loanDirty=(6&flags)!=0;
    // While loan is null all four strings stay null and the texts are cleared; a first pass before
    // setVariable gives flags 4 and four null texts.
    if (loanDirty&&myData!=null) {
      typeStr=myData.getTypeStr(adContainer);
      nameStr=myData.getName();
      totalStr=myData.getTotal();
      timeStr=myData.getTimeStr();
    }
    boolean firstBind=(4&flags)!=0;
    if (loanDirty) {
      TextViewBindingAdapter.setText(nameView, nameStr);
      TextViewBindingAdapter.setText(typeView, typeStr);
      TextViewBindingAdapter.setText(totalView, totalStr);
      TextViewBindingAdapter.setText(timeView, timeStr);
    }
    if (firstBind) {
      // The listener reads clickHandler and loan at click time, so attaching it once is enough.
      adContainer.setOnClickListener(clickListener);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled=true;
    // Ids other than 3 and 1 return false, so the caller knows this layout lacks that variable.
    if (3==variableId) {
      clickHandler=(LoanHistoryAdapter) variable;
      synchronized(this) {
        dirtyFlags |=1;
      }
      notifyPropertyChanged(3);
      requestRebind();
    } else if (1==variableId) {
      loan=(LoanData) variable;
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
      // Sets no bit, so it only reruns whatever is already pending.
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
