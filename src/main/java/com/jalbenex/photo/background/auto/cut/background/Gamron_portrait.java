/*
 * Runs a portrait editing screen that puts a background and movable sticker views inside one
 * frame, then saves the frame as a JPEG. The background can be one of ten bundled drawables, a
 * flat colour from a picker, or a gallery photo that goes through UCrop and is then scaled into
 * the preview. Stickers come from four places: the drawable grid dialog through onItemClick, saved
 * cut files listed by SavedImageAdapter, and bitmaps left in AppState, which are read in onCreate
 * and onResume. selectSticker and each sticker's onEdit pass one shared currentSticker between
 * them, so only one sticker is in edit mode at a time. Saving turns edit mode off, draws the frame
 * into saved, and lets SaveImageTask write the file on a worker thread before it opens the share
 * screen and shows an interstitial.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;
import app.ui.gallery.DrawableIds;
import app.ui.gallery.ImageGridAdapter;
import app.ui.gallery.ItemClickListener;
import app.promo.dialogs.BannerAdSetupTask;
import app.promo.dialogs.PortraitAdStubListener;
import app.promo.dialogs.PortraitInterstitialLoadCallback;
import app.promo.dialogs.StickerTouchListener;
import app.ui.gallery.OnEditClearListener;
import app.ui.gallery.StickerView;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The class implements ItemClickListener so that the sticker grid adapter, built in stickerbutton
 * with this activity as its listener, can report taps back through onItemClick.
 */
@SuppressLint("UseValueOf")
public class Gamron_portrait extends Activity implements ItemClickListener {
    public static final int NONE = 0;
    public FrameLayout adContainer;
    public ImageView colorButton;
    public FrameLayout canvasLayout;
    public Dialog cropDialog;
    public LinearLayout linerLayout;
    public GridView savedGrid;
    public ImageView galleryButton;
    public ImageView stickerButton, stickerStoreButton;
    /**
     * Holds the one sticker that is in edit mode. selectSticker and every sticker's onEdit switch
     * the previous sticker off before they store a new one here.
     */
    public StickerView currentSticker;
    /**
     * Called before saving, cropping, picking from the gallery and opening tool dialogs, so the
     * selected sticker leaves edit mode first. It does nothing while no sticker has been selected
     * yet.
     */
    public OnEditClearListener deselectListener = new OnEditClearListener() {
        @Override
        public void onEditClear() {
            StickerView stickerView = currentSticker;
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
        }
    };
    public GridView stickerGrid;
    public AdView adView;
    public ImageGridAdapter stickerAdapter;
    /**
     * Kept in step with the children of stickerLayer: every place that adds a sticker adds it to
     * both, and every onDelete removes it from both.
     */
    public ArrayList<View> stickers;
    public FrameLayout stickerLayer;
    public ImageView previewImage;
    /**
     * Absolute path of the saved cut that was tapped last. The USE and DELETE buttons of the
     * options dialog read it afterwards.
     */
    public String selectedPath;
    public SavedImageAdapter savedAdapter;
    /**
     * Filesystem path of the cropped photo, taken from the MediaStore DATA column, or from the Uri
     * path when the query returns no cursor.
     */
    public String outputPath;
    public View gridLayout;
    public ProgressDialog pd;
    public ImageView thumbnail1, thumbnail2, thumbnail3, thumbnail4, thumbnail5, thumbnail6, thumbnail7, thumbnail8, thumbnail9, thumbnail10;
    public ImageView previewView;
    /**
     * Carries the rendered frame from savebutton to SaveImageTask, because the task takes no
     * parameters.
     */
    public Bitmap saved;
    public AlertDialog.Builder optionsDialogBuilder;
    public Dialog stickerDialog;
    public TextView titleText;
    public int viewHeight, viewWidth;
    /**
     * Gates the sticker, sticker-store and text buttons. When it is false they only show a toast.
     */
    public Boolean photoSelected = Boolean.TRUE;
    public InterstitialAd interstitialAd;
    /**
     * Result of the last save. It is an empty string when writing failed, and a file path
     * otherwise.
     */
    public String savedPath;

