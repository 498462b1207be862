package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: no network, a load answers later on
 * the main looper as a loaded test ad, or as no fill while a test asks for it.
 * destroy() releases the icon.
 */
public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    private final int number;
    private NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(Color.rgb(255, 160, 0)));

    public UnifiedNativeAd(int number) {
        this.number = number;
    }

    /**
     * Fixed text here; real ads carry server-given headlines.
     */
    public String getHeadline() {
        return "Test ad " + number;
    }

    public String getBody() {
        return "The body of test ad " + number;
    }

    public String getCallToAction() {
        return "Install";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public void destroy() {
        icon = null;
    }
}
