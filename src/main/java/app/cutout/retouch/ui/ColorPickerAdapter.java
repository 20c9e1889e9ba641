/*
 * Supplies a fixed list of eight colours to a RecyclerView. Each row is bound to a swatch view and
 * to a border that marks selectedPosition. Taps go to ColorItemClickListener, which writes
 * selectedPosition back here and asks for a full rebind. inflatedView keeps the last inflated row
 * and is the Context source for drawables, so a row must be created before any bind.
 */
package app.cutout.retouch.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenex.photo.background.auto.cut.background.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List indexes equal adapter positions, and index 0 is the entry that binding and clicks treat
     * specially.
     */
    public List<Integer> colors;
    /**
     * This stays null unless it is set from outside; while it is null, taps still move the
     * selection but change no background.
     */
    public OnColorSelectedListener colorListener;
    /**
     * It starts at 0, so the first swatch shows as selected before any tap.
     */
    public int selectedPosition = 0;
    /**
     * Only the most recently inflated row is held here; its context resolves drawables both in
     * binding and in the click listener.
     */
    public View inflatedView;

    /**
     * No methods are declared here; ColorItemClickListener reaches the activity by casting this to
     * CutCutColorListener.
     */
    public interface OnColorSelectedListener {

    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public final View itemContainer;
        public View colorView;

        /**
         * Both ids must exist in the row layout, or the fields stay null and binding throws.
         */
        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_view);
            itemContainer = itemView.findViewById(R.id.item_container);
        }
    }

    public ColorPickerAdapter(Context context) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(ContextCompat.getColor(context, R.color.transparent));
        arrayList.add(ContextCompat.getColor(context, R.color.colorAccent));
        arrayList.add(ContextCompat.getColor(context, R.color.colorOnSecondary));
        arrayList.add(ContextCompat.getColor(context, R.color.top2));
        arrayList.add(ContextCompat.getColor(context, R.color.colorPrimary));
        arrayList.add(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        arrayList.add(ContextCompat.getColor(context, R.color.gray_line));
        arrayList.add(ContextCompat.getColor(context, R.color.color_parser23));

        this.colors = arrayList;
    }


    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // Row 0 shows the bg drawable instead of a flat colour fill.
        if (position == 0) {
            colorViewHolder.colorView.setBackground(inflatedView.getContext().getResources().getDrawable(R.drawable.bg));
        } else {
            colorViewHolder.colorView.setBackgroundColor(this.colors.get(position));
        }
        if (position == selectedPosition) {
            colorViewHolder.itemContainer.setBackground(inflatedView.getContext().getResources().getDrawable(R.drawable.item_selection_border));
        } else {
            colorViewHolder.itemContainer.setBackground(inflatedView.getContext().getResources().getDrawable(R.drawable.item_unselection_border));
        }
        // Every bind makes a new listener that captures the current position and holder.
        colorViewHolder.itemView.setOnClickListener(new ColorItemClickListener(this, position, colorViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_color_picker, viewGroup, false);
        return new ColorViewHolder(inflatedView);
    }

}
