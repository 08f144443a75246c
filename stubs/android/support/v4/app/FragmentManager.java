package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentManager: it only ties fragments to their activity.
 */
public class FragmentManager {
    final Activity activity;

    FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
