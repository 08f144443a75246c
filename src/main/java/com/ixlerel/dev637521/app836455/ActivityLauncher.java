/*
 * Starts the given intent from the given activity without asking for a result.
 */
package com.ixlerel.dev637521.app836455;

import android.app.Activity;
import android.content.Intent;

final class ActivityLauncher {

    static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
