/*
 * Robolectric tests of the snap editor, run with native graphics so bitmaps, drawing and pixel
 * data behave as on a device. Each test builds SnapDocActivity from the intent produced by the
 * viewer's Snapshot step, which the ViewDocumentActivityTest helpers supply. The tests then send
 * synthetic touch gestures through stroke() to draw, erase, undo and redo, and crop; they also
 * check stroke widths and that save-and-open writes one PNG and starts a viewer chooser.
 */
package com.zalvifen.fileviewer.documentreader.feature.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.model.PaintOptions;
import app.ui.binding.SnapBinding;

import com.theartofdev.edmodo.cropper.CropImageViewS;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivityTest;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Snap editor jobs: crop, draw, erase, undo/redo, stroke width, and save-and-open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapDocActivityTest {

    /** The snap editor as a user reaches it: a document opened from the Files tab, then the viewer's Snapshot. */
    static SnapDocActivity open() throws Exception {
        // The intent is the one the viewer's Snapshot step starts, so the editor receives the same
        // extras as in the app.
        Intent intent = ViewDocumentActivityTest.snapshot(ViewDocumentActivityTest.open(10));
        return Robolectric.buildActivity(SnapDocActivity.class, intent).setup().visible().get();
    }

    /**
     * Sends a down, a move to the midpoint and an up, 10 ms apart, in the view's own coordinates.
     * The move gives a drawn path a segment, and it makes the crop-window gesture a drag rather
     * than a tap.
     */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void drawEraseUndoRedoAndStrokeWidth() throws Exception {
        SnapDocActivity activity = open();
        SnapBinding binding = (SnapBinding) activity.getBinding2();
        CustomImageEdit edit = binding.cropImageView.customImageEdit;

        // Draw mode activates its button and deactivates crop, so the tools are mutually
        // exclusive.
        binding.btnDraw.performClick();
        assertTrue(binding.btnDraw.isActivated());
        assertFalse(binding.btnCrop.isActivated());
        binding.sbStroke.setProgress(4);          // below the minimum: the width stays 10
        stroke(edit, 20, 20, 120, 120);
        // The editor keeps one map entry per finished stroke, holding the paint options that
        // stroke used.
        assertEquals(1, edit.getMPaths().size());
        assertEquals(10f, edit.getMPaths().values().iterator().next().strokeWidth, 0f);
        assertTrue(binding.ivBackHome.isEnabled());

        // ivBackHome acts as undo: the stroke moves from the drawn map to the undone list.
        // btnClose acts as redo and moves it back.
        binding.ivBackHome.performClick();         // undo
        assertEquals(0, edit.getMPaths().size());
        assertEquals(1, edit.getUndonePaths().size());
        binding.btnClose.performClick();           // redo
        assertEquals(1, edit.getMPaths().size());
        assertEquals(0, edit.getUndonePaths().size());

        binding.btnErase.performClick();
        // 30 is above the minimum, so the eraser stroke keeps that width, unlike the 4 that was
        // raised to 10 earlier.
        binding.sbStroke.setProgress(30);
        stroke(edit, 20, 120, 120, 20);
        PaintOptions last = null;
        // Takes the last entry in the map's iteration order to find the eraser stroke. The check
        // relies on that order matching the order the strokes were drawn.
        for (PaintOptions options : edit.getMPaths().values()) {
            last = options;
        }
        assertTrue(last.eraserOn);
        assertEquals(30f, last.strokeWidth, 0f);
    }

    @Test
    public void cropCutsThePictureToTheWindow() throws Exception {
        SnapDocActivity activity = open();
        SnapBinding binding = (SnapBinding) activity.getBinding2();
        CropImageViewS crop = binding.cropImageView;
        // The image width before cropping, for the comparison at the end.
        int width = crop.getCurrentImage().getWidth();

        View window = crop.getChildAt(1);
        window.invalidate();
        // The crop-window overlay (child 1) is invalidated and drawn onto a throwaway bitmap of
        // the view's size, so it goes through a draw pass before it receives touches.
        window.draw(new android.graphics.Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888)));
        android.graphics.RectF bounds = new android.graphics.RectF();
        Bitmap shown = crop.getImageView().getBitmap();
        bounds.set(0, 0, shown.getWidth(), shown.getHeight());
        // Maps the shown bitmap's bounds through the image matrix into view coordinates. The drag
        // then starts 1 px inside the picture's top-left corner and ends at its centre, which
        // shrinks the window.
        crop.getImageView().getImageMatrix().mapRect(bounds);
        stroke(window, bounds.left + 1, bounds.top + 1, bounds.centerX(), bounds.centerY());

        // tvDistransform applies the crop, which leaves the current image narrower than before.
        binding.tvDistransform.performClick();     // crop
        Bitmap cropped = crop.getCurrentImage();
        assertNotNull(cropped);
        assertTrue(cropped.getWidth() < width);
    }

    @Test
    public void saveAndOpenWritesAPictureAndAsksForAViewer() throws Exception {
        SnapDocActivity activity = open();
        SnapBinding binding = (SnapBinding) activity.getBinding2();
        // ivAlpha saves the picture and then opens it. The started intent is a chooser wrapping an
        // ACTION_VIEW intent, and exactly one Document_*.png must appear in the app's files
        // directory.
        binding.ivAlpha.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent view = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File[] saved = activity.getFilesDir().listFiles((dir, name) -> name.startsWith("Document_") && name.endsWith(".png"));
        assertEquals(1, saved.length);
    }
}
