package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentStatePagerAdapter: one fragment a page, made anew
 * when its page is needed and dropped when the pager lets the page go.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> liveFragments = new SparseArray<>();

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    /**
     * @return The live fragment of this position, or else getItem's, with its view added to the
     * container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = liveFragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            // The view goes into the container at once here; the support library adds the fragment
            // through a transaction that finishUpdate commits.
            container.addView(fragment.createView(fragmentManager.activity, container));
            liveFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        liveFragments.remove(position);
        container.removeView(((Fragment) object).getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
