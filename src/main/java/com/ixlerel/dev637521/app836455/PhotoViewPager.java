/*
 * Adds to the support ViewPager only a constructor for inflation from layout attributes and a
 * package-visible field of type Object.
 */
package com.ixlerel.dev637521.app836455;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The viewer's pager.
 */
public class PhotoViewPager extends ViewPager {
    Object d;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
