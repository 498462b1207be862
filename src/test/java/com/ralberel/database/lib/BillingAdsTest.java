/*
 * Checks the remove-ads purchase dialog against billing answers, and the ads against ownership.
 * The ad checks cover the banner and ad rows one second after create, AppLovin when AdMob has no
 * fill, interstitials on taps and page exits, and the offer on back press. Ownership is set with
 * BillingClient.ownForTest and the setup answer with setSetupResponseForTest. Each is followed by
 * idling, so the posted work runs before the assertions.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClient.SkuType;
import com.google.android.gms.ads.MobileAds;
import com.ralberel.database.lib.dialog.PurchaseDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingAdsTest extends AppTest {

    /**
     * Finds the dialog fragment by the tag "dialog", the same tag DrawerTest looks for.
     */
    static Dialog purchaseDialog(BillingActivity activity) {
        PurchaseDialogFragment fragment =
                (PurchaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return fragment.getDialog();
    }

    static List<Integer> adRows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.myList);
        List<Integer> rows = new ArrayList<>();
        // Looks only at the first 50 positions and counts a row as an ad when its view type is 1.
        for (int position = 0; position < 50; position++) {
            if (list.getAdapter().getItemViewType(position) == 1) {
                rows.add(position);
            }
        }
        return rows;
    }

    static void own(String sku, String skuType) {
        BillingClient.ownForTest(app(), sku, skuType);
        idle();
    }

    /**
     * Starting the flow alone changes nothing. After the click and idle, remove-ads stays false
     * and the banner stays visible until the in-app product is owned.
     */
    @Test
    public void purchaseEndsUnpaidAndOnlyAnOwnedProductRemovesAds() {
        MainActivity activity = startMain();
        advance(1000);
        selectNav(activity, ViewIds.nav_remove_ads);
        Button inapp = purchaseDialog(activity).findViewById(R.id.button_inapp);
        assertEquals("Buy", inapp.getText().toString());
        assertTrue(inapp.isEnabled());
        inapp.performClick();
        idle();
        assertFalse(activity.isRemoveAds());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.adView).getVisibility());

        // Owning the product updates the dialog that is already open, so the same button now reads
        // Owned and is disabled.
        own("remove_ads", SkuType.INAPP);
        assertTrue(activity.isRemoveAds());
        assertEquals("Owned", inapp.getText().toString());
        assertFalse(inapp.isEnabled());
        assertEquals(View.GONE, activity.findViewById(ViewIds.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.applovin_container).getVisibility());
    }

    @Test
    public void eachProductSetsItsOwnFlag() {
        MainActivity activity = startMain();
        own("remove_ads_trial", SkuType.SUBS);
        // The flags are in the order purchased, subscription, trial. The expected lists show that
        // owning a second product keeps the first product's flag.
        assertEquals(Arrays.asList(false, false, true),
                Arrays.asList(activity.hasPurchased(), activity.hasSubscription(), activity.hasTrial()));
        own("remove_ads_subscription", SkuType.SUBS);
        assertEquals(Arrays.asList(false, true, true),
                Arrays.asList(activity.hasPurchased(), activity.hasSubscription(), activity.hasTrial()));
        own("remove_ads", SkuType.INAPP);
        assertTrue(activity.hasPurchased());
    }

    @Test
    public void purchaseDialogShowsOnceAndSurvivesRotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        idle();
        controller.get().showPurchaseDialog();
        idle();
        // A second call while the dialog is showing adds no fragment, so the count stays at one.
        controller.get().showPurchaseDialog();
        idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());

        // recreate rebuilds the activity as a rotation would. The dialog comes back restored
        // rather than added a second time.
        controller.recreate();
        idle();
        MainActivity rotated = controller.get();
        assertTrue(rotated.isDialogShowing());
        rotated.showPurchaseDialog();
        idle();
        assertEquals(1, rotated.getSupportFragmentManager().getFragments().size());
        // The trial button can only be enabled when the restored dialog has an observer whose
        // billing answer was OK and trial is not owned. So this checks that the new activity
        // reconnected the dialog.
        assertTrue(purchaseDialog(rotated).findViewById(R.id.button_trial).isEnabled());
    }

    @Test
    public void unavailableBillingShowsTheErrorAndSellsNothing() {
        // A positive failure code shows the error view and leaves every product button disabled;
        // only the subscription button is checked here.
        BillingClient.setSetupResponseForTest(app(), BillingResponse.BILLING_UNAVAILABLE);
        MainActivity activity = startMain();
        selectNav(activity, ViewIds.nav_remove_ads);
        Dialog dialog = purchaseDialog(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.purchase_error).getVisibility());
        assertFalse(dialog.findViewById(R.id.button_subscription).isEnabled());
    }

    @Test
    public void adsLoadASecondAfterCreateAndTheInterstitialShowsOnTheFirstTapOnly() {
        MainActivity activity = startMain();
        // Before the one-second delay has passed, no ad rows are inserted.
        assertEquals(Arrays.asList(), adRows(activity));
        advance(1000);
        TextView banner = activity.findViewById(ViewIds.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Test ad", banner.getText().toString());
        assertEquals(View.GONE, activity.findViewById(ViewIds.applovin_container).getVisibility());
        // The expected ad positions are 3, 13, 23, 33 and 43, ten apart, among the 50 checked.
        assertEquals(Arrays.asList(3, 13, 23, 33, 43), adRows(activity));
        assertEquals("Test ad 1", column(activity, R.id.ad_headline).get(3));
        // An ad row has a headline view and no title view, so column gives null at that position.
        assertNull(column(activity, R.id.item_title).get(3));

        tapRow(activity, 0);
        Dialog interstitial = ShadowAlertDialog.getLatestDialog();
        assertEquals("Test interstitial ad", message(latestDialog()).toString());
        tapRow(activity, 1);
        // The second tap shows no new dialog; the latest one is still the first interstitial.
        assertSame(interstitial, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void appLovinTakesOverWhileAdMobFails() {
        // The no-fill switch is static. The finally block turns it off even when an assertion
        // fails, so later tests get AdMob fills again.
        MobileAds.setNoFillForTest(true);
        try {
            MainActivity activity = startMain();
            advance(1000);
            assertEquals(View.VISIBLE, activity.findViewById(ViewIds.applovin_container).getVisibility());
            tapRow(activity, 0);
            assertEquals("AppLovin test interstitial ad", message(latestDialog()).toString());
        } finally {
            MobileAds.setNoFillForTest(false);
        }
    }

    @Test
    public void removedAdsShowNoAdRowsInterstitialLimitOrSuggestion() {
        // Owning the subscription before start means ownership is already known at launch.
        own("remove_ads_subscription", SkuType.SUBS);
        MainActivity activity = startMain();
        advance(1000);
        assertEquals(View.GONE, activity.findViewById(ViewIds.adView).getVisibility());
        assertEquals(Arrays.asList(), adRows(activity));
        tapRow(activity, 0);
        // null here means the tap showed no dialog of any kind.
        assertNull(ShadowAlertDialog.getLatestDialog());

        RecipeDatabase database = new RecipeDatabase(app());
        for (String id : new String[]{"1", "2", "3"}) {
            database.markFavorite(id);
        }
        DescriptionActivity page = RecipePageTest.page("4");
        // With ads removed, adding a fourth favorite through the menu succeeds and the count
        // reaches 4.
        page.onOptionsItemSelected(RecipePageTest.menuItem(page, R.id.add_favorite));
        assertEquals(4, database.findRecipesByColumn("true", "favorites").getCount());

        // Thirty days since first launch is past the 21 days after which DrawerTest expects the
        // suggestion, yet no dialog appears with ads removed.
        preferences().edit().putLong("FIRST_LAUNCH_DATE", System.currentTimeMillis() - 30 * DAY).apply();
        startMain();
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void aboutOneRecipePageExitInThreeShowsAnInterstitial() {
        // Each pass opens a new page, lets one second of delayed work run, and leaves with back.
        for (int exit = 0; exit < 30; exit++) {
            DescriptionActivity page = RecipePageTest.page("1");
            advance(1000);
            page.onBackPressed();
        }
        int shown = ShadowAlertDialog.getShownDialogs().size();
        // Only loose bounds are checked: some of the 30 exits showed a dialog, and not all of them
        // did.
        assertTrue("shown " + shown, shown > 0 && shown < 30);
    }

    @Test
    public void appBrainOfferMayTakeTheBackPress() {
        // Started with a plain intent to MainActivity rather than the launcher intent.
        MainActivity activity = start(MainActivity.class, new Intent(app(), MainActivity.class));
        advance(1000);
        activity.onBackPressed();
        // The offer dialog takes the first back press. The activity finishes only after that
        // dialog is dismissed.
        assertFalse(activity.isFinishing());
        assertEquals("AppBrain test offer", message(latestDialog()).toString());
        latestDialog().dismiss();
        idle();
        assertTrue(activity.isFinishing());
    }
}
