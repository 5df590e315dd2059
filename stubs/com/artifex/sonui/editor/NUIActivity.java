/*
 * Stand-in for the closed document SDK's document activity (com.artifex.sonui.editor.NUIActivity):
 * shows the document its intent names in an NUIViewC, and runs the registered data-leak handlers
 * (set up on create, told of results and pauses, finished on destroy); a picture picked for
 * insertion is handed on at the next resume.
 */
package com.artifex.sonui.editor;

import android.content.Intent;
import android.os.Bundle;

import com.artifex.solib.SODoc;

import java.io.IOException;

public class NUIActivity extends BaseActivity {
    private static SODocSession pendingSession;

    public NUIViewC mNUIView;
    private Intent childIntent;

    /** An open session for the next NUIActivity whose intent has SESSION set. */
    public static void setSession(SODocSession session) { pendingSession = session; }

    /** The intent of a child activity started for a result that has not come back yet. */
    public Intent childIntent() { return childIntent; }

    protected void setConfigurableButtons() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        if (handlers != null) {
            try {
                handlers.initDataLeakHandlers(this);
            } catch (IOException e) {
                // the outward actions stay unavailable
            }
        }
        SODocSession session = null;
        if (getIntent().getBooleanExtra("SESSION", false)) {
            session = pendingSession;
            pendingSession = null;
        }
        mNUIView = new NUIViewC(this);
        setContentView(mNUIView);
        mNUIView.start(getIntent(), session);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        childIntent = intent;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        childIntent = null;
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        if (handlers != null)
            handlers.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        if (handlers != null)
            handlers.doInsert();
    }

    @Override
    protected void onPause() {
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        SODoc doc = mNUIView == null || mNUIView.nuiView == null ? null : mNUIView.nuiView.getDoc();
        if (handlers != null && doc != null)
            handlers.pauseHandler(doc, doc.getHasBeenModified());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        if (handlers != null && isFinishing())
            handlers.finaliseDataLeakHandlers();
        super.onDestroy();
    }
}
