/*
 * Runs when an interstitial closes. kind picks which cached ad slot in ADMobManger is set to null:
 * 0 is the splash slot and any other value falls to the home slot. The shared showing flag is then
 * cleared for every kind.
 */
package admob;

import app.ads.FullScreenCallback;

import com.calculator.converter.fast.util.ADMobManger;

/**
 * Clears a dismissed interstitial: kind 0 the splash one (MainActivity), kinds 1 to 5 the home one
 * (home load, calculator, currency, loan, settings).
 */
public final class AdDismissListener implements FullScreenCallback {
    public final int kind;

    public AdDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dismiss() {
        ADMobManger mobManger = ADMobManger.INSTANCE;
        switch (this.kind) {
            case 0:
                mobManger.saveInterstitialAdmob(null);
                break;
            default:
                mobManger.saveInterstitialHomeAdmob(null);
                break;
        }
        mobManger.saveInterstitialAdIsShow(false);
    }

    @Override
    public final void onAdClicked() {
    }
}
