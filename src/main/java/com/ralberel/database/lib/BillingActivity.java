/*
 * Base activity that owns billing. onCreate builds a BillingState and a BillingHelper fed by that
 * state's listener, and the BillingObserver queries read from the state. isRemoveAds combines the
 * three purchase flags into one switch for subclasses. A single PurchaseDialogFragment is kept
 * under the tag "dialog", and refreshUi passes billing changes to the updateUi hook and to that
 * dialog.
 */
package com.ralberel.database.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralberel.database.lib.billing.BillingHelper;
import com.ralberel.database.lib.billing.BillingObserver;
import com.ralberel.database.lib.dialog.PurchaseDialogFragment;
import com.ralberel.database.lib.state.BillingState;

public class BillingActivity extends AppCompatActivity implements BillingObserver {

    protected PurchaseDialogFragment purchaseDialog;
    protected BillingHelper billingHelper;
    private BillingState billingState;

    public void showMessageDialog(int messageId, Object value) {

        // Throws unless called on the main thread, because the dialog is built and shown directly.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new RuntimeException("Dialog could be shown only from the main thread");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNeutralButton("OK", null);

        // A null value shows the plain resource message; otherwise the value fills the resource's
        // format argument.
        if (value == null) {
            builder.setMessage(messageId);
        } else {
            builder.setMessage(getResources().getString(messageId, value));
        }

        builder.create().show();
    }

    /**
     * Shows upgrade dialog that opens the purchase dialog
     *
     * @param context Context for current activity
     * @param message Upgrade dialog's message
     */
    public void showUpgradeDialog(Context context, String message) {
        DialogInterface.OnClickListener dialogYesListener = (
                (dialog, which) -> showPurchaseDialog()
        );

        // Only a positive button is set, and tapping it opens the purchase dialog.
        new AlertDialog.Builder(context, Styles.MyAlertDialogStyle)
                .setTitle(StringIds.upgrade_dialog_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, dialogYesListener)
                .create()
                .show();
    }

    @Override
    public BillingHelper getBillingHelper() {
        return billingHelper;
    }

    @Override
    public boolean hasSubscription() {
        // billingState is created in onCreate, so these queries need onCreate to have run first.
        return billingState.hasSubscription();
    }

    @Override
    public boolean hasPurchased() {
        return billingState.hasPurchased();
    }

    @Override
    public boolean hasTrial() {
        return billingState.hasTrial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billingState = new BillingState(this);
        // Activity restarted by a configuration change
        if (savedInstanceState != null) {
            // The tag matches the one used in showPurchaseDialog, so the restored fragment is
            // found again.
            purchaseDialog = (PurchaseDialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        }

        // Created after billingState because it takes the state's listener.
        billingHelper = new BillingHelper(this, billingState.getBillingListener());
    }

    @Override
    public void onDestroy() {

        Log.d("ZDNPLX_INAPP", "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.destroy();
        }

        super.onDestroy();
    }

    public boolean isDialogShowing() {
        // Counts as showing only while the fragment is attached.
        return purchaseDialog != null && purchaseDialog.isAdded();
    }

    /**
     * True when any one of purchase, subscription or trial is active.
     */
    boolean isRemoveAds() { return hasPurchased() || hasSubscription() || hasTrial(); }

    public void attachDialogListener() {
        if (purchaseDialog != null) {
            purchaseDialog.setBillingObserver((BillingObserver)this);
        }
    }

    public void showPurchaseDialog() {
        Log.d("ZDNPLX_INAPP", "Purchase button clicked.");

        // The fragment is reused, so repeated taps never stack a second dialog.
        if (purchaseDialog == null) {
            purchaseDialog = new PurchaseDialogFragment();
        }

        if (!isDialogShowing()) {
            purchaseDialog.show(getSupportFragmentManager(), "dialog");
            // The observer is set here only when the helper reports a response code of zero or
            // more; attachDialogListener can set it later.
            if ( (billingHelper != null) && (billingHelper.getResponseCode() > -1)){
                purchaseDialog.setBillingObserver((BillingObserver)this);
            }
        }
    }

    /**
     * UI updating method that should be called after
     * setting status of current billing state
     */
    public void refreshUi() {
        // updateUi runs before the dialog refresh; subclasses override updateUi to react to
        // billing changes.
        updateUi();
        if (purchaseDialog != null) {
            purchaseDialog.refreshUi();
        }
    }

    protected void updateUi() {
        Log.d("ZDNPLX_INAPP", "Updating the ABSTRACT UI. Thread: " + Thread.currentThread().getName());
    }
}
