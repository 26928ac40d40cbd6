// Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which is not served here.
package com.google.android.gms.ads.initialization;

/**
 * Empty, unlike the SDK's, which has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
