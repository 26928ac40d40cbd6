package app.ads;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final MainActivity activity;
    public final AdView adView;

    public BannerAdListener(MainActivity mainActivity, AdView adView) {
        this.activity = mainActivity;
        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        ADMobManger.INSTANCE.onclickAd(this.activity);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // A failed load stores null as the banner, and nothing is added to bannerFrame.
        ADMobManger.INSTANCE.saveBanner(null);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        MainActivity mainActivity = this.activity;
        // The view goes into the frame only after it has loaded. It is then stored and given a
        // paid-event listener built with tag 2. A refresh loads into the view already there.
        if (this.adView.getParent() == null) {
            mainActivity.mBinding.bannerFrame.addView(this.adView);
        }
        ADMobManger.INSTANCE.saveBanner(this.adView);
        this.adView.setOnPaidEventListener(new MainPaidEventListener(2, this.adView, mainActivity));
    }
}
