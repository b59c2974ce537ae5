// Stand-in for the Google Mobile Ads SDK 19.x, which no registry serves.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public interface AdLoader {
    void loadAd(AdRequest request);

    class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            // Calls back at once with the unit id as headline; real loads are asynchronous.
            return request -> listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId));
        }
    }
}
