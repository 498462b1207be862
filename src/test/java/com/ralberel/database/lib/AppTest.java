/*
 * Provides shared helpers for the Robolectric tests. They start activities through their full
 * lifecycle, drive the main looper by hand, and read list rows, drawer choices, dialogs and
 * started intents. Nothing posted to the main looper runs until idle or advance is called. For
 * that reason, helpers that trigger work idle afterwards, and tests advance the clock to reach
 * delayed work.
 */
package com.ralberel.database.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's activities as Android does and reads what they show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /**
     * One day in milliseconds, 86,400,000, used to back-date the stored launch dates.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * Runs only the tasks already due. Tasks posted with a delay wait for advance.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the activities posted for later, such as the ads one second after create. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /**
     * setup takes the activity through create, start, resume and becoming visible. The idle after
     * it runs whatever those callbacks posted.
     */
    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    static MainActivity startMain() {
        return start(MainActivity.class, launcher());
    }

    /**
     * Each call removes the intent it returns, so two calls give two different starts, or null
     * when none is left.
     */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The text of one view in each row of a list; null in a row without it, an ad row. */
    static List<String> column(Activity activity, int viewId) {
        ListView list = activity.findViewById(R.id.myList);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew with no recycled view, so the texts come from the adapter and
            // not from what the screen has laid out.
            TextView text = list.getAdapter().getView(i, null, list).findViewById(viewId);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.myList);
        return list.getAdapter().getView(position, null, list);
    }

    static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.myList);
        // The click gets a fresh row view, the position and the adapter's item id.
        list.performItemClick(row(activity, position), position, list.getAdapter().getItemId(position));
    }

    static void selectNav(MainActivity activity, int itemId) {
        NavigationView navigation = activity.findViewById(ViewIds.nav_view);
        MenuItem item = navigation.getMenu().findItem(itemId);
        // Calls the activity's handler directly instead of tapping the drawer, so the drawer need
        // not be open.
        activity.onNavigationItemSelected(item);
        idle();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static CharSequence message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage();
    }
}
