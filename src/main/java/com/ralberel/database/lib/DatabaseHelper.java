/*
 * Opens the bundled catalog.db asset at version 3 through SQLiteAssetHelper, with forced upgrade
 * switched on.
 */
package com.ralberel.database.lib;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    public DatabaseHelper(Context context) {
        super(context, "catalog.db", null, 3);
        setForcedUpgrade();
    }

}
