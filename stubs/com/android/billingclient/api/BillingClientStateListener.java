package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing, which no registry serves: it connects, owns nothing and ends
 * every purchase flow unpaid; only a test's own call makes it own a product.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    /**
     * This stub never calls it; Play Billing calls it when the service connection drops.
     */
    void onBillingServiceDisconnected();
}
