/*
 * Imitates the Play Billing client with no Play service behind it: connection answers, owned
 * products and purchase results come from static per-application maps that tests set, unlike the
 * real client, which asks Google Play.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for Google Play Billing, which no registry serves: it connects, owns nothing and ends
 * every purchase flow unpaid; only a test's own call makes it own a product.
 * What is owned, and how a connection answers, is kept for each application.
 */
public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    private static final Map<Context, Map<String, String>> OWNED = new WeakHashMap<>();
    private static final Map<Context, Integer> SETUP_RESPONSE = new WeakHashMap<>();
    private static final Set<BillingClient> CONNECTED =
            Collections.newSetFromMap(new WeakHashMap<>());

    private final Context application;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.application = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * A test's own call: the application owns the product, and each connected client hears of it.
     */
    public static void ownForTest(Context context, String sku, String skuType) {
        Context application = context.getApplicationContext();
        owned(application).put(sku, skuType);
        for (BillingClient client : new ArrayList<>(CONNECTED)) {
            if (client.application == application) {
                List<Purchase> purchases = Collections.singletonList(new Purchase(sku));
                client.mainHandler.post(() -> client.listener.onPurchasesUpdated(BillingResponse.OK, purchases));
            }
        }
    }

    /**
     * A test's own call: later connections of the application answer with this response code.
     */
    public static void setSetupResponseForTest(Context context, int responseCode) {
        SETUP_RESPONSE.put(context.getApplicationContext(), responseCode);
    }

    private static Map<String, String> owned(Context application) {
        Map<String, String> owned = OWNED.get(application);
        if (owned == null) {
            owned = new HashMap<>();
            OWNED.put(application, owned);
        }
        return owned;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            Integer response = SETUP_RESPONSE.get(application);
            if (response == null) {
                response = BillingResponse.OK;
            }
            if (response == BillingResponse.OK) {
                CONNECTED.add(this);
            }
            stateListener.onBillingSetupFinished(response);
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!CONNECTED.contains(this)) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, String> entry : owned(application).entrySet()) {
            if (entry.getValue().equals(skuType)) {
                purchases.add(new Purchase(entry.getKey()));
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    /**
     * The flow ends unpaid, as if the user had cancelled it.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!CONNECTED.contains(this)) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        // Unlike Play Billing, no purchase screen opens: the listener always hears USER_CANCELED
        // with no purchases.
        mainHandler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    public void endConnection() {
        CONNECTED.remove(this);
    }
}
