/*
 * Handles a click in a permission dialog by closing the dialog, opening the system app-details
 * settings screen for this app, and showing a toast that asks for the permission.
 */
package app.promo.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalbenex.photo.background.auto.cut.background.Gamron_mainview;

public class PermissionSettingsClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final Gamron_mainview activity;

    public PermissionSettingsClickListener(Gamron_mainview activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {
        // Dismissing before the settings screen opens keeps the dialog from staying open over the
        // activity on return.
        this.dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form package:<this app's package name>, which picks this app's
        // settings page.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
        Toast.makeText(this.activity.getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
    }

}
