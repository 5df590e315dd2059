/*
 * Stand-in for the closed document SDK's document view (com.artifex.sonui.editor.NUIDocView). No
 * renderer: each page is a plain placeholder (a white tile with its page number) in a scrolling
 * column. It opens the file it is given through an SODocSession, goes to a page, and searches the
 * document's text. When the app has a layout named sodk_editor_document, that layout is shown
 * around the pages: the pages go into its view sodk_document_pages, and its text field
 * search_text_input searches when its action key is pressed. The layout's editor bar is the
 * editor: the text typed in its field v2 goes into the document at the end of the page in view
 * when the field's action key is pressed or it loses focus, and its buttons v12 and v13 undo and
 * redo those edits. When data-leak handlers are registered, a Menu button offers their outward
 * actions that the SDK's options allow (share, open in, open PDF in, save as, save as PDF, print,
 * insert image).
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.SODoc;
import com.artifex.solib.k_2;

public class NUIDocView extends FrameLayout {
    /** Height of one page placeholder, in dp. */
    public static final int PAGE_HEIGHT_DP = 400;

    private static NUIDocView current;

    protected SODocSession mSession;
    private final LinearLayout pagesColumn;
    private final ScrollView scroller;
    private int currentPage = 0;
    private boolean matchCase = false;
    private boolean wholeWord = false;

    public NUIDocView(Context context) {
        super(context);
        current = this;
        ViewGroup pagesHost = this;
        int layout = getResources().getIdentifier("sodk_editor_document", "layout", context.getPackageName());
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
            View host = findViewById(getResources().getIdentifier("sodk_document_pages", "id", context.getPackageName()));
            if (host instanceof ViewGroup)
                pagesHost = (ViewGroup) host;
            View search = findViewById(getResources().getIdentifier("search_text_input", "id", context.getPackageName()));
            if (search instanceof TextView) {
                ((TextView) search).setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_NULL) {
                        search(v.getText().toString());
                        return true;
                    }
                    return false;
                });
            }
            View typing = findViewById(getResources().getIdentifier("v2", "id", context.getPackageName()));
            if (typing instanceof TextView) {
                TextView field = (TextView) typing;
                field.setOnEditorActionListener((v, actionId, event) -> {
                    typeText(field);
                    return true;
                });
                field.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus)
                        typeText(field);
                });
            }
            View undo = findViewById(getResources().getIdentifier("v12", "id", context.getPackageName()));
            if (undo != null)
                undo.setOnClickListener(v -> undo());
            View redo = findViewById(getResources().getIdentifier("v13", "id", context.getPackageName()));
            if (redo != null)
                redo.setOnClickListener(v -> redo());
        }
        scroller = new ScrollView(context);
        pagesColumn = new LinearLayout(context);
        pagesColumn.setOrientation(LinearLayout.VERTICAL);
        pagesColumn.setBackgroundColor(Color.LTGRAY);
        scroller.addView(pagesColumn);
        pagesHost.addView(scroller, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static NUIDocView currentNUIDocView() { return current; }

    /** Opens path in a new session (or shows the given open session) and goes to startPage. */
    public void start(SODocSession session, String path, boolean template, String foreignData, int startPage) {
        if (session == null) {
            session = new SODocSession(getContext(), k_2.a(getContext(), path));
            session.open(path);
        }
        mSession = session;
        SODoc doc = session.getDoc();
        SOFileDatabase db = SOFileDatabase.getDatabase();
        if (doc != null && session.getFileState() == null && db != null) {
            SOFileState state = db.stateForPath(doc.getPath(), template);
            if (foreignData != null)
                state.setForeignData(foreignData);
            state.updateAccess();
            session.setFileState(state);
            session.createThumbnail(state);
            db.setValue(doc.getPath(), state);
        }
        buildPages();
        if (doc != null)
            gotoPage(startPage);
        onDocumentLoaded(doc == null ? 0 : doc.getNumPages());
        if (doc != null && Utilities.getDataLeakHandlers() != null)
            addHandlersMenu();
    }

    private static final String[] MENU = {"Share", "Open in", "Open PDF in", "Save as", "Save as PDF", "Print", "Insert image"};

    /** A Menu button whose entries call the registered handlers. */
    private void addHandlersMenu() {
        ConfigOptions options = ConfigOptions.a();
        boolean[] allowed = {options.h(), options.f(), options.g(), options.d(), options.e(), options.m(), options.k()};
        Button button = new Button(getContext());
        button.setText("Menu");
        button.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getContext(), v);
            for (int i = 0; i < MENU.length; i++) {
                if (allowed[i])
                    popup.getMenu().add(Menu.NONE, i, i, MENU[i]);
            }
            popup.setOnMenuItemClickListener(item -> runHandler(item.getItemId()));
            popup.show();
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private boolean runHandler(int entry) {
        SODataLeakHandlers handlers = Utilities.getDataLeakHandlers();
        SODoc doc = getDoc();
        if (handlers == null || doc == null)
            return false;
        SOFileState state = mSession.getFileState();
        String path = state != null && state.getUserPath() != null ? state.getUserPath() : doc.getPath();
        switch (entry) {
            case 0: handlers.shareHandler(path, doc); break;
            case 1: handlers.openInHandler(path, doc); break;
            case 2: handlers.openPdfInHandler(path, doc); break;
            case 3: handlers.saveAsHandler(path, doc, (result, savedPath) -> { }); break;
            case 4: handlers.saveAsPdfHandler(path, doc); break;
            case 5: handlers.printHandler(doc); break;
            default: handlers.insertImageHandler(this); break;
        }
        return true;
    }

    /** Told once the document is open, with its page count (0 when it could not be opened). */
    protected void onDocumentLoaded(int pageCount) { }

    /** Told when the page in view changes. */
    protected void onPageChanged(int page) { }

    private void buildPages() {
        pagesColumn.removeAllViews();
        int n = getPageCount();
        int height = Utilities.convertDpToPixel(PAGE_HEIGHT_DP);
        int gap = Utilities.convertDpToPixel(8);
        for (int i = 0; i < n; i++) {
            TextView page = new TextView(getContext());
            page.setText(String.valueOf(i + 1));
            page.setTextColor(Color.DKGRAY);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            lp.setMargins(gap, gap, gap, gap);
            pagesColumn.addView(page, lp);
        }
    }

    public SODocSession getSession() { return mSession; }

    public SODoc getDoc() { return mSession == null ? null : mSession.getDoc(); }

    public int getPageCount() {
        SODoc doc = getDoc();
        return doc == null ? 0 : doc.getNumPages();
    }

    public int getCurrentPage() { return currentPage; }

    /** The placeholder view of a page, or null. */
    public View getPageView(int page) {
        return page >= 0 && page < pagesColumn.getChildCount() ? pagesColumn.getChildAt(page) : null;
    }

    public void gotoPage(int page) {
        int n = getPageCount();
        if (n == 0)
            return;
        currentPage = Math.max(0, Math.min(page, n - 1));
        View v = pagesColumn.getChildAt(currentPage);
        if (v != null)
            scroller.post(() -> scroller.scrollTo(0, v.getTop()));
        onPageChanged(currentPage);
    }

    public void setSearchMatchCase(boolean on) { matchCase = on; }
    public void setSearchWholeWord(boolean on) { wholeWord = on; }

    /** Goes to the next page (from the current one) whose text holds text; returns it, or -1 after saying so. */
    public int search(String text) {
        SODoc doc = getDoc();
        if (doc == null)
            return -1;
        int page = doc.search(text, currentPage, matchCase, wholeWord);
        if (page >= 0)
            gotoPage(page);
        else
            Toast.makeText(getContext(), getResources().getIdentifier("sodk_editor_no_match", "string",
                    getContext().getPackageName()), Toast.LENGTH_SHORT).show();
        return page;
    }

    public void clearSearch() { }

    /** Takes the field's text into the document at the end of the page in view, and empties the field. */
    private void typeText(TextView field) {
        SODoc doc = getDoc();
        String text = field.getText().toString();
        if (doc == null || text.isEmpty() || !doc.getSelectionCanHaveTextAltered())
            return;
        doc.insertText(currentPage, text);
        field.setText("");
    }

    public void undo() {
        if (getDoc() != null)
            getDoc().undo();
    }

    public void redo() {
        if (getDoc() != null)
            getDoc().redo();
    }

    /** Reopens the document from its opened path. */
    public void forceReload() {
        SODoc doc = getDoc();
        if (doc == null)
            return;
        SOFileState state = mSession.getFileState();
        doc.a(state != null && state.getOpenedPath() != null ? state.getOpenedPath() : doc.getPath());
        buildPages();
        gotoPage(currentPage);
    }

    /** Saves the working copy and copies it over the user's file. */
    public boolean save() {
        SODoc doc = getDoc();
        SOFileState state = mSession == null ? null : mSession.getFileState();
        if (doc == null)
            return false;
        final boolean[] ok = {false};
        String internal = state != null ? state.getInternalPath() : doc.getPath();
        doc.a(internal, (result, err) -> ok[0] = result == 0);
        if (ok[0] && state != null && state.getUserPath() != null && !state.getUserPath().equals(internal)) {
            ok[0] = com.artifex.solib.a_2.a(internal, state.getUserPath(), true);
            state.setHasChanges(false);
        }
        return ok[0];
    }

    public boolean isDocumentModified() {
        SODoc doc = getDoc();
        return doc != null && doc.getHasBeenModified();
    }

    /** Pictures are not placed into pages by the stand-in. */
    public void doInsertImage(String path) { }

    public boolean isFullScreen() { return false; }

    public boolean isLandscapePhone() {
        return Utilities.isPhoneDevice(getContext())
                && getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }
}
