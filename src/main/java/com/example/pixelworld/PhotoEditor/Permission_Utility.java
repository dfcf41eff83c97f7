/*
 * Checks at runtime that both storage-read and camera permissions are granted. If either is
 * missing, it starts a request for both under one request code. On Android M and newer, a missing
 * permission leads to an explanation dialog when the system advises a rationale and firstTime is
 * false; otherwise the system prompt opens directly. Older versions return true because
 * permissions are granted at install. The user's answer arrives later in the calling activity's
 * onRequestPermissionsResult, tagged with MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE.
 */
package com.example.pixelworld.PhotoEditor;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Permission_Utility {

    /**
     * Request code shared by the combined storage and camera request, despite naming only storage.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;


    /**
     * Returns true only when both permissions are already held or the API level is below M. It
     * returns false whenever a dialog or request was started, so callers proceed only on true and
     * otherwise wait for the permission callback.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context, final Activity currentActivity, boolean firstTime)
    {
        boolean permission = true;
        String message = currentActivity.getResources().getString(R.string.permission_message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // A missing grant for either permission is enough to enter this path. Both are then
            // requested together, so one answer settles both.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {
                // Should we show an explanation?
                if ((ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                   || ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, Manifest.permission.CAMERA))
                        && !firstTime) {

                    // Choosing No finishes the calling activity; choosing Yes opens the system
                    // permission prompt.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                    builder.setCancelable(true);

                    // This call overrides the earlier setCancelable(true), so back or an outside
                    // touch cannot dismiss the dialog and the user must choose.
                    builder.setCancelable(false);
                    builder.setMessage(message + "?");
                    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            currentActivity.finish();
                        }
                    });
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                    {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)

                        public void onClick(DialogInterface dialog, int id)
                        {
                            //Prompt the user once explanation has been shown
                            ActivityCompat.requestPermissions(currentActivity,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                        }
                    });

                    final AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                {
                    // Reached on the first call, or when no rationale is advised, so the system
                    // prompt opens without an explanation.
                    ActivityCompat.requestPermissions(currentActivity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                // False in both branches, because the grant result arrives asynchronously after
                // this method returns.
                permission = false;
            }
        } else {
            permission = true;
        }
        return permission;
    }
}
