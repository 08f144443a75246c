/*
 * Acts as the loader's callback for one view and one path, comparing the view's current tag with
 * that path before setting the drawable.
 */
package com.ixlerel.dev637521.app836455;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shows a loaded image only while the view is still tagged with its path, so a recycled view
 * never gets a stale image.
 */
final class ImageLoadCallback implements ImageLoader.LoadCallback {

    private final ImageView imageView;
    private final String path;

    public ImageLoadCallback(ImageView imageView, String path) {
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public final void onLoaded(BitmapDrawable drawable) {
        // path must be non-null; a view whose tag was cleared or now holds another path fails the
        // check and keeps its current image.
        if (path.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
        }
    }
}
