package app.promo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jalbenex.photo.background.auto.cut.background.R;

/**
 * The rating dialog and the star count picked in it.
 */
public class RatingState {

    /** Stars picked last (0 until one is clicked); RateAppClickListener compares it with the threshold. */
    public static int selectedStars;

    /**
     * Opens the rating dialog: five stars, the feedback layout for 1 to 3 stars, a submit button
     * enabled once a star is picked, and a button that closes it for later.
     */
    public static void show(Activity activity, String title, String message, String submitText, String laterText, String thanksText, int color, int threshold) {
        selectedStars = 0;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.gamron_xml_rating);
        ((TextView) dialog.findViewById(R.id.rating_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.rating_message)).setText(message);
        AppCompatButton submitButton = dialog.findViewById(R.id.rating_submit);
        submitButton.setText(submitText);
        submitButton.setEnabled(false);
        submitButton.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{Color.GRAY, color}));
        LinearLayout feedbackLayout = dialog.findViewById(R.id.rating_feedback);
        int[] starIds = {R.id.rating_star1, R.id.rating_star2, R.id.rating_star3, R.id.rating_star4, R.id.rating_star5};
        ImageButton[] starButtons = new ImageButton[starIds.length];
        for (int i = 0; i < starIds.length; i++) {
            starButtons[i] = dialog.findViewById(starIds[i]);
        }
        RatingStarClickListener starListener = new RatingStarClickListener(starButtons, submitButton, submitText, feedbackLayout);
        for (ImageButton starButton : starButtons) {
            starButton.setOnClickListener(starListener);
        }
        submitButton.setOnClickListener(new RateAppClickListener(activity, threshold, thanksText, dialog));
        Button laterButton = dialog.findViewById(R.id.rating_later);
        laterButton.setText(laterText);
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
