/*
 * Wraps a writable SQLiteDatabase, opened once in the constructor, over recepie_table and its
 * cuisine, dish and preference lookup tables. Most query methods return a cursor already moved to
 * its first row, which the caller reads and must close. getRecipe is the exception: it copies one
 * row into a CatalogItem and closes its own cursor. Favorites are stored as the text "true" or
 * "false" and are read back with Boolean.parseBoolean. Call close() when done, because every
 * method uses the shared database field.
 */
package com.ralberel.database.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Recipe database
 *
 */
public class RecipeDatabase {

	// Database fields
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;

	/**
	 * Constructor
	 *
	 */
	public RecipeDatabase(Context context) {
		dbHelper = new DatabaseHelper(context);
		// The library copies catalog.db out of the assets on first open, so the first construction
		// may be slow.
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Capitalize first char in the String
	 *
	 */
	public static String capitalizeFirst(String s) {
		// Null gives an empty string, and a string of length 0 or 1 is uppercased whole: "a" gives
		// "A". Longer strings change only their first character: "pasta" gives "Pasta".
		if (s == null) {
			return "";
		} else if (s.length()<2) {
			return s.toUpperCase();
		} else {
			return String.valueOf(s.charAt(0)).toUpperCase() + s.substring(1);
		}
	}

	/**
	 * Find recipes by column
	 *
	 */
	public Cursor findRecipesByColumn(String id, String columnName) {
		String[] allRecipeColumns = {
				"_id",
				"title",
				"image",
				"cook_time",
				"favorites",
				"cuisine",
				"dish",
				"preference",
				"calories",
				"servings"};

		// Only id is bound as a parameter, and columnName is pasted in as text, so columnName must
		// name a column of recepie_table.
		String whereClause = columnName + " = ? ";

		// The query is DISTINCT and sorted by title. For example, columnName "cuisine" with id "3"
		// returns every recipe whose cuisine value equals '3'.
		Cursor cursor = database.query(true, "recepie_table", allRecipeColumns, whereClause,
				new String[]{String.valueOf(id)}, null, null, "title", null);

		// When nothing matches, moveToFirst returns false and getCount() is 0, so callers must
		// check the count before reading.
		if(cursor!= null){
			cursor.moveToFirst();
		}

		return cursor;
	}

	/**
	 * Close database
	 *
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	* Set favorites = true for a recipe
	*
	*/
	public void markFavorite(String id) {
		ContentValues args = new ContentValues();
		// The text "true" is what Boolean.parseBoolean turns back into true in getRecipe.
		args.put("favorites", "true");

		final String whereClause = "_id = ?";
		database.update("recepie_table", args, whereClause, new String[]{String.valueOf(id)});
	}

	/**
	 * Get all cuisines
	 *
	 */
	public Cursor getCuisines(){
		// The join keeps only cuisines that at least one recipe uses, and DISTINCT collapses the
		// duplicate rows that arise when several recipes share a cuisine.
		Cursor cursor = database.rawQuery("select DISTINCT cuisine_table._id, cuisine_table.cuisine_name" +
				" from cuisine_table, recepie_table" +
				" where cuisine_table._id = recepie_table.cuisine " +
				" order by cuisine_table.cuisine_name;",new String[]{});

		if(cursor!= null){
			cursor.moveToFirst();
		}

		return cursor;
	}

	/**
	 * Search recipes
	 *
	 */
	public Cursor searchRecipes(String searchString, String columnName) {
		// This column list omits dish and preference, unlike findRecipesByColumn.
		String[] allRecipeColumns = {
				"_id",
				"title",
				"image",
				"cook_time",
				"favorites",
				"cuisine",
				"calories",
				"servings"};

		// The match is a case-insensitive substring test. Searching for "Chi" binds "%chi%", which
		// matches "Chicken Soup". A null searchString throws a NullPointerException at
		// toLowerCase.
		final String whereClause = "lower(" + columnName + ") LIKE lower(?) ";

		Cursor cursor = database.query(true, "recepie_table", allRecipeColumns, whereClause,
				new String[]{"%" + searchString.toLowerCase() + "%"}, null, null,
				"title", null);

		if(cursor!= null){
			cursor.moveToFirst();
		}

		return cursor;
	}

	/**
	 * Set favorites = false for a recipe
	 *
	 */
	public void unmarkFavorite(String id) {
		ContentValues args = new ContentValues();
		args.put("favorites", "false");

		final String whereClause = "_id = ?";
		database.update("recepie_table", args, whereClause, new String[]{String.valueOf(id)});
	}

	/**
	 * Get all dishes
	 *
	 */
	public Cursor getDishes(){
		// This follows the same join pattern as getCuisines: only dishes used by some recipe, each
		// listed once.
		Cursor cursor = database.rawQuery("select DISTINCT dish_table._id, dish_table.dish_name" +
				" from dish_table, recepie_table" +
				" where dish_table._id = recepie_table.dish " +
				" order by dish_table.dish_name;",new String[]{});

		if(cursor!= null){
			cursor.moveToFirst();
		}

		return cursor;
	}

	/**
	 * Get recipe
	 *
	 */
	public CatalogItem getRecipe(String id) {
		String[] allRecipeColumns = {
				"_id",
				"title",
				"description",
				"ingredients",
				"cook_time",
				"image",
				"favorites",
				"calories",
				"servings",
				"link"};

		String whereClause = "_id = " + id ;

		Cursor cursor = database.query(true, "recepie_table", allRecipeColumns, whereClause,
				null, null, null, null, null);

		if(cursor!= null){
			cursor.moveToFirst();
		}

		// If no row has this id, the cursor stays before the first row, and these reads throw.
		String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
		String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
		String description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
		String ingredients = cursor.getString(cursor.getColumnIndexOrThrow("ingredients"));
		String cookTime = cursor.getString(cursor.getColumnIndexOrThrow("cook_time"));

		byte[] imageBlob = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));
        Bitmap image=null;
        // A NULL blob leaves image as null; decodeByteArray also returns null for bytes that it
        // cannot decode.
        if(imageBlob != null) {
			image = BitmapFactory.decodeByteArray(imageBlob, 0, imageBlob.length);
        }

