/*
 * An Android screen for erasing a photo's background. onCreate binds the layout and reads a
 * guided-mode flag from preferences. It then posts InitialImageLoader, which shows a sample
 * picture and calls loadImage; loadImage runs LoadImageTask on a worker thread behind a progress
 * dialog. setupEditor builds the EraserView, a padded preview and a tiled shader from the static
 * bitmaps and sizes. onClick switches the editor between modes 0 to 4, steps undo and redo through
 * the editor's history, and on save crops the padding off and opens Gamron_fether for request
 * 1992, whose image_path result is passed back to the caller. Static fields carry bitmaps, sizes
 * and the guided-mode flag between this activity and the helper classes.
 */
package com.jalbenex.photo.background.auto.cut.background.erasemain;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.dialogs.eraser.EraserView;
import app.promo.dialogs.eraser.ProcessDialogHandler;
import app.promo.dialogs.eraser.DismissHandler;
import app.promo.dialogs.eraser.ZoomTouchListener;
import app.promo.dialogs.eraser.ShaderOverlayView;
import app.promo.dialogs.eraser.LoadImageTask;
import app.promo.dialogs.eraser.inference.ProcessRunnable;
import app.image.utils.bitmap.BitmapUtils;

import com.jalbenex.photo.background.auto.cut.background.Gamron_fether;
import com.jalbenex.photo.background.auto.cut.background.R;

@SuppressLint("NewApi")
public class Gamron_auto_bg_eraser extends AppCompatActivity implements View.OnClickListener {
   
    /**
     * Shared bitmaps. originalBitmapCopy holds the full-size copy of whichever sample drawable is
     * on screen; it is set by InitialImageLoader and by every step of the background button.
     * cutoutBitmap is drawn into the padded preview in setupEditor and is the mask applied on
     * save.
     */
    public static Bitmap originalBitmapCopy = null, cutoutBitmap;
   
    /**
     * Set only when saving; it holds the edited image with the padding removed, scaled back to
     * imageWidth x imageHeight and masked. Being static, it outlives this activity instance.
     */
    public static Bitmap resultBitmap = null;
    /**
     * Tiling shader over the padded cutout scaled to fit the screen, rebuilt on each setupEditor
     * call.
     */
    public static BitmapShader patternShader;
    /**
     * imageWidth and imageHeight are the loaded image's size without the 42dp padding; setupEditor
     * and save both add and remove that padding from them. stepIndex takes values 1 to 6 and picks
     * the next sample picture; onCreate sets it to 4.
     */
    public static int imageHeight, imageWidth, stepIndex = 1;
    /**
     * Loaded from the "dialogornot13" preference. While true the screen runs its guided sequence:
     * most tools are disabled, hints are shown, and the editor gets a listener that ignores panel
     * changes. ResetCallback sets it back to false.
     */
    public static boolean tutorialShown = false;
    public EraserView editorView;
    public ShaderOverlayView shaderOverlayView;
    public Animation slideUpAnim, slideDownAnim, scaleAnim;
    public RelativeLayout autoEraseLayout, mainPanel, colorPanel, secondaryPanel, zoomLayout, lassoLayout, siderPanel,
            viewPanel, downPanel, downArrowPanel, nicheButtonPanel, screenLinePanel, secondButtonPanel,
            lassoPanel, secondPanel, canvasLayout, skbarPanel, zoomPanel;
    public LinearLayout autoPanel, offsetPanel, lassoLinearPanel, insidePanel;
    public TextView titleText, undoCountText, redoCountText, hintText;
    public SeekBar offsetBar, oofSset, radiusBar, thresholdBar, lassoBar;
    public ImageButton undoButton, redoButton, upButton, autoButton, inviewAutoButton, restoreToolButton, zoomButton,
            restoreButton, bgButton, brushShapeButton;
    public Button returnButton, saveButton;
    public int screenWidth, maxHeight;
    public SharedPreferences prefs;
    public ImageView infoImage, mainImage, previewImage;
    public Uri imageUri;
    public ProgressDialog undoDialog, redoDialog;
    public boolean loadFailed = false;
    public String imagePath;
    public Bitmap sourceBitmap = null;
    /**
     * Parallel arrays with five slots each, filled in onCreate so that the same index names the
     * same tool in both. selectTool walks them together.
     */
    public View[] modeButtons = new View[5], modeBackgrounds = new View[5];



    static {
        // Runs once when the class is loaded, before any instance exists. If the native library is
        // missing, System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("tensorflow_inference");
    }



