/*
 * Lists the entries of one category kind and opens MainActivity filtered by the tapped entry. The
 * kind is cuisine, dish or preference, taken from the "type" extra and defaulting to cuisine. That
 * string drives three choices that must stay aligned: the database query that fills the cursor in
 * onCreate, the name column and icon that CategoryAdapter.bindView reads, and the filterType extra
 * the click handler sends. This activity owns the cursor and closes it, along with the database,
 * in onDestroy.
 */
package com.ralberel.database.lib;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

public class FilterActivity extends BaseAdActivity {

    private String category;
    private RecipeDatabase database;
    /**
     * Stays null when there are no extras or the kind is not one of the three known values;
     * onDestroy checks for that.
     */
    private Cursor cursor;

    private AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The id is read from the hidden item_id text that bindView filled, not from
                    // the adapter's id argument.
                    TextView textView = view.findViewById(R.id.item_id);
                    TextView itemText = view.findViewById(R.id.item_title);
                    Intent filterIntent = new Intent(FilterActivity.this, MainActivity.class);
                    // MainActivity.loadCursor passes "filter" and "filterType" to
                    // findRecipesByColumn, and uses "activity_name" as its title.
                    filterIntent.putExtra("filter", textView.getText());
                    filterIntent.putExtra("activity_name", itemText.getText());
                    // filterType repeats the category string for the three known kinds; for any
                    // other kind no filterType is sent, and MainActivity then shows the full list.
                    if (category.equals("cuisine")) {
                        filterIntent.putExtra("filterType", "cuisine");
                    } else if (category.equals("dish")) {
                        filterIntent.putExtra("filterType", "dish");
                    }else if (category.equals("preference")) {
                        filterIntent.putExtra("filterType", "preference");
                    }

                    startActivity(filterIntent);
                }
            };

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = new RecipeDatabase(this);
        cursor = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without a "type" extra the screen falls back to cuisines; without "activity_name" it
            // takes the app name as its title.
            category = extras.getString("type", "cuisine");
            setTitle(extras.getString("activity_name", getString(R.string.app_name)));
            if (category.equals("cuisine")) {
                cursor = database.getCuisines();
            } else if (category.equals("dish")) {
                cursor = database.getDishes();
            }else if (category.equals("preference")) {
                cursor = database.getPreferences();
            }
        }

        ListView listView = findViewById(R.id.myList);
        // The adapter reads the outer category field in bindView, so category must be set before
        // the list binds rows.
        CategoryAdapter adapter = new CategoryAdapter(this, cursor, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (cursor != null) {
            cursor.close();
        }
        // Closing the database after the cursor keeps the cursor from outliving the connection it
        // reads from.
        database.close();
        super.onDestroy();
    }

    /*
     * A custom CategoryAdapter to load and hold the cursor.
     */
    public class CategoryAdapter extends CursorAdapter {

        public CategoryAdapter(Context context, Cursor cursor, int flags) {
            // Flags 0 means no automatic requery and no content observer, so the list shows the
            // cursor as it was when opened.
            super(context, cursor, 0);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.list_item_filter, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            TextView tvBody = view.findViewById(R.id.item_title);
            TextView tvId = view.findViewById(R.id.item_id);
            ImageView tvImage = view.findViewById(R.id.item_image);
            // Extract properties from cursor
            String title = null;
            Drawable drawable = null;
            String _id = null;
            if (category.equals("cuisine")) {
                // Each kind reads the shared "_id" column plus its own name column;
                // getColumnIndexOrThrow throws if the query did not return that column.
                _id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                title = cursor.getString(cursor.getColumnIndexOrThrow("cuisine_name"));
                drawable = ContextCompat.getDrawable(FilterActivity.this, R.drawable.chef);
            } else if (category.equals("dish")) {
                _id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                title = cursor.getString(cursor.getColumnIndexOrThrow("dish_name"));
                drawable = ContextCompat.getDrawable(FilterActivity.this, R.drawable.cake);
            }else if (category.equals("preference")) {
                _id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                title = cursor.getString(cursor.getColumnIndexOrThrow("preference_name"));
                drawable = ContextCompat.getDrawable(FilterActivity.this, R.drawable.cupcake);
            }
            // Populate fields with extracted properties
            tvBody.setText(title);
            // The id is stored in a view so the click listener can read it back from the tapped
            // row.
            tvId.setText(_id);
            tvImage.setImageDrawable(drawable);
        }

    }

}
