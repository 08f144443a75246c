/*
 * Drives the gallery activity: setUp builds it fully and finds its grid, and each test acts on the
 * grid's children the way a user would. Helpers, also used by the viewer tests, read expected
 * bytes and bitmaps from the gallery assets, unwrap a share chooser to the streamed bytes, wait
 * for asynchronous thumbnail loads by idling the main looper, and create media-store rows ahead of
 * a wallpaper copy. Shown images and shared or copied files are compared with the asset originals
 * rather than with fixed values.
 */
package com.ixlerel.dev637521.app836455;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo grid: thumbnails, opening the viewer, and the long-press share and wallpaper actions.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Asset folder of the photos, ending in a slash so a file name can be appended; the other test
     * classes reuse it.
     */
    static final String GALLERY = "Photogallery_1594931699_cec9b00256/gallery_0/";
    /**
     * Tests pair grid child i with PHOTOS[i], so this order must match the grid's.
     */
    static final String[] PHOTOS = {"photo_1.jpg", "photo_2.jpg", "photo_3.jpg"};

    private Photogallery_1594931699_cec9b00256 activity;
    private GridView grid;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Photogallery_1594931699_cec9b00256.class);
        grid = activity.findViewById(R.id.recycler);
    }

    /**
     * Polls up to 200 times, sleeping 20 ms and running pending main-looper tasks each round,
     * which gives background loads about 4 seconds; the final assert fails the test if the
     * condition never holds.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling delivers results that a background load posted to the main thread.
            shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static byte[] assetBytes(String photo) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(GALLERY + photo)) {
            return in.readAllBytes();
        }
    }

    static Bitmap assetBitmap(String photo) throws Exception {
        byte[] bytes = assetBytes(photo);
        // Decoded at full size, with no sampling, to compare against what the app shows.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Expects a chooser wrapping ACTION_SEND and reads the bytes behind its EXTRA_STREAM uri
     * through the content resolver, as a receiving app would.
     */
    static byte[] streamBytes(Intent chooser) throws Exception {
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            return in.readAllBytes();
        }
    }

    /**
     * A device's media store indexes each file written to shared storage as it is made;
     * Robolectric's does not, and refuses a path on insert, so the row is made up front.
     */
    static void indexInMediaStore(File file) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserts an empty image row first and sets its DATA column to the file's path in a
        // separate update.
        Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        ContentValues path = new ContentValues();
        path.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        resolver.update(row, path, null, null);
    }

    private ImageView thumbnail(int position) {
        return grid.getChildAt(position).findViewById(R.id.thumbnail);
    }

    /** Long-presses a thumbnail and picks the context-menu entry at that index. */
    private void longPressMenu(int position, int entry) {
        // The long press has to be handled, or there is no menu dialog to pick from.
        assertTrue(grid.getChildAt(position).performLongClick());
        // The menu is taken as the latest AlertDialog Robolectric recorded.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
    }

    @Test
    public void showsEachPhotoAsThumbnail() throws Exception {
        // Every photo must be laid out as a grid child.
        assertEquals(PHOTOS.length, grid.getChildCount());
        // Waits on the last thumbnail only, taking it as the sign that the earlier ones have
        // loaded too.
        idleUntil(() -> thumbnail(PHOTOS.length - 1).getDrawable() != null);
        for (int i = 0; i < PHOTOS.length; i++) {
            Bitmap shown = ((BitmapDrawable) thumbnail(i).getDrawable()).getBitmap();
            Bitmap asset = assetBitmap(PHOTOS[i]);
            // Equal width shows no downsampling took place; one pixel at (10, 10) checks that the
            // right image reached the right cell.
            assertEquals(asset.getWidth(), shown.getWidth());
            assertEquals(asset.getPixel(10, 10), shown.getPixel(10, 10));
        }
    }

    @Test
    public void tapOpensViewerAtPhoto() {
        // Tapping the second photo must start the viewer with index_position 1; the default of -1
        // makes a missing extra fail.
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Photogallery_1594931699_cec9b00256_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index_position", -1));
    }

    @Test
    public void shareSendsPhotoStream() throws Exception {
        // Entry 1 of the long-press menu is share, taken on the third photo.
        longPressMenu(2, 1);
        // The shared bytes must equal the asset's bytes exactly, not a re-encoded copy.
        assertArrayEquals(assetBytes(PHOTOS[2]), streamBytes(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void wallpaperCopiesPhotoAndStartsChooser() throws Exception {
        // Granted up front so the wallpaper action copies at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Land Cruiser Wallpaper");

        // A row exists for each expected output file before either copy is made.
        indexInMediaStore(new File(folder, "wallpaper.jpg"));
        indexInMediaStore(new File(folder, "wallpaper1.jpg"));
        // Entry 0 of the long-press menu is the wallpaper action.
        longPressMenu(0, 0);
        assertArrayEquals(assetBytes(PHOTOS[0]), Files.readAllBytes(new File(folder, "wallpaper.jpg").toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps ACTION_ATTACH_DATA, the set-as intent.
        assertEquals(Intent.ACTION_ATTACH_DATA, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        longPressMenu(1, 0);
        // With wallpaper.jpg already taken, the second copy is expected as wallpaper1.jpg, leaving
        // the first file as it was.
        assertArrayEquals(assetBytes(PHOTOS[1]), Files.readAllBytes(new File(folder, "wallpaper1.jpg").toPath()));
    }

    @Test
    public void rationaleAsksOnlyOnPositiveButton() {
        // Permission not granted and a rationale due, so the wallpaper action shows the rationale
        // dialog before asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        longPressMenu(0, 0);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Declining the rationale must not request the permission at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        longPressMenu(0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Accepting requests it with request code 2, the same code the viewer test answers in
        // onRequestPermissionsResult.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
