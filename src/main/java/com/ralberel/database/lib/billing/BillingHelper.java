/*
 * Opens a Play Billing connection as soon as it is built and turns every billing answer into one
 * full list of owned purchases for its single listener. The connection answer is stored in
 * responseCode before the listener hears of setup. When that answer is OK, owned purchases are
 * queried first, so the listener already has fresh ownership by the time it learns setup finished.
 * Purchase flows are launched on the activity, and their outcome returns through
 * onPurchasesUpdated, which queries again instead of using the list it is given. destroy ends the
 * connection opened in the constructor.
 */
package com.ralberel.database.lib.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to Google Play Billing, reports the owned purchases to its listener and starts the
 * purchase flows of the remove-ads products.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Told once billing has answered the connection, and with all owned purchases after each
     * change.
     */
    public interface BillingUpdatesListener {

        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingUpdatesListener updatesListener;
    private final BillingClient billingClient;
    /**
     * Stays -1 until the setup callback overwrites it. A later disconnect only logs, so the last
     * answer is kept.
     */
    private int responseCode = -1;

    public BillingHelper(Activity activity, BillingUpdatesListener updatesListener) {
        this.activity = activity;
        this.updatesListener = updatesListener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                Log.d("ZDNPLX_INAPP", "Setup finished, response code = " + billingResponseCode);
                responseCode = billingResponseCode;
                // Querying before notifying means a listener that refreshes on setup already sees
                // the owned products. On any other code nothing is queried, and the listener's
                // previous flags stay as they were.
                if (billingResponseCode == BillingResponse.OK) {
                    queryPurchases();
                }
                updatesListener.onBillingClientSetupFinished();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("ZDNPLX_INAPP", "Billing service disconnected");
            }
        });
    }

    /**
     * The answer to the connection, -1 until billing has answered.
     */
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * skuType must be the type the product is sold as, SkuType.INAPP or SkuType.SUBS. The outcome
     * arrives later through onPurchasesUpdated.
     */
    public void initiatePurchaseFlow(String skuId, String skuType) {
        billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSku(skuId).setType(skuType).build());
    }

    @Override
    public void onPurchasesUpdated(int billingResponseCode, List<Purchase> purchases) {
        Log.d("ZDNPLX_INAPP", "Purchases updated, response code = " + billingResponseCode);
        // The list passed in is ignored. On OK both product types are queried again, so the
        // listener always gets every owned purchase. A canceled or failed flow reports nothing.
        if (billingResponseCode == BillingResponse.OK) {
            queryPurchases();
        }
    }

    private void queryPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        // A type whose query fails is skipped. If both fail, the listener gets an empty list, and
        // BillingState then clears all three flags.
        for (String skuType : new String[]{SkuType.INAPP, SkuType.SUBS}) {
            Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
            if (result.getResponseCode() == BillingResponse.OK) {
                purchases.addAll(result.getPurchasesList());
            }
        }
        updatesListener.onPurchasesUpdated(purchases);
    }

    public void destroy() {
        billingClient.endConnection();
    }
}
