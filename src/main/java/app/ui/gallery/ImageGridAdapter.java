package app.ui.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import c.e.a.b.j;
import c.e.a.b.l;

import com.jalbenex.photo.background.auto.cut.background.R;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Grid adapter over an array of drawable ids. Each cell loads its image by id through the image
 * loader and reports that id when tapped.
 */
public class ImageGridAdapter extends BaseAdapter {

    public Context context;
    public int layoutId;
    public int[] drawableIds;
    public c.e.a.b.d_2 imageLoader;
    public c.e.a.b.c_2 displayOptions;
    public ItemClickListener itemClickListener;

    public ImageGridAdapter(Context paramContext, int paramInt, int[] paramArrayOfInt, ItemClickListener itemClickListener) {
        this.context = paramContext;
        this.layoutId = paramInt;
        this.itemClickListener = itemClickListener;
        this.drawableIds = paramArrayOfInt;
        imageLoader = c.e.a.b.d_2.b();
        c.e.a.b.c_2.b_2 localBuilder = new c.e.a.b.c_2.b_2();
        localBuilder.a = R.drawable.no_creations;
        localBuilder.c_4 = android.R.drawable.ic_menu_gallery;
        localBuilder.b = android.R.drawable.ic_menu_gallery;
        displayOptions = localBuilder.a();
    }

