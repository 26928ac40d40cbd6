/*
 * Binds the settings layout to click actions only and observes no data. The constructor takes six
 * views from fixed mapBindings slots, gives each a ClickListener with its own id, and requests a
 * rebind with bit 2 set. executeBindings attaches the listeners once, on that pass. handleClick
 * maps each id to going back, opening the discount, tip or date destination, or starting a share
 * or privacy intent through the fragment.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import callback.ClickHandler;
import callback.ClickListener;
import com.calculator.converter.fast.R;
import app.dialog.BaseNavFragment;

public final class FragmentSettingBindingImpl extends FragmentSettingBinding
        implements ClickHandler {

  public final ImageView backButton;
  public final LinearLayout discountItem;
  public final LinearLayout tipItem;
  public final LinearLayout dateItem;
  public final LinearLayout shareItem;
  public final LinearLayout privacyItem;
  public final ClickListener discountListener;
  public final ClickListener tipListener;
  public final ClickListener backListener;
  public final ClickListener shareListener;
  public final ClickListener privacyListener;
  public final ClickListener dateListener;
  public long dirtyFlags=-1;

  public FragmentSettingBindingImpl(View root) {
    // Seven slots: 0 for the root and 1 to 6 for the back button and five items; no view is found
    // by id alone.
    this(root, mapBindings(null, root, 7, null, null));
  }

  private FragmentSettingBindingImpl(View root, Object[] bindings) {
    super(root, (LinearLayout) bindings[0]);
    rootLayout.setTag(null);
    backButton = (ImageView) bindings[1];
    backButton.setTag(null);
    discountItem = (LinearLayout) bindings[2];
    discountItem.setTag(null);
    tipItem = (LinearLayout) bindings[3];
    tipItem.setTag(null);
    dateItem = (LinearLayout) bindings[4];
    dateItem.setTag(null);
    shareItem = (LinearLayout) bindings[5];
    shareItem.setTag(null);
    privacyItem = (LinearLayout) bindings[6];
    privacyItem.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Ids handleClick switches on: 1 back, 2 discount, 3 tip, 4 date, 5 share, 6 privacy.
    discountListener = new ClickListener(this, 2);
    tipListener = new ClickListener(this, 3);
    backListener = new ClickListener(this, 1);
    shareListener = new ClickListener(this, 5);
    privacyListener = new ClickListener(this, 6);
    dateListener = new ClickListener(this, 4);
    synchronized(this) {
      // Bit 2 is the only bit executeBindings tests, and it marks the first pass.
      dirtyFlags=2;
    }
    requestRebind();
  }

  @Override
  public final void handleClick(int sourceId) {
    int itemId=sourceId;
    // Read at click time; every case does nothing while fragment is still null.
    BaseNavFragment navFragment=fragment;

    switch (itemId) {
      case 1: {
        if (navFragment!=null) {
          navFragment.handleDeepLink();
        }
        break;
      }
      case 2: {
        if (navFragment!=null) {
          navFragment.navigateTo(R.id.navigation_discount);
        }
        break;
      }
      case 3: {
        if (navFragment!=null) {
          navFragment.navigateTo(R.id.navigation_tip);
        }
        break;
      }
      case 4: {
        if (navFragment!=null) {
          navFragment.navigateTo(R.id.navigation_date);
        }
        break;
      }
      case 5: {
        Fragment fragment=this.fragment;
        if (fragment!=null) {
          fragment.getClass();
          // Builds a plain text ACTION_SEND intent carrying the store link as text plus a title,
          // then wraps it in a chooser that shows the same title.
          Intent intent=new Intent();
          intent.setAction("android.intent.action.SEND");
          String shareUrl="https://play.google.com/store/apps/details?id=com.calculator.converter.fast";
          intent.putExtra("android.intent.extra.TEXT", shareUrl);
          String title="Share it to your friends now! https://play.google.com/store/apps/details?id=com.calculator.converter.fast";
          intent.putExtra("android.intent.extra.TITLE", title);
          intent.setType("text/plain");
          Intent chooser=Intent.createChooser(intent, title);
          try {
            fragment.startActivity(chooser);
          } catch (Exception e) {
            // Failures to open the share chooser are ignored.
          }
        }
        break;
      }
      case 6: {
        Fragment fragment=this.fragment;
        if (fragment!=null) {
          fragment.getClass();
          Intent intent=new Intent();
          intent.setAction("android.intent.action.VIEW");
          // Opens the privacy page with ACTION_VIEW; if the activity cannot be started, the
          // exception is printed and the click ends.
          intent.setData(Uri.parse("https://policy.example/privacy"));
          try {
            fragment.startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized(this) {
      flags=dirtyFlags;
      dirtyFlags=0;
    }
    // Listeners are attached only on the pass that carries bit 2.
    boolean firstBind=(2&flags)!=0;
    if (firstBind) {
      backButton.setOnClickListener(backListener);
      discountItem.setOnClickListener(discountListener);
      tipItem.setOnClickListener(tipListener);
      dateItem.setOnClickListener(dateListener);
      shareItem.setOnClickListener(shareListener);
      privacyItem.setOnClickListener(privacyListener);
    }
  }

  @Override
  public void invalidateAll() {
      // Sets no bit, so unless bit 2 is already pending, the next pass attaches nothing.
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // This layout declares no variables, so every id is rejected.
      return false;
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
    // No fields are registered, so there is never a change to react to.
    return false;
  }
}
