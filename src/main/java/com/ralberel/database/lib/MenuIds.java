/*
 * Declares three menu resource ids, consecutive from 2131492864 (0x7F0C0000), entries 0 to 2.
 */
package com.ralberel.database.lib;

public final class MenuIds {
    public static final int activity_main_drawer = 2131492864;
    public static final int main = 2131492865;
    public static final int menu_description = 2131492866;
}
