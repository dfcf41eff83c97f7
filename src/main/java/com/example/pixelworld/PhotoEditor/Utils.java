/*
 * Shares the selected image URI between screens through one static field read by
 * CreativeSDKActivity.
 */
package com.example.pixelworld.PhotoEditor;

import android.net.Uri;

public class Utils {
    public static Uri imageURI;

    public static void setImageURI(Uri imageURI) {
        Utils.imageURI = imageURI;
    }

    public static Uri getImageURI() {
        return imageURI;
    }
}
