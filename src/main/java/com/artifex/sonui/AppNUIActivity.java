/*
 * Document editor activity that registers process-wide persistent-storage and data-leak handlers
 * with Utilities before the base activity is created. It also adds optional hooks around its
 * lifecycle. onResume forwards to a lifecycle helper and refreshes the configurable buttons,
 * onDestroy releases that helper, and onActivityResult routes one request code to a result
 * handler.
 */
package com.artifex.sonui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.Utilities;

public class AppNUIActivity extends NUIActivity {
    private static FileLeakHandlers dataLeakHandlers = null;
    private static SnapDocBinding persistentStorage = null;
    private LifecycleHelper lifecycleHandler = null;
    private ResultHandler resultHandler = null;

    /**
     * Idempotent: the static fields stay set after the first call, so each handler is created and
     * registered once.
     */
    public static void installHandlers()
    {
        if (persistentStorage == null) {
            persistentStorage = new SnapDocBinding();
            Utilities.setPersistentStorage(persistentStorage);
        }
        if (dataLeakHandlers == null) {
            dataLeakHandlers = new FileLeakHandlers();
            Utilities.setDataLeakHandlers(dataLeakHandlers);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the request code owned by resultHandler is intercepted; every other result goes to
        // the base class.
        if (resultHandler != null && requestCode == resultHandler.getRequestCode())
        {
            boolean handled = resultHandler.handleResult(requestCode, resultCode, data, this);
            // show the document only if the result was handled
            if (mNUIView != null)
                mNUIView.setVisibility(handled ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Installed before super.onCreate so the handlers are registered before any base-class
        // setup runs.
        installHandlers();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        if (lifecycleHandler != null)
            lifecycleHandler.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (lifecycleHandler != null)
            lifecycleHandler.resume();
        setConfigurableButtons();
        super.onResume();
    }
}
