/*
 * Interstitial helper that answers false to every readiness, enablement, cache and failure check,
 * returns the request code from AdConstants and does nothing when closed.
 */
package com.ixlerel.dev637521.app836455;

import android.app.Activity;

public final class DisabledInterstitialHelper extends InterstitialHelperBase {

    public DisabledInterstitialHelper() {}

    @Override
    protected final boolean isReady(Activity activity) {
        // The activity is not read, so any argument, including null, gives false.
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
