/*
 * Stand-in for the Box Android SDK (not served by any registry here): the progress of a download
 * or upload.
 */
package com.box.androidsdk.content.listeners;

public interface ProgressListener {
    void onProgressChanged(long numBytes, long totalBytes);
}
