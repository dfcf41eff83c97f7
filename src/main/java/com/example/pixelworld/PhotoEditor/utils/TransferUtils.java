/*
 * Holds the edited bitmap that CreativeSDKActivity stores for SaveActivity to read.
 */
package com.example.pixelworld.PhotoEditor.utils;

import android.graphics.Bitmap;

public class TransferUtils {
    public static Bitmap finalBitmap;
}
