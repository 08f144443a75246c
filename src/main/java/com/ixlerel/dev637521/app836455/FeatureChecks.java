/*
 * Reports the wallpaper feature as always enabled, since the disabled flag is fixed at false.
 */
package com.ixlerel.dev637521.app836455;

/**
 * Build flags of the app's features.
 */
final class FeatureChecks {

    static boolean isWallpaperDisabled() {
        return false;
    }
}
