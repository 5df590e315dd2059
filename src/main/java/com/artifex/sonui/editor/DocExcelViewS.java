/*
 * Shows a spreadsheet one sheet at a time and keeps a formula edit box in step with the selected
 * cell. Only one child page view ever exists: getPageCount reports at most one page, and
 * getViewFromAdapter returns the same view, set up for currentSheet. setCurrentSheet saves the
 * outgoing sheet's scroll and scale under its title, rebuilds the child and restores or computes
 * the new sheet's scale. Taps, keyboard hiding and the editor's done action write the edit box
 * text back into the cell. Writes that change the cell defer the next cell selection until
 * onLayoutChanged runs the stored pendingAction. initialize must run before any editor method,
 * because it looks up cellEditor and fxButton.
 */
package com.artifex.sonui.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity;
import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.SOSelectionTableRange;

import java.util.HashMap;
import java.util.Map;

public class DocExcelViewS extends DocViewS implements SOEditTextOnEditorActionListener {
    // remember scroll positions and scales for each spreadsheet sheet
    Map<String,Integer> sheetScrollX = new HashMap<String,Integer>();
    /**
     * Keyed by sheet title rather than index, so sheets with equal titles share one saved position
     * and scale.
     */
    Map<String,Integer> sheetScrollY = new HashMap<String,Integer>();
    /**
     * A title present here marks a sheet that has been shown before; setCurrentSheet saves scroll
     * only for such titles.
     */
    Map<String,Float> sheetScales = new HashMap<String,Float>();

    private SOEditText cellEditor;
    private SOTextView fxButton;

    private HorizontalRuler horizontalRuler = null;
    private VerticalRuler verticalRuler = null;

    private boolean keyboardWanted = false;
    private Context hostContext;
    private int currentSheet = 0;
    private boolean sheetLoaded = false;
    /**
     * Set false only while onFoundText asks the host to switch sheets, then set back to true.
     */
    private boolean ignoreSheetChange = true;
    private DocPageViewS sheetPageView = null;
    /**
     * Set by doSingleTap when writing the cell triggers a relayout; onLayoutChanged runs it once
     * and then clears it.
     */
    private Runnable pendingAction = null;

    public DocExcelViewS(Context context) {
        super(context);
    }

