package com.ralberel.database.lib;

import android.graphics.Bitmap;

/**
 * Only title, subtitle, url, icon and favorite are stored; the other constructor arguments are
 * dropped.
 */
public class CatalogItem {
    private String title;
    private String subtitle;
    private String url;
    private boolean favorite;
    private Bitmap icon;

    public CatalogItem(String id, String title, String subtitle,
                       String url, String iconStr, Bitmap icon,
                       boolean favorite, Integer year, Integer price, String vendor) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.icon = icon;
        this.favorite = favorite;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorite() {
        return favorite;
    }

}
