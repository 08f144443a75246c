/*
 * Fixes the wallpaper flags as constants; openPicker starts the system set-wallpaper action from
 * the given activity whatever hasPicker reports.
 */
package com.ixlerel.dev637521.app836455;

import android.app.Activity;
import android.content.Intent;

/**
 * Build flags of the wallpaper feature: the chooser is used, and the system wallpaper picker,
 * the fallback when no app takes the chooser, is off in this app.
 */
final class WallpaperSupport {

    static boolean useChooser() {
        return true;
    }

    static boolean hasPicker() {
        return false;
    }

    static void openPicker(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
