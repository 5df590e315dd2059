/*
 * Checks that the merged manifest sends a viewed PDF and a shared Word document to the splash
 * activity. It also checks that FileProvider maps a file in emulated shared storage under two
 * authorities. The tests run under Robolectric with the plain Application in place of the app's
 * own, so the app's setup is not run. Each test asks the package manager or FileProvider directly
 * and starts no activity.
 */
package com.zalvifen.fileviewer.documentreader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The manifest that the open-with, share-in and share-out jobs rest on: documents sent or opened
 * from other apps reach the splash screen, and files in storage are shared under both provider
 * authorities the code names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {
    /**
     * Compared with ResolveInfo.activityInfo.name, which holds the full class name, so it must
     * stay fully qualified.
     */
    private static final String SPLASH = "com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity";

    @Test
    public void openedAndSentDocumentsReachTheSplashScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities, so handlers in other
        // installed apps cannot add entries to the result.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://other.app/files/report.pdf"), "application/pdf")
                .setPackage(context.getPackageName());
        // ACTION_SEND carries a MIME type and no data URI, so it can match only on the filter's
        // type.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .setPackage(context.getPackageName());
        for (Intent intent : new Intent[]{view, send}) {
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
            // Both intents must find exactly one activity, and it must be the splash screen.
            assertEquals(1, found.size());
            assertEquals(SPLASH, found.get(0).activityInfo.name);
        }
    }

    @Test
    public void filesInStorageGetContentUrisUnderBothAuthorities() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt");
        file.getParentFile().mkdirs();
        file.createNewFile();
        // The first authority is a fixed string and the second is built from the package name.
        // getUriForFile throws IllegalArgumentException when no configured path covers the file,
        // so reaching the asserts already shows that the Documents folder of shared storage is
        // covered.
        for (String authority : new String[]{"com.officereader.fileviewer.alldocumentreader.provider", context.getPackageName() + ".provider"}) {
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            assertEquals("content", uri.getScheme());
            assertEquals(authority, uri.getAuthority());
        }
    }
}
