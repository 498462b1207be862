/*
 * Base activity with a navigation drawer, built on the ad and billing layers. onCreate wires the
 * toolbar and drawer toggle, opens a RecipeDatabase and the default SharedPreferences, then runs
 * the rating-prompt and remove-ads checks, which both use the launch counters loaded from those
 * preferences. onDestroy increments and saves the launch count together with the control value,
 * then closes the database. Drawer items open app screens, a share sheet, the purchase dialog or
 * store and policy links. A back press closes the drawer or may show an AppBrain exit ad.
 */
package com.ralberel.database.lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;

public class DrawerActivity extends BaseAdActivity

        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Preference keys shared by every drawer activity, since all of them read the default
     * SharedPreferences.
     */
    protected static String launchNumberKey = "LAUNCH_NUMBER";
    protected static String controlLaunchNumberKey = "CONTROL_LAUNCH_NUMBER";
    protected static String verticalPositionKey = "VERTICAL_POSITION";
    public static String firstLaunchDateKey = "FIRST_LAUNCH_DATE";
    public static String lastSuggestionRemoveAdsDateKey = "LAST_SUGGESTION_REMOVE_ADS_DATE";

    protected RecipeDatabase database;
    /**
     * Launch count; the default of 1 matches the getInt default used when it is loaded.
     */
    protected int launchNumber = 1;
    protected int controlLaunchNumber;
    protected SharedPreferences preferences;

    /**
     * Shares a text with the app's store link, built from a base link plus the package name,
     * through a chooser.
     */
    public void shareApp() {

        String shareString = getString(StringIds.share_text) +
                " \n\n" + getString(StringIds.http_app_link)
                + getPackageName();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(StringIds.share_chooser_text)));
    }

    public void checkRatingPrompt() {

        // Saved counts default to 1 and 10. Example: after nine destroys, launchNumber reads 10,
        // equals the control, and the prompt appears. No or cancel raises the control to 40, while
        // Yes leaves it at 10, so the next launch (11) never matches again.
        launchNumber = preferences.getInt(launchNumberKey, 1);
        controlLaunchNumber = preferences.getInt(controlLaunchNumberKey, 10);

        Log.d("ZDNPLX_MAIN", "launchNumber = " + launchNumber + ", controlLaunchNumber = " + controlLaunchNumber);

        if (launchNumber==controlLaunchNumber) {

            DialogInterface.OnClickListener dialogYesListener = ((dialog, which) -> {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(
                        getString(StringIds.market_rate_link) + getPackageName()));
                startActivity(marketIntent);
            });

            // A raised control is only held in the field here; onDestroy is what saves it.
            new AlertDialog.Builder(this, Styles.MyAlertDialogStyle)
                    .setTitle(StringIds.rate_dialog_title)
                    .setMessage(StringIds.rate_dialog_text)
                    .setNegativeButton(android.R.string.no, ((dialog, which) -> controlLaunchNumber += 30))
                    .setPositiveButton(android.R.string.yes, dialogYesListener)
                    .setOnCancelListener( dialog -> controlLaunchNumber += 30 )
                    .create()
                    .show();
        }

    }

    public void checkRemoveAdsSuggestion() {

        Log.d("ZDNPLX_MAIN", "showSuggestionToRemoveAdsDialog isRemoveAds = " + isRemoveAds() ) ;

        long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();

        // Records the first launch time only once, with -1 marking it as not yet set.
        if (preferences.getLong(firstLaunchDateKey, -1)==-1)
        preferences.edit().putLong(firstLaunchDateKey, currentTimeInMillis).apply();

        if (!isRemoveAds()) {

            // apply updates the in-memory preferences at once, so the value written above is read
            // back here.
            long firstLaunchDate = preferences.getLong(firstLaunchDateKey, currentTimeInMillis);
            long lastSuggestionDate = preferences.getLong(lastSuggestionRemoveAdsDateKey, -1);
            long suggestionLength;

            // Measures from the last suggestion if one was shown, otherwise from the first launch.
            if (lastSuggestionDate!=-1) {
                Log.d("ZDNPLX_MAIN", "showSuggestionToRemoveAdsDialog lastSuggestionDate " + lastSuggestionDate) ;
                suggestionLength = currentTimeInMillis - lastSuggestionDate;
            } else {
                Log.d("ZDNPLX_MAIN", "showSuggestionToRemoveAdsDialog firstLaunchDate " + firstLaunchDate) ;
                suggestionLength = currentTimeInMillis - firstLaunchDate;
            }

            // Integer division keeps whole days: 21 days is 1,814,400,000 ms, which gives 21 and
            // passes the test below, while exactly 20 days does not.
            long suggestionLengthInDays = suggestionLength / 1000 / 60 / 60 / 24;

            if ((suggestionLengthInDays > 20) && (launchNumber != controlLaunchNumber)) { // show suggestion after 20 days, not on the launch with the rate prompt

                Log.d("ZDNPLX_MAIN", "showSuggestionToRemoveAdsDialog") ;
                // The date is saved before the dialog appears, so the next suggestion waits more
                // than 20 days whatever the answer.
                preferences.edit().putLong(lastSuggestionRemoveAdsDateKey, currentTimeInMillis).apply();

                DialogInterface.OnClickListener dialogYesListener = (
                        (dialog, which) -> showPurchaseDialog()
                );
                new AlertDialog.Builder(this, Styles.MyAlertDialogStyle)
                        .setTitle(StringIds.remove_ads_dialog_title)
                        .setMessage(StringIds.remove_ads_dialog_text)
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, dialogYesListener)
                        .create()
                        .show();
            }
        }

    }

    /**
     * Returns the height when the width is greater or equal, so a square bitmap returns its
     * height, which equals its width.
     */
    protected int getSmallerSide(Bitmap bitmap) {
        int smallerSide;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            smallerSide = bitmap.getHeight();
        } else {
            smallerSide = bitmap.getWidth();
        }
        return smallerSide;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;

        // FilterActivity receives a type string and a title. Favourites reuse MainActivity, with
        // the filter value passed as the string "true".
        if (id == ViewIds.nav_all) {
            intent = new Intent(DrawerActivity.this, MainActivity.class);
            startActivity(intent);
        } else if (id==ViewIds.nav_cuisine) {
            intent = new Intent(DrawerActivity.this, FilterActivity.class);
            intent.putExtra("type", "cuisine");
            intent.putExtra("activity_name", getString(StringIds.drawer_cuisine));
            startActivity(intent);
        } else if (id==ViewIds.nav_dish) {
            intent = new Intent(DrawerActivity.this, FilterActivity.class);
            intent.putExtra("type", "dish");
            intent.putExtra("activity_name", getString(StringIds.drawer_dish));
            startActivity(intent);
        } else if (id == ViewIds.nav_preference) {
            intent = new Intent(DrawerActivity.this, FilterActivity.class);
            intent.putExtra("type", "preference");
            intent.putExtra("activity_name", getString(StringIds.drawer_preference));
            startActivity(intent);
        } else if (id==ViewIds.nav_favorites) {
            intent = new Intent(DrawerActivity.this, MainActivity.class);
            intent.putExtra("activity_name", getString(StringIds.drawer_favorites));
            intent.putExtra("filterType", "favorites");
            intent.putExtra("filter", String.valueOf(true));
            startActivity(intent);
        } else if (id==ViewIds.nav_share) {
            shareApp();
        } else if (id==ViewIds.nav_remove_ads) {
            showPurchaseDialog();
        } else if (id==ViewIds.nav_rate) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(StringIds.market_rate_link) + getPackageName()));
            startActivity(intent);
        } else if (id==ViewIds.nav_allapps) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(StringIds.market_all_apps_link)));
            startActivity(intent);
        } else if (id==ViewIds.nav_policy) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(StringIds.policy_link)));
            startActivity(intent);
        } else if (id==ViewIds.nav_app1) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(StringIds.market_rate_link)
                    + getString(StringIds.market_app1) + getString(StringIds.utm_link)));
            startActivity(intent);
        } else if (id==ViewIds.nav_app2) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(StringIds.market_rate_link)
                    + getString(StringIds.market_app2) + getString(StringIds.utm_link)));
            startActivity(intent);
        }

        // Every click, including an unmatched id, closes the drawer and is reported as handled.
        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // Showing the AppBrain ad is only tried when ads are shown and AppBrain has been set
            // up. A true result consumes the back press; otherwise normal back handling runs.
            if (!isRemoveAds() && (appBrainHelper!=null) && appBrainHelper.show(this)) {
                // the AppBrain ad handled the back press
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout through setupLayout, so the toolbar and drawer views
        // exist for the lookups below.
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, StringIds.navigation_drawer_open, StringIds.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(ViewIds.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The preferences must be loaded before the two checks, which read them.
        database = new RecipeDatabase(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        checkRatingPrompt();
        checkRemoveAdsSuggestion();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Each destroy of a drawer activity counts as one more launch. The control value is saved
        // alongside it, including any raise from the rating dialog.
        launchNumber++;
        preferences
                .edit()
                .putInt(launchNumberKey, launchNumber)
                .putInt(controlLaunchNumberKey, controlLaunchNumber)
                .apply();
        // Closes the database opened in onCreate.
        database.close();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
