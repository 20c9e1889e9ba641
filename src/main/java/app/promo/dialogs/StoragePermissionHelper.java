/*
 * Checks whether write access to external storage is still missing. On request it shows a
 * non-cancelable rationale dialog, and the dialog's OK button asks for both storage permissions
 * and writes false under marshmallow_permission_check in default shared preferences. The helper
 * keeps the context it was built with, and the request step needs that context to be an Activity.
 */
package app.promo.dialogs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.jalbenex.photo.background.auto.cut.background.R;

@SuppressLint("NewApi")
public class StoragePermissionHelper {

    /**
     * Both entries are requested together with request code 1, so the result reaches the
     * activity's onRequestPermissionsResult with that code.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * {@link Context} used to access SharedPreferences
     */
    public Context context;

    /**
     * {@link SharedPreferences} instance for our app.
     */
    public SharedPreferences preferences;

    public StoragePermissionHelper(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns false below API 23, where storage permissions are granted at install. From API 23 it
     * returns true only while WRITE_EXTERNAL_STORAGE is not granted; the read permission is not
     * checked.
     */
    public boolean needsStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Displays a {@link AlertDialog} with rationale for requesting the permissions.
     * The name of the project is displayed as the dialog title.
     */
    public void showPermissionRationale() {
        // setCancelable(false) leaves OK as the only way out, so closing the dialog always starts
        // the permission request.
        new AlertDialog.Builder(this.context, R.style.Theme_MovieMaker_AlertDialog)
                .setTitle(this.context.getResources().getString(com.huawei.hms.mlsdk.R.string.app_name) + " Permissions:")
                .setMessage(this.context.getResources().getString(com.huawei.hms.mlsdk.R.string.app_name) + " is about to ask you for authorization on some permissions.\n" +
                        "The permissions that are requested are NOT used by " +
                        this.context.getResources().getString(com.huawei.hms.mlsdk.R.string.app_name) + " itself, they are added so that developers that expand on " +
                        this.context.getResources().getString(com.huawei.hms.mlsdk.R.string.app_name) + " functionality.\n" +
                        "Feel free to decline any of these permissions. You can manually access these from your system's app settings.")
                .setPositiveButton(R.string.ok, new PermissionRationaleClickListener())
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Declared non-static so it can reach the enclosing helper's context and preferences.
     */
    public class PermissionRationaleClickListener implements DialogInterface.OnClickListener {

        /**
         * The cast throws ClassCastException unless the helper was built with an Activity, and
         * commit writes the flag synchronously.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //request permissions
            ((Activity) StoragePermissionHelper.this.context).
                    requestPermissions(StoragePermissionHelper.STORAGE_PERMISSIONS, 1);

            //store that the permissions were requested
            StoragePermissionHelper.this.preferences.edit().
                    putBoolean("marshmallow_permission_check", false)
                    .commit();
        }
    }
}
