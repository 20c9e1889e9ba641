/*
 * Click handler built with the activity and a dialog; a click only dismisses that dialog and makes
 * no request or other call on the activity.
 */
package app.promo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.Gamron_mainview;

/**
 * Closes the permission dialog; the permission stays denied until asked again.
 */
public class PermissionLaterClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final Gamron_mainview activity;

    public PermissionLaterClickListener(Gamron_mainview activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing fires any dismiss listener set on this dialog.
        this.dialog.dismiss();
    }

}
