package app.promo.dialogs.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.image.utils.bitmap.BitmapUtils;

import com.jalbenex.photo.background.auto.cut.background.R;
import com.jalbenex.photo.background.auto.cut.background.erasemain.Gamron_auto_bg_eraser;

/**
 * The editing canvas of the background eraser. It edits a copy of the picture by touch in the mode set with setMODE:
 * 0 zoom (no input), 1 erase, 2 auto erase, 3 extract and 4 restore. Every stroke lands offset px above the finger,
 * and every finished step is kept as a snapshot in the history.
 */
public class EraserView extends View {

    /** The picture the last auto erase started from; releasing the threshold slider reruns it on this picture. */
    public static Bitmap autoEraseSource;
    public Context viewContext;
    public Bitmap originalBitmap;
    /** Snapshots after each step. historyIndex is the one shown; -1 shows originalBitmap. allStates names the same list. */
    public final ArrayList<Bitmap> states = new ArrayList<>();
    public final List<Bitmap> allStates = states;
    public int historyIndex = -1;
    public UndoRedoListener undoRedoListener;
    public ProgressDialog progressDialog;
    public Point autoEraseSeed;
    public boolean busy, circleBrush = true, needsRedraw, autoEraseRunning;
    /** Sizes in canvas px; the activity divides the base (on-screen) sizes by the canvas zoom scale. */
    public int brushSize = 20, baseBrushSize = 20, strokeWidth, baseStrokeWidth, touchTolerance, touchToleranceDp = 4;
    public float scale = 1f;
    private Bitmap bitmap;
    private Canvas canvas;
    private ShaderOverlayView shaderView;
    private ProgressListener actionListener;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = 1, offset, threshold = 30;
    private boolean editable = true, lassoInside = true;
    private float touchX, touchY, lastX, lastY;

    public interface UndoRedoListener {
        void onUndoChanged(boolean canUndo, int undoCount);

        void onRedoChanged(boolean canRedo, int redoCount);
    }

    /**
     * onSkbarChanged(0) when a stroke starts and 1 when it ends; onLassoChanged(5) when a tool other than extract is set.
     */
    public interface ProgressListener {
        void onSkbarChanged(int state);

        void onLassoChanged(int state);
    }

