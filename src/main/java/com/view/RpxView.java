/*
 * Decodes an image file into a Bitmap whose longer side is reduced by a power-of-two sample factor
 * so it fits maxSize, then rotates it by the given number of degrees. It reads the file twice: the
 * first pass reads only the size, and the second decodes the pixels with the chosen factor. It
 * returns null if the file can't be opened, and it may also return null when decoding fails.
 */
package com.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class RpxView {
    /**
     * Upper limit, in pixels, for the longer side of the sampled bitmap.
     */
    private static int maxSize = 1290;


    public static Bitmap getBitmap(String path, int orientation) {
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // This decode reads only the header and fills outWidth and outHeight without allocating
        // pixels.
        onlyBoundsOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(inputStream,null,onlyBoundsOptions);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Swap dimensions when the image is rotated by a quarter turn
        int width;
        int height;
        if (orientation != 90 && orientation != 270 ){
            width = onlyBoundsOptions.outWidth;
            height = onlyBoundsOptions.outHeight;
        }else{
            width = onlyBoundsOptions.outHeight;
            height = onlyBoundsOptions.outWidth;
        }


        try {
            // The first stream has already been read and closed, so the file is opened again for
            // the real decode.
            inputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        int sampleSize=1;

        // Images whose sides are all within maxSize are decoded at full size.
        if(height > maxSize||width > maxSize)
        {
            double ratio = (double) maxSize/ Math.max(width,height);
            // Compute the largest power-of-two we can use as a sampleSize.
            sampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log( ratio)/
                    Math.log(0.5)));
        }

        BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
        sampledOptions.inSampleSize = sampleSize;

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null,sampledOptions);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only positive angles rotate the image. Zero or negative values return the sampled bitmap
        // as it is.
        if(orientation > 0 && bitmap != null)
        {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);

            // Makes a new bitmap rotated by the matrix, with filtering on. For 90 or 270 degrees,
            // its width and height are swapped.
            bitmap = Bitmap.createBitmap(bitmap , 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }
}
