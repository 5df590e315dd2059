package com.artifex.sonui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.artifex.solib.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import resources.ViewBindings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApp.class)
public class ScratchShotTest {
    static void shot(android.app.Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/scratchtest/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test
    public void shots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File docs = FileUtils.getDocumentsDir(app); docs.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(docs, "notes.txt"))) { o.write("hello\nworld\n".getBytes()); }
        ExplorerActivity e = Robolectric.buildActivity(ExplorerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot(e, "1_locations");
        ListView l = e.findViewById(ViewBindings.id("fileListView"));
        l.performItemClick(null, 0, 0); shadowOf(Looper.getMainLooper()).idle();
        shot(e, "2_mydocs");
        l.performItemClick(null, 0, 0); shadowOf(Looper.getMainLooper()).idle();
        shot(e, "3_preview");
        e.findViewById(ViewBindings.id("create_new")).performClick(); shadowOf(Looper.getMainLooper()).idle();
        shot(e, "4_create");
    }
}
