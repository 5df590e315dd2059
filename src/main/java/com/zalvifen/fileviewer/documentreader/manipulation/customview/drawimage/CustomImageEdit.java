/*
 * An image view to draw on with the finger. Each stroke is a Path kept with the PaintOptions it
 * was drawn with (colour, alpha, width, eraser), in drawing order; undo moves the last stroke to
 * undonePaths, and the snap editor's redo moves it back. Eraser strokes clear what earlier
 * strokes drew, not the picture under them. getDrawnBitmap renders the picture with its strokes.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.edit.UndoListener;
import app.model.PaintOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomImageEdit extends AppCompatImageView {
    /**
     * Finished strokes are kept in drawing order. LinkedHashMap keeps insertion order, which
     * onDraw replays and undo reads from the end.
     */
    private final LinkedHashMap<Path, PaintOptions> mPaths = new LinkedHashMap<>();
    /**
     * Strokes removed by undo, newest last; this map is cleared whenever a new stroke is finished.
     */
    private final LinkedHashMap<Path, PaintOptions> undonePaths = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke under the finger; it is non-null only between ACTION_DOWN and ACTION_UP.
     */
    private Path currentPath;
    private int color = Color.BLACK;
    private int strokeAlpha = 255;
    private float strokeWidth = 10f;
    private boolean eraser;
    private boolean drawEnabled = true;
    public UndoListener undoListener;

    public CustomImageEdit(Context context) {
        super(context);
        init();
    }

    public CustomImageEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public LinkedHashMap<Path, PaintOptions> getMPaths() {
        return mPaths;
    }

    public LinkedHashMap<Path, PaintOptions> getUndonePaths() {
        return undonePaths;
    }

    public void setDrawListener(UndoListener listener) {
        this.undoListener = listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The alpha of the next strokes (0-255), not of the view. */
    @Override
    public void setAlpha(int alpha) {
        // This overrides ImageView.setAlpha(int) and leaves the view's own alpha unchanged.
        this.strokeAlpha = alpha;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    /** Drops every stroke, drawn and undone. */
    public void reset() {
        mPaths.clear();
        undonePaths.clear();
        notifyListener();
        invalidate();
    }

    public void undo() {
        if (mPaths.isEmpty()) {
            return;
        }
        // LinkedHashMap gives no direct access to its last key, so the keys are walked to reach
        // the newest stroke.
        Path last = null;
        for (Path path : mPaths.keySet()) {
            last = path;
        }
        // The stroke keeps its PaintOptions when it is moved, so it can be put back unchanged.
        undonePaths.put(last, mPaths.remove(last));
        notifyListener();
        invalidate();
    }

    private void notifyListener() {
        if (undoListener != null) {
            undoListener.onPathsChanged(mPaths.size(), undonePaths.size());
        }
    }

    private void drawStrokes(Canvas canvas) {
        // Strokes go on an offscreen layer. Eraser strokes clear pixels of that layer only, and
        // the layer is then laid over the picture, which stays intact.
        int layer = canvas.saveLayer(null, null);
        for (Map.Entry<Path, PaintOptions> entry : mPaths.entrySet()) {
            drawPath(canvas, entry.getKey(), entry.getValue());
        }
        if (currentPath != null) {
            // The unfinished stroke is drawn last, with the current settings that ACTION_UP will
            // store with it.
            drawPath(canvas, currentPath, new PaintOptions(color, strokeAlpha, strokeWidth, eraser));
        }
        canvas.restoreToCount(layer);
    }

    private void drawPath(Canvas canvas, Path path, PaintOptions options) {
        paint.setStrokeWidth(options.strokeWidth);
        if (options.eraserOn) {
            // The paint is shared by every stroke, so each call sets or resets the transfer mode;
            // left on, CLEAR would make the next normal stroke erase.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setColor(Color.TRANSPARENT);
        } else {
            paint.setXfermode(null);
            paint.setColor(options.color);
            // The alpha is set after the colour, since setColor also replaces the alpha.
            paint.setAlpha(options.alpha);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled) {
            // Returning false passes the touch on, so no stroke starts while drawing is off.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    mPaths.put(currentPath, new PaintOptions(color, strokeAlpha, strokeWidth, eraser));
                    // A new stroke drops the undone ones, so redo cannot bring back strokes undone
                    // before it.
                    undonePaths.clear();
                    currentPath = null;
                    notifyListener();
                }
                break;
            default:
                // Other actions are not handled and skip the redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /** The shown picture, or null when none is set. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The picture at its own size with the strokes drawn on it, or null when none is set. */
    public Bitmap getDrawnBitmap() {
        Bitmap source = getBitmap();
        if (source == null) {
            return null;
        }
        // The strokes are drawn on a mutable copy, so the shown bitmap is left unchanged.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (mPaths.isEmpty()) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Matrix inverse = new Matrix();
        // Strokes are stored in view coordinates. The inverse image matrix maps them onto the
        // picture's pixels and scales their widths too, so for a picture shown at half size a 10
        // px stroke becomes 20 px.
        getImageMatrix().invert(inverse);
        canvas.concat(inverse);
        drawStrokes(canvas);
        return result;
    }
}
