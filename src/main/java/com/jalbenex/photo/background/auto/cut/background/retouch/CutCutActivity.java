/*
 * Runs a touch editor that erases and restores parts of a picture, then either saves the result as
 * a PNG or crops it and returns it to the caller. onCreate wires the views, shows a loading dialog
 * and starts a loader thread. resetImage builds workBitmap with a Canvas over it, copies
 * shaderBitmap's pixels into originalPixels, and dismisses that dialog. TouchListener maps finger
 * positions into bitmap coordinates and strokes into workBitmap, painting transparent to erase or
 * shaderBitmap's pixels to restore. Each finished stroke pushes a copy onto undoStack and empties
 * redoStack. SaveTask writes the image to DCIM, and CropTask hands a trimmed bitmap over through
 * GlobalAppData.cutBitmap.
 */
package com.jalbenex.photo.background.auto.cut.background.retouch;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import com.jalbenex.photo.background.auto.cut.background.R;
import app.cutout.retouch.ui.ActivityAlertDialog;
import app.cutout.retouch.ui.BitmapLoadTask;
import app.cutout.retouch.ui.BrushSizeSeekListener;
import app.cutout.retouch.ui.BrushTouchListener;
import app.cutout.retouch.ui.ClearModeClickListener;
import app.cutout.retouch.ui.ColorPickerAdapter;
import app.cutout.retouch.ui.CustomAlertDialog;
import app.cutout.retouch.ui.CutCutColorListener;
import app.cutout.retouch.ui.LoadingDialog;
import app.cutout.retouch.ui.ProgressSeekListener;
import app.cutout.retouch.ui.RedoTask;
import app.cutout.retouch.ui.ResetModeClickListener;
import app.cutout.retouch.ui.ShowBrushModeClickListener;
import app.cutout.retouch.ui.ShowEraseModeClickListener;
import app.cutout.retouch.ui.UndoRedoButtonListener;
import app.cutout.retouch.ui.UndoRedoToolListener;
import app.cutout.retouch.ui.UndoTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;
import java.util.Vector;

/**
 * The fields are public, and every helper listener and task built in onCreate is given this
 * activity instance, so they can reach this state directly.
 */
