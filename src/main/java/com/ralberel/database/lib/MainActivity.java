/*
 * Shows the recipe list and opens DescriptionActivity for a tapped row. The list holds all
 * recipes, recipes filtered by a category from the intent extras, or a title search. loadCursor
 * picks the cursor and scroll position, and each reload (onCreate, onNewIntent, a query change)
 * wraps the new cursor in a fresh ListCursorAdapter. The adapter mixes two row types: recipe rows
 * with a square thumbnail, a subtitle and a favorite star, and native ad rows at fixed positions
 * once ads have loaded. The scroll position is saved to preferences on each tap and restored only
 * for the unfiltered list.
 */
package com.ralberel.database.lib;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends DrawerActivity implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {

    private Cursor cursor;
    private ListView listView;
    private ListCursorAdapter adapter;
    private int scrollPosition = 0;
    /**
     * Counts taps in this activity instance so that only the first tap shows an interstitial.
     */
    private int clickCount = 0;

    /**
     * Sets both the cursor and scrollPosition; callers read scrollPosition right after. Filtered
     * and search lists start at the top.
     */
    private void loadCursor(Intent intent) {
        scrollPosition = 0;
        if (!Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Extras come from getIntent() rather than the argument, so onNewIntent calls
            // setIntent before calling this method.
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                setTitle(getString(R.string.app_name));
                cursor = database.getAllRecipes();
                scrollPosition = preferences.getInt(verticalPositionKey, 0);
                return;
            }
            String activityName = extras.getString("activity_name", getString(R.string.app_name));
            String filter = extras.getString("filter", null);
            String filterType = extras.getString("filterType", null);
            // Both extras are required; FilterActivity omits filterType for an unknown category,
            // and that case falls back to the full list with its saved scroll position.
            if (filter == null || filterType == null) {
                setTitle(getString(R.string.app_name));
                cursor = database.getAllRecipes();
                scrollPosition = preferences.getInt(verticalPositionKey, 0);
                return;
            }
            setTitle(activityName);
            cursor = database.findRecipesByColumn(filter, filterType);
        } else {
            // A search intent takes precedence over any extras and matches the query against the
            // title column.
            String searchKey = intent.getStringExtra(SearchManager.QUERY);
            cursor = database.searchRecipes(searchKey, "title");
        }

    }

    private AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ++clickCount;
                    TextView textView = view.findViewById(R.id.item_id);
                    Intent descriptionIntent = new Intent(MainActivity.this, DescriptionActivity.class);
                    descriptionIntent.putExtra("_id", textView.getText());
                    // Saves the first visible row before leaving, so returning to the unfiltered
                    // list restores the scroll through loadCursor.
                    preferences.edit().putInt(verticalPositionKey, listView.getFirstVisiblePosition()).apply();
                    startActivity(descriptionIntent);
                    if (clickCount == 1) {
                        showInterstitial();
                    }
                }
            };

    /**
     * Maps an ad row to its index in nativeAds, ten rows per page: position 3 gives 0, position 13
     * gives 1, position 43 gives 4.
     */
    int pageForPosition(int position){
        return position / 10;
    }

    /*
     * A custom ListCursorAdapter to load and hold the cursor.
     */
    public class ListCursorAdapter extends CursorAdapter {

        public ListCursorAdapter(Context context, Cursor cursor, int flags) {
            super(context, cursor, 0);
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let the ListView recycle ad rows and recipe rows separately, so a
            // recycled view always has the layout its type expects.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 3, 13, 23, 33 and 43 become ad rows only while ads are not removed and a
            // native ad has loaded; otherwise every row is a recipe row. An ad row draws an ad in
            // place of the recipe at that cursor position.
            if(
                    (position == 3 || position == 13 || position == 23 || position == 33 || position == 43)
                            &&
                  !isRemoveAds()
                            && nativeAdLoaded)
                return 1;
            else
                return 0;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // CursorAdapter moves the cursor to the row being built before calling newView, so its
            // position is the list position.
            int position = cursor.getPosition();
            int viewType = getItemViewType(position);
            return LayoutInflater.from(context).inflate((viewType == 1) ? R.layout.ad_unified_list : R.layout.list_item,
                parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            int viewType = getItemViewType(cursor.getPosition());
            if (viewType == 1) {
                int page = pageForPosition(cursor.getPosition());
                // With three loaded ads, positions 3, 13 and 23 (pages 0 to 2) are filled, while
                // 33 and 43 keep their ad layout without content.
                if(nativeAds.size() > 0 && page < nativeAds.size()) {
                    UnifiedNativeAd unifiedNativeAd = nativeAds.get(page);
                    if (unifiedNativeAd != null) {
                        UnifiedNativeAdView adView = view.findViewById(R.id.ad_view);

                        TextView adAttribution = adView.findViewById(R.id.ad_attribution);
                        adAttribution.setVisibility(View.VISIBLE);
                        ImageView adImage = adView.findViewById(R.id.ad_icon);
                        NativeAd.Image adIcon = unifiedNativeAd.getIcon();
                        if (adIcon != null) {
                            adImage.setImageDrawable(adIcon.getDrawable());
                            adImage.setVisibility(View.VISIBLE);
                        } else {
                            adImage.setVisibility(View.GONE);
                        }
                        // Each asset view is registered with the ad view, and setNativeAd runs
                        // last so the ad is attached after its views are set.
                        adView.setIconView(adImage);
                        TextView adHeadline = adView.findViewById(R.id.ad_headline);
                        adHeadline.setText(unifiedNativeAd.getHeadline());
                        adView.setHeadlineView(adHeadline);
                        TextView adBody = adView.findViewById(R.id.ad_body);
                        adBody.setText(unifiedNativeAd.getBody());
                        adView.setBodyView(adBody);
                        TextView adCallToAction = adView.findViewById(R.id.ad_call_to_action);
                        adCallToAction.setText(unifiedNativeAd.getCallToAction());
                        adView.setCallToActionView(adCallToAction);
                        adView.setNativeAd(unifiedNativeAd);
                    }
                }
            } else {
                // Find fields to populate in list_item.xml
                TextView tvId = view.findViewById(R.id.item_id);
                TextView tvTitle = view.findViewById(R.id.item_title);
                TextView tvSubtitle = view.findViewById(R.id.item_subtitle);
                ImageView tvImage = view.findViewById(R.id.item_image);
                // Icons are shown or hidden by a boolean resource, set on each bind because rows
                // are recycled.
                if (getResources().getBoolean(R.bool.show_list_icons))
                    tvImage.setVisibility(View.VISIBLE);
                else
                    tvImage.setVisibility(View.GONE);
                ImageView tvFavorite = view.findViewById(R.id.item_favorite);
                // Extract properties from cursor
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                String favString = cursor.getString(cursor.getColumnIndexOrThrow("favorites"));
                byte[] bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));
                String cookTime = cursor.getString(cursor.getColumnIndexOrThrow("cook_time"));
                int servings =cursor.getInt(cursor.getColumnIndexOrThrow("servings"));
                int calories =cursor.getInt(cursor.getColumnIndexOrThrow("calories"));

                // Separators appear only between non-empty parts. With cook time "30 min", 0
                // calories and 4 servings: no comma after the time, no calories part, then a comma
                // because cook time and servings are both present, giving "30 min, 4" plus the
                // servings label. With an empty time, 200 calories and 0 servings, the result is
                // just "200" plus the calories label.
                String subtitle = cookTime + (cookTime.isEmpty() ||calories <= 0 ? "" : ", ")+
                        (calories > 0 ? (calories + " " + getString(R.string.subtitle_calories)) : "") +
                        ((cookTime.isEmpty() || servings <= 0) && (calories <= 0|| servings <= 0) ? "" : ", ") +
                        (servings > 0 ? (servings + " " + getString(R.string.subtitle_servings)) : "");

                // Process fields to populate
                Bitmap image = null;
                // Missing image bytes use the placeholder, and so does a blob that fails to
                // decode, so the thumbnail step always gets a bitmap.
                if (bytes != null)
                    image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                else
                    image = BitmapFactory.decodeResource(getResources(),
                            R.drawable.noimage);

                if (image == null)
                    image = BitmapFactory.decodeResource(getResources(),
                            R.drawable.noimage);
                int dimension = getSmallerSide(image);
                // The smaller side is used as both width and height, so a 400x300 image becomes a
                // 300x300 center crop.
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(image, dimension, dimension);

                // Populate fields with extracted properties
                tvId.setText(id);
                tvTitle.setText(RecipeDatabase.capitalizeFirst(title));
                tvSubtitle.setText(subtitle);
                tvImage.setImageBitmap(thumbnail);
                // The favorites column holds "true" or another string; only "true" shows the star,
                // and recycled rows clear it otherwise.
                if (Boolean.parseBoolean(favString))
                    tvFavorite.setImageResource(R.drawable.star);
                else
                    tvFavorite.setImageDrawable(null);
                }
        }
    }

    @Override
    protected void onNativeAdsUpdated() {
        Log.d("ZDNPLX_ADS", "invalidateViews 1");
        // Notifying the adapter makes the list ask getItemViewType again, so ad slots appear once
        // nativeAdLoaded changes; invalidateViews then redraws the visible rows.
        adapter.notifyDataSetChanged();
        listView.invalidateViews();
    }

    @Override
    public void setupLayout() {
        // Set before the layout is inflated, since it turns native ad loading on for this screen.
        nativeAdsEnabled = true;
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onQueryTextChange(String query){
        // An empty query restores the full list; each change closes the old cursor and builds a
        // new adapter over the new one.
        cursor.close();
        cursor = TextUtils.isEmpty(query) ?
                database.getAllRecipes() :
                database.searchRecipes(query, "title");
        listView.setAdapter(new ListCursorAdapter(this, cursor, 0));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling, which sends a
        // search intent for the searchable configuration set in onCreateOptionsMenu; loadCursor
        // handles that ACTION_SEARCH intent.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies when the layout is inflated.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        loadCursor(getIntent());
        adapter = new ListCursorAdapter(this, cursor, 0);
        listView = findViewById(R.id.myList);
        listView.setAdapter(adapter);
        // scrollPosition comes from loadCursor, so this must run after it; it is 0 except for the
        // unfiltered list.
        listView.setSelection(scrollPosition);
        listView.setOnItemClickListener(itemClickListener);
        listView.setTextFilterEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Links the search field to this activity's searchable configuration so a submitted query
        // arrives as a search intent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("onNewIntent", "intent = " + intent.getAction());
        setIntent(intent);
        // The old cursor is closed before loadCursor replaces the field, so it is not left open.
        cursor.close();
        loadCursor(intent);
        listView.setAdapter(new ListCursorAdapter(this, cursor, 0));
        listView.setSelection(scrollPosition);
    }
}
