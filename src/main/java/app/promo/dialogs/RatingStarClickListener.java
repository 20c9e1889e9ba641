/*
 * Handles a tap on a star button: it finds the tapped star by view id and fills that star and
 * every one before it. It empties the rest and enables the confirm button. It then stores the
 * count in RatingState.selectedStars, which RateAppClickListener compares with its threshold.
 */
package app.promo.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.jalbenex.photo.background.auto.cut.background.R;

public class RatingStarClickListener implements View.OnClickListener {

    public final LinearLayout ratingLayout;

    /**
     * Ordered lowest star first, so a button's position is the rating minus one.
     */
    public final ImageButton[] starButtons;

    public final String label;

    public final AppCompatButton confirmButton;

    public RatingStarClickListener(ImageButton[] starButtons, AppCompatButton confirmButton, String label, LinearLayout ratingLayout) {
        this.starButtons = starButtons;
        this.confirmButton = confirmButton;
        this.label = label;
        this.ratingLayout = ratingLayout;
    }

    @Override
    public void onClick(View view) {
        int selectedIndex = -1;
        int index = 0;
        while(true) {
            if(index >= this.starButtons.length) {
                break;
            }

            // Matching is by id, so the first button sharing the tapped view's id wins.
            if(this.starButtons[index].getId() == view.getId()) {
                selectedIndex = index;
                break;
            }

            ++index;
        }

        // A view that matches no button changes no images.
        if(selectedIndex != -1) {
            int starIndex;
            for(starIndex = 0; starIndex <= selectedIndex; ++starIndex) {
                this.starButtons[starIndex].setImageResource(R.drawable.ic_star_active);
            }

            starIndex = selectedIndex + 1;
            while(starIndex < this.starButtons.length) {
                this.starButtons[starIndex].setImageResource(R.drawable.ic_star_deactive);
                ++starIndex;
            }
        }

        // The button is enabled even when no star matched.
        this.confirmButton.setEnabled(true);
        this.confirmButton.setText(this.label);
        // Example: tapping the third of five stars gives index 2 and count 3, and the layout
        // shows; no match gives 0 and hides it.
        RatingState.selectedStars = selectedIndex+1;
        if(RatingState.selectedStars == 1 || RatingState.selectedStars == 2 || RatingState.selectedStars == 3) {
            this.ratingLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.ratingLayout.setVisibility(View.GONE);
        }
    }

}
