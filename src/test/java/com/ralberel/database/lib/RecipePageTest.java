/*
 * Robolectric tests of the recipe description screen: opening it from a list tap, closing the
 * database cursor after a read, hiding a missing image, toggling the favorite star and seeing it
 * in the favorites list, refusing a favorite past the free limit, and the share intent. Each test
 * builds a page with `page`, finds toolbar actions with `menuItem` and reads star icons with
 * `iconResource`. Favorites are checked in the database itself, not only on screen. The limit test
 * expects no favorites stored when it begins, since it asserts exactly three after marking three.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.ralberel.database.lib.dialog.PurchaseDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.Arrays;
import java.util.Collections;

public class RecipePageTest extends AppTest {

    /**
     * Starts the screen with the recipe id in the "_id" extra, which is where the activity reads
     * the recipe to show.
     */
    static DescriptionActivity page(String id) {
        return start(DescriptionActivity.class, new Intent(app(), DescriptionActivity.class).putExtra("_id", id));
    }

    /**
     * Returns the very MenuItem on the support toolbar, so a test can pass it to
     * onOptionsItemSelected and then read the icon the page set on it.
     */
    static MenuItem menuItem(DescriptionActivity page, int itemId) {
        Toolbar actionBar = page.findViewById(androidx.appcompat.R.id.action_bar);
        return actionBar.getMenu().findItem(itemId);
    }

    /**
     * Robolectric records the resource id each drawable was made from, so star and star_bw are
     * told apart by id rather than by pixels.
     */
    static int iconResource(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void tapOpensTheRecipePageWithTitleTextImageAndParent() {
        MainActivity list = startMain();
        // Row 2 is expected to hold spaghetti carbonara, as the title check below confirms.
        tapRow(list, 2);
        Intent intent = nextStarted();
        assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());
        DescriptionActivity page = start(DescriptionActivity.class, intent);
        assertEquals("Spaghetti carbonara", page.getTitle().toString());
        String text = ((TextView) page.findViewById(R.id.description_id)).getText().toString();
        assertTrue(text, text.startsWith("Ingredients: spaghetti, eggs, bacon, parmesan"));
        assertTrue(text, text.contains("Boil the pasta"));
        assertNotNull(((ImageView) page.findViewById(R.id.image_id)).getDrawable());
        // The parent comes from the activity's declared parent, so Up navigation leads back to the
        // list.
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(page).getComponent().getClassName());
    }

    @Test
    public void readingARecipeLeavesNoCursorOpen() {
        RecipeDatabase database = new RecipeDatabase(app());
        // Resetting first means the check below counts only cursors that getRecipe left unclosed.
        ShadowCloseGuard.reset();
        assertEquals("tarte tatin", database.getRecipe("2").getTitle());
        assertEquals(Collections.emptyList(), ShadowCloseGuard.getErrors());
    }

    @Test
    public void recipeWithoutImageHidesTheImageView() {
        // Recipe "3" has no image, so the view is GONE and takes no layout space, not merely
        // INVISIBLE.
        assertEquals(View.GONE, page("3").findViewById(R.id.image_id).getVisibility());
    }

    @Test
    public void starMarksAndUnmarksAndFavoritesListsTheMarked() {
        DescriptionActivity page = page("2");
        MenuItem star = menuItem(page, R.id.add_favorite);
        assertEquals(R.drawable.star_bw, iconResource(star));
        page.onOptionsItemSelected(star);
        assertEquals(R.drawable.star, iconResource(star));

        // The intent started by choosing the favorites item is fed back through newIntent, so the
        // same MainActivity switches to the favorites list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        selectNav(controller.get(), ViewIds.nav_favorites);
        controller.newIntent(nextStarted());
        assertEquals("Favorites", controller.get().getTitle().toString());
        assertEquals(Arrays.asList("Tarte tatin"), column(controller.get(), R.id.item_title));
        assertNotNull(((ImageView) row(controller.get(), 0).findViewById(R.id.item_favorite)).getDrawable());

        page.onOptionsItemSelected(star);
        assertEquals(R.drawable.star_bw, iconResource(star));
        // Counting rows whose favorites column is "true" shows that the second tap cleared the
        // mark in the database, not just the icon.
        assertEquals(0, new RecipeDatabase(app()).findRecipesByColumn("true", "favorites").getCount());
    }

    @Test
    public void favoritesPastTheFreeNumberOpenTheUpgradeDialogAndUnmarkingStaysFree() {
        RecipeDatabase database = new RecipeDatabase(app());
        // With three favorites stored, the tap on recipe "4" is refused: the count stays 3 and the
        // upgrade dialog opens instead.
        for (String id : new String[]{"1", "2", "3"}) {
            database.markFavorite(id);
        }
        DescriptionActivity page = page("4");
        page.onOptionsItemSelected(menuItem(page, R.id.add_favorite));
        AlertDialog upgrade = latestDialog();
        assertEquals(page.getString(R.string.upgrade_dialog_favorites), message(upgrade).toString());
        assertEquals(3, database.findRecipesByColumn("true", "favorites").getCount());

        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-looper work so the purchase fragment, tagged "dialog", is added before
        // the lookup.
        idle();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PurchaseDialogFragment);

        DescriptionActivity marked = page("1");
        // Recipe "1" is already marked, so this tap unmarks it even at the limit, dropping the
        // count to 2.
        marked.onOptionsItemSelected(menuItem(marked, R.id.add_favorite));
        assertEquals(2, database.findRecipesByColumn("true", "favorites").getCount());
    }

    @Test
    public void shareSendsTitleTextAndStoreLink() {
        DescriptionActivity page = page("2");
        page.onOptionsItemSelected(menuItem(page, R.id.add_share));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Tarte tatin: \n\nIngredients: apples"));
        // Shared text is the title, a colon, a blank line, the recipe text, a blank line and the
        // app's Play Store link.
        assertTrue(text, text.endsWith("\n\nhttps://play.google.com/store/apps/details?id=com.ralberel.database.lib"));
    }
}
