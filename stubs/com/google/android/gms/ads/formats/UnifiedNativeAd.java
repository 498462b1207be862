package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: no network, a load answers later on
 * the main looper as a loaded test ad, or as no fill while a test asks for it.
 * Here d() is the headline, b() the body, c() the call to action and e() the icon, which
 * destroy() releases.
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

    public String d() {
        return "Test ad " + number;
    }

    public String b() {
        return "The body of test ad " + number;
    }

    public String c() {
        return "Install";
    }

    public NativeAd.Image e() {
        return icon;
    }

    public void destroy() {
        icon = null;
    }
}
