/*
 * Shares one bitmap across the app through a static field; each set replaces the previously held
 * bitmap.
 */
package com.example.pixelworld.PhotoEditor.cameragallery;

import android.graphics.Bitmap;

public class ImageProcessingUtil {

    static Bitmap mBitmap;
    public static Bitmap getmBitmap() {
        return mBitmap;
    }

    public static void setmBitmap(Bitmap mBitmap) {
        ImageProcessingUtil.mBitmap = mBitmap;
    }


}
