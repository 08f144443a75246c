/*
 * Both loadAd overloads return at once without touching the activity, the layout or the config, so
 * the layout keeps whatever children it already has.
 */
package com.ixlerel.dev637521.app836455;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixlerel.dev637521.app836455.ads.AdConfig;

/**
 * Stand-in for the ad loader: there is no ad network, so no ad is loaded and the ad layout stays
 * empty.
 */
final class AdLoader {

    static void loadAd(Activity activity, LinearLayout adLayout) {
    }

    static void loadAd(Activity activity, LinearLayout adLayout, AdConfig config) {
    }
}
