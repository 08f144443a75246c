/*
 * Interstitial helper for the provider named "appbrain". It reports itself as never ready,
 * enabled, cached or failed, returns the request code from AdConstants, and takes no action when
 * closed.
 */
package com.ixlerel.dev637521.app836455;

import android.app.Activity;

public final class AppBrainInterstitialHelper extends InterstitialHelperBase {

    public AppBrainInterstitialHelper() {
    }

    @Override
    public final String getProviderName() {
        return "appbrain";
    }

    @Override
    protected final boolean isReady(Activity activity) {
        // The activity argument is ignored, so the result is false for any activity, including
        // null.
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final boolean isCached() {
        return false;
    }

    @Override
    protected final int getRequestCode() {
        return AdConstants.REQUEST_CODE;
    }

    @Override
    protected final boolean hasFailed() {
        return false;
    }

    @Override
    protected final void onClosed() {

    }
}
