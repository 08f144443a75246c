/*
 * Shows the app's bundled gallery photos as a grid of thumbnails, opens a detail activity when one
 * is tapped, and on long press offers to set the photo as wallpaper or share it. PhotoAdapter
 * reads the thumbnail file names from one string array, while the wallpaper and share actions
 * resolve the same adapter position through a second array in getPhotoAssetPath. Setting a
 * wallpaper first checks the external-storage write permission, keeping the chosen index in
 * pendingIndex until onRequestPermissionsResult. With permission, on SDK 9 and later it copies the
 * asset into the public Pictures folder, registers it with MediaStore and offers an ATTACH_DATA
 * chooser. Otherwise it streams the asset to WallpaperManager. wallpaperSetPending links those
 * direct writes to WallpaperSetReceiver, which is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.ixlerel.dev637521.app836455;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Thumbnail taps come back here through IntCallback.onIntResult, because the activity passes
 * itself to PhotoAdapter as the click listener.
 */
public class Photogallery_1594931699_cec9b00256 extends AndromoActivity implements IntCallback {
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;
    PhotoAdapter adapter;
    /**
     * -1 means the view settings have not been loaded yet; onCreate loads them only while it is
     * still -1.
     */
    int viewSettings = -1;
    /**
     * Static, so every instance of the activity shares one checker.
     */
    private static AndromoActivity.SettingsChecker settingsChecker = new AndromoActivity.SettingsChecker();

    /**
     * Set to true just before a direct WallpaperManager.setStream call, and reset to false when
     * that call fails, so the receiver only reports changes this activity started itself.
     */
    private boolean wallpaperSetPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * pendingIndex keeps the photo position chosen in the context menu while the permission
     * request is answered asynchronously.
     */
    private int pendingIndex, lastIndex = -1;
    /**
     * Set to 2 before permission is requested; 2 is the code onRequestPermissionsResult handles.
     */
    int permissionRequestCode;
    /**
     * thumbSize and spanCount stay 0 until onCreate derives them from the display size; layoutType
     * 1 selects the grid, 0 a linear list.
     */
    private int thumbSize = 0;
    private int spanCount = 0;
    private int layoutType = 1;
    /**
     * Static and evaluated once, when the class is loaded, so a change to the feature check takes
     * effect only in a new process.
     */
    private static boolean wallpaperEnabled = !FeatureChecks.isWallpaperDisabled();
    private static boolean shareEnabled = true;

