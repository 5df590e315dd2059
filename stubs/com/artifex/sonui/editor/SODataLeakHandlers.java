/*
 * Stand-in for the closed document SDK's data-leak hook (com.artifex.sonui.editor.SODataLeakHandlers): the
 * outward actions of an open document (share, open in, save as, print, insert a picture, links),
 * which the app implements and registers through Utilities.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Intent;

import com.artifex.solib.SODoc;

import java.io.IOException;

public interface SODataLeakHandlers {
    void initDataLeakHandlers(Activity activity) throws IOException;
    void finaliseDataLeakHandlers();
    void insertImageHandler(NUIDocView docView);
    void insertPhotoHandler(NUIDocView docView);
    void doInsert();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void launchUrlHandler(String url);
    void openInHandler(String path, SODoc doc);
    void openPdfInHandler(String path, SODoc doc);
    void shareHandler(String path, SODoc doc);
    void printHandler(SODoc doc);
    void pauseHandler(SODoc doc, boolean needsSaving);
    void postSaveHandler(SOSaveAsComplete complete);
    void saveAsHandler(String path, SODoc doc, SOSaveAsComplete complete);
    void saveAsPdfHandler(String path, SODoc doc);
    void customSaveHandler(String path, SODoc doc, String id, SOCustomSaveComplete complete);
}
