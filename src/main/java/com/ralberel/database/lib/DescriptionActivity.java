/*
 * Shows one catalog record fetched by the "_id" intent extra: its ingredients and description
 * rendered as HTML, its image and its capitalized title. It also lets the user toggle the record
 * as a favorite or share it as plain text. The loaded record is the shared state: onCreate fills
 * it, the menu reads its favorite flag to pick the star icon, and each favorite toggle reloads it
 * from the database. Leaving by back or by the up button may first show an interstitial.
 */
package com.ralberel.database.lib;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import java.util.Random;

public class DescriptionActivity extends BaseAdActivity {

    private RecipeDatabase database;
    private CatalogItem recipe;
    private TextView descriptionView;
    private String itemId;
    /**
     * Divisor used by maybeShowInterstitial; with 3, the ad shows for 333 of the 1000 possible
     * draws, about one exit in three.
     */
    private static int adFrequency = 3;

    private void maybeShowInterstitial() {
        //random number from 1 t0 1000
        int random = new Random().nextInt(1000) + 1;
        // The draw runs from 1 to 1000, so a draw of 9 shows the ad and a draw of 10 does not.
        if (random % adFrequency == 0) {
            Log.d("ZDNPLX_ADS", "random = " + random);
            showInterstitial();
        }
    }

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_description);
    }

    /*
     * Shares the item description.
     */
    public void shareDescription() {
        // The text is built from the title, the description view's current text, and a link formed
        // from the app-link string plus this package name.
        String textToShare = RecipeDatabase.capitalizeFirst(recipe.getTitle()) + ": " + "\n\n" +
                descriptionView.getText() + " " +
                "\n\n" + getString(R.string.http_app_link) + getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser_text)));
    }

    @Override
    public void onBackPressed(){
        maybeShowInterstitial();
        // Navigates up to the parent activity instead of finishing, so back behaves like the up
        // button.
        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack "_id", the record with id "1" is loaded.
            itemId = extras.getString("_id", "1");
        }

        database = new RecipeDatabase(this);
        recipe = database.getRecipe(itemId);

        descriptionView = findViewById(R.id.description_id);
        descriptionView.setText(Html.fromHtml(recipe.getIngredients() + "\n\n" +
                recipe.getDescription()));

        ImageView imageView = findViewById(R.id.image_id);
        // Items without an image hide the image view instead of leaving an empty gap.
        if (recipe.getImage() != null)
            imageView.setImageBitmap(recipe.getImage());
        else
            imageView.setVisibility(View.GONE);

        setTitle(RecipeDatabase.capitalizeFirst(recipe.getTitle()));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_description, menu);
        if (menu != null) {
            // The star shows the favorite state read when the menu is built; the toggle handler
            // then swaps the icon directly.
            if (recipe.isFavorite())
                menu.findItem(R.id.add_favorite).setIcon(R.drawable.star);
            else
                menu.findItem(R.id.add_favorite).setIcon(R.drawable.star_bw);
        }
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.add_favorite) {
            Cursor favoritesCursor = database.findRecipesByColumn(String.valueOf(true),
                    "favorites");
            // Only the count is needed, so the cursor is closed right after reading it.
            int favNum = favoritesCursor.getCount();
            favoritesCursor.close();
            Log.d("ZDNPLX_FAV", "fav num = " + favNum);
            if (recipe.isFavorite() ) {
                item.setIcon(R.drawable.star_bw);
                database.unmarkFavorite(itemId);
            } else {
                // Only adding is limited. With a free limit of 5 and 5 favorites already marked,
                // the upgrade dialog opens and nothing is marked unless ads have been removed;
                // removing a favorite is never blocked.
                if (favNum >= getResources().getInteger(R.integer.favorites_free) && !isRemoveAds()) {
                    showUpgradeDialog(this, getString(R.string.upgrade_dialog_favorites));
                } else {
                    item.setIcon(R.drawable.star);
                    database.markFavorite(itemId);
                }

            }
            // Reloads the record so the next toggle, and the next menu build, read the updated
            // favorite flag.
            recipe = database.getRecipe(itemId);
            return true;
        } else if (id == R.id.add_share) {
            shareDescription();
            return true;
        }else if(id == android.R.id.home){
            maybeShowInterstitial();
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
