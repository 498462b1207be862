package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: no network, a load answers later on
 * the main looper as a loaded test ad, or as no fill while a test asks for it.
 * Here a() is the ad being closed and d() the ad being loaded.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void d() {
    }
}
