/*
 * Robolectric tests for the edit-and-save flow. CreativeSDKActivity must launch the editor once
 * with the URI from Utils. It turns the editor's result into a mutable ARGB_8888 bitmap in
 * TransferUtils.finalBitmap, starts SaveActivity and finishes. It also finishes on a missing or
 * cancelled result. The last test puts a bitmap straight into TransferUtils and checks that
 * SaveActivity writes one readable JPEG.
 */
package com.example.pixelworld.PhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.adobe.creativesdk.aviary.EditorStandInActivity;
import com.example.pixelworld.PhotoEditor.utils.TransferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CreativeSDKActivityTest {

    @Test
    public void editsTheSharedImageAndOpensSaveActivity() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // Writes a real 20x10 JPEG so the editor activity has bytes to copy.
        Bitmap.createBitmap(20, 10, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        Utils.setImageURI(Uri.fromFile(photo));

        // recreate() destroys and rebuilds the activity. The assertNull below checks that across
        // both creations the editor was started exactly once.
        CreativeSDKActivity activity = Robolectric.buildActivity(CreativeSDKActivity.class).setup().recreate().get();
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Uri.fromFile(photo), editor.getData());

        // Creating the editor activity from the launch intent copies the JPEG into the cache dir
        // and sets a RESULT_OK result carrying extra-output-uri. That result is then delivered
        // back to CreativeSDKActivity.
        EditorStandInActivity edited = Robolectric.buildActivity(EditorStandInActivity.class, editor).create().get();
        shadowOf(activity).receiveResult(editor, shadowOf(edited).getResultCode(), shadowOf(edited).getResultIntent());
        assertTrue(TransferUtils.finalBitmap.isMutable());
        assertEquals(Bitmap.Config.ARGB_8888, TransferUtils.finalBitmap.getConfig());
        assertEquals(SaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingResultToastsAndCancelFinishes() {
        CreativeSDKActivity activity = Robolectric.setupActivity(CreativeSDKActivity.class);
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with an empty intent carries no extra-output-uri, so the activity must toast
        // and finish rather than decode anything.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent());
        assertEquals("Can Not Find Image", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(CreativeSDKActivity.class);
        // The first intent is reused because only the result code and data are delivered. A cancel
        // with null data must still finish.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesAJpegFile() throws Exception {
        // Set before setupActivity because onCreate puts this bitmap into the ImageView.
        TransferUtils.finalBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        SaveActivity activity = Robolectric.setupActivity(SaveActivity.class);
        activity.findViewById(R.id.save).performClick();
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file shows that one click writes one file into a directory that starts
        // empty. ImageIO.read returns null for an unrecognised format, so a non-null result shows
        // the bytes decode as an image.
        assertEquals(1, saved.length);
        assertNotNull(ImageIO.read(saved[0]));
    }
}