    /**
     * Receives ACTION_WALLPAPER_CHANGED broadcasts once onCreate has registered it.
     */
    final class WallpaperSetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Wallpaper changes made elsewhere, or through the chooser path, leave the flag false
            // and show no toast; clearing it means one success message per direct set.
            if (wallpaperSetPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperSetPending = false;
            }
        }
    }

    /**
     * The item count is the length of photo_index_files, while the menu actions look up the same
     * position in photo_files, so both arrays are indexed by the same positions.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {
        private ImageLoader imageLoader = null;
        int arrayRes = R.array.Photogallery_1594931699_cec9b00256_photo_index_files;
        String[] photoFiles;
        Resources resources;
        private final LayoutInflater inflater;
        private IntCallback clickListener;
        private int thumbSize;

        /**
         * Holds one square thumbnail and turns its click and long press into a click callback or a
         * context menu keyed by the adapter position.
         */
        public static final class ThumbHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            private IntCallback clickListener;

            public ThumbHolder(View itemView, int thumbSize, IntCallback clickListener) {
                super(itemView);
                this.clickListener = clickListener;
                itemView.setOnClickListener(this);
                // The long-press menu is attached only when at least one of wallpaper or share is
                // enabled, so with both off a long press shows nothing.
                if (wallpaperEnabled || shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }
                thumbnail = itemView.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Width and height are both thumbSize, which onCreate derived so that
                    // spanCount columns fill the screen width.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
                }
            }

            @Override
            public final void onClick(View v) {
                if (clickListener != null) {
                    // The position may be RecyclerView.NO_POSITION (-1) while a layout is pending;
                    // it is forwarded unchanged.
                    int position = getAdapterPosition();
                    clickListener.onIntResult(position);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                // Each item's id carries the adapter position and its group id the action (1 =
                // wallpaper, 3 = share); onContextItemSelected decodes both, and rejects an id of
                // -1.
                final int position = getAdapterPosition();
                contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
                if (wallpaperEnabled) {
                    contextMenu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
                }
                if (shareEnabled) {
                    contextMenu.add(3, position, 0, R.string.photo_context_menu_share);
                }
            }
        }

        /**
         * The photo name array is read once here; later changes to resources are not picked up by
         * an existing adapter.
         */
        public PhotoAdapter(Context context, int thumbSize, IntCallback clickListener) {
            this.inflater = LayoutInflater.from(context);
            imageLoader = ImageLoader.create(context);
            this.resources = context.getResources();
            this.photoFiles = resources.getStringArray(arrayRes);
            this.thumbSize = thumbSize;
            this.clickListener = clickListener;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
            // Inflated with the parent only to get layout params (attach is false); RecyclerView
            // adds the view itself.
            View itemView = LayoutInflater.from(group.getContext()).inflate(R.layout.index_grid_entry, group, false);
            return new ThumbHolder(itemView, thumbSize, clickListener);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

            String url;
            ThumbHolder thumbHolder = (ThumbHolder) holder;
            if (thumbHolder != null) {
                if (thumbHolder.thumbnail != null) {
                    // The path is relative to the APK assets; for example, an entry "a.jpg" gives
                    // "Photogallery_1594931699_cec9b00256/gallery_0/a.jpg".
                    url = "Photogallery_1594931699_cec9b00256/gallery_0/" + photoFiles[i];
                    ImageLoadCallback callback = new ImageLoadCallback(thumbHolder.thumbnail, url);
                    // tag the view with the path being loaded; cleared when the image is returned at once
                    thumbHolder.thumbnail.setTag(url);
                    // A non-null result is shown at once and the tag cleared; on null the tag
                    // keeps the url, and the callback holds the same view and url.
                    BitmapDrawable cachedThumb = imageLoader.loadBitmap(url, callback);
                    if (cachedThumb != null) {
                        thumbHolder.thumbnail.setImageDrawable(cachedThumb);
                        thumbHolder.thumbnail.setTag(null);
                    }
                }

            }
        }

        @Override
        public final int getItemCount() {
            return this.photoFiles.length;
        }
    }

    /**
     * Maps an adapter position to an asset path using the photo_files array, which is read on
     * every call; an empty entry yields "" and callers test for that. For example, entry "c.jpg"
     * at index 2 gives "Photogallery_1594931699_cec9b00256/gallery_0/c.jpg".
     */
    private String getPhotoAssetPath(int index) {
        String photoPath = "";
        String[] photos = getResources().getStringArray(R.array.Photogallery_1594931699_cec9b00256_photo_files);
        if (photos[index] != "") {
            photoPath = "Photogallery_1594931699_cec9b00256/gallery_0/" + photos[index];
        }
        return photoPath;

    }

    @Override
    public final void refreshAds() {
        super.refreshAds();
        // Reloads the ad into the same container that onCreate fills.
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(Photogallery_1594931699_cec9b00256.this, adLayout);
    }

    @Override
    protected final boolean isRootActivity() {
        return false;
    }

    @Override
    protected final boolean isSettingEnabled() {
        return settingsChecker.isEnabled(this, "none");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id is the adapter position stored by ThumbHolder.onCreateContextMenu, and the
        // group id picks the action.
        int selectedIndex = item.getItemId();
        // An id of -1 comes from a holder without a position and is passed on to the superclass
        // unhandled.
        if (selectedIndex != -1) {
            switch (item.getGroupId()) {
                case 1: {
                    if (wallpaperEnabled) {
                        // wallpaper setting
                        permissionRequestCode = 2;
                        // Stored before asking, because the permission answer arrives later in
                        // onRequestPermissionsResult, which reads pendingIndex.
                        pendingIndex = selectedIndex;
                        int permissionCheck = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            // When Android advises a rationale, a dialog explains the request
                            // first; both buttons share one listener, and only the positive one
                            // goes on to request the permission.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String requestDescription = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Photogallery_1594931699_cec9b00256.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                                        }
                                    }
                                };
                                new android.support.v7.app.AlertDialog.Builder(this).setMessage(requestDescription).setPositiveButton(okListener).setNegativeButton(okListener).create().show();
                            } else {
                                // Uses the same code 2 that onRequestPermissionsResult matches.
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2 /* REQUEST CODE */);
                            }
                        } else {
                            // Already granted, so the wallpaper is set without a prompt.
                            setAsWallpaper(pendingIndex);
                        }
                    }
                    // The item counts as consumed even when wallpaper is disabled and nothing
                    // happens.
                    return true;
                }
                // Group 2 is consumed without any action.
                case 2: {
                    return true;
                }
                case 3: {
                    // share image
                    if (shareEnabled) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/jpeg");

                        String photoAssetPath = getPhotoAssetPath(selectedIndex);
                        if (photoAssetPath != "") {
                            // Builds a content URI under the app's FileAssetProvider authority
                            // followed by the asset path, e.g.
                            // ".../FileAssetProvider/Photogallery_1594931699_cec9b00256/gallery_0/c.jpg",
                            // so the receiving app reads the asset through that provider.
                            Uri uri = Uri.parse("content://com.ixlerel.dev637521.app836455.provider.FileAssetProvider/" + photoAssetPath);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share = Intent.createChooser(share, getString(R.string.share_using));
                        } else {
                            // With no asset path for the position there is nothing to share, and
                            // no activity is started.
                            share = null;
                        }
                        if (share != null) {
                            startActivity(share);
                        }
                    }
                    return true;
                }
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Looks up the MediaStore image row whose DATA column equals the file's absolute path and
     * returns EXTERNAL_CONTENT_URI with its id appended (id 42 gives ".../42"). When no row exists
     * but the file does, it inserts a row holding only the path and returns the insert result.
     * When the file is missing it returns null.
     */
    private static Uri findOrInsertMediaUri(Context context, File file) {

        String filePath = file.getAbsolutePath();
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media._ID
                },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] {
                        filePath
                }, null);

        // Only the first matching row is used, and the cursor is closed on both branches.
        if (c != null && c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
            c.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else {
            if (c != null) {
                c.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);

                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private static String uniqueFileUri(String directory, String fileNameWithoutExt, String fileNameExtension) {
        // ensure that we have a unique filename in the dir
        String fileName = fileNameWithoutExt + fileNameExtension;
        File file = new File(directory, fileName);
        int count = 0;
        while (file.exists()) {
            ++count;
            fileName = fileNameWithoutExt + count + fileNameExtension;
            file = new File(directory, fileName);
        }
        return "file://" + directory + File.separator + fileName;
    }

    /**
     * Copies the asset to outFile in 8 KB chunks through buffered streams; input is closed before
     * output, and closing output flushes the buffer to disk.
     */
    private static void copyAssetToFile(AssetFileDescriptor afd, File outFile) throws IOException {
        OutputStream output = null;
        InputStream input = null;
        try {
            byte[] data = new byte[8192];
            input = new BufferedInputStream(afd.createInputStream());
            output = new BufferedOutputStream(new FileOutputStream(outFile));
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown after logging so the caller can delete the partial file and report the
            // failure.
            throw e;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    private Uri copyToPictures(int photoIndex, boolean isWallpaper) {
        String photoPath = getPhotoAssetPath(photoIndex);
        if (photoPath != "") {
            Uri assetUri = Uri.parse(photoPath);
            if (assetUri != null) {
                String fileName = assetUri.getLastPathSegment();
                // The extension includes the dot: "car.jpg" gives ".jpg".
                String fileNameExt = fileName.substring(fileName.lastIndexOf("."));
                if (isWallpaper) {
                    if (fileName != null && !"".equals(fileName)) {
                        fileNameExt = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        fileNameExt = ".jpg";
                    }
                } else {
                    if (fileName == null || "".equals(fileName)) {
                        fileName = "image";
                        fileNameExt = ".jpg";
                    }
                }
                String targetPath = null;
                File targetDir;
                // getExternalStoragePublicDirectory exists from API level 8, so older devices
                // build the same Pictures path by hand.
                if (Build.VERSION.SDK_INT >= 8) {
                    targetDir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), File.separator + "Land Cruiser Wallpaper");
                } else {
                    targetDir = new File(Environment.getExternalStorageDirectory() + File.separator
                            + "Pictures" + File.separator + "Land Cruiser Wallpaper");
                }
                if (!targetDir.exists()) {
                    // mkdirs also creates any missing parent directories.
                    targetDir.mkdirs();
                }
                String targetDirPath = targetDir.getAbsolutePath();
                if (targetDirPath != null) {
                    targetPath = uniqueFileUri(targetDirPath, fileName, fileNameExt);
                }
                Uri targetUri = null;
                File targetFile = null;
                if (targetPath != null) {
                    targetUri = Uri.parse(targetPath);
                    if (targetUri != null) {
                        targetFile = new File(targetUri.getPath());
                    }
                }
                // When the copy fails, the partial file is deleted and the failure shown.
                // findOrInsertMediaUri returns null when the file does not exist, which then skips
                // the chooser.
                if (targetFile != null) {
                    try {
                        // copy
                        AssetFileDescriptor afd = getResources().getAssets().openFd(photoPath);
                        copyAssetToFile(afd, targetFile);
                        // tell gallery about it
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(targetUri);
                        sendBroadcast(mediaScanIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        targetFile.delete();
                        Toast.makeText(Photogallery_1594931699_cec9b00256.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
                return targetUri;
            }
        }
        return null;
    }

    /**
     * On SDK 9 and later, or when WallpaperSupport asks for a chooser, the work goes to
     * setWallpaperViaIntent. Otherwise the asset is streamed straight into WallpaperManager.
     */
    private void setAsWallpaper(int index) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT >= 9 || WallpaperSupport.useChooser()) {
                setWallpaperViaIntent(index);
            } else {
                String photoPath = getPhotoAssetPath(index);
                if (photoPath != "") {
                    // try-with-resources closes the asset stream after setStream, whether it
                    // succeeds or fails.
                    try (InputStream inputStream = getResources().getAssets().open(photoPath)) {
                        // Set before setStream so the ACTION_WALLPAPER_CHANGED broadcast caused by
                        // this call finds the flag raised.
                        wallpaperSetPending = true;
                        WallpaperManager.getInstance(Photogallery_1594931699_cec9b00256.this).setStream(inputStream);
                    } catch (IOException e) {
                        // Cleared on failure so a later wallpaper change from elsewhere does not
                        // show the success toast.
                        wallpaperSetPending = false;
                        Toast.makeText(Photogallery_1594931699_cec9b00256.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Copies the photo out of the assets, resolves a MediaStore content URI for the copy, and asks
     * another app via ACTION_ATTACH_DATA to use it. When no app handles that, it falls back to the
     * system picker or a direct setStream.
     */
    private void setWallpaperViaIntent(int index) {
        if (wallpaperEnabled) {
            String photoPath = getPhotoAssetPath(index);
            if (photoPath != "") {
                // wallpaperEnabled is true whenever this line runs, so the copy is always named
                // "wallpaper" plus the extension.
                Uri targetWallpaperUri = copyToPictures(index, wallpaperEnabled);
                File filePathForMediaIntent = new File(targetWallpaperUri.getPath());
                Uri uriForMediaIntent = findOrInsertMediaUri(this, filePathForMediaIntent);
                if (uriForMediaIntent != null) {
                    Intent targetIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    targetIntent.setDataAndType(uriForMediaIntent, "image/*");
                    targetIntent.putExtra("mimeType", "image/*");
                    // The flags grant the chosen app read and write access to the content URI.
                    targetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(targetIntent, getString(R.string.set_as_chooser_title));
                    // NEW_TASK starts the chooser in its own task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {

                        startActivity(chooser);

                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed app handles ATTACH_DATA. Use the system
                        // wallpaper picker first; otherwise set the wallpaper directly from the
                        // asset.
                        if (WallpaperSupport.hasPicker()) {
                            WallpaperSupport.openPicker(this);
                        } else {
                            try {
                                if (photoPath != "") {
                                    // Same direct path as in setAsWallpaper; the flag again lets
                                    // the receiver report success.
                                    try (InputStream inputStream = getResources().getAssets().open(photoPath)) {
                                        wallpaperSetPending = true;
                                        WallpaperManager.getInstance(Photogallery_1594931699_cec9b00256.this).setStream(inputStream);
                                    } catch (IOException ioexception) {
                                        wallpaperSetPending = false;
                                        Toast.makeText(Photogallery_1594931699_cec9b00256.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException npe) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The receiver is registered before the layout is built and stays registered until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, intentFilter);
        if (viewSettings == -1) {
            viewSettings = ViewSettings.load(this);
        }
        setActivityTitle(R.string.Photogallery_1594931699_cec9b00256_activity_title);
        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // The cell starts at a third of the shorter screen side, then becomes the width
            // divided by the column count, rounded up. Portrait 1080x1920: min(360, 640) = 360,
            // 1080/360 = 3 columns, so 360 px cells. Landscape 1920x1080: 360, 1920/360 = 5
            // columns; 5 < 5.33 so 6 columns of 1920/6 = 320 px.
            this.thumbSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            this.spanCount = display.getWidth() / thumbSize;
            if (this.spanCount < ((double) display.getWidth() / (double) thumbSize)) {
                this.spanCount += 1;
            }
            this.thumbSize = display.getWidth() / this.spanCount;

            // Item changes never resize the RecyclerView itself, since the size comes from the
            // layout.
            recyclerView.setHasFixedSize(true);
            // layoutType is initialised to 1, so the grid manager is the one chosen unless that
            // field changes.
            switch (layoutType) {
                case 0: {
                    layoutManager = new LinearLayoutManager(this);
                    break;
                }
                case 1: {
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                }
                default: {
                    layoutManager = new LinearLayoutManager(this);
                    break;
                }
            }

            recyclerView.setLayoutManager(layoutManager);
            // The activity passes itself as the IntCallback, so taps reach onIntResult.
            adapter = new PhotoAdapter(this, this.thumbSize, this);
            if (layoutType == 1) {
                // The 4.0F spacing decoration is added only for the grid layout.
                recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0F));
            }
            recyclerView.setAdapter(adapter);
        }
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in onCreate; without it the receiver would stay
        // registered after the activity is destroyed.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 2, the wallpaper storage request, is handled here; other codes go to the
        // superclass.
        switch (requestCode) {
            case 2 /* REQUEST CODE */: {
                // An empty result array, which Android delivers for a cancelled request, does
                // nothing, and so does a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the index stored in onContextItemSelected before the request was made.
                    setAsWallpaper(pendingIndex);
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the detail activity for the tapped position, looked up by class name at run time. If
     * that class cannot be found, nothing happens. CLEAR_TOP reuses an instance already in the
     * back stack, and "index_position" carries the adapter position.
     */
    @Override
    public final void onIntResult(int result) {
        Class<?> targetActivity;
        try {
            targetActivity = Class.forName("com.ixlerel.dev637521.app836455.Photogallery_1594931699_cec9b00256_Content");
            Intent intent = new Intent(this, targetActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", result);
            ActivityLauncher.launch(this, intent);
        } catch (ClassNotFoundException e1) {
        }
    }

    @Override
    protected final String getActivityType() {
        // A fixed type label for this activity.
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1594931699_cec9b00256_activity_title);
    }

    @Override
    protected final void setContentLayout() {
        // This layout is where onCreate and refreshAds look for R.id.recycler and
        // R.id.contentAdLayout.
        setContentView(R.layout.photo_index_main);
    }

    @Override
    public final String[] getActivityClasses() {
        // Read from the activity_000_classes string array on each call.
        return getResources().getStringArray(R.array.activity_000_classes);
    }
}