    public EraserView(Context context) {
        super(context);
        viewContext = context;
        baseStrokeWidth = strokeWidth = BitmapUtils.dpToPx(context, 2);
        touchTolerance = BitmapUtils.dpToPx(context, touchToleranceDp);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.RED);
    }

    /** The first bitmap set becomes originalBitmap; the view always edits a copy. */
    public void setImageBitmap(Bitmap b) {
        if (originalBitmap == null) {
            originalBitmap = b.copy(Bitmap.Config.ARGB_8888, false);
        }
        setBitmap(b);
        requestLayout();
    }

    private void setBitmap(Bitmap b) {
        bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        invalidate();
    }

    public void setShaderView(ShaderOverlayView view) {
        shaderView = view;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(ProgressListener listener) {
        actionListener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMODE(int mode) {
        this.mode = mode;
        if (mode != 3 && actionListener != null) {
            actionListener.onLassoChanged(5);
        }
    }

    public void setRadius(int radius) {
        baseBrushSize = radius;
        brushSize = (int) (radius / scale);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** true keeps the inside of a closed extract path, false keeps the outside. */
    public void setLassoEnabled(boolean inside) {
        lassoInside = inside;
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }

    /** Shows the snapshot at historyIndex; at -1 the view keeps what it shows (the caller has set originalBitmap). */
    public void applyHistoryState() {
        if (historyIndex >= 0) {
            setBitmap(states.get(historyIndex));
        }
    }

    /** Drops the steps after historyIndex and adds the current picture as the last step. */
    private void addState() {
        states.subList(historyIndex + 1, states.size()).clear();
        states.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        historyIndex = states.size() - 1;
        if (undoRedoListener != null) {
            undoRedoListener.onUndoChanged(true, historyIndex + 1);
            undoRedoListener.onRedoChanged(false, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap == null) {
            return;
        }
        c.drawBitmap(bitmap, 0, 0, null);
        outline.setStrokeWidth(strokeWidth);
        if (busy && mode == 3) {
            c.drawPath(path, outline);
        } else if (busy || needsRedraw) {
            // The brush under the finger, or after a shape change in the middle of the view.
            float x = busy ? touchX : getWidth() / 2f, y = busy ? touchY : getHeight() / 2f;
            if (circleBrush) {
                c.drawCircle(x, y, brushSize, outline);
            } else {
                c.drawRect(x - brushSize, y - brushSize, x + brushSize, y + brushSize, outline);
            }
            c.drawLine(x, y, x, y + (busy ? offset : 0), outline);
        }
        needsRedraw = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable || mode == 0 || bitmap == null) {
            return false;
        }
        int action = event.getActionMasked();
        touchX = event.getX();
        touchY = event.getY() - offset;
        if (action == MotionEvent.ACTION_DOWN) {
            busy = true;
            paint.setXfermode(new PorterDuffXfermode(mode == 4 ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
            paint.setShader(mode == 4 ? Gamron_auto_bg_eraser.patternShader : null);
            paint.setStyle(mode == 3 ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(brushSize * 2);
            paint.setStrokeCap(circleBrush ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
            paint.setStrokeJoin(circleBrush ? Paint.Join.ROUND : Paint.Join.MITER);
            // reset() keeps the fill type, and the lasso of "keep inside" sets an inverse one.
            path.reset();
            path.setFillType(Path.FillType.WINDING);
            path.moveTo(touchX, touchY);
            path.lineTo(touchX, touchY);
            lastX = touchX;
            lastY = touchY;
            if (actionListener != null) {
                actionListener.onSkbarChanged(0);
            }
        } else if (busy && (action != MotionEvent.ACTION_MOVE || Math.hypot(touchX - lastX, touchY - lastY) >= touchTolerance)) {
            path.lineTo(touchX, touchY);
            lastX = touchX;
            lastY = touchY;
        }
        if (busy && (mode == 1 || mode == 4)) {
            canvas.drawPath(path, paint);
        }
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (shaderView != null) {
            shaderView.show(up ? null : bitmap, touchX, touchY, brushSize);
        }
        if (up) {
            if (actionListener != null) {
                actionListener.onSkbarChanged(1);
            }
            if (busy && mode == 2) {
                if (!autoEraseRunning && touchX >= 0 && touchY >= 0 && touchX < bitmap.getWidth() && touchY < bitmap.getHeight()) {
                    autoEraseSeed = new Point((int) touchX, (int) touchY);
                    autoEraseSource = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    autoEraseRunning = true;
                    new AutoEraseTask(autoEraseSource).execute();
                }
            } else if (busy) {
                if (mode == 3) {
                    path.close();
                    path.setFillType(lassoInside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
                    canvas.drawPath(path, paint);
                }
                autoEraseSeed = null;
                addState();
            }
            busy = false;
        }
        invalidate();
        return true;
    }

    /**
     * Hands the processed picture over from any thread: it becomes the first history state, then the dialog closes.
     */
    public class ProcessCallback {
        public final Gamron_auto_bg_eraser activity;
        public final ProcessDialogHandler handler;

        public ProcessCallback(Gamron_auto_bg_eraser activity, ProcessDialogHandler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        public void onProcessed(Bitmap result) {
            activity.runOnUiThread(() -> {
                setBitmap(result);
                states.clear();
                historyIndex = -1;
                addState();
                handler.sendEmptyMessage(0);
            });
        }
    }

    /**
     * Clears, on a copy of source, the 4-connected area around autoEraseSeed whose ARGB channels each lie within the
     * threshold of the seed pixel, and makes the result the next history state.
     */
    public class AutoEraseTask extends AsyncTask<Void, Void, Bitmap> {
        public final Bitmap source;

        public AutoEraseTask(Bitmap source) {
            this.source = source;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(viewContext, null, viewContext.getString(R.string.string_nm_process) + " ...");
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            int w = source.getWidth(), h = source.getHeight(), start = autoEraseSeed.y * w + autoEraseSeed.x;
            int[] px = new int[w * h], queue = new int[w * h];
            boolean[] seen = new boolean[w * h];
            source.getPixels(px, 0, w, 0, 0, w, h);
            int seed = px[start], head = 0, tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int p = queue[head++], x = p % w;
                px[p] = 0;
                for (int n : new int[]{x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, p - w, p + w}) {
                    if (n >= 0 && n < px.length && !seen[n] && similar(px[n], seed)) {
                        seen[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        }

        private boolean similar(int a, int b) {
            for (int s = 0; s < 32; s += 8) {
                if (Math.abs((a >>> s & 255) - (b >>> s & 255)) > threshold) {
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            setBitmap(result);
            addState();
            autoEraseRunning = false;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
