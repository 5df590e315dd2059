/*
 * Hook that an app can give the explorer and editor activities, told when they resume, are left for
 * another screen, and are destroyed. The activities keep none by default.
 */
package com.artifex.sonui;

public interface LifecycleHelper {
    void resume();
    void update();
    void release();
}
