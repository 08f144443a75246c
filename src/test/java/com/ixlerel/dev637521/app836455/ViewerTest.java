/*
 * Drives the viewer activity directly: an ActivityController opens it with an index_position
 * extra, and the tests reach into its pager and pager adapter to find the fragment on screen. They
 * cover the page shown at open, page turns from synthetic touch events, caption visibility across
 * recreation, and the share and wallpaper actions from the options menu and the photo's long-press
 * menu, reusing GalleryTest's helpers to compare results with the asset files.
 */
package com.ixlerel.dev637521.app836455;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.ixlerel.dev637521.app836455.GalleryTest.PHOTOS;
import static com.ixlerel.dev637521.app836455.GalleryTest.assetBitmap;
import static com.ixlerel.dev637521.app836455.GalleryTest.assetBytes;
import static com.ixlerel.dev637521.app836455.GalleryTest.idleUntil;
import static com.ixlerel.dev637521.app836455.GalleryTest.indexInMediaStore;
import static com.ixlerel.dev637521.app836455.GalleryTest.streamBytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo viewer: paging, captions, and the menu's share and wallpaper actions.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * The file a wallpaper action is expected to write; tests index it in the media store before
     * opening the viewer.
     */
    private final File wallpaper = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Land Cruiser Wallpaper"), "wallpaper.jpg");
    private ActivityController<Photogallery_1594931699_cec9b00256_Content> controller;
    private Photogallery_1594931699_cec9b00256_Content viewer;

    private void open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photogallery_1594931699_cec9b00256_Content.class);
        // setup takes the viewer to the resumed, visible state, so its pages exist when the test
        // starts.
        controller = Robolectric.buildActivity(Photogallery_1594931699_cec9b00256_Content.class, intent.putExtra("index_position", index)).setup();
        viewer = controller.get();
    }

    private View currentPage() {
        // Takes the adapter's entry for the pager's current item and returns that fragment's view.
        return viewer.pagerAdapter.fragments.get(viewer.pager.getCurrentItem()).get().getView();
    }

    private void swipe(float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        // Four events, 10 ms apart, all at y 100: down at fromX, a move halfway, a move at toX and
        // up there.
        float[] xs = {fromX, (fromX + toX) / 2, toX, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // Dispatched to the pager itself so its own drag handling decides whether the page
            // turns.
            viewer.pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, actions[i], xs[i], 100, 0));
        }
    }

    @Test
    public void opensOnIndexedPhoto() throws Exception {
        open(2);
        View page = currentPage();
        // The page found must be the one scrolled into view: its left edge sits at the pager's
        // scroll offset.
        assertEquals(viewer.pager.getScrollX(), page.getLeft());
        assertEquals("Blue", ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
        ImageView photo = page.findViewById(R.id.photo);
        // The image may arrive after the page is built, so the test waits for it.
        idleUntil(() -> photo.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(assetBitmap(PHOTOS[2]).getPixel(10, 10), shown.getPixel(10, 10));
    }

    @Test
    public void swipeTurnsToNextPage() {
        open(0);
        // Sets the pager's field to a marker, so the test can see that a page turn clears it.
        viewer.pager.d = "before";
        // A 200 px drag to the left is expected to turn to the next page.
        swipe(250, 50);
        assertEquals(1, viewer.pager.getCurrentItem());
        assertNull(viewer.pager.d);
        assertEquals(viewer.pager.getScrollX(), currentPage().getLeft());

        // A 50 px drag is expected to leave the pager on page 1.
        swipe(150, 100);
        assertEquals(1, viewer.pager.getCurrentItem());
    }

    @Test
    public void captionsStayHiddenAfterRecreation() {
        open(0);
        // Captions start hidden as INVISIBLE, the value setCaptionVisible uses for hidden, not
        // GONE.
        assertEquals(View.INVISIBLE, currentPage().findViewById(R.id.caption_panel).getVisibility());
        // recreate destroys and rebuilds the activity, so the new instance has to be fetched from
        // the controller.
        controller.recreate();
        viewer = controller.get();
        assertEquals(View.INVISIBLE, currentPage().findViewById(R.id.caption_panel).getVisibility());
    }

    @Test
    public void shareSendsCurrentPhoto() throws Exception {
        open(1);
        // The options menu the shadow built, so its items can be selected directly.
        Menu menu = shadowOf(viewer).getOptionsMenu();
        viewer.onOptionsItemSelected(menu.findItem(R.id.share));
        // The share must carry the second photo's exact bytes.
        assertArrayEquals(assetBytes(PHOTOS[1]), streamBytes(shadowOf(viewer).getNextStartedActivity()));
    }

    @Test
    public void wallpaperAsksPermissionThenStartsChooser() throws Exception {
        // Indexed before opening so the copy finds its media-store row.
        indexInMediaStore(wallpaper);
        open(2);
        viewer.onOptionsItemSelected(shadowOf(viewer).getOptionsMenu().findItem(R.id.set_as_wallpaper));
        // Without the permission, the action is expected to request it with code 2.
        assertEquals(2, shadowOf(viewer).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity; taking it here lets
        // the next check see the chooser.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(viewer).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the granted result by hand, as the activity would receive it after the user
        // agreed.
        viewer.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_ATTACH_DATA, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The copied file must hold the third photo's exact bytes.
        assertArrayEquals(assetBytes(PHOTOS[2]), Files.readAllBytes(wallpaper.toPath()));
    }

    @Test
    public void wallpaperWithoutChooserIsSetFromAsset() throws Exception {
        indexInMediaStore(wallpaper);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With activity checking on, starting an intent no activity resolves throws, so the
        // wallpaper is expected to be set from the asset instead of through the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(1);
        // Long-presses the page's photo, which the fragment registered for the activity's context
        // menu, and picks entry 0, the wallpaper action.
        currentPage().findViewById(R.id.photo).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // Reads the system wallpaper the shadow WallpaperManager received and compares one pixel
        // with the asset.
        Bitmap set = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(assetBitmap(PHOTOS[1]).getPixel(10, 10), set.getPixel(10, 10));
        // The test sends the wallpaper-changed broadcast itself; after idling, the toast shows the
        // app reacted to it.
        viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(viewer.getMainLooper()).idle();
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}
