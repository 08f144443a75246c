/*
 * Reads an image stream whole into memory, measures it with a bounds-only decode, then decodes it
 * again with a power-of-two sample size large enough to fit the limits passed in. The static
 * limits and their getters are separate from decode, which uses only its parameters.
 */
package com.ixlerel.dev637521.app836455;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes bitmaps downsampled to fit a maximum size; 0 means no limit on that side.
 */
final class BitmapDecoder {
    static int maxWidth = 0;
    static int maxHeight = 0;

    static boolean hasMaxSize() {
        return maxWidth > 0 || maxHeight > 0;
    }

    static int getMaxWidth() {
        return maxWidth;
    }

    static int getMaxHeight() {
        return maxHeight;
    }

    /**
     * @return The bitmap, halved in size until it fits, or null if the stream holds no image.
     */
    static Bitmap decode(InputStream input, int maxWidth, int maxHeight) throws IOException {
        // The stream is buffered completely because BitmapFactory needs the bytes twice, once for
        // the bounds and once for the pixels.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        byte[] data = bytes.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Non-positive bounds mean the bytes did not decode as an image, so null is returned
        // before any pixel decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size until every limited side fits: 400 wide with a 150 limit goes 1,
        // then 2 (200, still over), then 4 (100, fits); a limit of 0 never constrains its side.
        while ((maxWidth > 0 && options.outWidth / sampleSize > maxWidth)
                || (maxHeight > 0 && options.outHeight / sampleSize > maxHeight)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
