/*
 * Launches the app the way the launcher would: the launch intent comes from the package manager,
 * its component class is loaded and checked to be an Activity, and Robolectric builds and shows
 * it. It then waits until every thumbnail has a drawable, prints the title, the grid's size and
 * each thumbnail's pixel size, and finally draws the whole window into a bitmap and saves it as a
 * PNG.
 */
package com.ixlerel.dev637521.app836455;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, under Robolectric: the launcher activity found from the
 * manifest, laid out with its thumbnails loaded. Prints what the screen shows and writes a PNG of
 * it to target/start.png. Not part of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException at once if the launch component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views are laid out before they are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        GridView grid = activity.findViewById(R.id.recycler);
        // Blocks until every grid child has a drawable; the wait fails the run after its polling
        // limit.
        GalleryTest.idleUntil(() -> thumbnailsLoaded(grid));
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Grid: " + grid.getChildCount() + " thumbnails in " + grid.getNumColumns() + " columns");
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable image = ((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable();
            // Prints each drawable's intrinsic size, or "not loaded" if it is null, which after
            // the wait above should not occur.
            System.out.println("  " + (i + 1) + ": " + (image == null ? "not loaded" : image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + " px"));
        }

        View window = activity.getWindow().getDecorView();
        // The decor view has the window's laid-out size, so the bitmap covers the whole screen; a
        // zero width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // Relative path, resolved against the working directory, so the target folder must already
        // exist or opening the stream fails.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static boolean thumbnailsLoaded(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        // An empty grid counts as not loaded, so the wait cannot pass before the children exist.
        return grid.getChildCount() > 0;
    }
}
