package com.ralberel.database.lib.billing;

/**
 * What the purchase dialog asks of the activity: the billing helper and which remove-ads
 * products are owned.
 */
public interface BillingObserver {

    BillingHelper getBillingHelper();

    boolean hasSubscription();

    boolean hasPurchased();

    /**
     * The trial is its own subscription product, reported apart from the paid one.
     */
    boolean hasTrial();
}