    @Override
    public int getCount() {
        // One cell per id. The array is held by reference, so later edits to it show up on the
        // next layout pass.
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
        // A new cell is inflated on every call and convertView is never reused, hence the
        // ViewHolder lint suppression.
        View view = LayoutInflater.from(this.context).inflate(this.layoutId, parentView, false);
        // the ImageView of the item layout
        final ImageView imageView = view.findViewById(R.id.strinigmviews);

        // The drawable id replaces the view's own id so the click handler can read it back with
        // getId().
        imageView.setId(this.drawableIds[position]);
        final String str = "drawable://" + this.drawableIds[position];

        c.e.a.b.d_2 imageLoader1 = this.imageLoader;
        ImageView img = imageView;
        c.e.a.b.c_2 displayOptions1 = this.displayOptions;
        Objects.requireNonNull(imageLoader1);
        c.e.a.b.q.b_2 imageAware = new c.e.a.b.q.b_2(img);
        c.e.a.b.e_2 configuration = imageLoader1.a;
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        c.e.a.b.r.b_2 listener = imageLoader1.c;
        // Null display options fall back to the configuration's defaults.
        if (displayOptions1 == null) {
            displayOptions1 = configuration.m;
        }
        if (TextUtils.isEmpty(str)) {
            imageLoader1.b.e.remove(Integer.valueOf(imageAware.a()));
            imageAware.d();
            Objects.requireNonNull(listener);
            Drawable emptyDrawable = displayOptions1.e;
            if (emptyDrawable != null || displayOptions1.b != 0) {
                Resources resources = imageLoader1.a.a;
                int emptyRes = displayOptions1.b;
                imageAware.b(emptyRes != 0 ? resources.getDrawable(emptyRes) : emptyDrawable);
            } else {
                imageAware.b(null);
            }
            imageAware.d();
        } else {
            // Screen size is the fallback when the view gives no usable width or height.
            DisplayMetrics displayMetrics = imageLoader1.a.a.getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            c.e.a.b.m.e_2 defaultSize = c.e.a.c.a_2.a;
            View widthView = imageAware.a.get();
            int width;
            if (widthView != null) {
                ViewGroup.LayoutParams layoutParams = widthView.getLayoutParams();
                // -2 is WRAP_CONTENT. A wrap-content or missing layout gives no measured width.
                // MATCH_PARENT (-1) or WRAP_CONTENT (-2) left over by the next fallback still
                // counts as "no width".
                if (imageAware.b && layoutParams != null && layoutParams.width != -2) {
                    width = widthView.getWidth();
                } else {
                    width = 0;
                }
                if (width <= 0 && layoutParams != null) {
                    width = layoutParams.width;
                }
            } else {
                width = 0;
            }
            if (width <= 0) {
                ImageView maxWidthView = (ImageView) imageAware.a.get();
                if (maxWidthView != null) {
                    width = c.e.a.b.q.b_2.c(maxWidthView, "mMaxWidth");
                }
            }
            // Only a positive width replaces the screen width. Width 0 on a 1080-pixel-wide screen
            // keeps 1080.
            if (width > 0) {
                widthPixels = width;
            }
            View heightView = imageAware.a.get();
            int height;
            if (heightView != null) {
                ViewGroup.LayoutParams layoutParams = heightView.getLayoutParams();
                if (imageAware.b && layoutParams != null && layoutParams.height != -2) {
                    height = heightView.getHeight();
                } else {
                    height = 0;
                }
                if (height <= 0 && layoutParams != null) {
                    height = layoutParams.height;
                }
            } else {
                height = 0;
            }
            if (height <= 0) {
                ImageView maxHeightView = (ImageView) imageAware.a.get();
                if (maxHeightView != null) {
                    height = c.e.a.b.q.b_2.c(maxHeightView, "mMaxHeight");
                }
            }
            // Height follows the same rule, with screen height as the fallback.
            int targetHeight = height > 0 ? height : heightPixels;
            c.e.a.b.m.e_2 targetSize = new c.e.a.b.m.e_2(widthPixels, targetHeight);
            String cacheKey = new StringBuilder(str).append("_").append(targetSize.a).append("x").append(targetSize.b).toString();
            imageLoader1.b.e.put(imageAware.a(), cacheKey);
            imageAware.d();
            Objects.requireNonNull(listener);
            Bitmap bitmap = imageLoader1.a.i.a(cacheKey);
            // A recycled bitmap counts as a cache miss and takes the loading path.
            if (bitmap != null && !bitmap.isRecycled()) {
                c.e.a.c.c_2.a("Load image from memory cache [%s]", cacheKey);
                if (displayOptions1.p != null) {
                    c.e.a.b.g_2 engine = imageLoader1.b;
                    // One lock per image string, created on first use and shared by later tasks
                    // for the same string.
                    ReentrantLock lock = engine.f.get(str);
                    if (lock == null) {
                        lock = new ReentrantLock();
                        engine.f.put(str, lock);
                    }
                    c.e.a.b.h loadingInfo = new c.e.a.b.h(str, imageAware, targetSize, cacheKey, displayOptions1, listener, null, lock);
                    c.e.a.b.g_2 taskEngine = imageLoader1.b;
                    Handler handler = c.e.a.b.d_2.a(displayOptions1);
                    l displayTask = new l(taskEngine, bitmap, loadingInfo, handler);
                    // When s is set the task runs on the calling thread, here the UI thread inside
                    // getView. Otherwise it is handed to the engine's executor.
                    if (displayOptions1.s) {
                        displayTask.run();
                    } else {
                        c.e.a.b.g_2 executorEngine = imageLoader1.b;
                        executorEngine.a();
                        executorEngine.c_4.execute(displayTask);
                    }
                } else {
                    displayOptions1.q.a(bitmap, imageAware);
                    imageAware.d();
                }
            } else {
                // A placeholder resource id wins over a placeholder drawable. If neither is set
                // and g is false, the view keeps whatever it showed.
                Drawable loadingDrawable = displayOptions1.d;
                if (loadingDrawable != null || displayOptions1.a != 0) {
                    Resources resources = imageLoader1.a.a;
                    int loadingRes = displayOptions1.a;
                    imageAware.b(loadingRes != 0 ? resources.getDrawable(loadingRes) : loadingDrawable);
                } else if (displayOptions1.g) {
                    imageAware.b(null);
                }
                c.e.a.b.g_2 engine = imageLoader1.b;
                ReentrantLock lock = engine.f.get(str);
                if (lock == null) {
                    lock = new ReentrantLock();
                    engine.f.put(str, lock);
                }
                c.e.a.b.h loadingInfo = new c.e.a.b.h(str, imageAware, targetSize, cacheKey, displayOptions1, listener, null, lock);
                c.e.a.b.g_2 taskEngine = imageLoader1.b;
                Handler handler = c.e.a.b.d_2.a(displayOptions1);
                j loadTask = new j(taskEngine, loadingInfo, handler);
                if (displayOptions1.s) {
                    loadTask.run();
                } else {
                    c.e.a.b.g_2 executorEngine = imageLoader1.b;
                    executorEngine.d.execute(new c.e.a.b.f_2(executorEngine, loadTask));
                }
            }
        }

        // Reports the drawable id set above, not the adapter position.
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
