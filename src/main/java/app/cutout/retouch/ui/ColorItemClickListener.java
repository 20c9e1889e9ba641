/*
 * Handles a tap on one colour swatch. It records the swatch's position as selected, borders the
 * tapped row, paints the activity's transparentBg with that colour, and rebinds the list.
 */
package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.R;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class ColorItemClickListener implements View.OnClickListener
{
    public final ColorPickerAdapter adapter;
    public final int position;

    public final ColorPickerAdapter.ColorViewHolder holder;

    public ColorItemClickListener(ColorPickerAdapter colorPickerAdapter, int position, ColorPickerAdapter.ColorViewHolder colorViewHolder) {
        this.adapter = colorPickerAdapter;
        this.position = position;
        this.holder = colorViewHolder;
    }

    @Override
    public void onClick(View view) {

        adapter.selectedPosition = this.position;
        // The tapped row is bordered at once; notifyDataSetChanged then rebinds every row so the
        // previous choice loses its border.
        this.holder.itemContainer.setBackground(this.adapter.inflatedView.getContext().getResources().getDrawable(R.drawable.item_selection_border));
        ColorPickerAdapter.OnColorSelectedListener onColorSelectedListener = adapter.colorListener;
        if (onColorSelectedListener != null) {
            int intValue = adapter.colors.get(this.position);
            // The adapter's listener must be a CutCutColorListener, because any other
            // implementation fails this cast with ClassCastException.
            CutCutActivity activity = ((CutCutColorListener) onColorSelectedListener).activity;
            // The first entry is the transparent color
            if (position == 0) {
                // Colour value 0 has zero alpha and is used directly instead of the list entry.
                activity.transparentBg.setBackgroundColor(0);
            } else {
                activity.transparentBg.setBackgroundColor(intValue);
            }


        }
        this.adapter.notifyDataSetChanged();
    }
}
