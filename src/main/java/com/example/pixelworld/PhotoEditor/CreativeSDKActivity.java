/*
 * Runs one photo-editing round trip. On creation it builds an image-editor intent for the URI held
 * in Utils, loads an interstitial ad and launches the editor for a result. When the editor returns
 * OK, it decodes the output URI into a bitmap, puts a mutable copy in TransferUtils.finalBitmap
 * and hands off to SaveActivity. Any other outcome shows a short message or simply closes this
 * activity. Because the URI is read from Utils, a caller stores it there before starting this
 * activity.
 */
package com.example.pixelworld.PhotoEditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.adobe.creativesdk.aviary.internal.filters.ToolLoaderFactory;
import com.example.pixelworld.PhotoEditor.utils.TransferUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class CreativeSDKActivity extends Activity {

    /**
     * Request code that ties the editor launch to its result in onActivityResult.
     */
    final int CREATIVESDK = 121;
    InterstitialAd interstitialAd;
    AdRequest adRequestInterstitial;

    ToolLoaderFactory.Tools [] mTools = new ToolLoaderFactory.Tools[] { ToolLoaderFactory.Tools.EFFECTS};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed and the fullscreen flag set before any content is added, as
        // requestWindowFeature requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent imageEditorIntent = new AdobeImageIntent.Builder(this)
                .setData(Utils.getImageURI())
                .build();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAds));
        adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInterstitial);

        // Launch only on a fresh start. After recreation, such as a rotation, the editor is
        // already open and its result still comes back here, so launching again would open a
        // second editor.
        if (savedInstanceState == null) {
            startActivityForResult(imageEditorIntent, CREATIVESDK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case CREATIVESDK:
                    // The editor reports where it saved the edited image under the
                    // "extra-output-uri" extra.
                    Uri editedImageUri = data.getParcelableExtra("extra-output-uri");

                    if(editedImageUri!=null){
                        Bitmap bitmap = null;
                        try {
                            // An IOException here leaves bitmap null, which leads to the "Can Not
                            // Find Image" branch below.
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), editedImageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (bitmap != null) {
                            // Copying with the mutable flag gives SaveActivity an editable
                            // ARGB_8888 bitmap through the static field. Finishing removes this
                            // screen from the back stack.
                            TransferUtils.finalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            startActivity(new Intent(CreativeSDKActivity.this, SaveActivity.class));
                            CreativeSDKActivity.this.finish();
                        } else {
                            Toast.makeText(this, "Can Not Find Image", Toast.LENGTH_SHORT).show();
                            CreativeSDKActivity.this.finish();
                        }
                    }else {
                        Toast.makeText(this, "Can Not Find Image", Toast.LENGTH_SHORT).show();
                        CreativeSDKActivity.this.finish();
                    }
            }
        }else {
            // A cancelled or failed edit closes the screen without touching TransferUtils.
            CreativeSDKActivity.this.finish();
        }
    }
}
