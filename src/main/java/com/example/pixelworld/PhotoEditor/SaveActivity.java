/*
 * Displays TransferUtils.finalBitmap, which must be set before this activity is created. save
 * writes it as a quality-100 JPEG into the app's external Pictures directory, named after the
 * current time in milliseconds. It then toasts either the path or a failure message.
 */
package com.example.pixelworld.PhotoEditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.pixelworld.PhotoEditor.utils.TransferUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the edited bitmap that CreativeSDKActivity left in TransferUtils and saves it as a JPEG file.
 */
public class SaveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(TransferUtils.finalBitmap);
    }

    public void save(View view) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        // This failure text stays unless compress returns true. An IOException and a false return
        // from compress both end in this toast.
        String message = "Can Not Save Image";
        try {
            FileOutputStream out = new FileOutputStream(file);
            if (TransferUtils.finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                message = "Saved to " + file.getPath();
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
