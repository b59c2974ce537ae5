// Stand-in for the Google Mobile Ads SDK 19.x, which no registry serves.
package com.google.android.gms.ads.formats;

/**
 * The real UnifiedNativeAd is abstract and has no such constructor.
 */
public class UnifiedNativeAd {
    private final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
