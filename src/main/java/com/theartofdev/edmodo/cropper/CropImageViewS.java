/*
 * The snap editor's image area: a CustomImageEdit to draw on, under a crop window that can be
 * shown or hidden. While the window shows, drawing is off and dragging moves the window (inside)
 * or its nearest corner; getCroppedImage cuts the picture, strokes included, to the window.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;

/**
 * While the overlay shows, it takes every touch and drawing is off; hidden, touches reach
 * customImageEdit and drawing is on.
 */
public class CropImageViewS extends FrameLayout {
    public final CustomImageEdit customImageEdit;
    private final CropOverlay overlay;
    private boolean croped;

    public CropImageViewS(Context context) {
        this(context, null);
    }

    public CropImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        customImageEdit = new CustomImageEdit(context);
        addView(customImageEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlay(context);
        // The overlay is added after the image view, so it lies on top and gets touches first.
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The view starts in crop mode, with drawing turned off.
        setShowCropOverlay(true);
    }

    public CustomImageEdit getImageView() {
        return customImageEdit;
    }

    public void setImageBitmap(Bitmap bitmap) {
        customImageEdit.setImageBitmap(bitmap);
        // An empty window stands for the whole picture, so the next onDraw resets it to the new
        // picture's bounds.
        overlay.window.setEmpty();
        overlay.invalidate();
    }

    public void setCroped(boolean croped) {
        this.croped = croped;
    }

    public void setShowCropOverlay(boolean show) {
        overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        // Drawing and cropping exclude each other: showing the overlay turns drawing off, and
        // hiding it turns drawing on.
        customImageEdit.setDrawEnabled(!show);
    }

    public void setModeErase(boolean erase) {
        customImageEdit.setEraser(erase);
    }

    public void setWidthStroke(float width) {
        customImageEdit.setStrokeWidth(width);
    }

    /** The picture with its strokes, or null when no picture is set. */
    public Bitmap getCurrentImage() {
        return customImageEdit.getDrawnBitmap();
    }

    /** The picture with its strokes, as it is saved and shared. */
    public Bitmap getCurrentImageShare() {
        return customImageEdit.getDrawnBitmap();
    }

    /** The part of the current picture under the crop window, or null when there is none. */
    public Bitmap getCroppedImage() {
        Bitmap image = customImageEdit.getDrawnBitmap();
        if (image == null) {
            return null;
        }
        // The window is in view pixels. If it is still empty because no draw has run since it was
        // cleared, the whole shown picture is used.
        RectF window = new RectF(overlay.window.isEmpty() ? imageBounds() : overlay.window);
        Matrix inverse = new Matrix();
        // The inverse of the image matrix turns view pixels into picture pixels. With the picture
        // shown at scale 0.5 and moved down 100, a window (50,150)-(250,200) becomes
        // (100,100)-(500,200).
        customImageEdit.getImageMatrix().invert(inverse);
        inverse.mapRect(window);
        Rect cut = new Rect();
        window.round(cut);
        // intersect trims cut to the picture's pixels, so a window rounded or reaching past the
        // edge cannot make createBitmap read outside it. A window with no overlap at all gives
        // null.
        if (!cut.intersect(0, 0, image.getWidth(), image.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(image, cut.left, cut.top, cut.width(), cut.height());
    }

    /** Where the picture shows inside this view. */
    RectF imageBounds() {
        // With no bitmap the bounds stay all zero, which RectF reports as empty.
        Bitmap bitmap = customImageEdit.getBitmap();
        RectF bounds = new RectF();
        if (bitmap != null) {
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            customImageEdit.getImageMatrix().mapRect(bounds);
        }
        return bounds;
    }

    final class CropOverlay extends View {
        /**
         * The crop window, in this view's coordinates; the touch handling keeps it inside
         * imageBounds.
         */
        final RectF window = new RectF();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shade = new Paint();
        /**
         * -1 means no drag, 0-3 is the corner being resized and 4 moves the whole window;
         * ACTION_DOWN sets it through nearestCorner.
         */
        private int corner = -1;
        private float lastX;
        private float lastY;

        CropOverlay(Context context) {
            super(context);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.WHITE);
            border.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            shade.setColor(0x88000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The window is filled on the first draw after it was emptied, from where the picture
            // currently sits in the view.
            if (window.isEmpty()) {
                window.set(imageBounds());
            }
            if (window.isEmpty()) {
                return;
            }
            // Four bands shade everything outside the window without overlapping, so no area gets
            // the translucent black twice.
            canvas.drawRect(0, 0, getWidth(), window.top, shade);
            canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, window.top, window.left, window.bottom, shade);
            canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shade);
            canvas.drawRect(window, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    corner = nearestCorner(x, y);
                    lastX = x;
                    lastY = y;
                    // This returns true even when the touch misses the window, so the overlay
                    // keeps the whole gesture.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    RectF bounds = imageBounds();
                    // The smallest window side is 24 dp; each moved edge stops this far from the
                    // opposite one.
                    float min = 24 * getResources().getDisplayMetrics().density;
                    // Each moved edge stays between the picture's edge and the opposite edge less
                    // min. At density 2 (min 48) with right at 300, dragging left to 280 leaves it
                    // at 252.
                    if (corner == 0 || corner == 2) window.left = Math.max(bounds.left, Math.min(x, window.right - min));
                    if (corner == 1 || corner == 3) window.right = Math.min(bounds.right, Math.max(x, window.left + min));
                    if (corner == 0 || corner == 1) window.top = Math.max(bounds.top, Math.min(y, window.bottom - min));
                    if (corner == 2 || corner == 3) window.bottom = Math.min(bounds.bottom, Math.max(y, window.top + min));
                    if (corner == 4) {
                        // The step is clamped so the window stops at the picture's edge without
                        // changing size. When the window is 10 px from the left edge, a drag of
                        // -30 moves it only -10.
                        float dx = Math.max(bounds.left - window.left, Math.min(x - lastX, bounds.right - window.right));
                        float dy = Math.max(bounds.top - window.top, Math.min(y - lastY, bounds.bottom - window.bottom));
                        window.offset(dx, dy);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                default:
                    // Up, cancel and any other action end the drag.
                    corner = -1;
                    return true;
            }
        }

        /** 0-3 for the corner (top-left, top-right, bottom-left, bottom-right) near the touch, 4 inside. */
        private int nearestCorner(float x, float y) {
            // Each corner has a reach of 32 dp, tested as a square box rather than a circle.
            float reach = 32 * getResources().getDisplayMetrics().density;
            float[][] corners = {{window.left, window.top}, {window.right, window.top},
                    {window.left, window.bottom}, {window.right, window.bottom}};
            // Corners are tried in order and the first within reach wins, so in a window narrower
            // than 64 dp the lower index takes the shared area.
            for (int i = 0; i < corners.length; i++) {
                if (Math.abs(corners[i][0] - x) < reach && Math.abs(corners[i][1] - y) < reach) {
                    return i;
                }
            }
            return window.contains(x, y) ? 4 : -1;
        }
    }
}