public class CutCutActivity extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;
    public BrushImageView brushView;
    public View backButton;
    /**
     * Starts at 10 and is multiplied by the display density in onCreate, for example 30 at density
     * 3. After that it holds the last slider progress used in brush mode.
     */
    public int brushSize = 10;
    public TextView brushSizeText;
    public Canvas canvas;
    public AdView adView;
    public FrameLayout adViewContainer,adContainer;
    public CustomAlertDialog alertDialog;
    public boolean hasDrawn;
    public View redoButton;
    public int imageHeight;
    public RelativeLayout mainLayout;
    public int imageWidth;
    public Point screenSize;
    /**
     * Each pixel pass sets these equal to imageWidth and imageHeight. They bound the row and
     * column loops.
     */
    public int maskWidth;
    public int maskHeight;
    /**
     * Source of the restore brush: strokes in restore mode paint this bitmap's pixels back at the
     * same coordinates. resetImage also copies its pixels into originalPixels.
     */
    public Bitmap shaderBitmap;
    /**
     * Row-major ARGB copy of shaderBitmap, indexed the same way as workBitmap's pixels, so both
     * bitmaps are assumed to share a size.
     */
    public int[] originalPixels;
    public String imagePath;
    public Dialog processDialog;
    public Bitmap originalBitmap;
    // The picture the editor starts from (the segmented foreground when there is one); undo returns to it.
    public Bitmap resizedBitmap;
    public SeekBar brushSizeSeekBar;
    /**
     * The tool the user selected. TouchListener ignores all input while it is 0 and chooses the
     * erase or restore paint from it.
     */
    public int mode;
    public SeekBar offsetSeekBar;
    public View showOriginalButton;
    public TouchImageView touchImageView;
    public View undoButton;
    public TextView redoCountText,undoCountText;
    /**
     * Stroke width in bitmap pixels, fixed at ACTION_DOWN from brushWidth and the zoom so a stroke
     * keeps one width while it is drawn.
     */
    public int strokeWidth;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public LoadingDialog loadingDialog;
    public int screenHeight;
    public int screenWidth;
    public String savedPath;
    public ProgressDialog saveDialog;
    public View saveButton;
    public View recyclerContainer,transparentBg;

    /**
     * Mode codes compared with mode and activeMode: eraseMode 1, restoreMode 3, thresholdMode 4
     * and defaultMode 5. In mode 5 and mode 6 a drag only moves the brush circle.
     */
    public int defaultMode = 5;
    /**
     * The bitmap being edited. canvas draws into it, touchImageView displays it, and undo
     * snapshots are copies of it.
     */
    public Bitmap workBitmap;
    /**
     * Last ACTION_MOVE position in view coordinates, before the touch offset is applied.
     */
    public float touchX, touchY;
    public int eraseMode = 1;
    public int thresholdMode = 4;
    /**
     * Bounds used by updateBrushWidth: the brush runs from 50 up to about 180, and the threshold
     * from 60 up to about 140.
     */
    public float maxBrushSize = 180.0f;
    public float maxThreshold = 140.0f;
    public int defaultProgress = 100;
    public float minBrushSize = 50.0f;
    public float minThreshold = 60.0f;
    public int defaultSize = 30;
    /**
     * Mode of the gesture in progress. It is copied from mode on ACTION_DOWN and set to 0 during
     * multi-touch and after the finger lifts, so only a single-finger drag edits the bitmap.
     */
    public int activeMode = 1;
    public int cutMode = 6;
    // No tool selects offsetMode, so the size slider always sets the brush; maxOffset is the offset slider's maximum.
    public int offsetMode = 2, maxOffset = 200;
    /**
     * Marker alpha. restoreMaskedPixels gives erased pixels this alpha as a preview, and
     * clearMaskedPixels and getResultBitmap turn every pixel with exactly this alpha transparent
     * again.
     */
    public short alphaThreshold = 150;
    public int restoreMode = 3;
    public float brushWidth = 50.0f;
    /**
     * Stroke width of each stroke that reached the bitmap, appended on ACTION_UP. resetImage
     * empties it.
     */
    public Vector<Integer> brushWidths = new Vector<>();
    public float density = 1;
    /**
     * Strokes land this many pixels above the finger, so the edited point stays visible. brushView
     * receives the same offset.
     */
    public int touchOffset = 80;
    /**
     * Snapshots of workBitmap taken after each stroke, newest on top, capped at historyLimit.
     */
    public Stack<Bitmap> undoStack = new Stack<>();
    public Stack<Bitmap> redoStack = new Stack<>();
    /**
     * A new stroke's ACTION_DOWN clears these, as does resetImage.
     */
    public Vector<Integer> redoWidths = new Vector<>();
    public ArrayList<Path> redoPaths = new ArrayList<>();
    public Path currentPath;
    /**
     * Once undoStack holds this many snapshots, the oldest one at index 0 is dropped before a new
     * one is pushed.
     */
    public int historyLimit = 30;
    public Paint outlinePaint;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before setContentView, because the platform rejects
        // it once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cutcut);

        mainLayout = findViewById(R.id.mainLayout);

         imagePath = getIntent().getStringExtra("path");

        // A failure while setting up ads is only logged, so the editor below still gets built.
        try {

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            ArrayList<String> testDeviceIds = new ArrayList<>();
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration(-1, -1, null, testDeviceIds));

            adViewContainer = findViewById(R.id.ad_view_container);

            // Posting defers the work until the container has been laid out, so getWidth can
            // return its real width.
            adViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Create a banner ad view and set the ad unit ID.
                    adView = new AdView(CutCutActivity.this);
                    adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

                    // Replace ad container with new ad view.
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);

                    // Calculate the width of ad view
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                    float density = outMetrics.density;
                    float widthPixels = adViewContainer.getWidth();

                    // If the ad hasn't been laid out, default to the full screen width
                    if (widthPixels == 0) {
                        widthPixels = outMetrics.widthPixels;
                    }
                    // Adaptive banner sizes take a width in dp. For example, 1080 px at density 3
                    // gives 360.
                    int adWidth = (int) (widthPixels / density);
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            CutCutActivity.this,
                            adWidth);

                    adView.setAdSize(adSize);

                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                    AdRequest adRequest = new AdRequest(adRequestBuilder);
                    adView.loadAd(adRequest);  // Start loading the ad in the background.

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        redoButton=findViewById(R.id.btn_redo);
        undoButton=findViewById(R.id.btn_undo);
        redoCountText=findViewById(R.id.tv_redo);
        undoCountText=findViewById(R.id.tv_undo);
        saveButton=findViewById(R.id.btn_save);
        showOriginalButton=findViewById(R.id.show_original_btn);
        adContainer=findViewById(R.id.ad_container);
        // Both stacks are empty here, so both buttons start disabled at alpha 0.3 with blank
        // counts.
        updateUndoRedoButtons();

        density = getResources().getDisplayMetrics().density;
        brushSize = (int) ((float) brushSize * density);
        recyclerContainer = findViewById(R.id.recycler_container);
        transparentBg=findViewById(R.id.transparent_bg);
        // A click listener makes the view clickable, so taps on it are consumed and do not reach
        // the views beneath it.
        transparentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        backButton=findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 alertDialog=new ActivityAlertDialog(CutCutActivity.this,CutCutActivity.this,"YES","NO,THANKS",true);
                alertDialog.show();
            }
        });
        currentPath = new Path();
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        // Stays on screen until resetImage dismisses it.
        loadingDialog = new LoadingDialog(this, "Processing...");
        loadingDialog.show();
        touchImageView = findViewById(R.id.touchImageview);
        brushView = findViewById(R.id.brushView);
        touchImageView.setOnTouchListener(new TouchListener());
        brushSizeText = findViewById(R.id.brushsize_or_threshold);
        DisplayMetrics matrix = getResources().getDisplayMetrics();
        screenWidth = matrix.widthPixels;
        screenHeight = matrix.heightPixels;

        undoButton.setOnClickListener(new UndoTask(this));
        redoButton.setOnClickListener(new RedoTask(this));
        saveButton.setOnClickListener(new UndoRedoButtonListener(this));
        touchImageView.setOnTouchListener(new TouchListener());
        brushSizeSeekBar = findViewById(R.id.seekbar);
        brushSizeSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        offsetSeekBar = findViewById(R.id.seekbarOffset);
        offsetSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));
        showOriginalButton.setOnTouchListener(new BrushTouchListener(this));
        // updateBrushWidth runs while mode is still 0 (it is set to 5 further down), so it uses
        // the brush formula. With brushSize 30 at density 3 it gives brushWidth 115.
        offsetSeekBar.setProgress(80);
        updateBrushWidth(brushSize);
        brushSizeSeekBar.setProgress(brushSize);
        brushSizeText.setText("Threshold \n"+" color");
        brushView.setMODE(defaultMode);
        mode = defaultMode;
        // Runs off the UI thread. The brush circle then starts at the centre of the screen.
        new Thread(new BitmapLoadTask(CutCutActivity.this)).start();
        setBrushPosition(screenSize.x / 2, screenSize.y / 2);

        final ColorPickerAdapter adapter = new ColorPickerAdapter(CutCutActivity.this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_color_picker);
        recyclerView.setLayoutManager(new LinearLayoutManager(CutCutActivity.this, RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The adapter passes colour picks to this listener, which holds the activity.
        adapter.colorListener = new CutCutColorListener(this);

        ImageView imgErase = findViewById(R.id.imageView_Erase);
        TextView tvErase = findViewById(R.id.tvTitle_Erase);

        ImageView imgRestore = findViewById(R.id.imageView_Restore);
        TextView tvRestore = findViewById(R.id.tvTitle_Restore);

        ImageView imgZoom = findViewById(R.id.imageView_Zoom);
        TextView tvZoom = findViewById(R.id.tvTitle_Zoom);

        ImageView imgBackground = findViewById(R.id.imageView_Background);
        TextView tvBackground = findViewById(R.id.tvTitle_Background);

        ImageView imgSave = findViewById(R.id.imageView_save);
        TextView tvSave = findViewById(R.id.tvTitle_save);

        findViewById(R.id.lin_Erase).setOnClickListener(new ShowBrushModeClickListener(this));

        findViewById(R.id.lin_Restore).setOnClickListener(new ShowEraseModeClickListener(this));

        findViewById(R.id.lin_Zoom).setOnClickListener(new ResetModeClickListener(this));

        findViewById(R.id.lin_save).setOnClickListener(new UndoRedoToolListener(this));

        findViewById(R.id.lin_Background).setOnClickListener(new ClearModeClickListener(this));

        adContainer.setVisibility(View.VISIBLE);

        // Red stroke paint blended with MULTIPLY, with round joins and caps. Its width is left at
        // the Paint default.
        outlinePaint = new Paint();
        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);

    }
    /**
     * Saves the current result on a worker thread. It finishes the activity on success or shows a
     * toast when saveImage returns an empty path.
     */
    public class SaveTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            // Touching outside does not dismiss the dialog, but the back key still can.
            saveDialog = new ProgressDialog(CutCutActivity.this);
            saveDialog.setMessage("Please wait ...");
            saveDialog.setCanceledOnTouchOutside(false);
            saveDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // savedPath is written here on the worker thread and read in onPostExecute, which
            // AsyncTask runs on the UI thread after this returns.
            savedPath = saveImage(CutCutActivity.this);
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            if (saveDialog != null && saveDialog.isShowing()) {
                saveDialog.dismiss();
            }
            if (savedPath.equals("")) {
                Toast.makeText(CutCutActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {

                // The scanner registers the new file with the media store on its own connection,
                // so finish can run right away.
                MediaScanner mediaScanner = new MediaScanner(CutCutActivity.this.getApplicationContext(), new File(savedPath));
                new Integer(0).toString();

                finish();
            }
          super.onPostExecute(v);
        }

    }

    /**
     * Writes getResultBitmap as a PNG into a folder under the public DCIM directory and returns
     * the file's path, or an empty string when writing fails.
     */
    public static String saveImage(CutCutActivity context) {

        // The mkdirs result is only logged, so a folder that could not be created shows up later
        // as a FileNotFoundException.
        File rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotocrop");

        if (!rootFile.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            boolean created = rootFile.mkdirs();
            Log.d("TAG", "Folder creation " + (created ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }
        // Named after the current time in milliseconds, so two saves in the same millisecond would
        // pick the same name.
        String fname =  rootFile + "/" + System.currentTimeMillis() + ".png";


        File file = new File(fname);
        (new File(fname)).getParentFile().mkdirs();


        // A write error gives "", which the caller reports instead of the path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the alpha channel, so erased areas stay transparent. The quality argument
            // has no effect for this lossless format.
            context.getResultBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return fname;
    }


    /**
     * Connects on construction. onMediaScannerConnected then asks for the file to be scanned, and
     * onScanCompleted closes the connection.
     */
    public static final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection connection;

        public MediaScanner(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.connection = new MediaScannerConnection(context, this);
            this.connection.connect();
        }

        public void onMediaScannerConnected() {
            this.connection.scanFile(this.filePath, null);
        }

        public void onScanCompleted(String path, Uri uri) {
            this.connection.disconnect();
        }
    }

    /**
     * Trims the result to the smallest rectangle holding every non-zero pixel, hands it over
     * through GlobalAppData.cutBitmap, and returns RESULT_OK to the caller.
     */
    public class CropTask extends AsyncTask<String, String, String> {
        public String err = "Exception Caught";

        public void onPreExecute() {

            // The dialog cannot be cancelled, so it blocks input until onPostExecute dismisses it.
            processDialog = new Dialog(CutCutActivity.this, R.style.AlertDialogDanger);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window2 = processDialog.getWindow();
            window2.setBackgroundDrawable(new ColorDrawable(0));
            processDialog.setCancelable(false);
            processDialog.setCanceledOnTouchOutside(false);
            processDialog.setContentView(R.layout.cutcut_progressview);
            final TextView textView2 = processDialog.findViewById(R.id.title);
            textView2.setText("Apply Cut Photo");
            processDialog.show();

        }

        public String doInBackground(String... strArr) {
            try {
                Context context = GlobalAppData.appContext;
                Bitmap bitmap = getResultBitmap();

                // Bounding box of the non-transparent pixels
                int bHeight = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxWidth = 0;
                int maxHeigth = 0;
                for (int i = 0; i < bitmap.getWidth(); i++) {
                    for (int i2 = 0; i2 < bitmap.getHeight(); i2++) {
                        // A pixel counts unless all four ARGB channels are zero.
                        if (bitmap.getPixel(i, i2) != 0) {
                            if (height > i2) {
                                height = i2;
                            }
                            if (maxHeigth < i2) {
                                maxHeigth = i2;
                            }
                            if (bHeight > i) {
                                bHeight = i;
                            }
                            if (maxWidth < i) {
                                maxWidth = i;
                            }
                        }
                    }
                }
                // Opaque pixels spanning x 10..50 and y 20..80 give a crop from (10, 20) of size
                // 41 x 61.
                int i4 = maxWidth - bHeight + 1;
                int i5 = maxHeigth - height + 1;
                // With no opaque pixels the whole bitmap is used.
                if (i4 <= 0 || i5 <= 0) {

                    GlobalAppData.cutBitmap = bitmap;
                }else {
                    GlobalAppData.cutBitmap = Bitmap.createBitmap(bitmap, bHeight, height, i4, i5);
                }

            } catch (Exception unused) {
                return err;
            }

            // Every path returns err. onPostExecute ignores the string and checks
            // GlobalAppData.cutBitmap instead.
            return err;
        }

        public void onPostExecute(String str) {
            // When cutBitmap is null, neither block runs, so the dialog stays up and the activity
            // stays open.
            if (GlobalAppData.cutBitmap != null) {

                Dialog dialog = processDialog;
                if (dialog != null && dialog.isShowing()) {
                    processDialog.dismiss();
                }

                Intent intent = new Intent();
                intent.putExtra("data", "data");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            try {
                if (GlobalAppData.cutBitmap != null) {

                    Intent intent = new Intent();
                    intent.putExtra("data", "data");
                    setResult(Activity.RESULT_OK, intent);

                    Dialog dialog = processDialog;
                    if (dialog != null && dialog.isShowing()) {
                        processDialog.dismiss();
                    }
                    finish();
                }
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.putExtra("data", "data");
                setResult(Activity.RESULT_CANCELED, intent);

                Dialog dialog = processDialog;
                if (dialog != null && dialog.isShowing()) {
                    processDialog.dismiss();
                }
                finish();
            }
        }
    }
    /**
     * Turns single-finger touches into strokes on workBitmap and passes multi-finger gestures to
     * touchImageView for zoom and pan.
     */
    public class TouchListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            // Mode 0 swallows every event, so the image can neither be edited nor zoomed.
            if (CutCutActivity.this.mode == 0) {
                return true;
            }
            Bitmap bitmap;
            int action = event.getAction();
            // Any gesture with two or more pointers goes to the image view only, and the brush
            // view is switched to mode 0 while it lasts.
            if (event.getPointerCount() != 1) {


                CutCutActivity.this.touchImageView.onTouchEvent(event);
                activeMode = 0;
                brushView.setMODE(activeMode);
            } else if (action == MotionEvent.ACTION_DOWN) {

                // Stays false until a move lands inside the bitmap. This decides whether ACTION_UP
                // records an undo step.
                hasDrawn = false;

                CutCutActivity.this.touchImageView.onTouchEvent(event);
                activeMode = mode;
                float x = event.getX();
                float y = event.getY();
                float zoom = touchImageView.getCurrentZoom();
                y -= touchOffset;

                // Starting a new stroke makes the stored redo paths obsolete.
                if (redoPaths.size() > 0) {
                    redoPaths.clear();
                    redoWidths.clear();
                }

                PointF f = touchImageView.getTransForm();
                // Converts from view to bitmap coordinates. For example, x 500 with the image
                // translated by 100 at zoom 2 gives 200.
                currentPath.moveTo((int) (float) ((x - f.x) / (double) zoom), (int) (float) ((y - f.y) / (double) zoom));

                // Keeps the on-screen brush size constant. For example, brushWidth 115 at zoom 2
                // gives a 57-pixel stroke in the bitmap.
                strokeWidth = (int) (brushWidth / zoom);
                setBrushPosition(event.getX(), event.getY());

            } else if (action == MotionEvent.ACTION_MOVE) {

                touchX = event.getX();
                touchY = event.getY();

                setBrushPosition(touchX, touchY);

                // Only these modes modify the bitmap. In mode 5 or mode 0 a drag just moves the
                // brush circle.
                if (activeMode == eraseMode || activeMode == restoreMode || activeMode == thresholdMode) {
                     bitmap = workBitmap;
                     float x = touchX;
                     float y = touchY;
                     float zoom = touchImageView.getCurrentZoom();
                    y -= touchOffset;

                     PointF f = touchImageView.getTransForm();
                     int x1 = (int) (float) ((x - f.x) / (double) zoom);
                     int y1 = (int) (float) ((y - f.y) / (double) zoom);

                    // The bounds are strict, so a stroke touching only row 0 or column 0 does not
                    // count as drawn.
                    if (!hasDrawn && x1 > 0 && x1 < bitmap.getWidth() && y1 > 0 && y1 < bitmap.getHeight())
                        hasDrawn = true;

                    // Threshold mode moves the brush but adds nothing to the path.
                    if (activeMode != thresholdMode)
                        currentPath.lineTo(x1, y1);

                    if (activeMode != thresholdMode) {
                        // The whole path, from the ACTION_DOWN point onwards, is redrawn on every
                        // move, and the paint is chosen by mode rather than activeMode. SRC with a
                        // transparent colour writes alpha 0 instead of blending, so the pixels are
                        // really erased.
                        if (mode == eraseMode) {
                            Paint mPaint = new Paint();
                            mPaint.setStrokeWidth(strokeWidth);
                            int mColor = Color.TRANSPARENT;
                            mPaint.setColor(mColor);
                            mPaint.setStyle(Paint.Style.STROKE);
                            mPaint.setAntiAlias(true);
                            mPaint.setStrokeJoin(Paint.Join.ROUND);
                            mPaint.setStrokeCap(Paint.Cap.ROUND);
                            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            canvas.drawPath(currentPath, mPaint);
                        } else if (mode == restoreMode) {
                            Paint mPaint = new Paint();
                            mPaint.setStrokeWidth(strokeWidth);
                            int mColor = Color.WHITE;
                            mPaint.setColor(mColor);
                            mPaint.setStyle(Paint.Style.STROKE);
                            mPaint.setAntiAlias(true);
                            mPaint.setStrokeJoin(Paint.Join.ROUND);
                            mPaint.setStrokeCap(Paint.Cap.ROUND);

                            // The restore paint takes its colours from shaderBitmap, so restored
                            // pixels match the source at the same coordinates when both bitmaps
                            // share a size.
                            final Bitmap bitmap1 = shaderBitmap;

                             Shader shader = new BitmapShader(bitmap1, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            mPaint.setShader(shader);
                            canvas.drawPath(currentPath, mPaint);
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_POINTER_UP) {
                // The undo bookkeeping below runs only for strokes that reached the bitmap.
                activeMode = defaultMode;
                if (hasDrawn) {
                    // Dropping the oldest snapshot first keeps the stack at 30 at most. With 30
                    // held, the one at index 0 is removed before the push.
                    if (undoStack.size() >= historyLimit) {
                        undoStack.remove(0);
                    }

                    brushWidths.add(strokeWidth);
                    // A fresh path keeps the next stroke from redrawing this one.
                    currentPath = new Path();

                    Stack<Bitmap> stack = undoStack;
                    bitmap = workBitmap;
                    // A copy is pushed because canvas keeps drawing into workBitmap itself.
                    stack.push(bitmap.copy(bitmap.getConfig(), true));
                    clearRedoStack();
                    updateUndoRedoButtons();
                }

                // Puts the brush circle back into the selected tool's mode after the gesture.
                CutCutActivity.this.brushView.setMODE(CutCutActivity.this.mode);
                activeMode = 0;
            }
            return true;
        }
    }

    /**
     * Enables each button only when its stack is non-empty, dims it to 0.3 otherwise, and shows
     * the stack size, or blank when it is zero.
     */
    public final void updateUndoRedoButtons() {
        if(undoStack.size()>0){
            undoButton.setEnabled(true);
            undoButton.setAlpha(1f);
        }else {
            undoButton.setEnabled(false);
            undoButton.setAlpha(0.3f);
        }

        int intRedoSize=undoStack.size();
        String undoSize = intRedoSize > 0 ?String.valueOf(intRedoSize) : "";
        undoCountText.setText(undoSize);

        if(redoStack.size()>0){
            redoButton.setEnabled(true);
            redoButton.setAlpha(1f);
        }else {
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.3f);
        }

        int intUnRedoSize=redoStack.size();
        String ReduSize = intUnRedoSize > 0 ?String.valueOf(intUnRedoSize) : "";
        redoCountText.setText(ReduSize);

    }

    /**
     * Finalises the preview made by restoreMaskedPixels in place and returns workBitmap itself,
     * not a copy. A source pixel that had alpha 150 is cleared as well.
     */
    public Bitmap clearMaskedPixels() {
        imageWidth = workBitmap.getWidth();
        imageHeight = workBitmap.getHeight();

        int[] pixel_data = new int[imageWidth * imageHeight];

        workBitmap.getPixels(pixel_data, 0, workBitmap.getWidth(), 0, 0, workBitmap.getWidth(), workBitmap.getHeight());

        maskWidth = imageWidth;
        maskHeight = imageHeight;

        // Pixels carrying the threshold alpha become fully transparent
        for (int rowIndex = 0; rowIndex < maskHeight; ++rowIndex) {
            for (int colIndex = 0; colIndex < maskWidth; ++colIndex) {
                int index = (rowIndex * imageWidth) + colIndex;
                int pixel_value = (pixel_data[index] >> 24) & 0xff;
                if (pixel_value == alphaThreshold) {
                    pixel_data[index] = 0x00000000;
                }
            }
        }

        workBitmap.setPixels(pixel_data, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        touchImageView.invalidate();

        return workBitmap;
    }



    /**
     * Example: an erased pixel whose source was 0xFF336699 becomes 0x96336699, since 150 is 0x96.
     * clearMaskedPixels turns it back to 0.
     */
    public void restoreMaskedPixels() {
        imageWidth = workBitmap.getWidth();
        imageHeight = workBitmap.getHeight();

        int[] pixel_data = new int[imageWidth * imageHeight];

        workBitmap.getPixels(pixel_data, 0, workBitmap.getWidth(), 0, 0, workBitmap.getWidth(), workBitmap.getHeight());

        maskWidth = imageWidth;
        maskHeight = imageHeight;

        // Fully transparent pixels get their original colour with the threshold alpha
        for (int rowIndex = 0; rowIndex < maskHeight; ++rowIndex) {
            for (int colIndex = 0; colIndex < maskWidth; ++colIndex) {
                int index = (rowIndex * imageWidth) + colIndex;
                int pixel_value = (pixel_data[index] >> 24) & 0xff;
                // originalPixels must be at least as long as workBitmap's pixel array, or this
                // indexing goes out of bounds.
                int r = (originalPixels[index] >> 16) & 0xff;
                int g = (originalPixels[index] >> 8) & 0xff;
                int b = originalPixels[index] & 0xff;
                int color = (alphaThreshold << 24) | (r << 16) | (g << 8) | b;
                if (pixel_value == 0x00) {
                    pixel_data[index] = color;
                }
            }
        }

        workBitmap.setPixels(pixel_data, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        touchImageView.invalidate();
    }

    /**
     * Each popped bitmap is recycled, so no reference to a redo snapshot may be kept elsewhere.
     */
    public final void clearRedoStack()
    {
        while (!redoStack.empty()) {
            redoStack.pop().recycle();
        }
    }

    /**
     * Recycles the source bitmaps and every snapshot. Afterwards both stack fields are null, so
     * the undo and redo code here can no longer be used.
     */
    public final void releaseBitmaps()
    {
        try {
            if (originalBitmap != null) {
                originalBitmap.recycle();
                originalBitmap = null;
            }

            if (shaderBitmap != null) {
                shaderBitmap.recycle();
                shaderBitmap = null;
            }

            while (!undoStack.empty()) {
                undoStack.pop().recycle();
            }

            clearRedoStack();

            undoStack = null;
            redoStack = null;

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Failures while releasing bitmaps or destroying the ad are swallowed, so teardown always
     * reaches its end.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            releaseBitmaps();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Outside restore mode, the result is workBitmap itself. In restore mode it is a new ARGB_8888
     * copy with every alpha-150 pixel cleared, and workBitmap keeps its preview.
     */
    public Bitmap getResultBitmap() {
        if (mode != restoreMode)
            return workBitmap;

        imageWidth = workBitmap.getWidth();
        imageHeight = workBitmap.getHeight();

        int[] pixel_data = new int[imageWidth * imageHeight];

        workBitmap.getPixels(pixel_data, 0, workBitmap.getWidth(), 0, 0, workBitmap.getWidth(), workBitmap.getHeight());

        maskWidth = imageWidth;
        maskHeight = imageHeight;

        for (int rowIndex = 0; rowIndex < maskHeight; ++rowIndex) {
            for (int colIndex = 0; colIndex < maskWidth; ++colIndex) {
                int index = (rowIndex * imageWidth) + colIndex;
                int pixel_value = (pixel_data[index] >> 24) & 0xff;
                if (pixel_value == alphaThreshold) {
                    pixel_data[index] = 0x00000000;
                }
            }
        }

        Bitmap resultBitmap = Bitmap.createBitmap(workBitmap.getWidth(), workBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        resultBitmap.setPixels(pixel_data, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        return resultBitmap;
    }

    /**
     * Rebuilds workBitmap at originalBitmap's size with resizedBitmap drawn at its top-left corner
     * and a canvas over it. It then refreshes originalPixels from shaderBitmap and closes the
     * loading dialog. The undo stack is not cleared.
     */
    public void resetImage() {

        Log.d("Imagetest","orginalWidth : "+ originalBitmap.getWidth()+ " orginalHeight  "+ originalBitmap.getHeight());

        canvas = null;
        workBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(workBitmap);
        canvas.drawBitmap(resizedBitmap, 0, 0, null);
        touchImageView.setImageBitmap(workBitmap);
        // Zoom 0.9 centred on the middle of the image, so the whole picture fits with a margin.
        touchImageView.setZoom(0.9f, 0.5f, 0.5f, true);


        // Must run before restoreMaskedPixels, which reads this array.
        final int[] intArray = new int[shaderBitmap.getWidth() * shaderBitmap.getHeight()];
        originalPixels = intArray;
        //copy pixel data from the Bitmap into the 'intArray' array
        shaderBitmap.getPixels(intArray, 0, shaderBitmap.getWidth(), 0, 0, shaderBitmap.getWidth(), shaderBitmap.getHeight());

        brushWidths.clear();

        redoPaths.clear();
        redoWidths.clear();
        touchImageView.setPan(false);

        brushView.invalidate();

        loadingDialog.dismiss();
    }

    /**
     * Converts a slider progress into brushWidth. Example: threshold mode at progress 100 gives
     * 80/140 × 100 + 60 ≈ 117. Brush mode at progress 30 and density 3 gives 130/180 × 90 + 50 =
     * 115. Only brush mode stores the progress in brushSize.
     */
    public void updateBrushWidth(int progress) {
        if (mode == thresholdMode)
            brushWidth = (maxThreshold - minThreshold) / maxThreshold * progress + minThreshold;
        else {
            brushWidth = (maxBrushSize - minBrushSize) / maxBrushSize * progress * density + minBrushSize;
            brushSize = progress;
        }

        brushView.radius = brushWidth / 2;
        brushView.invalidate();

    }
    /**
     * Moves the brush circle to a view position. brushView also gets touchOffset, so its circle
     * can be drawn where the stroke lands.
     */
    public void setBrushPosition(float x, float y) {
        brushView.offset = touchOffset;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.radius = brushWidth / 2;
        brushView.invalidate();
    }

    /**
     * Switches to erase mode, then re-applies the stored brush size to the width and the slider.
     * Any exception skips the remaining steps silently.
     */
    public static void showBrushSizeMode(CutCutActivity cutCutActivity) {

        try {
            cutCutActivity.recyclerContainer.setVisibility(View.GONE);
            cutCutActivity.mode = cutCutActivity.eraseMode;
            cutCutActivity.brushView.setMODE(cutCutActivity.mode);
            cutCutActivity.brushSizeText.setText("Brush size");
            cutCutActivity.updateBrushWidth(cutCutActivity.brushSize);
            cutCutActivity.brushSizeSeekBar.setProgress(cutCutActivity.brushSize);
            // Clears any restore preview, so pixels at alpha 150 become transparent before erasing
            // starts.
            cutCutActivity.clearMaskedPixels();
            cutCutActivity.showOriginalButton.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * adView is created in a posted runnable, so it may still be null here, and in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
