/*
 * Starts the app as a phone would, under Robolectric: the manifest's launcher activity (or the one
 * named by -Dlaunch.activity) through the real Application, then each activity that it starts in
 * turn while the main looper runs. Prints the activity shown and its visible texts, and saves a
 * PNG of its screen. explorer() starts the document SDK's sample entry the same way, under the
 * SDK's own Application. Not a test: the README's start commands run it.
 */
package com.zalvifen.fileviewer.documentreader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        start(System.getProperty("launch.activity", ""));
    }

    @Test
    @Config(application = com.artifex.sonui.MainApp.class)
    public void explorer() throws Exception {
        start("com.artifex.sonui.SplashActivity");
    }

    /** The storage access that a user grants at the first start: the runtime permissions, and the shared storage
     *  volume through which Environment.isExternalStorageManager (the shared storage) answers from API 30 on. */
    public static void grantStorage(android.app.Application app) {
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getPath());
    }

    /** A small file at this path of the emulated shared storage (its folders made), as the tests' documents. */
    public static File document(String path) throws java.io.IOException {
        File file = new File(android.os.Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n".getBytes());
        }
        return file;
    }

    /** The home screen as a user reaches it, with storage access granted, once its document index has loaded. */
    public static ActivityController<com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity> home() throws Exception {
        grantStorage(RuntimeEnvironment.getApplication());
        document.files.DocumentIndex.resetIndex();
        ActivityController<com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity> controller =
                Robolectric.buildActivity(com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity.class).setup();
        for (int i = 0; i < 200 && document.files.DocumentIndex.loadState != 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return controller;
    }

    /** Taps the tile of this tool in a tool menu, as a user does. */
    public static void tapTool(app.filesearch.ToolMenuFragment menu, app.model.PdfTool type) {
        int tool = 0;
        while (((app.model.ToolFile) menu.toolList.get(tool)).type != type) {
            tool++;
        }
        androidx.recyclerview.widget.RecyclerView tools = ((app.ui.binding.RecyclerBinding) menu.requireBinding()).recyclerView;
        tools.scrollToPosition(tool);
        ShadowLooper.idleMainLooper();
        tools.findViewHolderForAdapterPosition(tool).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen of this class once the app has pushed it (a tool's result comes from a background job), or null. */
    public static <T> T awaitFragment(androidx.fragment.app.FragmentManager manager, Class<T> type) throws InterruptedException {
        Object found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            found = manager.findFragmentByTag(type.getName());
        }
        ShadowLooper.idleMainLooper();
        return type.cast(found);
    }

    /** The viewer of a document as a user opens it, once the document shows: the home screen's Files tab, a tap on its row. */
    public static com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity viewer(String name) throws Exception {
        com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity home = home().get();
        ((app.ui.binding.MainPagerBinding) home.getBinding()).pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        app.documents.search.DocumentSearchFragment files = (app.documents.search.DocumentSearchFragment) home.arrayTabFragment.get(1);
        androidx.recyclerview.widget.RecyclerView rows = ((app.ui.binding.SearchFragmentBinding) files.requireBinding()).rvDocs;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        int row = 0;
        while (!((com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile) files.adapterDocFile.getDocFiles().get(row)).getFileName().equals(name)) {
            row++;
        }
        rows.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        if (!com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity.class.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("the row opened " + started.getComponent().getClassName());
        }
        com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity viewer = Robolectric.buildActivity(
                com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity.class, started).setup().visible().get();
        for (int i = 0; i < 200 && viewer.getPageCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return viewer;
    }

    /** The tool screen of a document as a user reaches it: in its viewer, the menu and its Tools entry; the screen that
     *  the viewer starts. */
    public static com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity toolScreen(String name) throws Exception {
        com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity viewer = viewer(name);
        viewer.findViewById(R.id.btnMenuDoc).performClick();
        View tools = viewer.findViewById(R.id.btnPrintDoc);
        for (int i = 0; i < 50 && tools.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if (tools.getVisibility() != View.VISIBLE) {
            throw new AssertionError("the viewer's menu shows no Tools entry");
        }
        tools.performClick();
        Intent started = Shadows.shadowOf(viewer).getNextStartedActivity();
        com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity screen = Robolectric.buildActivity(
                com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private void start(String named) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the storage access that a user grants at the first start
        grantStorage(app);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        if (named.isEmpty()) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("The manifest names no launcher activity.");
                return;
            }
            intent.setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent.setClassName(app, named);
        }
        Activity shown = null;
        for (int hop = 0; hop < 6 && intent != null; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shown = controller.get();
            System.out.println("started " + cls.getName());
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("leaves the app with " + intent);
                intent = null;
            }
        }
        System.out.println("shows " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, shown.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
