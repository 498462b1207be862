/*
 * Holds one catalog entry's title, description, ingredients, image and favourite flag, all fixed
 * at construction and read through getters.
 */
package com.ralberel.database.lib;

import android.graphics.Bitmap;

/**
 * Only title, description, ingredients, image and favorite are stored; the other constructor
 * arguments are dropped.
 */
public class CatalogItem {
    private String title;
    private String description;
    private String ingredients;
    private boolean favorite;
    private Bitmap image;

    /**
     * Arguments are stored as given with no null checks, so any getter can return null.
     */
    public CatalogItem(String id, String title, String description,
                       String ingredients, String cookTime, Bitmap image,
                       boolean favorite, Integer calories, Integer servings, String link) {
        this.title = title;
        this.description = description;
        this.ingredients = ingredients;
        this.image = image;
        this.favorite = favorite;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorite() {
        return favorite;
    }

}
