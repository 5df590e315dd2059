/*
 * Stand-in for the closed document SDK's base activity (com.artifex.sonui.editor.BaseActivity): an
 * AppCompatActivity that remembers the activity in front and hands activity results, permission
 * results and the next resume to one process-wide handler each.
 */
package com.artifex.sonui.editor;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * One activity-result hook: the process-wide one answers handle; an app's own hook held by an
     * activity names its request code, takes that result, and decides whether the activity shows.
     */
    public interface ResultHandler {
        default boolean handle(int requestCode, int resultCode, Intent data) { return false; }
        default int getRequestCode() { return 0; }
        default boolean handleResult(int requestCode, int resultCode, Intent data, android.app.Activity activity) { return handle(requestCode, resultCode, data); }
        default boolean check(android.app.Activity activity) { return true; }
    }
    /** Permission-result hook; callers write either form, handle reaches both. */
    public interface PermissionResultHandler {
        default boolean handle(int requestCode, String[] permissions, int[] grantResults) {
            onRequestPermissionsResult(requestCode, permissions, grantResults);
            return true;
        }
        default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    }
    public interface ResumeHandler { void handle(); }

    private static BaseActivity currentActivity;
    private static ResultHandler resultHandler;
    private static PermissionResultHandler permissionResultHandler;
    private static ResumeHandler resumeHandler;

    public static BaseActivity getCurrentActivity() { return currentActivity; }
    public static void setResultHandler(ResultHandler handler) { resultHandler = handler; }
    public static void setPermissionResultHandler(PermissionResultHandler handler) { permissionResultHandler = handler; }
    public static void setResumeHandler(ResumeHandler handler) { resumeHandler = handler; }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        currentActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        if (resumeHandler != null)
            resumeHandler.handle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentActivity == this)
            currentActivity = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultHandler != null && resultHandler.handle(requestCode, resultCode, data))
            return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionResultHandler != null && permissionResultHandler.handle(requestCode, permissions, grantResults))
            return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
