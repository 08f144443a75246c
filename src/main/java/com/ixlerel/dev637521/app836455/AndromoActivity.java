/*
 * Sets up every screen in a fixed order: the theme is applied before super.onCreate so the window
 * is built with it, then the subclass inflates its own layout, then the up arrow is shown unless
 * the screen reports itself as a root. Subclasses supply the layout, type, title and class names
 * through the abstract methods, and can override the root and detail flags, which decide the up
 * arrow and the theme.
 */
package com.ixlerel.dev637521.app836455;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: applies the screen's theme, sets its content layout and shows the up
 * arrow on screens that are not the root.
 */
public abstract class AndromoActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentLayout();
        ActionBar actionBar = getActionBar();
        // getActionBar gives null when the theme has no action bar, so the check keeps the call
        // from failing on such screens.
        if (!isRootActivity() && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setActivityTitle(int titleRes) {
        setTitle(titleRes);
    }

    protected abstract String getActivityType();

    protected abstract String getActivityTitle();

    protected abstract void setContentLayout();

    public abstract String[] getActivityClasses();

    protected boolean isRootActivity() {
        return false;
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected boolean isSettingEnabled() {
        return true;
    }

    protected int getThemeStyle() {
        // Only a screen that returns true from isDetailActivity gets the detail style; every other
        // screen gets the app theme.
        return isDetailActivity() ? R.style.DetailOverrides_UnpinnedNoImage : R.style.AppTheme;
    }

    public void refreshAds() {
    }

    /**
     * Reads on/off settings from the default shared preferences; the key "none" is always on.
     */
    public static class SettingsChecker {

        public boolean isEnabled(Context context, String key) {
            // The "none" key is checked first and never reaches the preferences; any other key
            // that was never saved reads as false.
            return "none".equals(key) || PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
        }
    }
}
