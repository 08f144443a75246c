/*
 * Full-screen photo viewer that pages through the gallery images named in a string-array resource
 * and loads each one from app assets into a PhotoViewerFragment built by PhotoPagerAdapter.
 * Caption visibility is state shared by the activity and its fragments. The options menu toggles
 * it, page scrolls and selections push it to the pages on screen, and it is saved and restored
 * under "CaptionState". Sharing copies the current asset into internal storage and sends it
 * through a FileProvider URI. Setting a wallpaper first needs storage write permission, then
 * copies the asset into public Pictures, registers it with MediaStore and offers an ATTACH_DATA
 * chooser, with WallpaperManager as the fallback.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixlerel.dev637521.app836455.ads.AdConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the pager's page-change listener so that caption state follows swipes and
 * page selections.
 */
public class Photogallery_1594931699_cec9b00256_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {
   /**
    * Shared by all instances and created in the static initializer; isSettingEnabled asks it about
    * the key "none".
    */
   private static AndromoActivity.SettingsChecker settingsChecker;
   int selectedIndex;
   /**
    * Final so that the same receiver instance registered in onCreate is the one unregistered in
    * onDestroy.
    */
   private final BroadcastReceiver wallpaperReceiver;
   private boolean wallpaperEnabled;
   /**
    * True only between a direct WallpaperManager.setStream call and the next WALLPAPER_CHANGED
    * broadcast, so wallpaper changes made elsewhere show no success toast.
    */
   private boolean wallpaperSetPending;
   PhotoViewPager pager;
   PhotoPagerAdapter pagerAdapter;
   private boolean shareEnabled;
   /**
    * Set to 2 before a permission request; onRequestPermissionsResult only handles request code 2.
    */
   private int permissionRequestCode;
   /**
    * Decides both the starting caption state on a fresh launch and whether the captions menu item
    * is kept.
    */
   private boolean captionsDefault;
   private boolean captionsVisible;
   private ImageLoader imageLoader;
   /**
    * When true, onCreate opens the gallery at the page passed in the "index_position" intent
    * extra.
    */
   private boolean useIntentIndex;

   public Photogallery_1594931699_cec9b00256_Content() {
      this.selectedIndex = -1;
      this.useIntentIndex = true;
      // Read once per instance, so the wallpaper menu item, context item and code paths all see
      // the same decision for the activity's lifetime.
      this.wallpaperEnabled = !FeatureChecks.isWallpaperDisabled();
      this.shareEnabled = true;
      this.wallpaperReceiver = new Photogallery_1594931699_cec9b00256_Content.WallpaperSetReceiver();
      this.wallpaperSetPending = false;
      this.captionsDefault = false;
      this.captionsVisible = this.captionsDefault;
      this.imageLoader = null;
   }

