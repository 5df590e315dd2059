/*
 * Lets the user pick a folder (and, for a save, a file name) with a FileBrowser. Started by launch
 * for the editor's save-as, which gets the browser back, or by show for the explorer's copy, which
 * gets RESULT_OK with the chosen folder (extra "folderPath", an AppFile string) or RESULT_CANCELED.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.artifex.sonui.editor.BaseActivity;

import resources.ViewBindings;

/**
 * Holds the caller's listener in static fields because it has to survive the startActivity call.
 * There is only one pick at a time: a second launch or show overwrites whatever listener is still
 * pending.
 */
public class ChoosePathActivity extends BaseActivity
{
    public interface PathListener
    {
        void onPathChosen(FileBrowser browser);

        void onCancel();
    }

    /**
     * Each launch or show sets exactly one of these two listeners and clears the other. That way a
     * finished pick reports through exactly one route: the browser callback or the result
     * callback.
     */
    private static PathListener pathListener;
    private static ActivityResultListener resultListener;
    private static String initialName;

    private FileBrowser browser;
    /**
     * Set by choose, so that onDestroy does not report a cancel after a successful pick.
     */
    private boolean done = false;

    /**
     * Editor route: the listener receives the browser itself and reads the folder and typed name
     * from it.
     */
    public static void launch(Activity activity, int type, boolean isFromRemote, PathListener listener, String fileName)
    {
        pathListener = listener;
        resultListener = null;
        initialName = fileName;
        activity.startActivity(new Intent(activity, ChoosePathActivity.class));
    }

    /**
     * Explorer route: the activity is started with startActivity, not for a result, so the outcome
     * comes back through listener.onResult and not through onActivityResult.
     */
    public static void show(Activity activity, int requestCode, boolean isFromRemote, ActivityResultListener listener, String fileName)
    {
        pathListener = null;
        resultListener = listener;
        initialName = fileName;
        activity.startActivity(new Intent(activity, ChoosePathActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        browser = new FileBrowser(this, initialName);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(ViewBindings.getStringId("sodk_editor_cancel"));
        // Cancel only finishes the activity; onDestroy reports the cancel.
        cancel.setOnClickListener(v -> finish());
        Button choose = new Button(this);
        choose.setText(ViewBindings.getStringId("sodk_editor_choose_path_ok"));
        choose.setOnClickListener(v -> choose());
        buttons.addView(cancel);
        buttons.addView(choose);
        root.addView(buttons);
        // Height 0 with weight 1 gives the browser all the space left below the button row.
        root.addView(browser, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void choose()
    {
        // Must be set before finish, so that onDestroy, which runs later, skips the cancel path.
        done = true;
        PathListener pl = pathListener;
        ActivityResultListener rl = resultListener;
        // Cleared before the callbacks run, so a callback that starts another pick keeps the
        // listeners it sets.
        pathListener = null;
        resultListener = null;
        finish();
        if (pl != null)
            pl.onPathChosen(browser);
        if (rl != null)
            rl.onResult(RESULT_OK, new Intent().putExtra("folderPath", browser.getFolderAppFile().toString()));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Returns when choose has already reported. It also returns when the activity is destroyed
        // without finishing, for example when it is recreated after a configuration change; there
        // the listeners stay pending for the new instance.
        if (done || !isFinishing())
            return;
        PathListener pl = pathListener;
        ActivityResultListener rl = resultListener;
        pathListener = null;
        resultListener = null;
        if (pl != null)
            pl.onCancel();
        // A cancel carries no data, so the intent is null.
        if (rl != null)
            rl.onResult(RESULT_CANCELED, null);
    }
}
