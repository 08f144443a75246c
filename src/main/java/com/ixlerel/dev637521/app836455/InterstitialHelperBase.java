/*
 * Defines the checks and hooks an interstitial helper must supply; the provider name is "none"
 * unless a subclass overrides it.
 */
package com.ixlerel.dev637521.app836455;

import android.app.Activity;

/**
 * Base of the interstitial ad helpers.
 */
public abstract class InterstitialHelperBase {

    public String getProviderName() {
        return "none";
    }

    protected abstract boolean isReady(Activity activity);

    protected abstract boolean isEnabled();

    protected abstract boolean isCached();

    protected abstract int getRequestCode();

    protected abstract boolean hasFailed();

    protected abstract void onClosed();
}
