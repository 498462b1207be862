package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: no network, a load answers later on
 * the main looper as a loaded test ad, or as no fill while a test asks for it.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