    /**
     * Highlights the chosen tool, shows its settings panel and title, and rescales the brush for
     * the current zoom. toolId is matched against modeButtons ids only. The reset path calls it
     * with 0: no id matches, so every button loses its highlight, no panel branch runs, the
     * preview is hidden and the brush is still rescaled.
     */
    public void selectTool(int toolId) {
        int i = 0;
        while (i < this.modeButtons.length) {
            // A match on modeButtons[i] also highlights modeBackgrounds[i], so the two arrays must
            // keep their pairing.
            if (this.modeButtons[i].getId() == toolId) {
                this.modeButtons[i].setBackgroundResource(R.drawable.ereaser_selctore);
                this.modeBackgrounds[i].setBackgroundResource(R.drawable.ereaser_selctore);
            } else {
                this.modeButtons[i].setBackgroundResource(R.drawable.crop_buttonxml);
                // Color 0 is fully transparent, so unselected background views show nothing.
                this.modeBackgrounds[i].setBackgroundColor(0);
            }
            i++;
        }
        if (toolId == R.id.auo_rmianratlview) {
            this.offsetPanel.setVisibility(View.VISIBLE);
            this.autoPanel.setVisibility(View.GONE);
            this.lassoLinearPanel.setVisibility(View.GONE);
            this.titleText.setText(getResources().getString(R.string.string_nm_ersera));
        }
        if (toolId == R.id.raltlayots) {
            // This is the inverse of OffsetSeekListener, which subtracts 150. An editor offset of
            // 75 gives progress 225, the same value setupEditor sets on offsetBar.
            this.oofSset.setProgress(this.editorView.getOffset() + 150);
            this.offsetPanel.setVisibility(View.GONE);
            this.autoPanel.setVisibility(View.VISIBLE);
            this.lassoLinearPanel.setVisibility(View.GONE);
            this.titleText.setText(getResources().getString(R.string.string_nm_auto));
        }
        if (toolId == R.id.reallosoouter) {
            // The lasso bar uses the same plus-150 mapping, so both bars show the editor's current
            // offset when their panel opens.
            this.lassoBar.setProgress(this.editorView.getOffset() + 150);
            this.offsetPanel.setVisibility(View.GONE);
            this.autoPanel.setVisibility(View.GONE);
            this.lassoLinearPanel.setVisibility(View.VISIBLE);
            this.titleText.setText(getResources().getString(R.string.string_nm_extracts));
        }
        if (toolId == R.id.rstore_realtviews) {
            this.offsetPanel.setVisibility(View.VISIBLE);
            this.autoPanel.setVisibility(View.GONE);
            this.lassoLinearPanel.setVisibility(View.GONE);
            this.titleText.setText(getResources().getString(R.string.string_nm_rstoe));
        }
        if (toolId == R.id.repatve_zooms) {
            this.offsetPanel.setVisibility(View.GONE);
            this.autoPanel.setVisibility(View.GONE);
            this.lassoLinearPanel.setVisibility(View.GONE);
            this.titleText.setText(getResources().getString(R.string.string_nm_zoomz));
        }
        // Only the rstore_realtviews tool shows the preview, which is the padded cutout with its
        // green tint, under the editor.
        if (toolId == R.id.rstore_realtviews) {
            this.previewImage.setVisibility(View.VISIBLE);
        } else {
            this.previewImage.setVisibility(View.GONE);
        }
        // Zoom mode is skipped because the pinch listener is still changing the scale. All other
        // tools turn the fixed on-screen sizes into view units at the current scale.
        if (toolId != R.id.repatve_zooms) {
            // Keep brush sizes constant on screen at the current zoom level
            EraserView eraserView = this.editorView;
            // Only the X scale is read and it is used for both axes.
            float scaleX = this.canvasLayout.getScaleX();
            Log.i("testings", "Scale " + scaleX + "  Brushsize  " + eraserView.brushSize);
            eraserView.scale = scaleX;
            // The division turns on-screen size into view size, so the brush looks the same at any
            // zoom. For example, a base of 60 at scale 2.0 gives 30. The int cast truncates, so a
            // base of 25 at scale 2.0 gives 12.
            eraserView.brushSize = (int) (eraserView.baseBrushSize / scaleX);
            eraserView.strokeWidth = (int) (eraserView.baseStrokeWidth / scaleX);
            // The tolerance is kept in dp, converted to pixels for this screen and then divided by
            // the scale like the brush.
            eraserView.touchTolerance = (int) (BitmapUtils.dpToPx(eraserView.viewContext, eraserView.touchToleranceDp) / scaleX);
        }
    }

   
    /**
     * This relies on sourceBitmap, cutoutBitmap, imageWidth and imageHeight being set by the load
     * step. If loading failed, the activity finishes and editorView stays null, so nothing after
     * the toast runs.
     */
    public void setupEditor() {
        // loadFailed is reset to false at the start of each loadImage call. If it is true here,
        // the screen shows an error and closes.
        if (this.loadFailed) {
            Toast.makeText(this, getResources().getString(R.string.string_nm_geteeror), Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            // A new editor and preview are created on every call, so a reload replaces both.
            this.editorView = new EraserView(this);
            this.previewImage = new ImageView(this);
            this.editorView.setImageBitmap(sourceBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setAlpha(80);
            // The padding is 42dp on each side, and i is the total added per axis. At a density of
            // 2.0 this is 84px per side and i = 168, so a 1000x800 image gives a 1168x968 canvas.
            int dpToPx = BitmapUtils.dpToPx(this, 42);
            int i = dpToPx + dpToPx;
            // sourceBitmap's config is read here and again below, so the recycle further down must
            // stay after both reads.
            Bitmap createBitmap = Bitmap.createBitmap(imageWidth + i, imageHeight + i, sourceBitmap.getConfig());
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawColor(0);
            float f = (float) dpToPx;
            canvas.drawBitmap(cutoutBitmap, f, f, null);
            // The translucent green rectangle (alpha 80 of 255) covers only the image area inside
            // the padding. This marks the image's bounds in the restore preview.
            canvas.drawRect(f, f, f + ((float) imageWidth), f + ((float) imageHeight), paint);
            // A second padded copy without the green tint. It becomes the tiled shader source.
            Bitmap createBitmap2 = Bitmap.createBitmap(imageWidth + i, i + imageHeight, sourceBitmap.getConfig());
            Canvas canvas2 = new Canvas(createBitmap2);
            canvas2.drawColor(0);
            canvas2.drawBitmap(cutoutBitmap, f, f, null);
            // Scaled with the same width and maxHeight limits as the preview, so the shader and
            // the preview line up.
            Bitmap scaleBitmap = BitmapUtils.scaleBitmap(createBitmap2, this.screenWidth, this.maxHeight);
            Shader.TileMode tileMode2 = Shader.TileMode.REPEAT;
            // REPEAT on both axes tiles the bitmap wherever the shader is drawn past its edges.
            patternShader = new BitmapShader(scaleBitmap, tileMode2, tileMode2);
            this.previewImage.setImageBitmap(BitmapUtils.scaleBitmap(createBitmap, this.screenWidth, this.maxHeight));
            // editorView already exists, so these calls fire the bar listeners. Offset 225 gives
            // 225-150 = 75 and radius 18 gives 18+2 = 20, the same values set again at the end.
            // The threshold listener acts only when a touch is released, so this setProgress does
            // not change the threshold.
            this.offsetBar.setProgress(225);
            this.radiusBar.setProgress(18);
            this.thresholdBar.setProgress(20);
            RelativeLayout mainImageLayout = (RelativeLayout) findViewById(R.id.ealtviewmainimgview);
            // A reload replaces the overlay of the previous image instead of stacking a second one.
            mainImageLayout.removeView(this.shaderOverlayView);
            this.shaderOverlayView = new ShaderOverlayView(this);
            this.shaderOverlayView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            mainImageLayout.addView(this.shaderOverlayView);
            this.editorView.setShaderView(this.shaderOverlayView);
            // Clears any zoom or pan left from an earlier image, so the new one starts at scale 1.
            // That matches the brush sizes used before the next rescale.
            this.canvasLayout.setScaleX(1.0f);
            this.canvasLayout.setScaleY(1.0f);
            this.canvasLayout.setTranslationX(0.0f);
            this.canvasLayout.setTranslationY(0.0f);
            // The preview is added first so the editor, added after it, is drawn on top.
            this.canvasLayout.removeAllViews();
            this.canvasLayout.addView(this.previewImage);
            this.canvasLayout.addView(this.editorView);
            this.editorView.invalidate();
            // The preview stays hidden until the rstore_realtviews tool is picked.
            this.previewImage.setVisibility(View.GONE);
            this.editorView.setUndoRedoListener(new UndoRedoHandler());
            // sourceBitmap is recycled once the editor and both padded copies have been made from
            // it. A RuntimeException from recycle is logged so setup can continue.
            try {
                this.sourceBitmap.recycle();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // In guided mode the panel callbacks are ignored. Otherwise EditorCallback shows and
            // hides the slider and lasso panels.
            if (tutorialShown) {
                this.editorView.setActionListener(new EmptyProgressListener());
            } else {
                this.editorView.setActionListener(new EditorCallback());
            }
        }
        // This is reached only after a successful load, because the failure branch returns. In
        // guided mode the editor is locked in mode 1 and no processing starts. Otherwise a
        // non-cancelable dialog is shown and ProcessRunnable runs on a new thread with the
        // editor's original bitmap.
        if (tutorialShown) {
            this.editorView.setEditable(false);
            this.editorView.setMODE(1);
            this.editorView.invalidate();
        } else {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.string_nm_atore) + " ...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            EraserView eraserView = this.editorView;
            if (eraserView != null) {
                // ProcessDialogHandler is given the dialog just shown. The callback is created
                // with eraserView.new, so it is bound to this editor instance.
                ProcessDialogHandler processDialogHandler = new ProcessDialogHandler(this, progressDialog);
                Context context = eraserView.getContext();
                Bitmap bitmap = eraserView.originalBitmap;
                EraserView.ProcessCallback processCallback = eraserView.new ProcessCallback(this, processDialogHandler);
                new Thread(new ProcessRunnable(context, processCallback, bitmap)).start();
            }
        }
        EraserView eraserView = this.editorView;
        if (eraserView != null) {
            // These are the same radius and offset the bars produced above, set directly on the
            // editor.
            eraserView.setRadius(20);
            this.editorView.setOffset(75);
            this.editorView.invalidate();
        }
    }
    /**
     * The update is posted through runOnUiThread, so callers on worker threads can use it safely.
     * On the UI thread it runs at once.
     */
    public void updateCounterButton(TextView textView, int count, ImageView imageView, int backgroundRes, boolean enabled) {
        runOnUiThread(new PanelUpdater(imageView, backgroundRes, enabled, textView, count));
    }

    /**
     * Showing does nothing if the panel is already visible. In guided mode hiding is blocked, so
     * the panel stays open while the guide needs it.
     */
    public final void setSidePanelVisible(boolean visible) {
        if (visible) {
            if (this.nicheButtonPanel.getVisibility() != View.VISIBLE) {
                this.nicheButtonPanel.setVisibility(View.VISIBLE);
                this.nicheButtonPanel.startAnimation(this.slideUpAnim);
                this.slideUpAnim.setAnimationListener(new ShowAnimationListener());
            }
        } else if (!tutorialShown && this.nicheButtonPanel.getVisibility() == View.VISIBLE) {
            // The panel stays VISIBLE until HideAnimationListener sets it to GONE at the end of
            // the animation. A second hide request during the slide therefore restarts it.
            this.nicheButtonPanel.startAnimation(this.slideDownAnim);
            this.slideDownAnim.setAnimationListener(new HideAnimationListener());
        }
    }

    /**
     * Starts a load of the given image on a worker thread. The dialog is shown only while the
     * activity is alive, because showing a dialog for a finishing or destroyed activity fails.
     * LoadImageTask receives the dialog, and DismissHandler receives this activity for when the
     * dialog closes.
     */
    public void loadImage(Uri imageUri) {
        this.imageUri = imageUri;
        Log.i("texting", "import image uri : " + this.imageUri);
        this.loadFailed = false;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.string_nm_imorphoto));
        progressDialog.setCancelable(false);
        if (!isFinishing() && !isDestroyed()) {
            progressDialog.show();
        }
        new Thread(new LoadImageTask(this, progressDialog)).start();
        progressDialog.setOnDismissListener(new DismissHandler(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 224 is passed on as OK and the screen closes.
        if (resultCode == RESULT_OK && requestCode == 224) {
            setResult(RESULT_OK);
            finish();
        }
        // Request 1992 is the Gamron_fether screen started on save. Its image_path extra is copied
        // into this screen's result.
        if (requestCode == 1992 && resultCode == RESULT_OK && data != null) {
            Intent result = new Intent();
            result.putExtra("image_path", data.getStringExtra("image_path"));
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Until an editor exists, only reaust_btns-style return clicks through reaturn_btns work;
        // every other click shows a toast. Once an editor exists, reaturn_btns and apptitle both
        // go back.
        if (this.editorView != null || view.getId() == R.id.reaturn_btns) {
            int id = view.getId();
            if (id != R.id.reaturn_btns && id != R.id.apptitle) {
                if (id == R.id.savingbuttons || id == R.id.savetexts) {
                    // If the editor has no final bitmap, the screen closes without setting a
                    // result.
                    resultBitmap = this.editorView.getFinalBitmap();
                    if (resultBitmap != null) {
                        try {
                            // Crop away the padding around the image and restore its original size
                            int dpToPx = BitmapUtils.dpToPx(this, 42);
                            // Worked case: for a 1000x800 image with 84px padding, the bitmap is
                            // scaled to 1168x968. It is then cropped from (84,84) to 1000x800 and
                            // scaled to 1000x800, which keeps that size.
                            resultBitmap = BitmapUtils.scaleBitmap(resultBitmap, imageWidth + (dpToPx + dpToPx), imageHeight + (dpToPx + dpToPx));
                            int i = dpToPx + dpToPx;
                            this.resultBitmap = Bitmap.createBitmap(resultBitmap, dpToPx, dpToPx, resultBitmap.getWidth() - i, resultBitmap.getHeight() - i);
                            this.resultBitmap = Bitmap.createScaledBitmap(resultBitmap, imageWidth, imageHeight, true);
                            // The mask is applied and the next screen opened only while
                            // cutoutBitmap is alive. Otherwise the cropped bitmap is kept and
                            // nothing else happens.
                            if (!(cutoutBitmap == null || cutoutBitmap.isRecycled())) {
                                resultBitmap = BitmapUtils.applyMask(this.cutoutBitmap, resultBitmap);
                                startActivityForResult(new Intent(this, Gamron_fether.class), 1992);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            Toast.makeText(this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        finish();
                    }
                } else if (id == R.id.sider_realtview) {
                    this.lassoPanel.setVisibility(View.VISIBLE);
                    this.editorView.setLassoEnabled(false);
                    this.viewPanel.clearAnimation();
                    this.siderPanel.clearAnimation();
                } else if (id == R.id.vrentraltview) {
                    this.lassoPanel.setVisibility(View.VISIBLE);
                    this.editorView.setLassoEnabled(true);
                    this.viewPanel.clearAnimation();
                    this.siderPanel.clearAnimation();
                } else if (id == R.id.butond_undos) {
                    // The dialog is dismissed by UndoRedoHandler when the editor reports the new
                    // counts.
                    this.undoDialog.show();
                    EraserView eraserView = this.editorView;
                    eraserView.busy = false;
                    // The editor goes back to its original bitmap, and applyHistoryState replays
                    // the history up to the lowered historyIndex. Worked case: historyIndex 2
                    // becomes 1, the undo count is 2 and the redo count is allStates.size() - 2.
                    eraserView.setImageBitmap(eraserView.originalBitmap);
                    Log.i("testings", "Performing UNDO Curindx " + eraserView.historyIndex + "  " + eraserView.states.size());
                    int index = eraserView.historyIndex;
                    if (index >= 0) {
                        eraserView.historyIndex = index - 1;
                        eraserView.applyHistoryState();
                        Log.i("testings", " Curindx " + eraserView.historyIndex + "  " + eraserView.states.size());
                        if (eraserView.undoRedoListener != null) {
                            eraserView.undoRedoListener.onUndoChanged(true, eraserView.historyIndex + 1);
                            eraserView.undoRedoListener.onRedoChanged(true, eraserView.allStates.size() - (eraserView.historyIndex + 1));
                        }
                        int newIndex = eraserView.historyIndex;
                        // Once historyIndex reaches -1, undo is reported as disabled with a count
                        // of 0.
                        if (newIndex < 0 && eraserView.undoRedoListener != null) {
                            eraserView.undoRedoListener.onUndoChanged(false, newIndex + 1);
                        }
                    }
                } else if (id == R.id.bagrodnimgview) {
                    int i = stepIndex;
                    if (i == 1) {
                        stepIndex = 2;
                        // The view drops its old bitmap before the next one is decoded.
                        this.mainImage.setImageBitmap(null);
                        this.mainImage.setImageBitmap(BitmapUtils.loadScaledResource(this, R.drawable.error_auto2, this.screenWidth, this.maxHeight));
                        this.bgButton.setBackgroundResource(R.drawable.error_auto3);
                        originalBitmapCopy = BitmapUtils.loadResource(this, R.drawable.error_auto2);
                        return;
                    } else if (i == 2) {
                        stepIndex = 3;
                        this.mainImage.setImageBitmap(null);
                        this.mainImage.setImageBitmap(BitmapUtils.loadScaledResource(this, R.drawable.error_auto3, this.screenWidth, this.maxHeight));
                        this.bgButton.setBackgroundResource(R.drawable.error_auto4);
                        originalBitmapCopy = BitmapUtils.loadResource(this, R.drawable.error_auto3);
                        return;
                    } else if (i == 3) {
                        stepIndex = 4;
                        this.mainImage.setImageBitmap(null);
                        this.mainImage.setImageBitmap(BitmapUtils.loadScaledResource(this, R.drawable.error_auto4, this.screenWidth, this.maxHeight));
                        this.bgButton.setBackgroundResource(R.drawable.error_auto5);
                        originalBitmapCopy = BitmapUtils.loadResource(this, R.drawable.error_auto4);
                        return;
                    } else if (i == 4) {
                        stepIndex = 5;
                        this.mainImage.setImageBitmap(null);
                        this.mainImage.setImageBitmap(BitmapUtils.loadScaledResource(this, R.drawable.error_auto5, this.screenWidth, this.maxHeight));
                        this.bgButton.setBackgroundResource(R.drawable.error_auto6);
                        originalBitmapCopy = BitmapUtils.loadResource(this, R.drawable.error_auto5);
                        return;
                    } else if (i == 5) {
                        stepIndex = 6;
                        this.mainImage.setImageBitmap(null);
                        this.mainImage.setImageBitmap(BitmapUtils.loadScaledResource(this, R.drawable.error_auto6, this.screenWidth, this.maxHeight));
                        this.bgButton.setBackgroundResource(R.drawable.error_auto1);
                        originalBitmapCopy = BitmapUtils.loadResource(this, R.drawable.error_auto6);
                        return;
                    } else if (i == 6) {
                        stepIndex = 1;
                        this.mainImage.setImageBitmap(null);
                        this.mainImage.setImageBitmap(BitmapUtils.loadScaledResource(this, R.drawable.error_auto1, this.screenWidth, this.maxHeight));
                        this.bgButton.setBackgroundResource(R.drawable.error_auto2);
                        originalBitmapCopy = BitmapUtils.loadResource(this, R.drawable.error_auto1);
                        return;
                    } else {
                        return;
                    }
                } else if (id == R.id.upsitbuttons) {
                    setSidePanelVisible(true);
                } else if (id == R.id.buttonimgview) {
                    // Toggles the brush between circle and square. needsRedraw is set so the
                    // editor redraws its brush outline on the next invalidate.
                    EraserView eraserView = this.editorView;
                    if (eraserView != null) {
                        if (eraserView.circleBrush) {
                            this.editorView.circleBrush = false;
                            this.editorView.needsRedraw = true;
                            this.editorView.invalidate();
                            this.brushShapeButton.setBackgroundResource(R.drawable.shape_square);
                            return;
                        }
                        this.editorView.circleBrush = true;
                        this.editorView.needsRedraw = true;
                        this.brushShapeButton.setBackgroundResource(R.drawable.shape_circle);
                        this.editorView.invalidate();
                    }
                } else if (id == R.id.bgfrounmview) {
                    this.redoDialog.show();
                    EraserView eraserView = this.editorView;
                    // Redo only happens when a later state exists (historyIndex + 1 <
                    // states.size()). Worked case: with 3 states, historyIndex 0 becomes 1, then
                    // 2. At 2, 3 >= 3 holds and redo is reported as disabled.
                    eraserView.busy = false;
                    Log.i("testings", (eraserView.historyIndex + 1 >= eraserView.states.size()) + " Curindx " + eraserView.historyIndex + " " + eraserView.states.size());
                    if (eraserView.historyIndex + 1 < eraserView.states.size()) {
                        // Redo also restarts from the original bitmap and replays the history up
                        // to the raised index.
                        eraserView.setImageBitmap(eraserView.originalBitmap);
                        eraserView.historyIndex++;
                        eraserView.applyHistoryState();
                        if (eraserView.undoRedoListener != null) {
                            eraserView.undoRedoListener.onUndoChanged(true, eraserView.historyIndex + 1);
                            eraserView.undoRedoListener.onRedoChanged(true, eraserView.allStates.size() - (eraserView.historyIndex + 1));
                        }
                        if (eraserView.historyIndex + 1 >= eraserView.states.size() && eraserView.undoRedoListener != null) {
                            eraserView.undoRedoListener.onRedoChanged(false, eraserView.allStates.size() - (eraserView.historyIndex + 1));
                        }
                    }
                } else if (id == R.id.cuter_eraser_relativew || id == R.id.ovetiraltview || id == R.id.imgbuttautos) {
                    selectTool(R.id.raltlayots);
                    this.editorView.setEditable(true);
                    // Removing the zoom listener lets touches reach the editor again.
                    this.canvasLayout.setOnTouchListener(null);
                    this.editorView.setMODE(2);
                    this.editorView.invalidate();
                    if (view.getId() != R.id.cuter_eraser_relativew) {
                        setSidePanelVisible(false);
                    }
                    // In guided mode each tool shows its own hint and pulses screenLinePanel with
                    // the scale animation, then stops the animation on the view that pointed to
                    // the tool.
                    if (tutorialShown) {
                        this.hintText.setText(getResources().getString(R.string.string_nm_pinter));
                        this.screenLinePanel.setVisibility(View.VISIBLE);
                        this.screenLinePanel.startAnimation(this.scaleAnim);
                        this.insidePanel.setVisibility(View.GONE);
                        this.lassoLayout.clearAnimation();
                    }
                } else if (id == R.id.repert_linerview || id == R.id.seonrealtiviews || id == R.id.buttonralimgvie) {
                    this.lassoPanel.setVisibility(View.VISIBLE);
                    selectTool(R.id.reallosoouter);
                    this.editorView.setEditable(true);
                    this.canvasLayout.setOnTouchListener(null);
                    this.editorView.setMODE(3);
                    this.editorView.invalidate();
                    if (view.getId() != R.id.repert_linerview) {
                        setSidePanelVisible(false);
                    }
                    if (tutorialShown) {
                        this.hintText.setText(getResources().getString(R.string.string_nm_cplpth));
                        this.screenLinePanel.setVisibility(View.VISIBLE);
                        this.screenLinePanel.startAnimation(this.scaleAnim);
                        this.secondPanel.clearAnimation();
                    }
                } else if (id == R.id.releareser || id == R.id.seconauto_raltview || id == R.id.inview_autos) {
                    selectTool(R.id.auo_rmianratlview);
                    this.editorView.setEditable(true);
                    this.canvasLayout.setOnTouchListener(null);
                    this.editorView.setMODE(1);
                    this.editorView.invalidate();
                    if (view.getId() != R.id.releareser) {
                        setSidePanelVisible(false);
                    }
                    if (tutorialShown) {
                        this.colorPanel.setVisibility(View.GONE);
                        this.colorPanel.clearAnimation();
                        this.hintText.setText(getResources().getString(R.string.string_nm_erser));
                        this.screenLinePanel.setVisibility(View.VISIBLE);
                        this.screenLinePanel.startAnimation(this.scaleAnim);
                        this.autoEraseLayout.clearAnimation();
                    }
                } else if (id == R.id.restorealtview || id == R.id.btn_seond_realtview || id == R.id.imgbtn_restoer) {
                    selectTool(R.id.rstore_realtviews);
                    this.editorView.setEditable(true);
                    this.canvasLayout.setOnTouchListener(null);
                    this.editorView.setMODE(4);
                    this.editorView.invalidate();
                    if (view.getId() != R.id.restorealtview) {
                        setSidePanelVisible(false);
                    }
                    if (tutorialShown) {
                        this.secondaryPanel.setVisibility(View.GONE);
                        this.secondaryPanel.clearAnimation();
                        this.hintText.setText(getResources().getString(R.string.string_nm_restore));
                        this.screenLinePanel.setVisibility(View.VISIBLE);
                        this.screenLinePanel.startAnimation(this.scaleAnim);
                        this.secondButtonPanel.clearAnimation();
                    }
                } else if (id == R.id.zoom_relativew || id == R.id.realtivew_zoomseo || id == R.id.zoom_imtviewbtn) {
                    this.editorView.setEditable(false);
                    ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
                    this.canvasLayout.setOnTouchListener(zoomTouchListener);
                    selectTool(R.id.repatve_zooms);
                    this.editorView.setMODE(0);
                    this.editorView.invalidate();
                    if (view.getId() != R.id.zoom_relativew) {
                        setSidePanelVisible(false);
                    }
                    if (tutorialShown) {
                        this.zoomLayout.setVisibility(View.GONE);
                        this.zoomLayout.clearAnimation();
                        this.hintText.setText(getResources().getString(R.string.string_nm_drgpins));
                        this.screenLinePanel.setVisibility(View.VISIBLE);
                        this.screenLinePanel.startAnimation(this.scaleAnim);
                        this.zoomPanel.clearAnimation();
                        // In guided mode zoom is the last step. ResetCallback receives the zoom
                        // listener's result and ends the guide.
                        zoomTouchListener.zoomCallback = new ResetCallback();
                    }
                } else if (id == R.id.viewdownarow) {
                    setSidePanelVisible(false);
                }
            } else {
                onBackPressed();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.string_nm_phtoos), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.gamron_xml_mianserser);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen height is used only to work out maxHeight below.
        int i = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.imagePath = extras.getString("imagePath");
        }
        this.slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animsotre_up);
        this.slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animsotre_down);
        this.scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animsotre_scale);
        // Both dialogs are non-cancelable and are closed by UndoRedoHandler when the editor
        // reports new counts.
        this.undoDialog = new ProgressDialog(this);
        this.undoDialog.setMessage(getString(R.string.string_nm_undos) + " ...");
        this.undoDialog.setCancelable(false);
        this.redoDialog = new ProgressDialog(this);
        this.redoDialog.setMessage(getString(R.string.string_nm_rding) + " ...");
        this.redoDialog.setCancelable(false);
        this.mainPanel = (RelativeLayout) findViewById(R.id.arryreatlviews);
        this.colorPanel = (RelativeLayout) findViewById(R.id.colorreatview);
        this.secondaryPanel = (RelativeLayout) findViewById(R.id.seconbollviews);
        this.zoomLayout = (RelativeLayout) findViewById(R.id.realtivezooms);
        this.screenLinePanel = (RelativeLayout) findViewById(R.id.screenlineryview);
        this.insidePanel = (LinearLayout) findViewById(R.id.inside_lineryveiw);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.restore_realtivew);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.corlor_realtive);
        this.lassoPanel = (RelativeLayout) findViewById(R.id.realtivewlasoo);
        this.skbarPanel = (RelativeLayout) findViewById(R.id.realtive_skbarview);
        this.lassoLayout = (RelativeLayout) findViewById(R.id.ovetiraltview);
        this.autoEraseLayout = (RelativeLayout) findViewById(R.id.seconauto_raltview);
        this.secondButtonPanel = (RelativeLayout) findViewById(R.id.btn_seond_realtview);
        this.secondPanel = (RelativeLayout) findViewById(R.id.seonrealtiviews);
        this.zoomPanel = (RelativeLayout) findViewById(R.id.realtivew_zoomseo);
        this.titleText = (TextView) findViewById(R.id.textviewhders);
        this.hintText = (TextView) findViewById(R.id.textview_cps);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.realtiveseonresl);
        this.autoPanel = (LinearLayout) findViewById(R.id.lineryraltivehodelrs);
        this.offsetPanel = (LinearLayout) findViewById(R.id.lienryvew_offset);
        this.lassoLinearPanel = (LinearLayout) findViewById(R.id.lasolineryviews);
        this.viewPanel = (RelativeLayout) findViewById(R.id.vrentraltview);
        this.siderPanel = (RelativeLayout) findViewById(R.id.sider_realtview);
        this.undoButton = (ImageButton) findViewById(R.id.butond_undos);
        this.redoButton = (ImageButton) findViewById(R.id.bgfrounmview);
        this.upButton = (ImageButton) findViewById(R.id.upsitbuttons);
        this.nicheButtonPanel = (RelativeLayout) findViewById(R.id.niche_btn_realtview);
        this.downPanel = (RelativeLayout) findViewById(R.id.down_realtview);
        this.downArrowPanel = (RelativeLayout) findViewById(R.id.viewdownarow);
        this.autoButton = (ImageButton) findViewById(R.id.imgbuttautos);
        this.inviewAutoButton = (ImageButton) findViewById(R.id.inview_autos);
        this.restoreToolButton = (ImageButton) findViewById(R.id.imgbtn_restoer);
        this.restoreButton = (ImageButton) findViewById(R.id.buttonralimgvie);
        this.zoomButton = (ImageButton) findViewById(R.id.zoom_imtviewbtn);
        this.returnButton = (Button) findViewById(R.id.reaturn_btns);
        this.saveButton = (Button) findViewById(R.id.savingbuttons);
        this.bgButton = (ImageButton) findViewById(R.id.bagrodnimgview);
        this.brushShapeButton = (ImageButton) findViewById(R.id.buttonimgview);
        this.mainImage = (ImageView) findViewById(R.id.imgviewmaincutter);
        this.undoCountText = (TextView) findViewById(R.id.textviewundo);
        this.redoCountText = (TextView) findViewById(R.id.textviewbtns);
        this.upButton.setOnClickListener(this);
        this.downArrowPanel.setOnClickListener(this);
        this.returnButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);
        // Undo and redo start disabled. UndoRedoHandler enables them when the editor reports
        // available steps.
        this.undoButton.setEnabled(false);
        this.redoButton.setEnabled(false);
        this.saveButton.setOnClickListener(this);
        this.bgButton.setOnClickListener(this);
        this.inviewAutoButton.setOnClickListener(this);
        this.autoButton.setOnClickListener(this);
        this.restoreButton.setOnClickListener(this);
        this.restoreToolButton.setOnClickListener(this);
        this.zoomButton.setOnClickListener(this);
        this.viewPanel.setOnClickListener(this);
        this.siderPanel.setOnClickListener(this);
        // Index order matters: modeButtons[i] and modeBackgrounds[i] must be the same tool for
        // selectTool's highlighting.
        this.modeButtons[0] = findViewById(R.id.raltlayots);
        this.modeButtons[1] = findViewById(R.id.auo_rmianratlview);
        this.modeButtons[2] = findViewById(R.id.rstore_realtviews);
        this.modeButtons[3] = findViewById(R.id.reallosoouter);
        this.modeButtons[4] = findViewById(R.id.repatve_zooms);
        this.modeBackgrounds[0] = findViewById(R.id.cuter_eraser_relativew);
        this.modeBackgrounds[1] = findViewById(R.id.releareser);
        this.modeBackgrounds[2] = findViewById(R.id.restorealtview);
        this.modeBackgrounds[3] = findViewById(R.id.repert_linerview);
        this.modeBackgrounds[4] = findViewById(R.id.zoom_relativew);
        this.offsetBar = (SeekBar) findViewById(R.id.offset_skbar);
        this.oofSset = (SeekBar) findViewById(R.id.offsetskbar);
        this.lassoBar = (SeekBar) findViewById(R.id.skabrviewlosso);
        // One listener serves all three offset bars, so any of them sets the same editor offset.
        OffsetSeekListener offsetSeekListener = new OffsetSeekListener();
        this.offsetBar.setOnSeekBarChangeListener(offsetSeekListener);
        this.oofSset.setOnSeekBarChangeListener(offsetSeekListener);
        this.lassoBar.setOnSeekBarChangeListener(offsetSeekListener);
        this.radiusBar = (SeekBar) findViewById(R.id.skabrview);
        this.radiusBar.setOnSeekBarChangeListener(new RadiusSeekListener());
        this.thresholdBar = (SeekBar) findViewById(R.id.thousantextview);
        this.thresholdBar.setOnSeekBarChangeListener(new ThresholdSeekListener());
        // TouchBlocker consumes every touch on the offset panel, so touches on it do not reach the
        // canvas underneath.
        this.offsetPanel.setOnTouchListener(new TouchBlocker());
        ((TextView) findViewById(R.id.textviewhders)).setTypeface(null);
        ((TextView) findViewById(R.id.text_offset)).setTypeface(null);
        ((TextView) findViewById(R.id.offsetttextview)).setTypeface(null);
        ((TextView) findViewById(R.id.textview_lasso)).setTypeface(null);
        ((TextView) findViewById(R.id.extdestire)).setTypeface(null);
        ((TextView) findViewById(R.id.thousanoffset)).setTypeface(null);
        ((TextView) findViewById(R.id.textinsitextview)).setTypeface(null);
        ((TextView) findViewById(R.id.outsidetextview)).setTypeface(null);
        ((TextView) findViewById(R.id.textvie_autoerase)).setTypeface(null);
        ((TextView) findViewById(R.id.textviewsauto)).setTypeface(null);
        ((TextView) findViewById(R.id.textviewrealtviews)).setTypeface(null);
        ((TextView) findViewById(R.id.textve_restore)).setTypeface(null);
        ((TextView) findViewById(R.id.textview_zoomview)).setTypeface(null);
        ((TextView) findViewById(R.id.erastextview)).setTypeface(null);
        ((TextView) findViewById(R.id.auto_cuttertextview)).setTypeface(null);
        ((TextView) findViewById(R.id.repet_textview)).setTypeface(null);
        ((TextView) findViewById(R.id.textviewrestrore)).setTypeface(null);
        ((TextView) findViewById(R.id.zoom_textviews)).setTypeface(null);
        // Mode 0 is MODE_PRIVATE.
        this.prefs = getSharedPreferences("MyPrefs", 0);
        tutorialShown = this.prefs.getBoolean("dialogornot13", false);
        // maxHeight leaves 120dp of screen height for the bars above and below the canvas.
        this.maxHeight = i - BitmapUtils.dpToPx(this, 120);
        // The first picture shown is the fourth, so the background button goes on to the fifth.
        stepIndex = 4;

        // The first load is posted to the canvas layout's queue, so it starts on the UI thread
        // after onCreate returns.
        this.canvasLayout.postDelayed(new InitialImageLoader(), 10);
        // In guided mode every tool entry point, save and return are disabled and the first hint
        // panel pulses. ShowAnimationListener enables inviewAutoButton once the side panel has
        // slid up.
        if (tutorialShown) {
            this.nicheButtonPanel.setVisibility(View.GONE);
            this.downPanel.setVisibility(View.VISIBLE);
            this.mainPanel.setVisibility(View.VISIBLE);
            this.mainPanel.startAnimation(this.scaleAnim);
            this.autoButton.setEnabled(false);
            this.inviewAutoButton.setEnabled(false);
            this.restoreToolButton.setEnabled(false);
            this.restoreButton.setEnabled(false);
            this.zoomButton.setEnabled(false);
            this.nicheButtonPanel.setEnabled(false);
            this.returnButton.setEnabled(false);
            this.saveButton.setEnabled(false);
            findViewById(R.id.releareser).setEnabled(false);
            findViewById(R.id.cuter_eraser_relativew).setEnabled(false);
            findViewById(R.id.repert_linerview).setEnabled(false);
            findViewById(R.id.restorealtview).setEnabled(false);
            findViewById(R.id.zoom_relativew).setEnabled(false);
        }
        this.infoImage = (ImageView) findViewById(R.id.infomationtbs);
        // Setting a listener makes the view clickable, but the click does nothing.
        this.infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    /**
     * Maps progress to an editor offset by subtracting 150, so progress 0 gives -150 and 225 gives
     * 75. It acts on every change, including calls to setProgress.
     */
    public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (editorView != null) {
                int newoffset = progress - 150;
                editorView.setOffset(newoffset);
                editorView.invalidate();
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
    /**
     * Adds 2 to progress, so the smallest radius is 2 and progress 18 gives 20. It acts on every
     * change, including calls to setProgress.
     */
    public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (editorView != null) {
                int newRadius = progress + 2;
                editorView.setRadius(newRadius);
                editorView.invalidate();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
    /**
     * Changes during a drag are ignored. The threshold is applied once, when the touch is
     * released.
     */
    public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // No action needed on progress changed
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // No action needed when touch starts
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Update the threshold and rerun the auto erase if it is not already running
            if (editorView != null) {
                // Progress is offset by 10, so progress 20 gives a threshold of 30 and 0 gives 10.
                int threshold = seekBar.getProgress() + 10;
                editorView.setThreshold(threshold);
                EraserView eraserView = editorView;
                // An auto erase reruns only if the editor has a seed and none is running. The
                // running flag is set before execute, so a release during a run does not start a
                // second one.
                if (eraserView.autoEraseSeed != null && !eraserView.autoEraseRunning) {
                    eraserView.autoEraseRunning = true;
                    eraserView.new AutoEraseTask(EraserView.autoEraseSource).execute();
                }
            }
        }
    }
    /**
     * Returning true consumes every touch event on the view it is attached to.
     */
    public class TouchBlocker implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Block touch events for offsetPanel
            return true;
        }
    }
    /**
     * Holds the values so that one runnable can carry them to the UI thread and apply them there
     * together.
     */
    public class PanelUpdater implements Runnable {
        public final ImageView imageView;
        public final int backgroundRes;
        public final boolean enabled;
        public final TextView textView;
        public final int count;

        public PanelUpdater(ImageView imageView, int backgroundRes, boolean enabled, TextView textView, int count) {
            this.imageView = imageView;
            this.backgroundRes = backgroundRes;
            this.enabled = enabled;
            this.textView = textView;
            this.count = count;
        }

        @Override
        public void run() {
            imageView.setBackgroundResource(backgroundRes);
            imageView.setEnabled(enabled);
            textView.setText(String.valueOf(count));
        }
    }
    /**
     * Receives the editor's history changes. It closes the matching progress dialog, then updates
     * the button image, enabled state and count on the UI thread.
     */
    public class UndoRedoHandler implements EraserView.UndoRedoListener {
        public void onUndoChanged(boolean canUndo, int undoCount) {
            if (undoDialog != null && undoDialog.isShowing()) {
                undoDialog.dismiss();
            }
            if (canUndo) {
                updateCounterButton(undoCountText, undoCount, undoButton, R.drawable.undo_shape1, canUndo);
            } else {
                updateCounterButton(undoCountText, undoCount, undoButton, R.drawable.undo_shape2, canUndo);
            }
        }

        public void onRedoChanged(boolean canRedo, int redoCount) {
            if (redoDialog != null && redoDialog.isShowing()) {
                redoDialog.dismiss();
            }
            if (canRedo) {
                updateCounterButton(redoCountText, redoCount, redoButton, R.drawable.redo_clicks1, canRedo);
            } else {
                updateCounterButton(redoCountText, redoCount, redoButton, R.drawable.redo_clicks2, canRedo);
            }
        }
    }
    /**
     * Used in guided mode, so the editor's panel callbacks change nothing on screen.
     */
    public class EmptyProgressListener implements EraserView.ProgressListener {
        @Override
        public void onSkbarChanged(int state) {
            // No action
        }

        @Override
        public void onLassoChanged(int state) {
            // No action
        }
    }
    /**
     * Used outside guided mode. Each callback is posted to the UI thread, because the editor may
     * call it from a worker thread.
     */
    public class EditorCallback implements EraserView.ProgressListener {
        @Override
        public void onSkbarChanged(int state) {
            runOnUiThread(new SkbarVisibilityRunnable(state));
        }

        @Override
        public void onLassoChanged(int state) {
            runOnUiThread(new LassoVisibilityRunnable(state));
        }

        public class SkbarVisibilityRunnable implements Runnable {
            public final int state;

            public SkbarVisibilityRunnable(int state) {
                this.state = state;
            }

            @Override
            public void run() {
                // State 0 hides the slider panel and 1 shows it; other values leave it as it is.
                if (state == 0) {
                    skbarPanel.setVisibility(View.GONE);
                }
                if (state == 1) {
                    skbarPanel.setVisibility(View.VISIBLE);
                }
            }
        }

        public class LassoVisibilityRunnable implements Runnable {
            public final int state;

            public LassoVisibilityRunnable(int state) {
                this.state = state;
            }

            @Override
            public void run() {
                // Only state 5 hides the lasso panel; other values do nothing.
                if (state == 5) {
                    lassoPanel.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Shows sample picture 4, which matches the stepIndex of 4 set in onCreate. It then starts
     * loading the image URI from the launching intent.
     */
    public class InitialImageLoader implements Runnable {
        @Override
        public void run() {
            mainImage.setImageBitmap(BitmapUtils.loadScaledResource(Gamron_auto_bg_eraser.this, R.drawable.error_auto4, screenWidth, maxHeight));
            originalBitmapCopy = BitmapUtils.loadResource(Gamron_auto_bg_eraser.this, R.drawable.error_auto4);
            loadImage(getIntent().getData());
        }
    }
    /**
     * The lower bar appears as the side panel starts sliding down. The side panel is removed from
     * layout only once the slide ends.
     */
    public class HideAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            downPanel.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            nicheButtonPanel.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
    /**
     * When the side panel has slid up, the lower bar is hidden. In guided mode the guide moves on:
     * the first hint closes, the next hint panel pulses and inviewAutoButton is enabled.
     */
    public class ShowAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            downPanel.setVisibility(View.INVISIBLE);
            if (tutorialShown) {
                mainPanel.setVisibility(View.GONE);
                mainPanel.clearAnimation();
                colorPanel.setVisibility(View.VISIBLE);
                colorPanel.startAnimation(scaleAnim);
                inviewAutoButton.setEnabled(true);
                autoEraseLayout.startAnimation(scaleAnim);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
    /**
     * Choice 1 opens a reset dialog and waits for its button. Any other choice ends guided mode at
     * once. Both paths clear the preference, stop the guide animations, hide the hint panels,
     * enable every tool, reset the undo and redo counters, and reload the intent image.
     */
    public class ResetCallback implements ZoomTouchListener.ZoomCallback {

        @Override
        public void onZoomActionDetected(int choice) {
            if (choice == 1) {
                Dialog dialog = new Dialog(Gamron_auto_bg_eraser.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog fills the screen with no title and a transparent window background,
                // so only its layout is visible.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.gamron_reset_dialo_xml);
                RelativeLayout homePageImage = dialog.findViewById(R.id.rl_pro);
                Button resetButton = dialog.findViewById(R.id.reset_bt);

                // A 500ms fade-in. setFillAfter keeps the view at full opacity after the animation
                // ends.
                Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setDuration(500);
                fadeInAnimation.setFillAfter(true);

                homePageImage.startAnimation(fadeInAnimation);
                dialog.show();

                resetButton.setOnClickListener(new ResetClickListener(dialog));

            } else {
                // commit writes the preference to storage synchronously, so the guide stays off on
                // the next launch.
                prefs.edit().putBoolean("dialogornot13", false).commit();
                // The flag is cleared before setSidePanelVisible(true), so ShowAnimationListener
                // sees it as false and does not restart the guide's next step.
                tutorialShown = false;
                mainPanel.clearAnimation();
                colorPanel.clearAnimation();
                secondaryPanel.clearAnimation();
                zoomLayout.clearAnimation();
                autoEraseLayout.clearAnimation();
                secondButtonPanel.clearAnimation();
                zoomPanel.clearAnimation();
                screenLinePanel.clearAnimation();
                mainPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                secondaryPanel.setVisibility(View.GONE);
                zoomLayout.setVisibility(View.GONE);
                screenLinePanel.setVisibility(View.GONE);
                offsetPanel.setVisibility(View.GONE);
                autoButton.setEnabled(true);
                inviewAutoButton.setEnabled(true);
                restoreToolButton.setEnabled(true);
                restoreButton.setEnabled(true);
                zoomButton.setEnabled(true);
                nicheButtonPanel.setEnabled(true);
                returnButton.setEnabled(true);
                saveButton.setEnabled(true);
                findViewById(R.id.releareser).setEnabled(true);
                findViewById(R.id.cuter_eraser_relativew).setEnabled(true);
                findViewById(R.id.repert_linerview).setEnabled(true);
                findViewById(R.id.restorealtview).setEnabled(true);
                findViewById(R.id.zoom_relativew).setEnabled(true);
                undoCountText.setText(String.valueOf(0));
                redoCountText.setText(String.valueOf(0));
                undoButton.setBackgroundResource(R.drawable.undo_shape2);
                redoButton.setBackgroundResource(R.drawable.redo_clicks2);
                setSidePanelVisible(true);
                // Called with 0, which matches no button, so every tool loses its highlight and
                // the brush is rescaled at the current zoom.
                selectTool(0);
                canvasLayout.setOnTouchListener(null);
                loadImage(getIntent().getData());
            }
        }

        /**
         * Used by the dialog's reset button. It closes the dialog and then ends guided mode
         * exactly as the direct branch does.
         */
        public class ResetClickListener implements View.OnClickListener{
            public final Dialog dialog;

            public ResetClickListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                // commit writes synchronously before the screen is rebuilt, so the change survives
                // a restart.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("dialogornot13", false);
                editor.commit();
                dialog.dismiss();
                tutorialShown = false;
                mainPanel.clearAnimation();
                colorPanel.clearAnimation();
                secondaryPanel.clearAnimation();
                zoomLayout.clearAnimation();
                autoEraseLayout.clearAnimation();
                secondButtonPanel.clearAnimation();
                zoomPanel.clearAnimation();
                screenLinePanel.clearAnimation();
                mainPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                secondaryPanel.setVisibility(View.GONE);
                zoomLayout.setVisibility(View.GONE);
                screenLinePanel.setVisibility(View.GONE);
                offsetPanel.setVisibility(View.GONE);
                autoButton.setEnabled(true);
                inviewAutoButton.setEnabled(true);
                restoreToolButton.setEnabled(true);
                restoreButton.setEnabled(true);
                zoomButton.setEnabled(true);
                nicheButtonPanel.setEnabled(true);
                returnButton.setEnabled(true);
                saveButton.setEnabled(true);
                findViewById(R.id.releareser).setEnabled(true);
                findViewById(R.id.cuter_eraser_relativew).setEnabled(true);
                findViewById(R.id.repert_linerview).setEnabled(true);
                findViewById(R.id.restorealtview).setEnabled(true);
                findViewById(R.id.zoom_relativew).setEnabled(true);
                undoCountText.setText(String.valueOf(0));
                redoCountText.setText(String.valueOf(0));
                undoButton.setBackgroundResource(R.drawable.undo_shape2);
                redoButton.setBackgroundResource(R.drawable.redo_clicks2);
                setSidePanelVisible(true);
                selectTool(0);
                canvasLayout.setOnTouchListener(null);
                loadImage(getIntent().getData());
            }
        }

    }
    /**
     * When the activity is destroyed without finishing, the editor's progress dialog is dismissed
     * if it is showing. This keeps it from staying attached to the destroyed window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isFinishing()) {
            EraserView eraserView = this.editorView;
            if (eraserView != null && eraserView.progressDialog != null && this.editorView.progressDialog.isShowing()) {
                this.editorView.progressDialog.dismiss();
            }
        }
    }
}
