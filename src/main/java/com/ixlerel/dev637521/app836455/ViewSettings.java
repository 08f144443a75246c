/*
 * Reads the stored "view_settings" int from the default shared preferences, returning 0 when none
 * has been saved.
 */
package com.ixlerel.dev637521.app836455;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The grid's view settings, stored in the default shared preferences.
 */
final class ViewSettings {
    static int load(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("view_settings", 0);
    }
}
