package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK, which no registry serves: no network, a load answers later on the
 * main looper with a test ad.
 */
public class AppLovinAdService {

    private AppLovinAd interstitial;

    /**
     * Always succeeds; the real service can report failure, such as no fill.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AppLovinAd ad = new AppLovinAd();
            if (size == AppLovinAdSize.INTERSTITIAL) {
                interstitial = ad;
            }
            listener.adReceived(ad);
        });
    }

    /**
     * Hands out the loaded interstitial once.
     */
    public AppLovinAd takeInterstitial() {
        AppLovinAd ad = interstitial;
        interstitial = null;
        return ad;
    }

    public boolean hasInterstitial() {
        return interstitial != null;
    }
}