    /**
     * The AsyncTask order keeps the steps in sequence: onPreExecute shows the progress dialog on
     * the UI thread, doInBackground writes the file off the UI thread, and onPostExecute reports
     * the result back on the UI thread.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            Gamron_portrait Gamron_portrait = Gamron_portrait.this;
            // The pixel scan in savePhotoToFile touches every pixel, so running it here keeps
            // large frames from blocking the UI.
            Gamron_portrait.savedPath = Gamron_portrait.savePhotoToFile(Gamron_portrait.this);
            return null;
        }


        @Override
        public void onPostExecute(Void v) {
            // The dialog is checked before dismissing, because the activity may already have lost
            // it by the time the task completes.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

            // savePhotoToFile returns an empty string on an I/O failure, so this test is how the
            // task detects a failed save.
            if (savedPath.equals("")) {
                Toast.makeText(Gamron_portrait.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                new Integer(0).toString();
                // Asks the media scanner to index the new file so that gallery apps can list it.
                // MediaScanner connects as soon as it is constructed.
                new MediaScanner(getApplicationContext(), new File(savedPath));
                Intent intent = new Intent().setClass(Gamron_portrait.this, Gamron_sharedelte.class);
                // The share screen receives the saved file's path as the Intent data.
                intent.setData(Uri.parse(Gamron_portrait.this.savedPath));
                Gamron_portrait.this.startActivity(intent);
                // The interstitial is shown after the share screen has been started.
                showInterstitial();
            }

            super.onPostExecute(v);
        }

        @Override
        public void onPreExecute() {
            // A new dialog is created for each save. It cannot be dismissed by touching outside
            // it, so it stays up until onPostExecute.
            pd = new ProgressDialog(Gamron_portrait.this);
            pd.setMessage("Save creation...");
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            super.onPreExecute();
        }
    }

    /**
     * Writes the bitmap held in saved to DCIM/RemovePhotoBackground as a JPEG at quality 100,
     * trimmed to its opaque area, and returns the path it built, or "" when the file could not be
     * written.
     */
    public static String savePhotoToFile(Gamron_portrait Gamron_portrait) {
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotoBackground");

        // Check if the folder exists
        if (!f.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");

            // Create the folder locally
            boolean created = f.mkdirs();
            Log.d("TAG", "Folder creation " + (created ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }

        // The file is named after the current time in milliseconds, so each save in a new
        // millisecond writes a new file.
        String currentPath = f + "/" + System.currentTimeMillis() + ".jpg";

        File copyFolder = new File(currentPath);
        copyFolder.getParentFile().mkdirs();
        // Try-with-resources closes the stream on every path. A folder that could not be created
        // makes this constructor throw FileNotFoundException, which returns an empty string.
        try (FileOutputStream fOut = new FileOutputStream(currentPath)) {
            Bitmap myBitmap = Gamron_portrait.saved;
            int width = myBitmap.getWidth(), height = myBitmap.getHeight();
            int low_new_x = width;
            int high_new_x = 0;
            int low_new_y = height;
            int high_new_y = 0;
            // Find the bounding box of the non-transparent pixels
            for (int x = 0; x < myBitmap.getWidth(); x++) {
                for (int y = 0; y < myBitmap.getHeight(); y++) {
                    if (myBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                        if (low_new_y > y) {
                            low_new_y = y;
                        }
                        if (high_new_y < y) {
                            high_new_y = y;
                        }
                        if (low_new_x > x) {
                            low_new_x = x;
                        }
                        if (high_new_x < x) {
                            high_new_x = x;
                        }
                    }
                }
            }
            // width and height span the outermost opaque columns and rows. If
            // nothing is opaque, the lows stay at the full size and the highs at 0, so both come
            // out at most 0.
            width = high_new_x - low_new_x + 1;
            height = high_new_y - low_new_y + 1;
            // Continuing the example: width is 59-10+1=50 and height is 44-5+1=40, so a 50x40 copy
            // is cut from (10,5). For a fully transparent 100x80 bitmap, width is 0-100+1=-99, so
            // the full bitmap is written unchanged.
            if (width > 0 && height > 0) {
                myBitmap = Bitmap.createBitmap(myBitmap, low_new_x, low_new_y, width, height);
            }
            // The compression uses quality 100, and the bitmap is either the trimmed copy or the
            // untouched original.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return currentPath;
    }


    /**
     * Callback from the sticker grid adapter. The index is passed straight to setImageResource, so
     * the adapter must hand over a drawable resource id.
     */
    @Override
    public void onItemClick(int index) {
        final StickerView sticker = new StickerView(this);
        sticker.setImageResource(index);
        sticker.setOperationListener(new StickerView.StickerViewListener() {

            @Override
            public void onEdit(StickerView view) {
                // By this point currentSticker has been set, because selectSticker ran when this
                // sticker was added.
                currentSticker.setInEdit(false);
                currentSticker = view;
                view.setInEdit(true);
                currentSticker.bringToFront();
            }

            @Override
            public void onDelete() {
                // Removes the sticker from both the list and the layer so the two stay matched.
                stickers.remove(sticker);
                stickerLayer.removeView(sticker);
            }

            @Override
            public void onUpdate(StickerView view) {
            }

        });
        FrameLayout.LayoutParams paramLeft = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));

        // addView with paramLeft replaces the 200x200 params set just above, so the sticker view
        // fills stickerLayer and is centred in it.
        stickerLayer.addView(sticker, paramLeft);
        stickers.add(sticker);
        // The new sticker becomes the selected one, and any earlier sticker leaves edit mode.
        selectSticker(sticker);

        // Closing the grid dialog returns the user to the canvas right after a pick.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * Lists the image files found in the crop folder. cropphoto fills imagePaths before the dialog
     * is shown, so the first layout reads the whole list.
     */
    public class SavedImageAdapter extends BaseAdapter {
        public ArrayList<String> imagePaths = new ArrayList<>();
        public LayoutInflater inflater;

        /**
         * Each thumbnail gets its own listener that captures its grid position. The path is looked
         * up in imagePaths only when the thumbnail is tapped.
         */
        public class ThumbnailClickListener implements View.OnClickListener {
            public final int position;

            public ThumbnailClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                Gamron_portrait.this.selectedPath = new File(SavedImageAdapter.this.imagePaths.get(this.position)).getAbsolutePath();
                Gamron_portrait.this.optionsDialogBuilder = new AlertDialog.Builder(Gamron_portrait.this);
                Gamron_portrait.this.optionsDialogBuilder.setMessage("Choose any one options?");
                Gamron_portrait.this.optionsDialogBuilder.setCancelable(true);
                Gamron_portrait.this.optionsDialogBuilder.setPositiveButton("USE", new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("InlinedApi")
                    public void onClick(DialogInterface dialog, int id) {

                        // The bitmap returned for the selected path is stored in
                        // AppState.cutBitmap and is then placed as a sticker, the same way
                        // onItemClick places one.
                        AppState.cutBitmap = c.e.a.b.a_2.k(Gamron_portrait.this.selectedPath, 720, false);
                        final StickerView sticker = new StickerView(Gamron_portrait.this);
                        sticker.setImageBitmap(AppState.cutBitmap);
                        sticker.setOperationListener(new StickerView.StickerViewListener() {

                            @Override
                            public void onEdit(StickerView view) {
                                currentSticker.setInEdit(false);
                                currentSticker = view;
                                view.setInEdit(true);
                                currentSticker.bringToFront();
                            }

                            @Override
                            public void onDelete() {
                                stickers.remove(sticker);
                                stickerLayer.removeView(sticker);
                            }

                            @Override
                            public void onUpdate(StickerView view) {
                            }
                        });
                        FrameLayout.LayoutParams paramLeft = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                        stickerLayer.addView(sticker, paramLeft);
                        stickers.add(sticker);
                        selectSticker(sticker);
                        // Both the options dialog and the crop dialog are closed, so the user
                        // lands back on the canvas with the new sticker selected.
                        dialog.cancel();
                        cropDialog.cancel();
                    }
                });
                Gamron_portrait.this.optionsDialogBuilder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // The file is deleted only when the path names a regular file. Any
                            // exception is swallowed, which leaves both dialogs open.
                            if (new File(Gamron_portrait.this.selectedPath).isFile()) {
                                new File(Gamron_portrait.this.selectedPath).delete();
                                // The scan broadcast for the deleted path lets the media store
                                // drop its entry.
                                Gamron_portrait.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Gamron_portrait.this.selectedPath))));
                                Toast.makeText(Gamron_portrait.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
                            }
                            dialog.cancel();
                            // The grid is not refreshed here. It is rebuilt from the folder the
                            // next time cropphoto opens it.
                            cropDialog.cancel();
                        } catch (Exception e) {
                        }
                    }
                });
                Gamron_portrait.this.optionsDialogBuilder.create().show();
            }
        }

        public SavedImageAdapter(Context c) {
            this.inflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return this.imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row and ignores convertView; the lint warning about this
            // is suppressed.
            View view = this.inflater.inflate(R.layout.gamron_xml_boder, parent, false);
            ImageView imageView = view.findViewById(R.id.stik_imgvs);
            imageView.setOnClickListener(new ThumbnailClickListener(position));
            // Glide loads the path asynchronously with the application context, so the load is not
            // tied to this activity's lifecycle.
            Glide.with(getApplicationContext()).load(this.imagePaths.get(position)).into(imageView);
            return view;
        }
    }

    public final void clearSelection() {
    }

    /**
     * Hides the background panel and ends sticker editing, then opens a full-screen dialog that
     * lists every file in DCIM/RemovePhotocrop as a tappable thumbnail.
     */
    public void cropphoto(View v) {
        linerLayout.setVisibility(View.GONE);

        deselectListener.onEditClear();

        cropDialog = new Dialog(this, R.style.AppTheme);
        cropDialog.setContentView(R.layout.gamron_xml_autoerser);
        cropDialog.setCancelable(true);
        cropDialog.setCanceledOnTouchOutside(true);

        titleText = cropDialog.findViewById(R.id.stiekrbtitle);
        savedGrid = cropDialog.findViewById(R.id.gridviewsavrs);
        titleText.setText("Cut Creation");


        // A missing folder is created here, so the listing below normally finds a directory,
        // possibly an empty one.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotocrop");

        // Check if the folder exists
        if (!f.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");

            // Create the folder locally
            boolean created = f.mkdirs();
            Log.d("TAG", "Folder creation " + (created ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }

        // The adapter is set only when the folder exists. If mkdirs failed, the grid has no
        // adapter and the dialog shows empty.
        if (f.exists()) {
            savedAdapter = new SavedImageAdapter(this);
            savedGrid.setAdapter(savedAdapter);

            // Update the photos in the adapter.
            try {
                //Inside try because the file/directory can be missing, which is okay
                for (File photoFile : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotocrop/").listFiles()) {
                    savedAdapter.imagePaths.add(photoFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The dialog is shown after imagePaths is filled, so no change notification is needed.
        cropDialog.show();

    }

    /**
     * Toggles the background-choice panel between shown and gone. Several other actions force it
     * to gone.
     */
    public void background(View view) {
        if (linerLayout.getVisibility() == View.GONE) {
            linerLayout.setVisibility(View.VISIBLE);
        } else {
            linerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the whole main frame into an ARGB_8888 bitmap of the frame's current size, so the
     * background, its colour and all stickers come out in one image. A frame with zero width or
     * height makes createBitmap throw.
     */
    public final Bitmap getLayoutBitmap() {
        FrameLayout fram_main_layoutsv = findViewById(R.id.fram_mian_layouts);

        Bitmap bitmap = Bitmap.createBitmap
                (fram_main_layoutsv.getWidth(),
                        fram_main_layoutsv.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fram_main_layoutsv.draw(canvas);
        return bitmap;
    }


    /**
     * Opens the colour picker with red preselected. OK replaces the preview's image with a plain
     * background colour.
     */
    public void colorbg(View view) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                Bitmap mutableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gameron_port_1);
                Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // Clearing the image bitmap lets the background colour set on the next line fill
                // the whole view.
                previewImage.setImageBitmap(null);

                previewImage.setBackgroundColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        colorPickerDialog.show();
    }

    /**
     * Ends sticker editing and starts the system image picker. Its result comes back to
     * onActivityResult under request code 1008.
     */
    public void gallerybg(View view) {
        try {
            deselectListener.onEditClear();

            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1008);
        } catch (Exception ex) {
        }

    }

    /**
     * Turns the previous sticker's edit mode off before switching, so only one sticker is ever in
     * edit mode, and brings the new one to the front of the layer.
     */
    public final void selectSticker(StickerView sticker) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = sticker;
        sticker.setInEdit(true);
        this.currentSticker.bringToFront();
    }

    /**
     * Handles two kinds of result. A result from the gallery pick starts UCrop. Any other result
     * that carries data is read as UCrop output, and the cropped photo goes into the preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008 && resultCode == RESULT_OK && data != null) {
            Uri reSizedUri = data.getData();
            // UCrop crops to a 3:5 aspect, caps either side at 1440 pixels and writes a JPEG to
            // CropImage.jpg in the cache dir, replacing the previous crop.
            UCrop.of(reSizedUri, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg"))).withAspectRatio(3.0f, 5.0f).withMaxResultSize(1440, 1440).withOptions(new UCrop.Options() {{
                setCompressionFormat(Bitmap.CompressFormat.JPEG);
            }}).start(this);
        } else if (data != null) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                ImageView igm_Viewfrms = findViewById(R.id.igm_Viewfrms);


                // For a file Uri the MediaStore query may return no cursor, and then the Uri's own
                // path is used.
                Cursor cursor = getContentResolver().query(resultUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor == null) {
                    outputPath = resultUri.getPath();
                } else {
                    cursor.moveToFirst();
                    outputPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                    cursor.close();
                }

                // The crop is stretched, without filtering, to the decoded size of the first
                // bundled background. For example, a 900x1440 crop becomes 600x1000 when that
                // drawable decodes at 600x1000.
                Bitmap out = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeFile(outputPath),
                        BitmapFactory.decodeResource(getResources(), R.drawable.gameron_port_1).getWidth(),
                        BitmapFactory.decodeResource(getResources(), R.drawable.gameron_port_1).getHeight(),
                        false);
                igm_Viewfrms.setImageBitmap(out);
            }
        }

        // A UCrop error result is routed to clearSelection whatever the request code was.
        if (resultCode == UCrop.RESULT_ERROR) {
            clearSelection();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads the interstitial, binds the views, wires the ten background thumbnails and the tool
     * buttons, and places any cut bitmap that AppState holds for this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamron_xml_portrait);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The load callback receives this activity. showInterstitial only shows an ad once
        // interstitialAd has been assigned.
        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id), adRequest, new PortraitInterstitialLoadCallback(this));
        linerLayout = findViewById(R.id.liervforbgs);
        canvasLayout = findViewById(R.id.fram_mian_layouts);
        previewImage = findViewById(R.id.igm_Viewfrms);
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deselectListener.onEditClear();
            }
        });
        // The screen starts on the first bundled background, which is the same drawable that sets
        // the target size for cropped photos.
        previewImage.setImageResource(R.drawable.gameron_port_1);

        stickerLayer = (FrameLayout) findViewById(R.id.stik_ralivew);
        stickers = new ArrayList<>();

        stickerButton = findViewById(R.id.imgstiviews);
        stickerStoreButton = findViewById(R.id.stimores);
        ImageView backButton = findViewById(R.id.back_imgview);
        ImageView cutter_igmvew = findViewById(R.id.cutter_igmvew);
        galleryButton = findViewById(R.id.gallery_igmviews);
        ImageView textvie_texts = findViewById(R.id.textvie_texts);
        ImageView stikcer_buttons = findViewById(R.id.stikcer_buttons);
        ImageView save_imgvies = findViewById(R.id.save_imgvies);

        //Thumbnail
        thumbnail1 = findViewById(R.id.photo_bag_main1);
        thumbnail2 = findViewById(R.id.photo_bag_main2);
        thumbnail3 = findViewById(R.id.photo_bag_main3);
        thumbnail4 = findViewById(R.id.photo_bag_main4);
        thumbnail5 = findViewById(R.id.photo_bag_main5);
        thumbnail6 = findViewById(R.id.photo_bag_main6);
        thumbnail7 = findViewById(R.id.photo_bag_main7);
        thumbnail8 = findViewById(R.id.photo_bag_main8);
        thumbnail9 = findViewById(R.id.photo_bag_main9);
        thumbnail10 = findViewById(R.id.photo_bag_main10);


        // Each of the ten thumbnails swaps the preview to its matching bundled drawable, from 1
        // through 10.
        thumbnail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_1); }
        });

        thumbnail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImage.setImageResource(R.drawable.gameron_port_2);
            }
        });

        thumbnail3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_3);
            }
        });
        thumbnail4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_4);
            }
        });

        thumbnail5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_5);
            }
        });

        thumbnail6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_6);
            }
        });
        thumbnail7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_7);
            }
        });

        thumbnail8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_8);
            }
        });
        thumbnail9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_9);
            }
        });

        thumbnail10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { previewImage.setImageResource(R.drawable.gameron_port_10);
            }
        });

        //Buttons
        colorButton = findViewById(R.id.colr_igmview);

        // Both sticker buttons only end sticker editing, or show the toast when photoSelected is
        // false. Opening the grid is handled by stickerbutton.
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linerLayout.setVisibility(View.GONE);
                if (photoSelected) {
                    deselectListener.onEditClear();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        stickerStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linerLayout.setVisibility(View.GONE);
                if (photoSelected) {
                    deselectListener.onEditClear();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Does the same as colorbg, wired here directly on the button.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(Gamron_portrait.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        Bitmap mutableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gameron_port_1);
                        Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        previewImage.setImageBitmap(null);
                        previewImage.setBackgroundColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });
                colorPickerDialog.show();
            }
        });

        // Does the same as gallerybg, wired here directly on the button.
        galleryButton.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 try {
                                                     deselectListener.onEditClear();

                                                     Intent intent = new Intent(Intent.ACTION_PICK);
                                                     intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                     startActivityForResult(intent, 1008);
                                                 } catch (Exception ex) {
                                                 }
                                             }
                                         }

        );

        // A bitmap left in AppState by another screen is placed as a sticker when this screen is
        // created, once: the flag is reset after it is added.
        if (AppState.hasCutBitmap) {
            final StickerView stickerView = new StickerView(Gamron_portrait.this);
            stickerView.setImageBitmap(AppState.cutBitmap);
            stickerView.setOperationListener(new StickerTouchListener(this, stickerView));
            FrameLayout.LayoutParams paramLeft = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));

            stickerLayer.addView(stickerView, paramLeft);
            stickers.add(stickerView);
            selectSticker(stickerView);
            AppState.hasCutBitmap = false;

        }
    }


    /**
     * Scans one file into the media store, on its own: it connects in the constructor, scans once
     * the connection is up, and disconnects when the scan completes.
     */
    public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scanner;

        public MediaScanner(Context context, File f) {
            this.filePath = f.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            scanner.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scanner.disconnect();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy, and any failure is swallowed so teardown
     * still finishes.
     */
    @Override
    public void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * While the background panel is visible, any key only hides it and returns false, and skips
     * back handling for that event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (linerLayout.getVisibility() == View.VISIBLE) {
            linerLayout.setVisibility(View.GONE);
            return false;
        }
        // Key code 4 runs onBackPressed, and the event then also goes through super.onKeyDown.
        if (keyCode == 4) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The banner is paused before super.onPause, and it is resumed in onResume after
     * super.onResume.
     */
    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }

        try {
            // A sticker bitmap that another screen left in AppState is placed when this screen
            // returns to the foreground.
            if (AppState.hasNewSticker) {
                final StickerView stickerView = new StickerView(Gamron_portrait.this);
                stickerView.setImageBitmap(AppState.newStickerBitmap);
                stickerView.setOperationListener(new StickerView.StickerViewListener() {

                    @Override
                    public void onEdit(StickerView view) {
                        currentSticker.setInEdit(false);
                        currentSticker = view;
                        view.setInEdit(true);
                        currentSticker.bringToFront();
                    }

                    @Override
                    public void onDelete() {
                        stickers.remove(stickerView);
                        stickerLayer.removeView(stickerView);
                    }

                    @Override
                    public void onUpdate(StickerView view) {
                    }
                });
                FrameLayout.LayoutParams paramLeft = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                stickerLayer.addView(stickerView, paramLeft);
                stickers.add(stickerView);
                selectSticker(stickerView);
            }
            // The flag is cleared on every resume, whether or not a sticker was added, so the same
            // bitmap is not placed twice.
            AppState.hasNewSticker = false;
        } catch (Exception e) {
        }
    }

    /**
     * This runs on every focus change, on gaining and on losing focus, and each run resizes the
     * frame again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        previewView = (ImageView) findViewById(R.id.exjestimgview);
        canvasLayout = findViewById(R.id.fram_mian_layouts);
        // Before the first layout these sizes read 0, which makes the frame 0x0 until a later
        // focus change.
        viewWidth = previewView.getWidth();
        viewHeight = previewView.getHeight();
        // The frame is sized to match the preview image by writing its layout params directly,
        // then laid out again.
        canvasLayout.getLayoutParams().width = viewWidth;
        canvasLayout.getLayoutParams().height = viewHeight;
        canvasLayout.requestLayout();

    }

    // Save
    public void savebutton(View view) {
        // Hides the panel and ends sticker editing before rendering, so the frame is drawn with no
        // sticker in edit mode.
        linerLayout.setVisibility(View.GONE);
        try {
            deselectListener.onEditClear();

            // getLayoutBitmap draws the frame twice here, once for the check and once for the
            // stored copy. An exception such as an unlaid frame is swallowed, and then nothing is
            // saved.
            if (getLayoutBitmap() != null) {
                saved = getLayoutBitmap();
                // SaveImageTask reads the bitmap from the saved field, which was set on the line
                // above, before execute starts it.
                new SaveImageTask().execute(new Void[0]);
            } else {
                Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Builds and shows the sticker grid dialog. Inside it sits an ad banner that appears only when
     * the network is available, and a grid of bundled drawables whose taps arrive in onItemClick.
     */
    public void stickerbutton(View view) {
        linerLayout.setVisibility(View.GONE);

        if(photoSelected) {
            deselectListener.onEditClear();
            stickerDialog = new Dialog(this, R.style.AppTheme);
            stickerDialog.setContentView(R.layout.gamron_xml_skiter);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);

            try {
                gridLayout = stickerDialog.findViewById(R.id.viewlinsgrid);
                // Without a network the banner area is hidden, and any failure in the lookup is
                // ignored.
                if (AppState.isNetworkAvailable(getApplicationContext())) {
                    gridLayout.setVisibility(View.VISIBLE);
                } else {
                    gridLayout.setVisibility(View.GONE);
                }
            } catch (Exception r) {
            }

            try {

                MobileAds.initialize(Gamron_portrait.this, new PortraitAdStubListener(Gamron_portrait.this));
                ArrayList testDeviceIds = new ArrayList<>();
                MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds));

                adContainer = stickerDialog.findViewById(R.id.ad_view_container);
                // post queues the banner setup on the UI thread to run after this method returns,
                // when the dialog's content view has been set.
                adContainer.post(new BannerAdSetupTask(Gamron_portrait.this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            titleText = stickerDialog.findViewById(R.id.stiekrbtitle);
            stickerGrid = stickerDialog.findViewById(R.id.stikfgrdivies);
            // DrawableIds.ids supplies the grid items, and this activity is passed as the click
            // listener.
            stickerAdapter = new ImageGridAdapter(this, R.layout.gamron_xml_visewtiker, DrawableIds.ids, this);
            stickerGrid.setAdapter(stickerAdapter);
            titleText.setText("Beard");

            stickerDialog.show();
        }else{
            Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends sticker editing and opens the text screen, or shows the toast when photoSelected is
     * false.
     */
    public void textbutton(View view) {
        linerLayout.setVisibility(View.GONE);

        if (photoSelected) {
            deselectListener.onEditClear();
            startActivity(new Intent(Gamron_portrait.this, Gamron_calssfont.class));
        } else {
            Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loaded interstitial if there is one and records in GlobalAppData that it was
     * shown. Any failure is only printed.
     */
    private void showInterstitial() {
        try {
            if (interstitialAd != null) {
                interstitialAd.show(Gamron_portrait.this);
                GlobalAppData.interstitialShown = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
