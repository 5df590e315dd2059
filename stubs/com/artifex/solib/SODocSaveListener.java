/*
 * Stand-in for the closed document SDK's save callback (com.artifex.solib.SODocSaveListener).
 * onComplete(result, errorCode): result 0 means the save worked.
 */
package com.artifex.solib;

public interface SODocSaveListener {
    void onComplete(int result, int errorCode);
}
