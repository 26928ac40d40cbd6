package androidx.activity;

import app.ads.ReferrerInitListener;

import com.calculator.converter.fast.SplashActivity;

/**
 * Runnable for a background thread. Kind 10: with ads off, hands the splash screen on to the next
 * screen on the UI thread.
 */
public final class k_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public k_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SplashActivity activity = ((ReferrerInitListener) this.owner).splashActivity;
        activity.runOnUiThread(() -> SplashActivity.navigateNext(activity));
    }
}
