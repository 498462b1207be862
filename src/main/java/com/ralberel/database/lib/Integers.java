package com.ralberel.database.lib;

/**
 * Integer resource ids that the code reads by name.
 */
public final class Integers {
    /**
     * Holds the resource id, not the integer; read the value through Resources.
     */
    public static final int native_ads_number = R.integer.native_ads_number;
}
