// Stand-in for the image editor SDK's editor: no UI, no editing. It returns a copy of the image in
// the cache dir under "extra-output-uri", or RESULT_CANCELED where it can't read the image.
package com.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class EditorStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            File file = File.createTempFile("edited", null, getCacheDir());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            setResult(RESULT_OK, new Intent().putExtra("extra-output-uri", Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
