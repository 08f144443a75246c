/*
 * Runs BitmapDecoder.decode on a real gallery asset with native graphics, so the sample size
 * really changes the decoded dimensions, and checks that plain text decodes to null.
 */
package com.ixlerel.dev637521.app836455;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecoderTest {

    @Test
    public void downsamplesToFitLimitAndRejectsNonImages() throws Exception {
        try (InputStream photo = RuntimeEnvironment.getApplication().getAssets().open(GalleryTest.GALLERY + "photo_1.jpg")) {
            Bitmap bitmap = BitmapDecoder.decode(photo, 150, 0);
            // 400x300 halved twice: the first power of two that fits 150 wide.
            assertEquals(100, bitmap.getWidth());
            // The height shrinks by the same factor of four, 300/4, although it had no limit.
            assertEquals(75, bitmap.getHeight());
        }
        // Both limits are 0, so only the bounds check can yield null here.
        assertNull(BitmapDecoder.decode(new ByteArrayInputStream("not an image".getBytes()), 0, 0));
    }
}
