/*
 * Stand-in for the closed document SDK's save-as callback (com.artifex.sonui.editor.SOSaveAsComplete).
 * onComplete(result, path): result 0 is success, anything else an error.
 */
package com.artifex.sonui.editor;

public interface SOSaveAsComplete {
    void onComplete(int result, String path);
}
