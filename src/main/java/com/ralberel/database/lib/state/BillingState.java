/*
 * Acts as the billing helper's listener and holds three ownership flags. It loads the flags from
 * default shared preferences when built and overwrites all three on each purchases report. Each
 * report is saved and then BillingActivity.refreshUi is called. Setup completion only asks the
 * activity to attach its dialog listener.
 */
package com.ralberel.database.lib.state;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.ralberel.database.lib.BillingActivity;
import com.ralberel.database.lib.R;
import com.ralberel.database.lib.billing.BillingHelper;

import java.util.List;

/**
 * Which remove-ads products billing reports as owned: the in-app purchase, the subscription and
 * the trial subscription. The last report is kept, so that a new launch knows it before billing
 * answers again.
 */
public class BillingState implements BillingHelper.BillingUpdatesListener {

    private static final String purchasedKey = "HAS_PURCHASED";
    private static final String subscriptionKey = "HAS_SUBSCRIPTION";
    private static final String trialKey = "HAS_TRIAL";

    private final BillingActivity activity;
    private final SharedPreferences preferences;
    private boolean purchased;
    private boolean subscription;
    private boolean trial;

    public BillingState(BillingActivity activity) {
        this.activity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Until billing first answers, these stored values decide ownership. A first install
        // starts with all three false.
        purchased = preferences.getBoolean(purchasedKey, false);
        subscription = preferences.getBoolean(subscriptionKey, false);
        trial = preferences.getBoolean(trialKey, false);
    }

    public BillingHelper.BillingUpdatesListener getBillingListener() {
        return this;
    }

    public boolean hasPurchased() {
        return purchased;
    }

    public boolean hasSubscription() {
        return subscription;
    }

    public boolean hasTrial() {
        return trial;
    }

    @Override
    public void onBillingClientSetupFinished() {
        activity.attachDialogListener();
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // All three flags are recomputed from the full list, so a product no longer in it is
        // cleared rather than left true.
        purchased = owns(purchases, R.string.sku_remove_ads);
        subscription = owns(purchases, R.string.sku_subscription);
        trial = owns(purchases, R.string.sku_trial);
        // apply writes in the background, but the fields are already updated, so the refresh below
        // reads the new values.
        preferences.edit()
                .putBoolean(purchasedKey, purchased)
                .putBoolean(subscriptionKey, subscription)
                .putBoolean(trialKey, trial)
                .apply();
        activity.refreshUi();
    }

    /**
     * Compares the product id from the string resource with each purchase's sku exactly. An empty
     * list gives false.
     */
    private boolean owns(List<Purchase> purchases, int skuId) {
        String sku = activity.getString(skuId);
        for (Purchase purchase : purchases) {
            if (sku.equals(purchase.getSku())) {
                return true;
            }
        }
        return false;
    }
}
