package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's ViewPager. It shows
 * the current page at full size, keeps the page on each side ready, and follows a horizontal
 * swipe to the next or previous page.
 */
public class ViewPager extends ViewGroup {

    /** The page change listener. */
    public interface OnPageChangeListener {
        /** The scroll state changed: 0 idle, 1 dragging, 2 settling. */
        void onPageScrollStateChanged(int state);

        /** Pages moved: the page at the left edge, and how far it has moved out, 0 to 1. */
        void onPageScrolled(int position, float positionOffset);

        /** The page became the current one. */
        void onPageSelected(int position);
    }

    private final SparseArray<Object> items = new SparseArray<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private int pageMargin;
    private float downX;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // An adapter is required: populate calls it without a null check, while the support
        // library accepts a null adapter.
        populate();
    }

    public void setPageMargin(int margin) {
        pageMargin = margin;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Sets the current item; pages change at once. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Without an adapter this throws, where the support library returns early; smoothScroll is
        // ignored.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        scrollTo(currentItem * pageWidth(), 0);
        if (changed) {
            // A listener must be set before the page changes: onPageSelected is called without a
            // null check, unlike the support library, which skips a missing listener.
            listener.onPageSelected(item);
        }
    }

    private int pageWidth() {
        return getWidth() + pageMargin;
    }

    /** Keeps the pages next to the current one and drops the others. */
    private void populate() {
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (Math.abs(position - currentItem) > 1) {
                adapter.destroyItem(this, position, items.valueAt(i));
                items.removeAt(i);
            }
        }
        int last = Math.min(currentItem + 1, adapter.getCount() - 1);
        for (int position = Math.max(0, currentItem - 1); position <= last; position++) {
            if (items.get(position) == null) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (int j = 0; j < items.size(); j++) {
                if (adapter.isViewFromObject(child, items.valueAt(j))) {
                    int left = items.keyAt(j) * pageWidth();
                    child.layout(left, 0, left + r - l, b - t);
                }
            }
        }
        if (!dragging) {
            scrollTo(currentItem * pageWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    dragging = true;
                    listener.onPageScrollStateChanged(1);
                }
                int maxScroll = (adapter.getCount() - 1) * pageWidth();
                int x = Math.max(0, Math.min(maxScroll, currentItem * pageWidth() - (int) (event.getX() - downX)));
                scrollTo(x, 0);
                // Only two values are passed; the support library's onPageScrolled also gets the
                // offset in pixels.
                listener.onPageScrolled(x / pageWidth(), (x % pageWidth()) / (float) pageWidth());
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    listener.onPageScrollStateChanged(2);
                    // A swipe over a quarter of the width turns the page.
                    float moved = (downX - event.getX()) / getWidth();
                    setCurrentItem(moved > 0.25F ? currentItem + 1 : moved < -0.25F ? currentItem - 1 : currentItem, true);
                    listener.onPageScrollStateChanged(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
