/*
 * Writes blank PNGs of chosen sizes into a temporary folder and checks the size RpxView.getBitmap
 * returns. The cases are a large image with and without a 90-degree orientation, a mid-size image,
 * a missing file and an empty file.
 */
package com.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class RpxViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns the path of an all-black RGB PNG of the given size. The rule deletes it after each
     * test.
     */
    private String image(int width, int height) throws IOException {
        File file = folder.newFile();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // Comparing one "WxH" string makes a failure show both sides at once.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void decodesDownsampledAndRotated() throws IOException {
        String large = image(4000, 3000);
        // A 4000x3000 image comes back as 1000x750, a quarter on each side.
        assertSize(1000, 750, RpxView.getBitmap(large, 0));
        // Orientation 90 swaps the sides, giving 750x1000.
        assertSize(750, 1000, RpxView.getBitmap(large, 90));
        // A 1290x900 image comes back at full size.
        assertSize(1290, 900, RpxView.getBitmap(image(1290, 900), 0));
    }

    @Test
    public void givesNullForMissingOrUndecodableFile() throws IOException {
        assertNull(RpxView.getBitmap(new File(folder.getRoot(), "missing.jpg").getPath(), 0));
        // This switch makes Robolectric refuse undecodable data, so the empty file yields no
        // bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertNull(RpxView.getBitmap(folder.newFile().getPath(), 90));
    }
}
