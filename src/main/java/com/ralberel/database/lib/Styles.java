package com.ralberel.database.lib;

/**
 * Style resource ids that the code reads by name.
 */
public final class Styles {
    /**
     * Holds the style's resource id; pass it where Android expects a style resource.
     */
    public static final int MyAlertDialogStyle = R.style.MyAlertDialogStyle;
}
