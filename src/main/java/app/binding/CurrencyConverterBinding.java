/*
 * Binds a currency converter screen to a CurrencyFragment. It looks up the screen's views, wires
 * click listeners, and copies five MutableLiveData values from the fragment (focus index, source
 * and target currency, rate text, rates date) into text, images and keyboard visibility. Changes
 * arrive through setVariable or onFieldChange. Each ORs a bit into dirtyFlags under the object's
 * lock and schedules a rebind. executeBindings then takes and clears those bits and updates only
 * the views whose mask matches, while clicks come back through handleClick and are forwarded to
 * the fragment by listener id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import app.util.ViewBindingUtils;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.CurrencyData;
import com.calculator.converter.fast.fragment.CurrencyFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;

public final class CurrencyConverterBinding extends CurrencyBindingBase implements ClickHandler {

       /**
        * Maps view ids to binding slots: firstEdit goes to slot 16 and secondEdit to slot 17 of
        * the 18-slot array built in the public constructor.
        */
       public static final SparseIntArray sViewsWithIds;

       // Bits 0-4 mark changed LiveData fields; 0x40 requests a full rebind.
       public long dirtyFlags;

       public final ImageView backIcon;
       public final TextView rightNameText;
       public final TextView rightInfoText;
       public final TextView amountText;
       public final TextView resultText;
       public final ImageView swapButton;
       public final ScrollView scrollView;
       public final LinearLayout leftContainer;
       public final LinearLayout rightContainer;
       public final ImageView leftIcon;
       public final TextView leftNameText;
       public final TextView leftInfoText;
       public final LinearLayout keyboardContainer;
       public final ImageView rightIcon;

       /**
        * Each listener carries a fixed id that handleClick switches on: swap 7, right 5, scroll 3,
        * keyboard 1, keyboardContainer 6, rightContainer 4, back 2. The field names do not decide
        * which view gets which listener; executeBindings does.
        */
       public final ClickListener swapClickListener;
       public final ClickListener rightClickListener;
       public final ClickListener scrollClickListener;
       public final ClickListener keyboardClickListener;
       public final ClickListener keyboardContainerListener;
       public final ClickListener rightContainerListener;
       public final ClickListener backClickListener;

       static {

              sViewsWithIds = new SparseIntArray();
              sViewsWithIds.put(R.id.firstEdit, 16);
              sViewsWithIds.put(R.id.secondEdit, 17);
       }

       public CurrencyConverterBinding(View root) {

              // Builds an 18-element view array from root, using sViewsWithIds for slots 16 and
              // 17, and hands it to the private constructor, which casts each slot to its view
              // type.
              this(root, mapBindings(null, root, 18, null, sViewsWithIds));
       }

       private CurrencyConverterBinding(View root, Object[] bindings) {

              // Slot 0 is the root LinearLayout, slots 16 and 17 are the two InputViews and slot
              // 15 is the keyboard; a view of the wrong type in any slot fails here with
              // ClassCastException.
              super(root, (LinearLayout) bindings[0],
                     (InputView) bindings[16], (InputView) bindings[17],
                     (NormalKeyboardView) bindings[15]);

              dirtyFlags = -1L;

              editLayout.setTag(null);
              keyboardView.setTag(null);

              backIcon = (ImageView) bindings[1];
              backIcon.setTag(null);

              rightNameText = (TextView) bindings[10];
              rightNameText.setTag(null);
              rightInfoText = (TextView) bindings[11];
              rightInfoText.setTag(null);
              amountText = (TextView) bindings[12];
              amountText.setTag(null);
              resultText = (TextView) bindings[13];
              resultText.setTag(null);

              swapButton = (ImageView) bindings[14];
              swapButton.setTag(null);

              scrollView = (ScrollView) bindings[2];
              scrollView.setTag(null);

              leftContainer = (LinearLayout) bindings[3];
              leftContainer.setTag(null);

              rightContainer = (LinearLayout) bindings[4];
              rightContainer.setTag(null);

              leftIcon = (ImageView) bindings[5];
              leftIcon.setTag(null);

              leftNameText = (TextView) bindings[6];
              leftNameText.setTag(null);
              leftInfoText = (TextView) bindings[7];
              leftInfoText.setTag(null);

              keyboardContainer = (LinearLayout) bindings[8];
              keyboardContainer.setTag(null);

              rightIcon = (ImageView) bindings[9];
              rightIcon.setTag(null);

              // Storing this binding on the root under R.id.dataBinding lets data binding lookups
              // find it from the view.
              root.setTag(R.id.dataBinding, this);

              swapClickListener = new ClickListener(this, 7);
              rightClickListener = new ClickListener(this, 5);
              scrollClickListener = new ClickListener(this, 3);
              keyboardClickListener = new ClickListener(this, 1);
              keyboardContainerListener = new ClickListener(this, 6);
              rightContainerListener = new ClickListener(this, 4);
              backClickListener = new ClickListener(this, 2);

              // Replaces the -1 set above so that only the full-rebind bit 0x40 is pending.
              // Because 0x40 is part of every mask, the first executeBindings attaches the
              // listeners and reads all five LiveData values.
              synchronized (this) {
                     dirtyFlags = 64L;
              }

              requestRebind();
       }

       @Override
       public boolean setVariable(int variableId, Object variable) {
              // Only variable id 3, the fragment, is accepted; any other id returns false and
              // leaves the binding untouched.
              if (variableId != 3) {
                     return false;
              }
              currencyFragment = (CurrencyFragment) variable;
              synchronized (this) {
                     // Bit 0x20 is in each LiveData mask but not in the listener mask, so a new
                     // fragment makes all five LiveData values be re-read and re-registered
                     // without reassigning click listeners.
                     dirtyFlags |= 0x20L;
              }
              notifyPropertyChanged(3);
              requestRebind();
              return true;
       }

       @Override
       public void invalidateAll() {
              // Schedules a rebind without adding any dirty bit, so the next executeBindings works
              // only from bits that are already set.
              requestRebind();
       }

       @Override
       public boolean hasPendingBindings() {
              synchronized (this) {
                     // Any set bit counts; right after construction this is true because 0x40 is
                     // pending.
                     return dirtyFlags != 0L;
              }
       }

       /**
        * localFieldId is the slot passed to updateLiveDataRegistration() in executeBindings. Each case sets only that
        * slot's dirty bit. An unknown slot returns false, so no rebind is scheduled.
        */
       @Override
       public boolean onFieldChange(
              int localFieldId,
              Object object,
              int fieldId) {

              switch (localFieldId) {

                     case 0:
                            return onChangeFocus((androidx.lifecycle.MutableLiveData) object, fieldId);

                     case 1:
                            return onChangeDataLeft((androidx.lifecycle.MutableLiveData) object, fieldId);

                     case 2:
                            return onChangeRate((androidx.lifecycle.MutableLiveData) object, fieldId);

                     case 3:
                            return onChangeDataRight((androidx.lifecycle.MutableLiveData) object, fieldId);

                     case 4:
                            return onChangeDate((androidx.lifecycle.MutableLiveData) object, fieldId);
              }
              return false;
       }

       /**
        * Only fieldId 0 sets focus bit 1 and returns true; any other field id changes nothing and
        * returns false. The four methods below follow the same rule for bits 2, 4, 8 and 16.
        */
       private boolean onChangeFocus(androidx.lifecycle.MutableLiveData value, int field) {

              if (field != 0) {
                     return false;
              }

              synchronized (this) {
                     dirtyFlags |= 1L;
              }
              return true;
       }

       private boolean onChangeDataLeft(androidx.lifecycle.MutableLiveData value, int field) {

              if (field != 0) {
                     return false;
              }

              synchronized (this) {
                     dirtyFlags |= 2L;
              }
              return true;
       }

       private boolean onChangeRate(androidx.lifecycle.MutableLiveData value, int field) {

              if (field != 0) {
                     return false;
              }

              synchronized (this) {
                     dirtyFlags |= 4L;
              }
              return true;
       }

       private boolean onChangeDataRight(androidx.lifecycle.MutableLiveData value, int field) {

              if (field != 0) {
                     return false;
              }

              synchronized (this) {
                     dirtyFlags |= 8L;
              }
              return true;
       }

       /**
        * Bit 16 is the highest LiveData bit; with 0x20 and 0x40 it forms the 0x70 mask that
        * executeBindings tests for the date text.
        */
       private boolean onChangeDate(androidx.lifecycle.MutableLiveData value, int field) {

              if (field != 0) {
                     return false;
              }

              synchronized (this) {
                     dirtyFlags |= 16L;
              }
              return true;
       }

       // Dispatches a click by the id given to its ClickListener.
       @Override
       public void handleClick(int index) {

              // Ids 1, 3 and 4 all call l(), while 5 and 6 call safeUnbox() with 0 and 1. Every click is
              // dropped while currencyFragment is null.
              switch (index) {

                     // Id 1 is the listener on editLayout; ids 3 and 4 below, on scrollView and
                     // leftContainer, make the same clearFocus call.
                     case 1:
                            if (currencyFragment != null)

                                   currencyFragment.clearFocus();
                            break;

                     // Id 2 comes from backIcon.
                     case 2:
                            if (currencyFragment != null)

                                   currencyFragment.handleDeepLink();
                            break;

                     case 3:
                            if (currencyFragment != null)

                                   currencyFragment.clearFocus();
                            break;

                     case 4:
                            if (currencyFragment != null)

                                   currencyFragment.clearFocus();
                            break;

                     // Id 5 is attached to rightContainer and id 6 to keyboardContainer; they open
                     // the currency dialog with 0 and 1 respectively.
                     case 5:
                            if (currencyFragment != null)

                                   currencyFragment.showCurrencyDialog(0);
                            break;

                     case 6:
                            if (currencyFragment != null)

                                   currencyFragment.showCurrencyDialog(1);
                            break;

                     // Id 7 comes from swapButton.
                     case 7:
                            if (currencyFragment != null)

                                   currencyFragment.swap();
                            break;
              }
       }

       @Override
       public void executeBindings() {

              long dirty;
              // The flags are copied and cleared under the lock, so a change that lands while
              // views are being updated sets a fresh bit for another pass instead of being lost.
              synchronized (this) {
                     dirty = dirtyFlags;
                     dirtyFlags = 0;
              }

              // These defaults are used when the fragment or a LiveData is null: null texts, icon
              // id 0 and focusFlag false.
              String dateValue = null;
              String rateValue = null;

              int rightIconValue = 0;
              String rightNameValue = null;
              String rightInfoValue = null;

              int leftIconValue = 0;
              String leftNameValue = null;
              String leftInfoValue = null;

              boolean focusFlag = false;

              // Read once so every block below works on the same fragment reference.
              CurrencyFragment fragment = currencyFragment;

              // The mask 0x7f covers bits 0 to 6. For example, a lone rateText change gives dirty
              // 0x04, which passes here; then only the 0x64 block runs, so only amountText is
              // updated.
              if ((dirty & 0x7fL) != 0) {

                     // Each mask is the field's own bit plus 0x20 (fragment changed) and 0x40
                     // (full rebind); here 0x61 = 0x40 | 0x20 | 0x01.
                     if ((dirty & 0x61L) != 0) {

                            androidx.lifecycle.MutableLiveData live = fragment != null ? fragment.focusIndex : null;

                            // Registering under slot 0 makes later changes of this LiveData come
                            // back through onFieldChange with localFieldId 0, so slots 0 to 4 here
                            // must match the cases there. Passing null drops any earlier
                            // registration for the slot.
                            updateLiveDataRegistration(0, live);

                            // safeUnbox turns a null Integer into 0, so with no fragment or no
                            // value focus is 0 and focusFlag stays false; only a stored -1 sets
                            // it.
                            int focus = androidx.databinding.ViewDataBinding.safeUnbox(
                                   live != null ? (Integer) live.getValue() : null);

                            focusFlag = focus == -1;
                     }

                     if ((dirty & 0x62L) != 0) {

                            androidx.lifecycle.MutableLiveData live = fragment != null ? fragment.fromCurrency : null;

                            // Slot 1 tracks fromCurrency, which feeds the left-hand views.
                            updateLiveDataRegistration(1, live);

                            CurrencyData data = live != null
                                   ? (CurrencyData) live.getValue()
                                   : null;

                            String info = null;

                            // With no CurrencyData the name stays null and the icon id stays 0.
                            if (data != null) {
                                   leftNameValue = data.getName();
                                   leftIconValue = data.getIconInt();

                                   info = data.getInfo();
                            }

                            // If data is null, info is null and Java string concatenation puts the
                            // text "null" between the unit_hit_left and unit_hit_right strings.
                            leftInfoValue =
                                   leftInfoText.getResources().getString(R.string.unit_hit_left) + info
                                   + leftInfoText.getResources().getString(R.string.unit_hit_right);
                     }

                     if ((dirty & 0x64L) != 0) {

                            androidx.lifecycle.MutableLiveData live = fragment != null ? fragment.rateText : null;

                            updateLiveDataRegistration(2, live);

                            // This rate text is shown in amountText further down.
                            rateValue = live != null ? (String) live.getValue() : null;
                     }

                     if ((dirty & 0x68L) != 0) {

                            // Slot 3 tracks toCurrency, which feeds the right-hand views in the
                            // same way the fromCurrency block feeds the left.
                            androidx.lifecycle.MutableLiveData live = fragment != null ? fragment.toCurrency : null;

                            updateLiveDataRegistration(3, live);

                            CurrencyData data = live != null
                                   ? (CurrencyData) live.getValue()
                                   : null;

                            String info = null;

                            if (data != null) {
                                   rightNameValue = data.getName();

                                   info = data.getInfo();
                                   rightIconValue = data.getIconInt();
                            }

                            rightInfoValue =
                                   rightInfoText.getResources().getString(R.string.unit_hit_left) + info
                                   + rightInfoText.getResources().getString(R.string.unit_hit_right);
                     }

                     if ((dirty & 0x70L) != 0) {

                            androidx.lifecycle.MutableLiveData live = fragment != null ? fragment.ratesDate : null;

                            updateLiveDataRegistration(4, live);

                            // This date text is shown in resultText further down.
                            dateValue = live != null ? (String) live.getValue() : null;
                     }
              }

              // Listeners are attached only on a full rebind, which the constructor requests. A
              // new fragment needs no reattachment because each listener reaches the current
              // fragment through handleClick.
              if ((dirty & 0x40L) != 0) {

                     editLayout.setOnClickListener(keyboardClickListener);

                     backIcon.setOnClickListener(backClickListener);
                     swapButton.setOnClickListener(swapClickListener);

                     scrollView.setOnClickListener(scrollClickListener);
                     // leftContainer takes id 4, which calls l(). rightContainer takes id 5, which
                     // calls safeUnbox(0).
                     leftContainer.setOnClickListener(rightContainerListener);
                     // rightContainer gets id 5 (dialog 0), while leftContainer above gets id 4
                     // (clearFocus) and keyboardContainer below gets id 6 (dialog 1).
                     rightContainer.setOnClickListener(rightClickListener);

                     keyboardContainer.setOnClickListener(keyboardContainerListener);
              }

              // Uses the same mask as the focus block, so focusFlag is applied only after that
              // block has computed it.
              if ((dirty & 0x61L) != 0)
                     ViewBindingUtils.setGone(keyboardView, focusFlag);

              // Name, info text and icon are updated together from the toCurrency values; an icon
              // id of 0 is passed as is when there is no data.
              if ((dirty & 0x68L) != 0) {

                     TextViewBindingAdapter.setText(rightNameText, rightNameValue);
                     TextViewBindingAdapter.setText(rightInfoText, rightInfoValue);

                     rightIcon.setImageResource(rightIconValue);
              }

              if ((dirty & 0x64L) != 0)
                     TextViewBindingAdapter.setText(amountText, rateValue);

              if ((dirty & 0x70L) != 0)
                     TextViewBindingAdapter.setText(resultText, dateValue);

              // The left-side views are written last, from the fromCurrency values computed in the
              // 0x62 block.
              if ((dirty & 0x62L) != 0) {

                     leftIcon.setImageResource(leftIconValue);
                     TextViewBindingAdapter.setText(leftNameText, leftNameValue);
                     TextViewBindingAdapter.setText(leftInfoText, leftInfoValue);
              }
       }
}