    public DocExcelViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocExcelViewS(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Picks an initial zoom so that the average of the first 100 rows is about 0.15 inch tall on
     * screen, or else derives one from the sheet width.
     */
    private float zoomForPage(int pageIndex) {
        DocPageViewS child = (DocPageViewS)getOrCreateChild(pageIndex);

        float[] verticalRuler = child.getVerticalRuler();

        if (verticalRuler != null && verticalRuler.length >= 2)
        {
            // count size of first 100 rows

            int maxRows = Math.min(verticalRuler.length, 101);

            float totalHeight = 0.0f;

            // Adjacent ruler entries are row boundaries, so the sum telescopes to
            // verticalRuler[maxRows-1] - verticalRuler[0].
            for (int i = 1; i < maxRows; i++)
            {
                float size = verticalRuler[i] - verticalRuler[i-1];
                totalHeight += size;
            }

            float avgRowHeight = totalHeight / (maxRows - 1);

            int avgRowPixels = child.pageToView((int) avgRowHeight);

            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            //Target average row height of 0.15 inches
            float targetRowHeight = (float)0.15;

            // Converts the average row height to inches and scales it to 0.15. For example, 40
            // view pixels at 160 dpi is 0.25 inch, which gives 0.15 / 0.25 = 0.6.
            return targetRowHeight / ((float) avgRowPixels / metrics.densityDpi);
        }
        else
        {
            // pick an arbitrary scale based on the width of the defined area

            float width = child.getPage().sizeAtZoom( 1.0 ).x;
            float divisor = 786.0f;
            // For example, a width of 1572 gives 2.0, and anything at or under 786 gives 1.0.
            // Phones then double the result.
            float scale = Math.max(width/divisor, 1.0f);

            if (Utilities.isPhoneDevice(getContext()))
                scale *= 2.0f;

            return scale;
        }
    }

    private void updateRulers() {
        // getPageCount is 0 until the document has sheets, so the rulers are left alone until
        // then.
        if (getPageCount() == 0) return; // not yet
        if (horizontalRuler == null)
            horizontalRuler = (HorizontalRuler) ((Activity) hostContext).findViewById(R_2.id.horizontal_ruler);
        if (verticalRuler == null)
            verticalRuler = (VerticalRuler) ((Activity) hostContext).findViewById(R_2.id.vertical_ruler);

        DocPageViewS child = (DocPageViewS) getOrCreateChild(0);
        if (child == null) return;
        // Both rulers take the single child's zoom and the current scroll offset, so they track
        // panning and zooming of the visible sheet.
        horizontalRuler.setScale((float)child.getZoomScale());
        horizontalRuler.setOffsetX(getScrollX());
        horizontalRuler.setGraduations(child.getHorizontalRuler());
        horizontalRuler.update();
        verticalRuler.setScale((float)child.getZoomScale());
        verticalRuler.setOffsetY(getScrollY());
        verticalRuler.setGraduations(child.getVerticalRuler());
        verticalRuler.update();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        long timeReleased = System.currentTimeMillis();
        // Two releases within 300 ms count as a double tap at the first tap's position. Resetting
        // timeLastReleased to 0 makes a third quick tap start a new pair.
        if ( timeLastReleased != 0 && timeReleased - timeLastReleased < 300 ){
            tapState = 2;
            if ( !justReleasedOneSecondPress )
                doDoubleTap(lastTapX, lastTapY);
            timeLastReleased = 0;
        }
        else {
            timeLastReleased = timeReleased;
            lastTapX = event.getX();
            lastTapY = event.getY();
            if ( !justReleasedOneSecondPress ){
                // the edit screen treats a single tap like a double tap
                if (this.hostContext instanceof EditDocumentActivity) {
                    doDoubleTap(lastTapX, lastTapY);
                } else {
                    doSingleTap(lastTapX, lastTapY);
                }
            }
            tapState = 1;
        }
        // Cleared on every release so that only the tap right after a long press is suppressed.
        justReleasedOneSecondPress = false;
        return false;
    }

    // turn on flag for keyboard
    @Override
    public void doSingleTap(final float x, final float y) {
        // onSelectionChanged reads this to decide whether to raise the keyboard, then clears it.
        keyboardWanted = true;
        // If the edited text changed the cell, the document relays out. Selecting now would act on
        // the old layout, so the selection waits for onLayoutChanged.
        if (copyEditTextToCell()) {
            // run after the layout has been updated
            pendingAction = new Runnable() {
                public void run() {
                    handleDeferredTap(DocExcelViewS.this, x, y);
                }
            };
        } else {
            selectCellAt(x, y);
        }
    }

    static public void handleDeferredTap(DocExcelViewS view, float x, float y) {
        view.selectCellAt(x, y);
    }

    private void selectCellAt(float x, float y) {
        Log.d("naoh",""+x);
        // Selects the cell at the tap point, then loads the selected cell's text into the edit
        // box, with the caret at the end.
        super.doSingleTap(x, y);
        setEditText(getDoc().getSelectionAsText());
    }

    @Override
    public boolean tapToFocus() {
        return false;
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        hostContext = context;

        cellEditor = (SOEditText) ((Activity) hostContext).findViewById(R_2.id.text_input);
        cellEditor.setImeActionLabel(hostContext.getString(R_2.string.sodk_editor_ime_action_label_done), KeyEvent.KEYCODE_ENTER);
        cellEditor.setOnEditorActionListener(this);

        fxButton = (SOTextView) ((Activity) hostContext).findViewById(R_2.id.fx_button);

        cellEditor.setCustomSelectionActionModeCallback(Utilities.editFieldDlpHandler);
    }

    public int getCurrentSheet() {
        return currentSheet;
    }

    public int getPageCount() {
        // super.getPageCount is the number of sheets, but only the current sheet is laid out, as a
        // single child.
        return super.getPageCount() == 0 ? 0 : 1;
    }

    public void handleStartPage() {
        // The start page is treated as one-based here. It is reset to 0 so this runs only once,
        // although onLayout calls it on every layout.
        if (getStartPage() > 0) {
            setCurrentSheet(getStartPage()-1);
            setStartPage(0);
        }
    }

    /**
     * position is ignored. Every request gets the one shared view, reconfigured for currentSheet.
     */
    public View getViewFromAdapter(int position) {
        if (sheetPageView == null)
            sheetPageView = new DocPageViewS(hostContext, getDoc(), false);

        sheetPageView.setupPage(currentSheet, getWidth(), 1);
        return sheetPageView;
    }

    public float maxScale() {
        return 50.0f;
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing is updated once the view has finished.
        if (finished()) return;

        handleStartPage();

        if (canEditText())
        {
            boolean isFullScreen = NUIDocViewS.currentNUIDocView().isFullScreen();

            // The formula bar stays hidden in full screen even when the cell is editable.
            if (!isFullScreen) {
                // make sure this is visible
                ((Activity) hostContext).findViewById(R_2.id.fx_bar).setVisibility(View.VISIBLE);
            }
        }

        updateRulers();
    }

    @Override
    public void onLayoutChanged()
    {
        super.onLayoutChanged();

        if (pendingAction != null)
        {
            pendingAction.run();
            pendingAction = null;
        }
    }

    // virtual method for subclasses to remember initial scale
    public float getFocusScale() {
        return 5.0f;
    }

    // virtual method for subclasses to remember middle scale
    public float getMiddleScale() {
        return 3.0f;
    }

    // zooming/panning is allowed in spreadsheets
    public boolean shouldLayout() {
        return true;
    }

    public void scrollBoxIntoView(int page, RectF box) {
        // scroll just enough to bring the box into the visible
        // region.  It's used to bring a selection or search
        // result into view.

        // get the visible area in screen coordinates
        Rect visible = new Rect();
        getGlobalVisibleRect(visible);
        // Shifts the rectangle so its top is 0, keeping its height, to compare it with
        // view-relative positions.
        visible.offset(0, -visible.top);

        // get the box in view coordinates
        DocPageViewS pageView = (DocPageViewS)getOrCreateChild(page);
        // Only the box's bottom-left corner is tested, and only vertical scrolling is done.
        Point p = pageView.pageToView((int)box.left, (int)box.bottom);
        p.y -= getScrollY();

        // if it's in the visible area, we're done
        if ((p.y >= visible.top) && (p.y <= visible.bottom))
            return;

        // scroll it to the center of the visible area
        int dy = (visible.top + visible.bottom)/2 - p.y;
        smoothScrollBy(0, dy);
    }

    @Override
    public void scrollBoxIntoView(int page, RectF box, boolean centerPage) {
        super.scrollBoxIntoView(page, box, centerPage);
    }

    public void scrollSelectedCellAboveKeyboard() {
        DocPageViewS pageView = (DocPageViewS) getOrCreateChild(getCurrentSheet());
        Rect cellBox = pageView.pageToScreen(pageView.selectionLimits().getBox());

        // the visible area ends at the top of the keyboard
        Rect visible = new Rect();
        getGlobalVisibleRect(visible);
        // The usable area is taken to end where the keyboard starts: the screen height minus the
        // keyboard height.
        int keyboardTop = getResources().getDisplayMetrics().heightPixels - mHostActivity.getKeyboardHeight();
        visible.bottom = keyboardTop;

        // if the cell is already visible, we're done
        if (cellBox.top >= visible.top && cellBox.bottom <= keyboardTop)
            return;

        int cellCenter = (cellBox.top + cellBox.bottom) / 2;
        // Centres the cell in the band between visible.top and keyboardTop. For example, with top
        // 100, keyboardTop 900 and a cell from 1000 to 1060, the scroll is 500 - 30 - 1030 = -560.
        smoothScrollBy(0, (visible.top + keyboardTop) / 2 - cellBox.height() / 2 - cellCenter);
    }

    @SuppressLint("WrongConstant")
    public void setCurrentSheet(int sheet) {
        // save scroll position and zoom for current sheet
        if (currentSheet < super.getPageCount()) {
            String title = getPageTitle(currentSheet);
            if (sheetScales.containsKey(title)) {
                sheetScrollX.put(title, getScrollX());
                sheetScrollY.put(title, getScrollY());
                sheetScales.put(title, mScale);
            }
        }

        // The first call always goes through, even for sheet 0, because sheetLoaded starts false.
        if (sheet == currentSheet && sheetLoaded) return;
        sheetLoaded = true;

        // stop rendering the last layout before deleting it
        DocPageViewS lastLayout = (DocPageViewS) getOrCreateChild(0);
        if (lastLayout != null)
            lastLayout.stopRender();

        currentSheet = sheet;

	    // get whatever scroll position and scale we remember for the new current sheet, if any
        String title = getPageTitle(currentSheet);
        Integer savedScrollX = sheetScrollX.get(title);
        Integer savedScrollY = sheetScrollY.get(title);
        Float savedScale = sheetScales.get(title);

        // First visit to this sheet: compute a zoom from its rows and store it, which also marks
        // the sheet as visited.
        if (savedScale == null) {
            savedScale = zoomForPage(sheet);
            // put it in the hash map for later
            sheetScales.put(title, savedScale);
        }

        clearChildViews();
        removeAllViewsInLayout(); // needed
	
        DocPageViewS currentLayout = (DocPageViewS) getOrCreateChild(0);
        if (currentLayout != null) {
            LinearLayout hruler_holder = (LinearLayout) ((Activity) getContext()).findViewById(R_2.id.hruler_holder);
            float[] hpoints = currentLayout.getHorizontalRuler();
            // A ruler row is hidden when the sheet has no ruler graduations for it.
            hruler_holder.setVisibility((hpoints != null && hpoints.length > 0) ? View.VISIBLE : View.GONE);
            VerticalRuler vruler = (VerticalRuler) ((Activity) getContext()).findViewById(R_2.id.vertical_ruler);
            float[] vpoints = currentLayout.getVerticalRuler();
            vruler.setVisibility((vpoints != null && vpoints.length > 0) ? View.VISIBLE : View.GONE);
        }

        updateDragHandles();

        // The scale is applied after the child is rebuilt, so scaleChildren sizes the new sheet
        // view.
        mScale = savedScale;
        scaleChildren();
    }

    @Override
    public void onShowKeyboard(boolean shown) {
        if (shown == false) {
            // when the keyboard is hidden, copy the edited text into the
            // selected cell so it isn't lost
            SODoc doc = getDoc();
            SOSelectionTableRange tableRange = (doc != null) ? doc.selectionTableRange() : null;
            // The text is written back only when exactly one cell is selected, since the edit box
            // mirrors a single cell.
            if ((tableRange != null) && (tableRange.rowCount() == 1) && (tableRange.columnCount() == 1))
                copyEditTextToCell();
        }

        super.onShowKeyboard(shown);
    }

    public void setupNoteEditor() {

    }

    public void resetInputView() {
        // do nothing
    }

    public void showKeyboardAndScroll(Point p) {
        // do nothing
    }

    public void focusInputView() {
        // do nothing
    }

    public void updateReview() { }

    @Override
    public boolean clearAreaSelection() { return false; }

    @Override
    public void onSelectionChanged() {
        super.onSelectionChanged();

        // enable or disable the edit box depending on whether
        // we can enter text in this cell

        SODoc doc = getDoc();
        // The editor, the fx button and the keyboard all follow whether the current selection can
        // take text.
        boolean canEditText = doc.getSelectionCanHaveTextAltered();
        cellEditor.setEnabled(canEditText);
        fxButton.setEnabled(canEditText);
        if (canEditText) {

            cellEditor.setFocusableInTouchMode(true);

            NUIDocViewS currentNuiDocView = NUIDocViewS.currentNUIDocView();

            // The keyboard is raised only after a tap asked for it, and never on a landscape
            // phone.
            if (!currentNuiDocView.isLandscapePhone() && keyboardWanted) {
                cellEditor.requestFocus();
                Utilities.showKeyboard(getContext());
            }

            copySelectionToEdit();
        } else {
            cellEditor.clearFocus();
            Utilities.hideKeyboard(getContext());
            cellEditor.setText("");
        }

        // Cleared so that selection changes not started by a tap don't raise the keyboard.
        keyboardWanted = false;
    }

    public String getEditText() {
        return cellEditor.getText().toString();
    }

    public void insertEditText(String add) {
        // A missing selection is clamped to 0, and min/max handles a reversed range. For example,
        // a selection from 5 to 2 replaces characters 2 to 5.
        int start = Math.max(cellEditor.getSelectionStart(), 0);
        int end = Math.max(cellEditor.getSelectionEnd(), 0);
        cellEditor.getText().replace(Math.min(start, end), Math.max(start, end),
                add, 0, add.length());
    }

    public void setEditText(String s) {
        cellEditor.setText(s);
        cellEditor.setSelection(cellEditor.getText().length());
    }

    /**
     * Returns true only when the cell's text was replaced. doSingleTap relies on this to know a
     * relayout is coming. A disabled editor means the cell can't take text, so nothing is written.
     */
    public boolean copyEditTextToCell() {
        boolean changed = false;
        boolean canEditText = cellEditor.isEnabled();
        if (canEditText) {
            SODoc doc = getDoc();
            String docText = doc.getSelectionAsText();
            // Null text on either side counts as empty, so a null cell and an empty box are equal
            // and nothing is written.
            if (docText == null) docText = "";
            String widgetText = getEditText();
            if (widgetText == null) widgetText = "";
            if (widgetText.equals(docText) == false) {
                doc.setSelectionText(widgetText, 0, true);
                changed = true;
            }
        }

        return changed;
    }

    public void copySelectionToEdit() {
        SODoc doc = getDoc();
        SOSelectionTableRange tableRange = doc.selectionTableRange();
        // With no table range the box keeps its current text. A multi-cell range clears it.
        if (tableRange == null) return;
        if ((tableRange.rowCount() != 1) || (tableRange.columnCount() != 1)) {
            setEditText("");
            return;
        }
        String docText = doc.getSelectionAsText();
        setEditText((docText != null) ? docText : "");
    }

    public String getPageTitle(int page) {
        // Uses the parent's per-sheet view, not the shared single view, so any sheet's title can
        // be read.
        DocPageViewS pageView = (DocPageViewS)super.getViewFromAdapter(page);
        if (pageView != null)
        {
            SOPage doc = pageView.getPage();
            if (doc != null)
                return doc.getPageTitle();
        }
        return "";
    }

    //delegates and overrides

    @Override
    public void onFoundText(int page, RectF box) {
        ignoreSheetChange = false;
        // page is passed to the host as the sheet to switch to before the match is scrolled into
        // view.
        mHostActivity.clickSheetButton(page, true);
        ignoreSheetChange = true;
        scrollBoxIntoView(page, box, true);
    }

    public void onLongPress(MotionEvent event) {
        // do nothing
    }

    public void onLongPressRelease() {
        // do nothing
    }

    public void onLongPressMoving(MotionEvent event) {
        // do nothing
    }

    public int countRows() {
        DocPageViewS pageView = (DocPageViewS) getOrCreateChild(0);
        float[] rulerValues = pageView.getVerticalRuler();
        // A ruler holds one more boundary than there are rows. For example, 11 entries means 10
        // rows.
        return rulerValues.length-1;
    }

    public int countColumns() {
        DocPageViewS pageView = (DocPageViewS) getOrCreateChild(0);
        float[] rulerValues = pageView.getHorizontalRuler();
        return rulerValues.length-1;
    }

    public void deleteSelectedRows() {
        SODoc doc = getDoc();
        SOSelectionTableRange tableRange = doc.selectionTableRange();
        // The range and the row count are read before deleteRows, because deleting changes both.
        int firstRow = tableRange.firstRow();
        int rowCount = tableRange.rowCount();
        int totalRowCount = countRows();
        doc.deleteRows();
        // firstRow + rowCount is compared with the total. For example, rows 8 and 9 of 10 give 10
        // >= 10, so the selection is cleared.
        if ((firstRow + 1 + rowCount - 1) >= totalRowCount) // the selected rows reach the last available row.
            doc.clearSelection();
    }

    public void deleteSelectedColumns() {
        SODoc doc = getDoc();
        SOSelectionTableRange tableRange = doc.selectionTableRange();
        int firstColumn = tableRange.firstColumn();
        int columnCount = tableRange.columnCount();
        int totalColumnCount = countColumns();
        doc.deleteColumns();
        // Same test for columns. For example, first column 3 with count 2 out of 5 gives 5 >= 5,
        // so the selection is cleared.
        if ((firstColumn + 1 + columnCount - 1) >= totalColumnCount) // the selected columns reach the last available column.
            doc.clearSelection();
    }

    @Override
    public boolean onEditorAction(SOEditText textView, int actionId, KeyEvent event) {
        // Unlike copyEditTextToCell, this writes the text even when it equals the cell's text, and
        // it doesn't check whether the editor is enabled.
        Utilities.hideKeyboard(this.getContext());
        cellEditor.clearFocus();
        String s = cellEditor.getText().toString();
        getDoc().setSelectionText(s, 0, true);
        return true; // consume all keys
    }
}
