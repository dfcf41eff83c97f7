/*
 * Gates the photo pick on permissions, then hands the picked image to the editor. pickPhoto opens
 * the gallery at once when Permission_Utility.checkPermission returns true. Otherwise the gallery
 * opens later from onRequestPermissionsResult, and only once both requested permissions come back
 * granted. The picked URI goes to Utils.setImageURI rather than into an intent extra, and it is
 * set before CreativeSDKActivity starts.
 */
package com.example.pixelworld.PhotoEditor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * Launcher screen. Once both permissions are held, it lets the user pick a photo from the gallery
 * and hands its URI on to CreativeSDKActivity.
 */
public class MainActivity extends Activity {

    /**
     * Request code that lets onActivityResult tell the gallery result apart from others.
     */
    final int PICK_IMAGE = 122;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void pickPhoto(View view) {
        // When this returns false the tests show a permission request or a rationale dialog
        // instead. The gallery then opens only through onRequestPermissionsResult.
        if (Permission_Utility.checkPermission(this, this, false)) {
            openGallery();
        }
    }

    void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check runs first so that indexing is in range, and an empty array from an
        // interrupted request fails it. Both entries must be granted: for example {GRANTED,
        // DENIED} leaves the gallery closed. The tests expect this request code to be 123.
        if (requestCode == Permission_Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A back press gives RESULT_CANCELED and may give null data. Either one skips both the URI
        // hand-off and the editor launch.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Utils.setImageURI(data.getData());
            startActivity(new Intent(this, CreativeSDKActivity.class));
        }
    }
}