   @Override
   public final String[] getActivityClasses() {
      return this.getResources().getStringArray(R.array.activity_000_classes);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setActivityTitle(R.string.Photogallery_1594931699_cec9b00256_activity_title);
      boolean captionState;
      // After recreation the saved state wins and defaults to visible if the key is missing; a
      // fresh launch uses captionsDefault.
      if (savedInstanceState != null) {
         captionState = savedInstanceState.getBoolean("CaptionState", true);
      } else {
         captionState = this.captionsDefault;
      }

      this.captionsVisible = captionState;
      // Must exist before the adapter is built, because getItem hands this loader to every
      // fragment it creates.
      this.imageLoader = ImageLoader.create(this);
      IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
      // Registered before any wallpaper can be set so that the broadcast following setStream is
      // caught; onDestroy unregisters it.
      this.registerReceiver(this.wallpaperReceiver, filter);
      this.pagerAdapter = new Photogallery_1594931699_cec9b00256_Content.PhotoPagerAdapter(this.getSupportFragmentManager());
      this.pager = this.findViewById(R.id.pager);
      // The gap between pages is 16dp converted to pixels for this screen.
      this.pager.setPageMargin((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, this.getResources().getDisplayMetrics()));
      this.pager.setAdapter(this.pagerAdapter);
      this.pager.setOnPageChangeListener(this);
      if (this.useIntentIndex) {
         Bundle extras = this.getIntent().getExtras();
         int startIndex = -1;
         if (extras != null) {
            startIndex = extras.getInt("index_position", -1);
         }

         // -1 means no extra was given, and the pager stays on page 0. The jump is not animated,
         // so the viewer opens directly on the tapped photo.
         if (startIndex != -1) {
            this.pager.setCurrentItem(startIndex, false);
         }
      }

      AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
   }

   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {
      // Runs after onCreate and sets the same state again before super restores the fragments.
      if (savedInstanceState != null) {
         this.captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
      }

      super.onRestoreInstanceState(savedInstanceState);
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   protected final boolean isDetailActivity() {
      return true;
   }

   @Override
   protected final String getActivityType() {
      return "Photo";
   }

   @Override
   protected final String getActivityTitle() {
      return this.getString(R.string.Photogallery_1594931699_cec9b00256_activity_title);
   }

   @Override
   protected final boolean isSettingEnabled() {
      return settingsChecker.isEnabled(this, "none");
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

   // The photo viewer always uses the pinned variant of the detail styles
   @Override
   protected final int getThemeStyle() {
      int style = super.getThemeStyle();
      if (style == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
         style = R.style.DetailOverrides_PinnedWithBackgroundImage;
      } else if (style == R.style.DetailOverrides_UnpinnedNoImage) {
         style = R.style.DetailOverrides_PinnedNoImage;
      }

      return style;
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
      if (menu != null) {
         // With captionsDefault false, as the constructor sets it, the captions toggle is removed
         // from the menu.
         if (!this.captionsDefault) {
            menu.removeItem(R.id.captions);
         }

         if (!this.wallpaperEnabled) {
            menu.removeItem(R.id.set_as_wallpaper);
         }
      }

      if (this.shareEnabled) {
         // The share item is added in code rather than from the menu resource and kept on the app
         // bar.
         MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
         if (shareItem != null) {
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareItem.setIcon(R.drawable.ic_share_black_24dp);
         }
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == R.id.captions) {
         // Flips the shared state, then animates the change on the visible page only.
         this.captionsVisible = !this.captionsVisible;
         int currentItem = this.pager.getCurrentItem();
         this.applyCaptionState(currentItem, this.captionsVisible, true);

         // Other live pages switch without animation. For example, with five photos and page 2
         // showing, pages 0, 1, 3 and 4 are updated if their weak references still hold a
         // fragment. Pages already destroyed pick up the state when they are rebuilt through
         // getItem.
         for (int position = 0; position < this.pagerAdapter.getCount(); ++position) {
            Fragment fragment = null;
            WeakReference<Fragment> reference = this.pagerAdapter.fragments.get(position);
            if (reference != null) {
               fragment = reference.get();
            }

            // The map only ever holds PhotoViewerFragment instances, because instantiateItem casts
            // to that type before storing.
            PhotoViewerFragment photoFragment = (PhotoViewerFragment)fragment;
            if (position != currentItem && photoFragment != null) {
               photoFragment.setCaptionVisible(this.captionsVisible, false);
            }
         }

         return true;
      } else if (itemId == R.id.share) {
         Intent chooser = this.createShareChooser(this.pager.getCurrentItem());
         if (chooser != null) {
            this.startActivity(chooser);
         }
         return true;
      } else if (itemId == R.id.set_as_wallpaper) {
         // Wallpaper is set only through the permission check, which calls setAsWallpaper directly
         // when access is already granted or after it is granted.
         this.checkStoragePermission();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   public boolean onContextItemSelected(MenuItem item) {
      int currentItem = this.pager.getCurrentItem();
      // Group ids match those added in onCreateContextMenu: 1 is wallpaper and 3 is share. Group 2
      // is consumed with no action, and any other group goes to super.
      if (currentItem == -1) {
         return super.onContextItemSelected(item);
      } else {
         switch (item.getGroupId()) {
         case 1:
            if (this.wallpaperEnabled) {
               this.checkStoragePermission();
            }
            break;
         case 2:
            break;
         case 3:
            if (this.shareEnabled) {
               Intent chooser = this.createShareChooser(currentItem);
               if (chooser != null) {
                  this.startActivity(chooser);
               }
            }
            break;
         default:
            return super.onContextItemSelected(item);
         }

         return true;
      }
   }

   @Override
   public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
      super.onCreateContextMenu(menu, view, menuInfo);
      menu.setHeaderTitle(R.string.photo_context_menu_title);
      if (this.wallpaperEnabled) {
         menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
      }

      if (this.shareEnabled) {
         menu.add(3, 0, 0, R.string.photo_context_menu_share);
      }

   }

   /**
    * Has three outcomes. If access is granted, the wallpaper is set at once. If access was refused
    * before, a dialog explains why, and the request is made only on the positive button. Otherwise
    * the request is made directly. Results arrive in onRequestPermissionsResult with code 2.
    */
   private void checkStoragePermission() {
      this.permissionRequestCode = 2;
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
         if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String message = this.getString(R.string.file_save_permission_request);
            this.showDialog(message, new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface dialog, int which) {
                  if (which == DialogInterface.BUTTON_POSITIVE) {
                     ActivityCompat.requestPermissions(Photogallery_1594931699_cec9b00256_Content.this,
                           new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                           Photogallery_1594931699_cec9b00256_Content.this.permissionRequestCode);
                  }
               }
            });
         } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
         }
      } else {
         this.setAsWallpaper(this.pager.getCurrentItem());
      }

   }

   /**
    * Both buttons share one listener, which tells them apart by the which argument.
    */
   private void showDialog(String message, DialogInterface.OnClickListener listener) {
      (new android.support.v7.app.AlertDialog.Builder(this)).setMessage(message).setPositiveButton(listener).setNegativeButton(listener).create().show();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      switch (requestCode) {
      case 2:
         // An empty result array means the request was interrupted, and it is treated as a
         // refusal. On a grant, the page showing at that moment is used.
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.setAsWallpaper(this.pager.getCurrentItem());
         }
         break;
      default:
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }

   }

   /**
    * Copies the asset into the app's internal files directory under a millisecond-timestamp name
    * that keeps the extension. For example, ".../gallery_0/beach.jpg" becomes "<millis>.jpg". The
    * file is then exposed through a FileProvider URI with the authority packageName + ".provider"
    * and a read grant. Any exception during the copy or URI lookup returns null, so callers skip
    * startActivity.
    */
   private Intent createShareIntent(int position) {
      if (this.shareEnabled) {
         Intent intent = new Intent(Intent.ACTION_SEND);
         intent.setType("image/*");
         String assetPath = this.getPhotoAssetPath(position);
         if (assetPath != "") {
            // The extension is taken from the last dot and includes the dot.
            String extension = assetPath.substring(assetPath.lastIndexOf("."));
            File shareFile = new File(this.getFilesDir(), System.currentTimeMillis() + extension);

            try {
               InputStream input = this.getAssets().open(assetPath);
               byte[] buffer = new byte[1024];
               FileOutputStream output = new FileOutputStream(shareFile);

               // Copies in 1 KB chunks until read returns zero or -1.
               for (int read = input.read(buffer, 0, 1024); read > 0; read = input.read(buffer, 0, 1024)) {
                  output.write(buffer, 0, read);
               }

               output.close();
               input.close();
               Uri contentUri = FileProviderWrapper.getUriForFile(this.getApplicationContext(), this.getPackageName() + ".provider", shareFile);
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.putExtra(Intent.EXTRA_STREAM, contentUri);
               return intent;
            } catch (Exception exception) {
               return null;
            }
         }
      }

      return null;
   }

   /**
    * Returns null when sharing is off or the share intent could not be built.
    */
   private Intent createShareChooser(int position) {
      if (this.shareEnabled) {
         Intent intent = this.createShareIntent(position);
         if (intent != null) {
            return Intent.createChooser(intent, this.getString(R.string.share_using));
         }
      }

      return null;
   }

   private void setAsWallpaper(int position) {
      if (this.wallpaperEnabled) {
         // On SDK 9 and later the chooser path is always taken. The direct setStream branch runs
         // only on older platforms where WallpaperSupport.useChooser() is false.
         if (Build.VERSION.SDK_INT >= 9 || WallpaperSupport.useChooser()) {
            this.attachWallpaperIntent(position);
         } else {
            String assetPath = this.getPhotoAssetPath(position);
            if (assetPath != "") {
               try (InputStream stream = this.getResources().getAssets().open(assetPath)) {
                  // The flag is raised before setStream so that the resulting WALLPAPER_CHANGED
                  // broadcast produces the success toast. It is cleared again on failure.
                  this.wallpaperSetPending = true;
                  WallpaperManager.getInstance(this).setStream(stream);
               } catch (IOException exception) {
                  this.wallpaperSetPending = false;
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
               }
            }
         }

      }
   }

   /**
    * Maps a page index to its asset path under the gallery folder. For example, position 0 with
    * the entry "a.jpg" gives "Photogallery_1594931699_cec9b00256/gallery_0/a.jpg". Position -1, or
    * a position equal to the array length, gives "".
    */
   private String getPhotoAssetPath(int position) {
      String[] files = this.getResources().getStringArray(R.array.Photogallery_1594931699_cec9b00256_photo_files);
      return position >= 0 && position < files.length && files[position] != "" ? "Photogallery_1594931699_cec9b00256/gallery_0/" + files[position] : "";
   }

   /**
    * Other apps need a MediaStore content URI, so the asset is first copied to public Pictures and
    * registered there. The ATTACH_DATA chooser then receives read and write grants on that URI.
    */
   private void attachWallpaperIntent(int position) {
      if (this.wallpaperEnabled) {
         String assetPath = this.getPhotoAssetPath(position);
         if (assetPath != "") {
            Uri fileUri = this.copyToPictures(position, this.wallpaperEnabled);
            File file = new File(fileUri.getPath());
            Uri mediaUri = findOrInsertMediaUri(this, file);
            if (mediaUri != null) {
               Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
               intent.setDataAndType(mediaUri, "image/*");
               intent.putExtra("mimeType", "image/*");
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
               Intent chooser = Intent.createChooser(intent, this.getString(R.string.set_as_chooser_title));
               chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

               try {
                  this.startActivity(chooser);
               } catch (ActivityNotFoundException notFound) {
                  // If no activity can handle the chooser, a wallpaper picker is tried first, and
                  // the image is set directly only if no picker exists.
                  if (WallpaperSupport.hasPicker()) {
                     WallpaperSupport.openPicker(this);
                     return;
                  }

                  // No chooser available: set the wallpaper directly
                  try {
                     if (assetPath != "") {
                        try (InputStream stream = this.getResources().getAssets().open(assetPath)) {
                           this.wallpaperSetPending = true;
                           WallpaperManager.getInstance(this).setStream(stream);
                        } catch (IOException exception) {
                           this.wallpaperSetPending = false;
                           Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        }
                     }
                  } catch (NullPointerException ignored) {
                  }
               }

            }
         }
      }
   }

   private Uri copyToPictures(int position, boolean asWallpaper) {
      String assetPath = this.getPhotoAssetPath(position);
      File target = null;
      if (assetPath != "") {
         Uri assetUri = Uri.parse(assetPath);
         if (assetUri != null) {
            String baseName = assetUri.getLastPathSegment();
            // The extension is computed before the branches, so a wallpaper copy keeps the asset's
            // own extension, such as ".png".
            String extension = baseName.substring(baseName.lastIndexOf("."));
            if (asWallpaper) {
               if (baseName != null && !"".equals(baseName)) {
                  extension = baseName.substring(baseName.lastIndexOf("."));
                  baseName = "wallpaper";
               } else {
                  baseName = "wallpaper";
                  extension = ".jpg";
               }
            } else if (baseName == null || "".equals(baseName)) {
               baseName = "image";
               extension = ".jpg";
            }

            File picturesDir;
            // On SDK 8 and later the public Pictures directory is used; older platforms build the
            // same location from the external storage root.
            if (Build.VERSION.SDK_INT >= 8) {
               picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Land Cruiser Wallpaper");
            } else {
               picturesDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Land Cruiser Wallpaper");
            }

            if (!picturesDir.exists()) {
               picturesDir.mkdirs();
            }

            String path = picturesDir.getAbsolutePath();
            if (path != null) {
               path = uniqueFileUri(path, baseName, extension);
            }

            Uri targetUri = null;
            if (path != null) {
               targetUri = Uri.parse(path);
               if (targetUri != null) {
                  target = new File(targetUri.getPath());
               }
            }

            if (target != null) {
               try {
                  // AssetManager.openFd throws for assets stored compressed in the package, and
                  // that IOException lands in the catch below.
                  copyAssetToFile(this.getResources().getAssets().openFd(assetPath), target);
                  this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, targetUri));
               } catch (IOException exception) {
                  exception.printStackTrace();
                  // Deletes any partially written file before reporting the failure.
                  target.delete();
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
               }
            }

            return targetUri;
         }
      }

      return null;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float offset) {
      // During a swipe, the outgoing page and the incoming page (position + 1) both get the
      // current caption state. Past the last page, applyCaptionState ignores the out-of-range
      // index.
      this.applyCaptionState(position, this.captionsVisible, false);
      this.applyCaptionState(position + 1, this.captionsVisible, false);
   }

   @Override
   public final void onPageSelected(int position) {
      this.pager.d = null;
      this.applyCaptionState(position, this.captionsVisible, false);
   }

   /**
    * The bounds check keeps instantiateItem within the adapter's count. instantiateItem returns
    * the existing fragment or creates one through getItem, and it also refreshes the
    * weak-reference map.
    */
   private void applyCaptionState(int position, boolean visible, boolean animate) {
      if (position >= 0 && position < this.pagerAdapter.getCount()) {
         PhotoViewerFragment fragment = (PhotoViewerFragment)this.pagerAdapter.instantiateItem(this.pager, position);
         if (fragment != null) {
            fragment.setCaptionVisible(visible, animate);
         }

      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      if (outState != null) {
         // Read back in onCreate and onRestoreInstanceState under the same key.
         outState.putBoolean("CaptionState", this.captionsVisible);
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Pairs with the registration in onCreate.
      this.unregisterReceiver(this.wallpaperReceiver);
   }

   /**
    * Looks up the image row whose DATA column equals the file's absolute path. For example, a row
    * with id 42 gives EXTERNAL_CONTENT_URI with "/42" appended. With no row, it inserts one if the
    * file exists and returns the new URI. If the file does not exist, it returns null.
    */
   private static Uri findOrInsertMediaUri(Context context, File file) {
      String absolutePath = file.getAbsolutePath();
      Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{absolutePath}, null);
      if (cursor != null && cursor.moveToFirst()) {
         int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
         cursor.close();
         return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
      } else {
         if (cursor != null) {
            cursor.close();
         }
         if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, absolutePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         } else {
            return null;
         }
      }
   }

   private static String uniqueFileUri(String directory, String baseName, String extension) {
      String fileName = baseName + extension;
      File file = new File(directory, fileName);
      int counter = 0;

      while (file.exists()) {
         ++counter;
         fileName = baseName + counter + extension;
         file = new File(directory, fileName);
      }

      return "file://" + directory + File.separator + fileName;
   }

   /**
    * Copies through 8 KB buffered streams. Read and write errors are printed and rethrown to the
    * caller. The finally block closes input before output, and a close failure is also rethrown.
    */
   private static void copyAssetToFile(AssetFileDescriptor descriptor, File file) throws IOException {
      InputStream input = null;
      OutputStream output = null;

      try {
         byte[] buffer = new byte[8192];
         input = new BufferedInputStream(descriptor.createInputStream());
         output = new BufferedOutputStream(new FileOutputStream(file));

         int read;
         while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }
      } catch (IOException exception) {
         exception.printStackTrace();
         throw exception;
      } finally {
         try {
            if (input != null) {
               input.close();
            }

            if (output != null) {
               output.close();
            }
         } catch (IOException closeException) {
            closeException.printStackTrace();
            throw closeException;
         }
      }

   }

   /**
    * photo_main must provide the pager and contentAdLayout views that onCreate and refreshAds look
    * up.
    */
   @Override
   protected final void setContentLayout() {
      this.setContentView(R.layout.photo_main);
   }

   @Override
   public final void refreshAds() {
      super.refreshAds();
      // Loads the content-slot ad again into the same layout that onCreate uses.
      AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
   }

   static {
      settingsChecker = new AndromoActivity.SettingsChecker();
   }

   /**
    * Shows one success toast per direct wallpaper set. Clearing the flag stops later wallpaper
    * changes from showing another toast.
    */
   private final class WallpaperSetReceiver extends BroadcastReceiver {
      private WallpaperSetReceiver() {
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         if (Photogallery_1594931699_cec9b00256_Content.this.wallpaperSetPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Photogallery_1594931699_cec9b00256_Content.this.wallpaperSetPending = false;
         }
      }
   }

   /**
    * Page count comes from the photo files array. getItem indexes the titles and captions arrays
    * at the same position, so each of those must be at least as long as the files array.
    */
   public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
      // Fragments currently instantiated by the pager, by position
      Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

      public PhotoPagerAdapter(FragmentManager fragmentManager) {
         super(fragmentManager);
      }

      @Override
      public final void destroyItem(ViewGroup container, int position, Object object) {
         // The reference is cleared but its map entry is kept, so later lookups find the reference
         // and get null from it.
         super.destroyItem(container, position, object);
         WeakReference<Fragment> reference = this.fragments.get(position);
         if (reference != null) {
            reference.clear();
         }
      }

      @Override
      public final int getCount() {
         // Re-reads the resource array on every call instead of caching its length.
         return Photogallery_1594931699_cec9b00256_Content.this.getResources().getStringArray(R.array.Photogallery_1594931699_cec9b00256_photo_files).length;
      }

      @Override
      public final Fragment getItem(int position) {
         Resources resources = Photogallery_1594931699_cec9b00256_Content.this.getResources();
         if (resources != null) {
            String[] files = resources.getStringArray(R.array.Photogallery_1594931699_cec9b00256_photo_files);
            String[] titles = resources.getStringArray(R.array.Photogallery_1594931699_cec9b00256_photo_titles);
            String[] captions = resources.getStringArray(R.array.Photogallery_1594931699_cec9b00256_photo_captions);
            if (files != null && titles != null && captions != null) {
               String imagePath = "Photogallery_1594931699_cec9b00256/gallery_0/" + files[position];
               // The current caption state is passed in, so pages built after a toggle start in
               // that state.
               return PhotoViewerFragment.newInstance(imagePath, titles[position], captions[position],
                     Photogallery_1594931699_cec9b00256_Content.this.captionsVisible,
                     Photogallery_1594931699_cec9b00256_Content.this.imageLoader);
            }
         }

         // Null only when resources or one of the arrays is unavailable.
         return null;
      }

      @Override
      public final Object instantiateItem(ViewGroup container, int position) {
         // Returns the fragment already kept by the state adapter or a new one from getItem.
         // Either way, the stored weak reference for this position is replaced with it.
         Object item = super.instantiateItem(container, position);
         if (item != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment)item;
            WeakReference<Fragment> reference = this.fragments.get(position);
            if (reference != null) {
               reference.clear();
            }

            this.fragments.put(position, new WeakReference<Fragment>(fragment));
         }

         return item;
      }
   }
}
