/*
 * Shows MainActivity's rating popup once the posted frame runs, and records that the star prompt
 * was shown. Nothing happens if the activity is finishing. The two switch branches are identical,
 * so kind does not change the result; NavigationListener posts kind 1, which takes the default
 * branch.
 */
package app.ads;

import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.util.ADMobManger;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedStarRunnable implements Runnable {
    public final MainActivity activity;
    public final int callbackKind;

    public DelayedStarRunnable(MainActivity activity, int kind) {
        this.callbackKind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.callbackKind;
        MainActivity activity = this.activity;
        switch (kind) {
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing()) {
                    // With no popup built, nothing is shown but the flag below is still saved, so
                    // the prompt is not offered again.
                    RatingDialog ratingDialog = activity.popupWindow;
                    if (ratingDialog != null) {
                        ViewDataBinding binding = activity.mBinding;
                        if (binding == null) {
                            // mBinding is late-initialised; an unset binding throws here before
                            // anything is shown.
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Gravity 81 is Gravity.BOTTOM (80) or CENTER_HORIZONTAL (1), which pins
                        // the popup to the bottom centre of the root view.
                        ratingDialog.showAtLocation(binding.getRoot(), 81, 0, 0);
                        ratingDialog.setActive(true);
                    }
                    // Saved through ADMobManger's shared state, which NavigationListener reads
                    // through isShowStar before building another popup.
                    ADMobManger.INSTANCE.saveIsShowStar(true);
                    return;
                }
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing()) {
                    RatingDialog ratingDialog = activity.popupWindow;
                    if (ratingDialog != null) {
                        ViewDataBinding binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ratingDialog.showAtLocation(binding.getRoot(), 81, 0, 0);
                        ratingDialog.setActive(true);
                    }
                    ADMobManger.INSTANCE.saveIsShowStar(true);
                    return;
                }
                return;
            }
        }
    }
}
