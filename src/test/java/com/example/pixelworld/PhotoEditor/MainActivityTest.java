/*
 * Robolectric tests of MainActivity's permission gate and gallery hand-off. With both permissions
 * granted, a click goes straight to the ACTION_PICK gallery, and the picked URI reaches Utils and
 * starts CreativeSDKActivity. Without them, the click requests READ_EXTERNAL_STORAGE and CAMERA
 * under code 123, and only a fully granted result opens the gallery. When a rationale is due, a
 * dialog comes first: its positive button requests and its negative button finishes the activity.
 */
package com.example.pixelworld.PhotoEditor;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters: assertArrayEquals compares by position, and the grant arrays below follow it.
     */
    static final String[] BOTH = {READ_EXTERNAL_STORAGE, CAMERA};
    /**
     * JUnit makes a new instance of the test class per test method, so each test gets its own
     * freshly set-up activity.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Each call removes and returns the next intent started for a result, so two calls see two
     * different launches.
     */
    Intent next() {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void picksAPhotoAndStartsTheEditor() {
        shadowOf(activity.getApplication()).grantPermissions(BOTH);
        activity.findViewById(R.id.pick).performClick();
        Intent gallery = next();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());

        // Any URI works here because only equality is checked.
        Uri picked = Uri.parse("content://media/7");
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, Utils.getImageURI());
        assertEquals(CreativeSDKActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensTheGalleryOnlyOnceBothPermissionsAreGranted() {
        activity.findViewById(R.id.pick).performClick();
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(BOTH, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity. It has to be removed
        // here, or the assertNull after the partial grant would see it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());

        int granted = PackageManager.PERMISSION_GRANTED;
        // One denial out of two must keep the gallery closed.
        activity.onRequestPermissionsResult(123, BOTH, new int[] {granted, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.onRequestPermissionsResult(123, BOTH, new int[] {granted, granted});
        assertEquals(Intent.ACTION_PICK, next().getAction());
    }

    @Test
    public void rationaleDialogRequestsOnYesAndFinishesOnNo() {
        // A rationale due for CAMERA alone is enough to show the dialog instead of requesting
        // right away, as the assertNull below confirms.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        activity.findViewById(R.id.pick).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The rationale flag is still set and nothing was granted, so this click shows the dialog
        // again.
        activity.findViewById(R.id.pick).performClick();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Dialog button clicks are dispatched through main-looper messages, so the looper is idled
        // before the test checks their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
