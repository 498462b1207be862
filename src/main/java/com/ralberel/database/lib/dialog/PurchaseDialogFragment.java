/*
 * Builds the purchase dialog from a layout and keeps its buttons in step with the billing state
 * read through the BillingObserver. The view and the observer can arrive in either order, so both
 * setBillingObserver and onCreateDialog call refreshUi, and refreshUi returns early while the view
 * is missing. Each button either starts its product's purchase flow through the observer's helper
 * or is disabled once owned.
 */
package com.ralberel.database.lib.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClient.SkuType;
import com.ralberel.database.lib.R;
import com.ralberel.database.lib.billing.BillingObserver;

/**
 * Offers the remove-ads products: the in-app purchase, the subscription and the trial
 * subscription, each bought through the billing helper, or the billing error when billing is not
 * available.
 */
public class PurchaseDialogFragment extends DialogFragment {

    private BillingObserver billingObserver;
    private View root;

    public void setBillingObserver(BillingObserver billingObserver) {
        this.billingObserver = billingObserver;
        refreshUi();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_purchase, null);
        refreshUi();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.action_remove_ads)
                .setView(root)
                .create();
    }

    /**
     * Shows each product as owned or for sale; nothing can be bought until billing has answered.
     */
    public void refreshUi() {
        if (root == null) {
            return;
        }
        // A missing observer counts as no answer yet. Worked cases: -1 hides the error and
        // disables every button; OK (0) hides the error and enables each unowned product; a
        // positive failure code such as BILLING_UNAVAILABLE shows the error and disables every
        // button.
        int responseCode = billingObserver == null ? -1
                : billingObserver.getBillingHelper().getResponseCode();
        boolean ready = responseCode == BillingResponse.OK;
        root.findViewById(R.id.purchase_error).setVisibility(
                responseCode > BillingResponse.OK ? View.VISIBLE : View.GONE);
        // ready can only be true when billingObserver is non-null, so the short-circuit keeps the
        // has calls from running without an observer.
        bindProduct(R.id.button_inapp, ready, ready && billingObserver.hasPurchased(),
                R.string.sku_remove_ads, SkuType.INAPP);
        bindProduct(R.id.button_subscription, ready, ready && billingObserver.hasSubscription(),
                R.string.sku_subscription, SkuType.SUBS);
        bindProduct(R.id.button_trial, ready, ready && billingObserver.hasTrial(),
                R.string.sku_trial, SkuType.SUBS);
    }

    /**
     * The listener reads the billingObserver field at click time, so it uses whichever observer
     * was set last. The product id string is resolved from its resource only when the button is
     * clicked.
     */
    private void bindProduct(int buttonId, boolean ready, boolean owned, int skuId, String skuType) {
        Button button = root.findViewById(buttonId);
        button.setText(owned ? R.string.button_own : R.string.button_buy);
        button.setEnabled(ready && !owned);
        button.setOnClickListener(view -> billingObserver.getBillingHelper()
                .initiatePurchaseFlow(getString(skuId), skuType));
    }
}
