/*
 * Checks the drawer's links and the launch dialogs. Each link starts a view intent with its
 * address, share wraps a text in a chooser, and remove-ads opens the purchase dialog. Launch
 * counts and dates kept in shared preferences decide when the rating dialog and the remove-ads
 * suggestion show. These tests write those values directly to reach each case without many real
 * launches.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralberel.database.lib.dialog.PurchaseDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrawerTest extends AppTest {

    /**
     * Prefix of the Play Store addresses the drawer links open.
     */
    static final String STORE = "market://details?id=";

    @Test
    public void drawerLinksStartTheirIntents() {
        MainActivity activity = startMain();
        int[] items = {ViewIds.nav_rate, ViewIds.nav_allapps, ViewIds.nav_app1, ViewIds.nav_app2, ViewIds.nav_policy};
        String[] uris = {STORE + "com.ralberel.database.lib", "market://search?q=recipes",
                STORE + "com.example.cocktails&referrer=utm_source%3Drecipes",
                STORE + "com.example.baking&referrer=utm_source%3Drecipes", "https://example.com/privacy"};
        for (int i = 0; i < items.length; i++) {
            selectNav(activity, items[i]);
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(uris[i], intent.getDataString());
        }
        selectNav(activity, ViewIds.nav_share);
        // Share starts a chooser; the text to share is on the intent held in its EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A recipe catalog worth trying: \n\nhttps://play.google.com/store/apps/details?id=com.ralberel.database.lib",
                send.getStringExtra(Intent.EXTRA_TEXT));
        selectNav(activity, ViewIds.nav_remove_ads);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PurchaseDialogFragment);
    }

    @Test
    public void allListsEverythingAfterAFilter() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("activity_name", "Italian")
                        .putExtra("filter", "1").putExtra("filterType", "cuisine")).setup();
        assertEquals(3, column(controller.get(), R.id.item_title).size());
        selectNav(controller.get(), ViewIds.nav_all);
        // All's intent is delivered to the same activity as a new intent, and the Italian filter
        // is dropped.
        controller.newIntent(nextStarted());
        assertEquals("Recipes", controller.get().getTitle().toString());
        assertEquals(5, column(controller.get(), R.id.item_title).size());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        // Not laid out, so that the drawer opens and closes without animation.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class))
                .create().start().resume().get();
        DrawerLayout drawer = activity.findViewById(ViewIds.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Takes one activity through its whole lifecycle, which counts as one launch.
     */
    static void launchAndClose() {
        Robolectric.buildActivity(MainActivity.class, launcher()).setup().destroy();
        idle();
    }

    @Test
    public void ratingDialogShowsOnTheTenthLaunchAndNoWaitsThirtyMore() {
        // Nine launches, 1 through 9, show nothing; the tenth build shows the rating dialog.
        for (int launch = 1; launch < 10; launch++) {
            launchAndClose();
        }
        assertNull(ShadowAlertDialog.getLatestDialog());
        ActivityController<MainActivity> tenth = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        AlertDialog rating = latestDialog();
        assertEquals(app().getString(StringIds.rate_dialog_text), message(rating).toString());
        rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        tenth.destroy();
        // After No and closing the tenth launch, LAUNCH_NUMBER is 11 and CONTROL_LAUNCH_NUMBER is
        // 40, which is the tenth launch plus thirty.
        assertEquals(11, preferences().getInt("LAUNCH_NUMBER", 0));
        assertEquals(40, preferences().getInt("CONTROL_LAUNCH_NUMBER", 0));
    }

    @Test
    public void ratingYesOpensTheStoreAndCancelWaits() {
        // Storing 10 makes the next launch the rating launch without nine real launches.
        preferences().edit().putInt("LAUNCH_NUMBER", 10).apply();
        startMain();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE + "com.ralberel.database.lib", nextStarted().getDataString());

        preferences().edit().putInt("LAUNCH_NUMBER", 10).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        // Cancelling is treated like No: the next rating waits until launch 40.
        latestDialog().cancel();
        idle();
        controller.destroy();
        assertEquals(40, preferences().getInt("CONTROL_LAUNCH_NUMBER", 0));
    }

    @Test
    public void removeAdsSuggestionAfterTwentyOneDaysStoresTheDateAndOpensThePurchase() {
        long now = System.currentTimeMillis();
        // A first launch 21 days ago is enough for the suggestion to show on this launch.
        preferences().edit().putLong("FIRST_LAUNCH_DATE", now - 21 * DAY).apply();
        MainActivity activity = startMain();
        AlertDialog suggestion = latestDialog();
        assertEquals(app().getString(StringIds.remove_ads_dialog_text), message(suggestion).toString());
        // The suggestion records when it was shown, at or after the time read before the launch.
        assertTrue(preferences().getLong("LAST_SUGGESTION_REMOVE_ADS_DATE", 0) >= now);
        suggestion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PurchaseDialogFragment);
    }

    @Test
    public void noSuggestionSoonerOrOnTheRatingLaunch() {
        long now = System.currentTimeMillis();
        // The last suggestion was only 20 days ago, so no dialog shows, even though the first
        // launch was 40 days ago.
        preferences().edit().putLong("FIRST_LAUNCH_DATE", now - 40 * DAY)
                .putLong("LAST_SUGGESTION_REMOVE_ADS_DATE", now - 20 * DAY).apply();
        startMain();
        assertNull(ShadowAlertDialog.getLatestDialog());

        // At 21 days the suggestion would be due, but on launch 10 only the rating dialog shows,
        // and it is the single dialog shown.
        preferences().edit().putLong("LAST_SUGGESTION_REMOVE_ADS_DATE", now - 21 * DAY).putInt("LAUNCH_NUMBER", 10).apply();
        startMain();
        assertEquals(app().getString(StringIds.rate_dialog_text), message(latestDialog()).toString());
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }
}
