/*
 * Reads the splash activity from its owner only when run, so the owner must be a
 * ReferrerInitListener by then. It then queues that activity's navigateNext on the UI thread.
 */
package app.ads;

import com.calculator.converter.fast.SplashActivity;

/**
 * Started on a background thread by ReferrerInitListener when ads are off (kind 10): hands the
 * splash screen on to the next screen on the UI thread.
 */
public final class AdsOffNavigateRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public AdsOffNavigateRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SplashActivity activity = ((ReferrerInitListener) this.owner).splashActivity;
        // runOnUiThread runs the call at once if already on the UI thread, and otherwise queues
        // it.
        activity.runOnUiThread(() -> SplashActivity.navigateNext(activity));
    }
}
