package app.ui.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalbenex.photo.background.auto.cut.background.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageGridAdapter extends BaseAdapter {

    public Context context;
    public int layoutId;
    /**
     * Drawable resource ids, one per grid cell; the array length is the item count.
     */
    public int[] drawableIds;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    public ItemClickListener itemClickListener;

    public ImageGridAdapter(Context context, int layoutId, int[] drawableIds, ItemClickListener itemClickListener) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemClickListener = itemClickListener;
        this.drawableIds = drawableIds;
        imageLoader = ImageLoader.getInstance();
        // Placeholders: one drawable shows while loading, and the platform gallery icon shows when
        // loading fails or the URI is empty.
        DisplayImageOptions.Builder localBuilder = new DisplayImageOptions.Builder();
        localBuilder.showImageOnLoading(R.drawable.no_creations);
        localBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        localBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        displayOptions = localBuilder.build();
    }

    @Override
    public int getCount() {
        return this.drawableIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parentView) {
        // A fresh item view is inflated on every call; attachToRoot is false because the
        // AdapterView adds the returned view itself.
        View view = LayoutInflater.from(this.context).inflate(this.layoutId, parentView, false);
        // the ImageView of the item layout
        final ImageView imageView = view.findViewById(R.id.strinigmviews);

        // The view id doubles as storage for the resource id, so the click handler needs no
        // position lookup.
        imageView.setId(this.drawableIds[position]);
        final String str = "drawable://" + this.drawableIds[position];

        imageLoader.displayImage(str, imageView, displayOptions);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(imageView.getId());
            }
        }
        );
        return view;

    }
}
