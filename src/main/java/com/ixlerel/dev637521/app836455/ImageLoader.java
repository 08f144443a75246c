package com.ixlerel.dev637521.app836455;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Loads images on the background for later display on the UI thread
 */
public class ImageLoader {
    private final static String LOG_TAG = ImageLoader.class.getName();
    final BitmapCache cache;
    private final Handler mainHandler = new Handler();
    private final List<LoadRequest> pendingRequests;
    private final LoadWorker loadWorker = new LoadWorker();
    private WeakReference<Context> contextRef = null;
    private Thread workerThread = new Thread(this.loadWorker);

    private ImageLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        pendingRequests = Collections.synchronizedList(new ArrayList<LoadRequest>());
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Creates a new image loader
     *
     * @param context The context whose assets the images are loaded from
     * @return The image loader
     */
    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    /**
     * Loads a bitmap for later display
     *
     * @param path     The asset path of the image.
     * @param callback The callback, invoked on the UI thread, once the image has been loaded.
     * @return The loaded bitmap as a drawable, or null if the bitmap was not in the cache.
     */
    public final synchronized BitmapDrawable loadBitmap(String path, LoadCallback callback) {
        // On a cache hit the drawable is returned at once and the callback is not called; a
        // reclaimed soft entry falls through to a reload.
        if (cache.contains(path)) {
            Bitmap bitmap = cache.get(path);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }

        LoadRequest request = new LoadRequest(path, callback);
        this.pendingRequests.add(request);
        // A Thread can be started only once, so a finished worker is replaced; one that found the
        // list empty was already replaced by hasPendingRequests. A running worker picks the
        // request up from the list it is draining.
        if (workerThread.getState() == Thread.State.NEW) {
            workerThread.start();
        } else if (workerThread.getState() == Thread.State.TERMINATED) {
            workerThread = new Thread(this.loadWorker);
            workerThread.start();
        }

        return null;
    }

    /**
     * Tells the worker whether a request is queued. On an empty list the ending worker is replaced,
     * under the same lock as loadBitmap, by a new thread that the next loadBitmap call starts.
     */
    private synchronized boolean hasPendingRequests() {
        if (this.pendingRequests.isEmpty()) {
            workerThread = new Thread(this.loadWorker);
            return false;
        }
        return true;
    }

    /**
     * The loading callback. Called once the image has been loaded.
     */
    public interface LoadCallback {
        void onLoaded(BitmapDrawable drawable);
    }

    final class LoadWorker implements Runnable {

        @Override
        public final void run() {
            synchronized (this) {
                // Drains the queue until empty and then ends; the next loadBitmap call starts a
                // fresh thread.
                while (hasPendingRequests()) {
                    final LoadRequest request = pendingRequests.remove(0);
                    if (request == null) {
                        return;
                    }

                    // A path cached after this request was queued, such as one requested twice, is
                    // served without decoding again.
                    if (cache.contains(request.path) && cache.get(request.path) != null) {
                        // Posted to the handler built with this loader, so callbacks run on that
                        // thread's looper.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.callback != null) {
                                    Bitmap bmp = cache.get(request.path);
                                    if (bmp != null) {
                                        request.callback.onLoaded(new BitmapDrawable(bmp));
                                    }
                                }
                            }
                        });
                    } else {
                        Context context = null;
                        if (contextRef != null) {
                            context = contextRef.get();
                        }
                        // If the context has been collected the request is dropped and its
                        // callback never fires.
                        if (context != null) {
                            try {
                                InputStream inputStream = context.getResources().getAssets().open(request.path);
                                try {
                                    // Limit decoded bitmaps to the maximum texture size on first use
                                    if (!BitmapDecoder.hasMaxSize()) {
                                        final int maxSize = MaxTextureSize.getMaxTextureSize();
                                        if (maxSize > 0) {
                                            BitmapDecoder.maxHeight = maxSize;
                                            BitmapDecoder.maxWidth = maxSize;
                                        }
                                    }

                                    final Bitmap b = BitmapDecoder.decode(inputStream, BitmapDecoder.getMaxWidth(), BitmapDecoder.getMaxHeight());

                                    // A failed decode caches nothing and fires no callback.
                                    if (b != null) {
                                        cache.put(request.path, b);
                                        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), b);

                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public final void run() {
                                                if (request.callback != null) {
                                                    request.callback.onLoaded(drawable);
                                                }
                                            }
                                        });
                                    }
                                } finally {
                                    // Closed even when decoding throws; an IOException from close
                                    // is caught below with the rest.
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                // Images that cannot be read are skipped
                            }
                        }
                    }
                }
            }
        }
    }

    final class LoadRequest {
        final String path;
        final LoadCallback callback;

        public LoadRequest(String path, LoadCallback callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    protected static interface BitmapCache {
        public boolean contains(String file);

        public Bitmap get(String file);

        public void put(String file, Bitmap bmp);
    }

    /**
     * Soft references let bitmaps be reclaimed under memory pressure, so contains may be true
     * while get returns null.
     */
    protected static final class MemoryBitmapCache implements BitmapCache {
        private final HashMap<String, SoftReference<Bitmap>> cacheMap = new HashMap<>();

        public MemoryBitmapCache() {
        }

        public final synchronized boolean contains(String file) {
            return this.cacheMap.containsKey(file);
        }

        public final synchronized Bitmap get(String file) {
            // Call only after contains returns true for this key.
            SoftReference<Bitmap> ref = this.cacheMap.get(file);
            return ref.get();
        }

        public final synchronized void put(String file, Bitmap bmp) {
            this.cacheMap.put(file, new SoftReference<>(bmp));
        }
    }
}
