/*
 * Checks the category screens reached from the drawer. Each lists its names with its own icon, and
 * tapping a name opens the recipe list filtered to that name and titled with it. A filter intent
 * that lacks either the value or the column shows the full, unfiltered list.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CategoriesTest extends AppTest {

    /**
     * Selecting the drawer item must start FilterActivity. That started intent is then used to
     * build the screen.
     */
    static FilterActivity categories(int navItem) {
        selectNav(startMain(), navItem);
        Intent intent = nextStarted();
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());
        return start(FilterActivity.class, intent);
    }

    @Test
    public void cuisineListsUsedCuisinesAndATapListsTheirRecipes() {
        FilterActivity cuisines = categories(ViewIds.nav_cuisine);
        assertEquals("Cuisine", cuisines.getTitle().toString());
        assertEquals(Arrays.asList("French", "Italian"), column(cuisines, R.id.item_title));
        // Row 1 is Italian, the second of the sorted names. Its list holds three of the five
        // recipes.
        tapRow(cuisines, 1);
        MainActivity italian = start(MainActivity.class, nextStarted());
        assertEquals("Italian", italian.getTitle().toString());
        assertEquals(Arrays.asList("Margherita pizza", "Spaghetti carbonara", "Tiramisu"), column(italian, R.id.item_title));
    }

    @Test
    public void eachCategoryTypeShowsItsNamesAndIcon() {
        // Each pair is a drawer item and the drawable resource its rows are expected to use.
        int[][] cases = {{ViewIds.nav_cuisine, R.drawable.chef}, {ViewIds.nav_dish, R.drawable.cake},
                {ViewIds.nav_preference, R.drawable.cupcake}};
        List<List<String>> names = Arrays.asList(Arrays.asList("French", "Italian"),
                Arrays.asList("Dessert", "Main course"), Arrays.asList("Quick", "Vegetarian"));
        for (int i = 0; i < cases.length; i++) {
            FilterActivity activity = categories(cases[i][0]);
            assertEquals(names.get(i), column(activity, R.id.item_title));
            ImageView icon = row(activity, 0).findViewById(R.id.item_image);
            // Compares the resource the drawable was created from, not its pixels.
            assertEquals(cases[i][1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            tapRow(activity, 0);
            assertEquals(names.get(i).get(0), start(MainActivity.class, nextStarted()).getTitle().toString());
        }
    }

    @Test
    public void filterWithoutValueOrColumnListsAll() {
        // noColumn has the value "1" but no filterType; noValue has filterType but no value. Both
        // must fall back to the title Recipes and all five rows, ignoring activity_name.
        Intent noColumn = new Intent(app(), MainActivity.class).putExtra("activity_name", "Italian").putExtra("filter", "1");
        Intent noValue = new Intent(app(), MainActivity.class).putExtra("activity_name", "Italian").putExtra("filterType", "cuisine");
        for (Intent intent : new Intent[]{noColumn, noValue}) {
            MainActivity activity = start(MainActivity.class, intent);
            assertEquals("Recipes", activity.getTitle().toString());
            assertEquals(5, column(activity, R.id.item_title).size());
        }
    }
}