		String favorites = cursor.getString(cursor.getColumnIndexOrThrow("favorites"));
		Integer calories = cursor.getInt(cursor.getColumnIndexOrThrow("calories"));
		Integer servings = cursor.getInt(cursor.getColumnIndexOrThrow("servings"));
		// The cursor is closed here because only copied values leave this method.
		cursor.close();

		// parseBoolean gives true only for "true" in any letter case; "false", null or any other
		// text gives false.
		return new CatalogItem(id,title,description,ingredients,cookTime,image, Boolean.parseBoolean(favorites), calories, servings, link);
	}

	/**
	 * Get all preferences
	 *
	 */
	public Cursor getPreferences(){
		// This follows the same pattern again: only preferences that some recipe refers to, each
		// listed once and sorted by name.
		Cursor cursor = database.rawQuery("select DISTINCT preference_table._id, preference_table.preference_name" +
				" from preference_table, recepie_table" +
				" where preference_table._id = recepie_table.preference " +
				" order by preference_table.preference_name;",new String[]{});

		if(cursor!= null){
			cursor.moveToFirst();
		}

		return cursor;
	}

	/**
	 * Get all recipes with a non-empty title
	 *
	 */
	public Cursor getAllRecipes() {
		String[] allRecipeColumns = {
				"_id",
				"title",
				"image",
				"cook_time",
				"favorites",
				"cuisine",
				"calories",
				"servings"};

		// Rows with a NULL title are dropped too, because NULL <> '' does not evaluate to true in
		// SQL.
		final String whereClause = " title <> '' ";

		Cursor cursor = database.query(true, "recepie_table", allRecipeColumns, whereClause, null, null, null,
				"title", null);

		if(cursor!= null){
			cursor.moveToFirst();
		}

		return cursor;
	}

}
