/*
 * Checks the main recipe list. Titles come in order with a subtitle, a thumbnail and no favorite
 * star, and recipes without a usable image get a fallback image. Live and submitted searches both
 * filter the list. After a recipe page returns through its parent intent, the list comes back at
 * its saved scroll position.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

public class RecipeListTest extends AppTest {

    @Test
    public void launcherListsRecipesByTitleWithSubtitleThumbnailAndNoStar() {
        MainActivity activity = startMain();
        assertEquals("Recipes", activity.getTitle().toString());
        // Titles are expected in alphabetical order.
        assertEquals(Arrays.asList("Crepes", "Margherita pizza", "Spaghetti carbonara", "Tarte tatin", "Tiramisu"),
                column(activity, R.id.item_title));
        View row = row(activity, 2);
        ImageView thumbnail = row.findViewById(R.id.item_image);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        // The recipe's image is shown at 80 by 80 pixels.
        assertEquals(Arrays.asList(80, 80), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));
        // A recipe not marked as a favorite shows no star drawable at all.
        assertNull(((ImageView) row.findViewById(R.id.item_favorite)).getDrawable());
    }

    @Test
    public void subtitleJoinsOnlyThePresentParts() {
        // Time, calories and servings are joined with a comma and space. A missing part is left
        // out along with its separator, as in "4 servings" alone.
        assertEquals(Arrays.asList("15 min, 180 kcal", "4 servings", "20 min, 550 kcal, 2 servings",
                        "60 min, 320 kcal, 8 servings", "30 min"),
                column(startMain(), R.id.item_subtitle));
    }

    @Test
    public void missingOrUndecodableImageFallsBackToNoimage() {
        MainActivity activity = startMain();
        // Rows 0 and 1 both show the same fallback bitmap, recognized here by its 64 by 64 size.
        for (int position : new int[]{0, 1}) {
            ImageView thumbnail = row(activity, position).findViewById(R.id.item_image);
            Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            assertEquals("noimage is 96x64", Arrays.asList(64, 64), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));
        }
    }

    @Test
    public void searchListsMatchesIgnoringCaseAndAllOnEmptyText() {
        MainActivity activity = startMain();
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Typing filters at once, without submitting; "PIZ" matches "Margherita pizza" regardless
        // of case.
        search.setQuery("PIZ", false);
        assertEquals(Arrays.asList("Margherita pizza"), column(activity, R.id.item_title));
        // Empty text brings back all five recipes.
        search.setQuery("", false);
        assertEquals(5, column(activity, R.id.item_title).size());
    }

    @Test
    public void submittedSearchReachesTheRunningList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "TATIN");
        // ACTION_SEARCH delivered as a new intent filters the list that is already running.
        controller.newIntent(search);
        assertEquals(Arrays.asList("Tarte tatin"), column(controller.get(), R.id.item_title));
    }

    /**
     * The small screen keeps the five rows from all fitting, so the list can scroll.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void fullListComesBackAtTheSavedPosition() {
        // visible() lays the list out, which getFirstVisiblePosition depends on.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup().visible();
        MainActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.myList);
        list.setSelection(3);
        idle();
        int saved = list.getFirstVisiblePosition();
        assertTrue(saved > 0);
        tapRow(activity, 3);
        DescriptionActivity page = start(DescriptionActivity.class, nextStarted());
        // Moving back to the top first makes sure the later position comes from the saved state,
        // not from the list being left where it was.
        list.setSelection(0);
        idle();
        controller.newIntent(NavUtils.getParentActivityIntent(page));
        idle();
        // The parent intent returns to the same activity instance rather than creating a new one.
        assertSame(activity, controller.get());
        assertEquals(saved, list.getFirstVisiblePosition());
    }
}
