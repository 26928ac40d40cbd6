/*
 * Tracks MainActivity's current screen by destination label. When navigation goes from
 * "calculator" to "home", and neither the feedback nor the star prompt has been shown, it builds a
 * RatingDialog. It then posts a DelayedStarRunnable to the root view so the popup shows on a later
 * frame. currentScreen is updated last, so each check compares against the previous label.
 */
package app.ads;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.util.ADMobManger;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Returning home from the calculator may show the rating popup once
        if (Intrinsics.areEqual(String.valueOf(destination.getLabel()), "home") && Intrinsics.areEqual(activity.currentScreen, "calculator")) {
            var mobManger = ADMobManger.INSTANCE;
            // Both flags come from ADMobManger; DelayedStarRunnable sets the star flag, which
            // stops a second popup.
            if (!mobManger.getMPreferenceUtil().getIsShowFeedback() && mobManger.isShowStar() == Boolean.FALSE) {
                activity.popupWindow = new RatingDialog(activity);
                try {
                    ViewDataBinding binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Posting waits until the root view can host the popup. The catch also
                    // swallows the unset-binding exception, in which case popupWindow stays set
                    // but is never shown.
                    binding.getRoot().post(new DelayedStarRunnable(activity, 1));
                } catch (Exception e) {
                }
            }
        }
        // Runs for every destination; a null label becomes the string "null".
        activity.currentScreen = String.valueOf(destination.getLabel());
    }
}
