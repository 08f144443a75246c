/*
 * Runnable that starts a stored animation on a view when run. It holds the view through a weak
 * reference, and does nothing if the view was collected, the animation is null, or the view is
 * GONE.
 */
package com.ixlerel.dev637521.app836455;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = this.viewRef.get();
        final Animation anim = this.animation;

        if (view == null || anim == null) {
            return;
        }

        // Only GONE views are skipped, so INVISIBLE views still get the animation.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        view.startAnimation(anim);
    }
}
