/*
 * Connects the calculator layout to LiveData on CalculatorFragment and turns view clicks into
 * fragment actions. The constructor takes views from fixed mapBindings slots, marks the first pass
 * dirty and requests a rebind. executeBindings registers observers on basicTypeData, historyData
 * and radData, then sets the mode and angle texts and the label visibility. When one of those
 * LiveData changes, onFieldChange sets its dirty bit, so the next pass updates only the affected
 * views. Clicks reach handleClick through ClickListener ids, and it either toggles fragment
 * LiveData or navigates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import callback.ClickListener;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.CalculatorFragment;
import com.calculator.converter.fast.util.PreferenceUtil;
import com.calculator.converter.fast.view.DetailKeyboardView;
import com.calculator.converter.fast.view.MyEditText;
import app.dialog.BaseNavFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCalculatorBindingImpl extends FragmentCalculatorBinding
        implements ClickHandler {

  /**
   * Views found by id rather than by binding tag; the keyboard lands in slot 9 of the array
   * mapBindings returns.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.keyboard, 9);
  }
  public final ImageView navButton;
  public final ImageView historyButton;
  public final TextView modeText;
  public final TextView angleText;
  public final ClickListener angleListener;
  public final ClickListener historyListener;
  public final ClickListener modeListener;
  public final ClickListener navListener;
  /**
   * Starts with every bit set; the constructor replaces it with 16 before the first rebind.
   */
  public long dirtyFlags=-1;

  public FragmentCalculatorBindingImpl(View root) {
    // Ten slots, 0 through 9; slot 9 is filled through sViewsWithIds.
    this(root, mapBindings(null, root, 10, null, sViewsWithIds));
  }

  private FragmentCalculatorBindingImpl(View root, Object[] bindings) {
    // Slot order: 0 root layout, 9 keyboard, 6 basic label, 8 scientific label, 7 trig label, 5
    // expression input.
    super(root, (LinearLayout) bindings[0], (DetailKeyboardView) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (MyEditText) bindings[5]);
    // Clearing the tags removes the markers mapBindings used to find each view.
    rootLayout.setTag(null);
    navButton = (ImageView) bindings[1];
    navButton.setTag(null);
    historyButton = (ImageView) bindings[2];
    historyButton.setTag(null);
    modeText = (TextView) bindings[3];
    modeText.setTag(null);
    angleText = (TextView) bindings[4];
    angleText.setTag(null);
    basicLabel.setTag(null);
    scientificLabel.setTag(null);
    trigLabel.setTag(null);
    expressionInput.setTag(null);
    // Lets this binding be looked up again from its root view.
    root.setTag(R.id.dataBinding, this);
    // The second argument is the id handleClick switches on: 1 nav, 2 history, 3 mode, 4 angle.
    angleListener = new ClickListener(this, 4);
    historyListener = new ClickListener(this, 2);
    modeListener = new ClickListener(this, 3);
    navListener = new ClickListener(this, 1);
    synchronized(this) {
      // Bit 16 is in every mask in executeBindings(), so the first pass fills both texts, sets label visibility
      // and sets the listeners.
      dirtyFlags=16;
    }
    requestRebind();
  }

  @Override
  public final void handleClick(int sourceId) {
    int itemId=sourceId;
    BaseNavFragment navFragment;
    CalculatorFragment calcFragment;

    // Each case reads the fragment field at click time and does nothing while it is null.
    switch (itemId) {
      case 1: {
        navFragment=fragment;

        if (navFragment!=null) {
          navFragment.handleDeepLink();
        }
        break;
      }
      case 2: {
        navFragment=fragment;

        if (navFragment!=null) {
          Object historyMode=Integer.valueOf(2);
          // Opens the history destination with a bundle whose "data" entry is 2.
          navFragment.navigateWithArgs(R.id.navigation_history, BundleKt.bundleOf(new Pair[] {
                  new Pair("data", historyMode)}));
        }
        break;
      }
      case 3: {
        calcFragment=fragment;

        if (calcFragment!=null) {
          MutableLiveData basicTypeData=calcFragment.basicTypeData;
          Integer basicType=(Integer) basicTypeData.getValue();
          // Toggle: null or any value other than 1 becomes 1, and 1 becomes 2; for example 2 gives
          // 1.
          if (basicType==null||basicType.intValue()!=1) {
            Integer newType=Integer.valueOf(1);
            basicTypeData.setValue(newType);
          } else {
            Integer newType=Integer.valueOf(2);
            basicTypeData.setValue(newType);
          }
          FragmentCalculatorBinding binding=calcFragment.binding;
          // The toggle above is already applied when this throws, so basicTypeData keeps the new
          // value while the keyboard and preference are not updated.
          if (binding==null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          // The keyboard and the stored preference both read basicTypeData after the toggle rather
          // than reusing newType.
          Object basicValue=basicTypeData.getValue();
          Intrinsics.checkNotNull(basicValue);
          int basic=((Number) basicValue).intValue();
          // Pushes the new type into the keyboard's own LiveData, then the preference stores the
          // same value.
          binding.keyboard.typeData.setValue(basic);
          PreferenceUtil prefs=calcFragment.getPreferences();
          Object savedValue=basicTypeData.getValue();
          Intrinsics.checkNotNull(savedValue);
          prefs.setBasicType(((Number) savedValue).intValue());
        }
        break;
      }
      case 4: {
        calcFragment=fragment;

        if (calcFragment!=null) {
          MutableLiveData angleData=calcFragment.radData;
          Integer angle=(Integer) angleData.getValue();
          // Same toggle as the basic type: null or not 1 gives 1, and 1 gives 2. updateDisplay
          // runs after the new value is set.
          if (angle==null||angle.intValue()!=1) {
            angleData.setValue(Integer.valueOf(1));
          } else {
            angleData.setValue(Integer.valueOf(2));
          }
          calcFragment.updateDisplay();
        }
        break;
      }
    }
  }

  // Bits 1, 2 and 4 mark changes of the basic type, history and angle data; bit 16 the first binding.
  @Override
  public final void executeBindings() {
    long flags;
    synchronized(this) {
      // Flags are read and cleared under the lock that onFieldChange also takes, so a bit set
      // during this pass stays for the next.
      flags=dirtyFlags;
      dirtyFlags=0;
    }
    CalculatorFragment calcFragment=fragment;
    boolean showHistory;
    String modeLabel;
    String angleLabel;
    boolean hideHistory;

    // 31 covers bits 1, 2, 4, 8 and 16; every mask tested below is a subset, so when none is set
    // all view updates are skipped.
    if ((31&flags)!=0) {
      // 25 is 1|8|16, so the mode text is recomputed after a basic type change or on the first
      // pass.
      long basicFlags=flags&25;
      if (basicFlags!=0) {
        MutableLiveData basicTypeData=calcFragment!=null ? calcFragment.basicTypeData:null;

        // Index 0 matches case 0 in onFieldChange, which sets bit 1. The history uses 1 and the angle 2 in the
        // same way.
        updateLiveDataRegistration(0, basicTypeData);
        // safeUnbox turns null into 0, so only a stored 1 picks basic_scientific; 2, null or a
        // missing fragment pick basic_simple.
        int scientificMode=safeUnbox(basicTypeData!=null ? (Integer) basicTypeData.getValue():null)==1 ? 1:0;
        if (basicFlags!=0) {
          flags|=scientificMode!=0 ? 256L:128L;
        }
        modeLabel=modeText.getResources().getString(scientificMode!=0 ? R.string.basic_scientific:R.string.basic_simple);
      } else {
        modeLabel=null;
      }
      // 26 is 2|8|16, so history visibility is recomputed after a history change or on the first
      // pass.
      if ((26&flags)!=0) {
        MutableLiveData historyData=calcFragment!=null ? calcFragment.historyData:null;

        updateLiveDataRegistration(1, historyData);
        // A missing fragment, LiveData or value all give false.
        showHistory=safeUnbox(historyData!=null ? (Boolean) historyData.getValue() : null);
        hideHistory=safeUnbox(!showHistory);
      } else {
        showHistory=false;
        hideHistory=false;
      }
      // 28 is 4|8|16, for the angle text.
      long angleFlags=flags&28;
      if (angleFlags!=0) {
        MutableLiveData angleData=calcFragment!=null ? calcFragment.radData:null;
        updateLiveDataRegistration(2, angleData);
        // Only a stored 1 selects basic_rad; 2, null or a missing fragment show basic_deg.
        int radMode=safeUnbox(angleData!=null ? (Integer) angleData.getValue():null)==1 ? 1:0;
        if (angleFlags!=0) {
          flags |=radMode!=0 ? 64L:32L;
        }
        angleLabel=angleText.getResources().getString(radMode!=0 ? R.string.basic_rad:R.string.basic_deg);
      } else {
        angleLabel=null;
      }
    } else {
      hideHistory=false;
      angleLabel=null;
      showHistory=false;
      modeLabel=null;
    }
    // The listeners never change, so they are attached once, on the first pass.
    boolean firstBind=(16&flags)!=0;
    if (firstBind) {
      navButton.setOnClickListener(navListener);
      historyButton.setOnClickListener(historyListener);
      modeText.setOnClickListener(modeListener);
      angleText.setOnClickListener(angleListener);
    }
    // The same masks as above decide which setters run, so a change in one LiveData leaves the
    // other views untouched.
    boolean modeDirty=(flags&25)!=0;
    if (modeDirty) {
      TextViewBindingAdapter.setText(modeText, modeLabel);
    }
    boolean angleDirty=(flags&28)!=0;
    if (angleDirty) {
      TextViewBindingAdapter.setText(angleText, angleLabel);
    }
    // basicLabel and expressionInput follow showHistory. The scientific and trig labels follow hideHistory, which
    // is derived from !showHistory.
    if ((flags&26)!=0) {
      ViewBindingUtils.setGone(basicLabel, showHistory);
      ViewBindingUtils.setGone(scientificLabel, hideHistory);
      ViewBindingUtils.setGone(trigLabel, hideHistory);
      ViewBindingUtils.setGone(expressionInput, showHistory);
    }
  }

  @Override
  public void invalidateAll() {
      // Schedules a rebind without setting any bit, so executeBindings sees only the bits already
      // pending.
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // This layout declares no variables, so every id is rejected; fragment is a public field and
      // is not set through this method.
      return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit is waiting for executeBindings.
      if (dirtyFlags!=0) return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration; unknown indices are ignored.
    switch (localFieldId) {
      case 0:
        return onChangeFragmentBasicType((MutableLiveData) obj, fieldId);
      case 1:
        return onChangeFragmentShowHistory((MutableLiveData) obj, fieldId);
      case 2:
        return onChangeFragmentAngle((MutableLiveData) obj, fieldId);
    }
    return false;
  }

  private boolean onChangeFragmentBasicType(MutableLiveData liveData, int fieldId) {
    // Only fieldId 0 marks bit 1; returning true asks the framework to rebind.
    if (fieldId==0) {
      synchronized(this) {
        dirtyFlags |=1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFragmentShowHistory(MutableLiveData liveData, int fieldId) {
    // Marks bit 2, which reaches executeBindings through mask 26.
    if (fieldId==0) {
      synchronized(this) {
        dirtyFlags |=2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFragmentAngle(MutableLiveData liveData, int fieldId) {
    // Marks bit 4, which reaches executeBindings through mask 28.
    if (fieldId==0) {
      synchronized(this) {
        dirtyFlags |=4;
      }
      return true;
    }
    return false;
  }
}
