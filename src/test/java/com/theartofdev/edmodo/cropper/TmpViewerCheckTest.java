package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpViewerCheckTest {
    static void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, 0, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, 2, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, 1, x1, y1, 0));
    }

    @Test
    public void check() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().visible().get();
        CropImageViewS crop = new CropImageViewS(a);
        a.setContentView(crop, new FrameLayout.LayoutParams(400, 600));
        Bitmap b = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        crop.setImageBitmap(b);
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 600);
        System.out.println("matrix " + crop.getImageView().getImageMatrix() + " bounds " + crop.imageBounds());
        crop.setShowCropOverlay(false);
        crop.customImageEdit.setColor(Color.RED);
        stroke(crop.customImageEdit, 10, 10, 390, 590);
        assertEquals(1, crop.customImageEdit.getMPaths().size());
        Bitmap drawn = crop.getCurrentImage();
        assertEquals(200, drawn.getWidth());
        System.out.println("pixel at centre " + Integer.toHexString(drawn.getPixel(100, 150)));
        crop.customImageEdit.undo();
        assertEquals(0, crop.customImageEdit.getMPaths().size());
        crop.setShowCropOverlay(true);
        View overlay = crop.getChildAt(1);
        overlay.draw(new android.graphics.Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        android.graphics.RectF r = crop.imageBounds();
        stroke(overlay, r.left + 1, r.top + 1, r.centerX(), r.centerY());
        Bitmap c = crop.getCroppedImage();
        System.out.println("cropped " + c.getWidth() + "x" + c.getHeight());
        assertTrue(c.getWidth() < 200 && c.getWidth() > 50);
    }
}
