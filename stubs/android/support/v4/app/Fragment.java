package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment: a piece of a screen whose view a
 * FragmentStatePagerAdapter creates. Fragments are not saved or restored.
 */
public class Fragment {
    private Activity activity;
    private View view;

    public final Activity getActivity() {
        return activity;
    }

    public final View getView() {
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    final View createView(Activity activity, ViewGroup container) {
        this.activity = activity;
        // savedInstanceState is always null here, whereas the support library passes any state
        // saved before the fragment was re-created.
        this.view = onCreateView(activity.getLayoutInflater(), container, null);
        return view;
    }
}
