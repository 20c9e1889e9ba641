/*
 * Handles the confirm click of a star-rating dialog. It writes the rating flags to SP_RATE_LIBRARY
 * and compares RatingState.selectedStars with a threshold. It then opens the store page or shows
 * the message, and closes the dialog either way.
 */
package app.promo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


public class RateAppClickListener implements View.OnClickListener {

    public final Activity activity;

    /**
     * Minimum selected count that leads to the store page; values outside 1 to 5 act as 1.
     */
    public final int stars;

    public final String message;

    public final Dialog dialog;

    public RateAppClickListener(Activity activity, int stars, String message, Dialog dialog) {
        this.activity = activity;
        this.stars = stars;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is MODE_PRIVATE; the two values are written through separate editors, each
        // applied asynchronously.
        SharedPreferences.Editor editor = activity.getSharedPreferences("SP_RATE_LIBRARY", 0).edit();
        editor.putBoolean("SP_KEY_RATE_APP", false);
        editor.apply();
        SharedPreferences.Editor editor2 = activity.getSharedPreferences("SP_RATE_LIBRARY", 0).edit();
        editor2.putLong("SP_KEY_LAST_ASK_TIME", -1);
        editor2.apply();
        int rating = this.stars;
        if (rating < 1 || rating > 5) {
            rating = 1;
        }
        // Example: with stars 4, a selection of 4 or 5 opens the store page and 3 shows the
        // message; a selection of 0 always shows the message.
        if (RatingState.selectedStars >= rating) {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(activity, " unable to find google play app", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

}
