/*
 * Runs the document explorer screen: it lists storage locations and folders, shows recent files
 * and new-document templates, previews a chosen file, and opens documents in the editor. onCreate
 * leads to initialize, then to requestStoragePermission, then to setupViews, which builds every
 * view, the sort menu and the refresh task. Folder listings are rebuilt by refreshTask, which
 * posts through the handler, enumerates currentFile asynchronously, filters and sorts the entries,
 * then applies the search text through refreshFiles. Navigation state is shared by currentFile,
 * breadcrumbs, breadcrumbButtons and mode, and the click handlers, back handling and resume logic
 * all read and change it. Files reach the editor through openFilePath, openFileState or
 * startSession, and each starts AppNUIActivity for a result.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOEditTextOnEditorActionListener;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.SlideShowActivity;
import com.artifex.sonui.editor.ToolbarButton;
import com.artifex.sonui.editor.Utilities;
import com.artifex.sonui.util.ActivityHelper;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import resources.ViewBindings;

/**
 * The activity keeps its state in fields, and those fields are read by its view callbacks, its
 * asynchronous AppFile listeners and its lifecycle hooks. Nearly everything below assumes
 * setupViews has already run. Before that, handler, searchInput and the views are null, and mode
 * is 0.
 */
public class ExplorerActivity extends BaseActivity
{

    /**
     * Sets the sort key that compareFiles switches on. Value 1, and any value without its own
     * case, sorts by name A to Z. SortOrderMenu replaces this value through its listener, and the
     * refresh that follows re-sorts the folder on screen.
     */
    private int sortOrder = 1;
    /**
     * Holds the panel to return to: 1 is storage, 2 is recent, 3 is create new. showPanel never
     * stores 4 (preview) here, so closing a preview with showPanel(mode, true) brings back the
     * panel the user came from. It stays 0 until setupViews calls switchMode(1).
     */
    private int mode;

    SOTextView pageCounter;
    private ToolbarButton copyButton;
    private ToolbarButton deleteButton;
    private ToolbarButton printButton;
    private ToolbarButton renameButton;
    private ToolbarButton shareButton;
    private ToolbarButton presentButton;
    private SortOrderMenu sortMenu;

    /**
     * Lists the folders from the top level down to currentFile, one entry per level entered.
     * onListItemClick appends to it, the breadcrumb click handler cuts it short, and a top-level
     * refresh clears it.
     */
    List<AppFile> breadcrumbs = new ArrayList<AppFile>();
    /**
     * rebuildBreadcrumbs recreates this list each time. Index 0 is always the storage root button,
     * and one button follows for each breadcrumbs entry, so the second-to-last button always
     * stands for the parent folder.
     */
    private ArrayList<Button> breadcrumbButtons = new ArrayList<Button>();
    /**
     * Holds the top-level locations that loadLocations builds on every top-level refresh. It is
     * null until the first refresh, so the search handlers check it before copying it into the
     * list.
     */
    List<AppFile> rootFiles;
    private ExplorerListView fileListView;
    private ConfigOptions config;
    private FileListAdapter listAdapter;
    private SOTextView noDocumentsText;
    private SOTextView noRecentText;
    private RecyclerView previewPager;
    private Handler handler;
    private Runnable refreshTask;
    private SOEditText searchInput;
    private SOFileGrid recentGrid;
    private FileGridAdapter recentAdapter;
    private ResultHandler resultHandler;
    private LifecycleHelper lifecycleHelper;
    private ArrayList<ToolbarButton> toolbarButtons;
    private boolean initialized = false;
    /**
     * Is true while an asynchronous directory enumeration is pending. refreshTask returns at once
     * while it is set, so extra refresh posts cannot clear the list or start a second enumeration
     * under a callback that has not arrived yet.
     */
    private boolean enumerating = false;
    /**
     * Turns true once setupViews has looked up the toolbar buttons. The layout listener checks it
     * before calling hideText or showText on them.
     */
    private boolean toolbarReady = false;
    /**
     * Holds the folder being listed, or null for the top level of locations. Because it is static,
     * every instance of the activity shares it. setupViews resets it to null, and a refresh clears
     * it if the folder's service is unavailable.
     */
    private static AppFile currentFile;
    private int buttonWidth = 0;


    /**
     * Holds the entries of the current folder that survived the directory or supported-type check,
     * already sorted. refreshFiles filters this list again by the search text, so typing never
     * re-enumerates the folder.
     */
    ArrayList<AppFile> filteredFiles = new ArrayList<>();
    /**
     * Holds the folder listed by the last finished enumeration. If the next enumeration is of the
     * same folder, as with a re-sort or a resume, the list keeps its scroll position instead of
     * jumping to the top.
     */
    private AppFile lastSelected = null;
    /**
     * When true, loadLocations offers the app's private files directory as an extra location. It
     * appears only if that directory holds at least one supported, non-hidden document.
     */
    protected boolean includeAppFiles = true;
    /**
     * Blocks further list taps while a cloud permission check or copyFromRemote started by
     * onListItemClick is still pending. Their callbacks clear it whatever the outcome.
     */
    private boolean itemBusy = false;
    /**
     * Holds the file shown in the preview panel. The preview toolbar handlers (copy, rename,
     * delete, share, print, slideshow) all act on it.
     */
    private AppFile previewFile = null;
    /**
     * Is set when the preview hands its session to the editor. While set, it stops page-counter
     * updates. On the next resume it makes refreshOnResume show the saved panel instead of posting
     * a refresh.
     */
    private boolean suppressPageUpdate = false;
    /**
     * Is created lazily and kept, so onPause can remove the same instance that attachSearchWatcher
     * added.
     */
    private TextWatcher searchWatcher = null;
    private RecyclerView.OnScrollListener previewScrollListener = null;



    /**
     * Rebuilds toolbarButtons, the set that relayoutToolbar sizes to a common width. Copy, delete,
     * rename and present are always in the set. Share and print are added only when the config
     * enables them, and are hidden otherwise. This runs in setupViews and on every resume, so
     * changes to the config take effect when the user returns.
     */
    private void setupToolbarButtons()
    {
        // make a list of the toolbar buttons we need.
        toolbarButtons = new ArrayList<>();
        toolbarButtons.add(copyButton);
        toolbarButtons.add(deleteButton);
        toolbarButtons.add(renameButton);
        toolbarButtons.add(presentButton);
        if (shareButton != null) {
            if (config.isShareEnabled()) {
                shareButton.setVisibility(View.VISIBLE);
                toolbarButtons.add(shareButton);
            } else
                shareButton.setVisibility(View.GONE);
        }
        if (printButton != null) {
            // Either normal or secure printing is enough to keep the print button.
            if (config.isPrintingEnabled() || config.isSecurePrintingEnabled()) {
                printButton.setVisibility(View.VISIBLE);
                toolbarButtons.add(printButton);
            } else
                printButton.setVisibility(View.GONE);
        }
    }

    /**
     * Static arrays that initTemplates fills each time setupViews runs. The create-new and
     * templates grids read them through FileGridAdapter, and the name of a selected entry is the
     * asset that openTemplate extracts.
     */
    public static final FileNameMapping[] createNewTemplates = new FileNameMapping[6];
    public static final FileNameMapping[] templateItems = new FileNameMapping[12];

    /**
     * Builds the whole screen once the storage permission has been handled. The order of steps
     * matters. The toolbar buttons are looked up before setupToolbarButtons, the sort menu before
     * switchMode (showPanel uses it), and handler and refreshTask are created before the final
     * postRefresh. It sets initialized first, and refreshOnResume waits on that flag.
     */
    private void setupViews()
    {

        initialized = true;

        setContentView(ViewBindings.layout("sodk_explorer"));

        // create initial folder
        File f = FileUtils.getDocumentsDir(this);
        // The documents folder must exist, because loadLocations always lists it as the first
        // location.
        if (!f.exists())
            f.mkdir();

        // get top toolbar buttons ready for use
        pageCounter    = findViewById(ViewBindings.id("preview_page_counter"));
        copyButton     = findViewById(ViewBindings.id("preview_copy_button"));
        deleteButton   = findViewById(ViewBindings.id("preview_delete_button"));
        printButton    = findViewById(ViewBindings.id("preview_print_button"));
        renameButton   = findViewById(ViewBindings.id("preview_rename_button"));
        shareButton    = findViewById(ViewBindings.id("preview_share_button"));
        presentButton  = findViewById(ViewBindings.id("preview_present_button"));
        // From here on the layout listener may change the text visibility of these buttons.
        toolbarReady = true;


        // Splits each label into one word per line before relayoutToolbar measures the buttons, so
        // narrower buttons can still show their text.
        wrapButtonText(copyButton);
        wrapButtonText(deleteButton);
        wrapButtonText(printButton);
        wrapButtonText(renameButton);
        wrapButtonText(shareButton);
        wrapButtonText(presentButton);
        if (lifecycleHelper != null)
            lifecycleHelper.update();
        setupToolbarButtons();

        FileUtils.initAppFiles(this);

        // The file database must be ready before loadRecentFiles and the auto-open check below
        // read SOFileDatabase.
        SOFileDatabase.init(this);

        // start the explorer at the top level.
        currentFile = null;

        // create the template files lists

        initTemplates();

        // get the sort menu ready.
        sortMenu = findViewById(ViewBindings.id("sort_menu"));
        // Choosing a new order only changes the key and posts a refresh. Folder listings are
        // sorted again, while the top-level locations keep their fixed order because only
        // enumerated folders go through compareFiles.
        sortMenu.setSortOrderListener(
                new SortOrderMenu.SortOrderListener() {
                    @Override
                    public void onSortOrderChanged(int order) {
                        sortOrder = order;
                        postRefresh();
                    }
                }
        );

        // handler is still null at this point, so the refresh that showPanel would post is
        // dropped. The explicit postRefresh near the end of setupViews triggers the first listing.
        switchMode(1);
        selectCreateTab(1);

        // create the new document templates.
        int textColor = getColor(ViewBindings.color("sodk_filegrid_template_text"));
        // Picking a blank-document tile extracts that asset and opens it straight in the editor
        // through openTemplate.
        SOFileGrid grid = findViewById(ViewBindings.id("create_new_grid"));
        FileGridAdapter adapter = new FileGridAdapter(getBaseContext(), createNewTemplates, textColor);
        grid.setAdapter(adapter);
        grid.setListener(new SOFileGrid.Listener()
        {
            @Override
            public void onItemSelected(int pos)
            {
                FileNameMapping f = (FileNameMapping)adapter.getItem(pos);
                openTemplate(f);
            }
        });

        // create the templates list
        SOFileGrid templatesGrid = findViewById(ViewBindings.id("templates_grid"));
        FileGridAdapter templatesAdapter = new FileGridAdapter(getBaseContext(), templateItems, textColor);
        templatesGrid.setAdapter(templatesAdapter);
        templatesGrid.setListener(new SOFileGrid.Listener()
        {
            @Override
            public void onItemSelected(int pos)
            {
                FileNameMapping f = (FileNameMapping)templatesAdapter.getItem(pos);
                openTemplate(f);
            }
        });

        // set recent files
        FileNameMapping[] recentFiles = loadRecentFiles();

        // Besides building the tiles, loadRecentFiles above also deleted database entries whose
        // file or thumbnail was gone.
        recentGrid = findViewById(ViewBindings.id("recent_grid"));
        textColor = getColor(ViewBindings.color("sodk_filegrid_default_text"));
        recentAdapter = new FileGridAdapter(getBaseContext(), recentFiles, textColor);
        recentGrid.setAdapter(recentAdapter);
        recentGrid.setListener(new SOFileGrid.Listener()
        {
            @Override
            public void onItemSelected(int pos)
            {
                FileNameMapping f = (FileNameMapping)recentAdapter.getItem(pos);
                // Recent files open in the editor directly at page 1 by their external path,
                // without going through the preview.
                openFilePath(f.externalPath(), 1);
            }
        });

        // Tapping the storage icon goes up one folder, the same as clicking the parent breadcrumb.
        // At the top level it does nothing.
        View storageIcon = findViewById(ViewBindings.id("storage_icon"));
        storageIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                goBackBreadcrumb();
            }
        });

        // set up the preview panel
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        // A horizontal layout lays the preview pages side by side, so the user swipes sideways
        // between them.
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        previewPager = findViewById(ViewBindings.id("preview_pager"));
        previewPager.setLayoutManager(layoutManager);
        previewPager.setItemAnimator(new DefaultItemAnimator());

        // get file list view set up
        fileListView = findViewById(ViewBindings.id("fileListView"));
        // Forwards to onListItemClick, which opens folders or previews files.
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id)
            {
                ExplorerActivity.this.onListItemClick(fileListView, v, pos ,id);
            }
        });
        // The file list and the search handlers fill this adapter only with FileListItem entries.
        listAdapter = new FileListAdapter(getLayoutInflater(), true);
        fileListView.setAdapter(listAdapter);

        // set no-documents-found
        noDocumentsText = findViewById(ViewBindings.id("explorer_no_documents_found"));
        // Both labels are shown only when their list turns out empty: noDocumentsText by
        // refreshFiles, noRecentText by reloadRecentFiles.
        noRecentText = findViewById(ViewBindings.id("no_recent_documents_found"));

        // the task that refreshes the file list.
        handler = new Handler();
        // Refreshes the storage panel, and is always run through the handler. At the top level it
        // rebuilds the fixed location list at once. Inside a folder it starts an asynchronous
        // enumeration whose callback filters, sorts and shows the entries. Example: in a folder
        // holding a subfolder, one .docx and one unsupported file, the list ends with two entries.
        refreshTask = new Runnable()
        {
            @Override
            public void run()
            {
                // A refresh that arrives during an enumeration is dropped, not queued.
                if (enumerating)
                    return;

                AppFile.setup(ExplorerActivity.this);

                // hide the progress
                findViewById(ViewBindings.id("enumerate_progress")).setVisibility(View.GONE);

                // hide no-documents-found
                noDocumentsText.setVisibility(View.GONE);

                // are we at top level?
                if (currentFile == null)
                {
                    // re-initialize the top level
                    filteredFiles.clear();
                    // At the top level no search filter is applied. The locations are always shown
                    // unfiltered.
                    loadLocations();
                    listAdapter.clear();
                    for (int i = 0; i < rootFiles.size(); i++)
                        listAdapter.add(new FileListItem(rootFiles.get(i)));
                    AppFile.cachedListing = null;
                    breadcrumbs.clear();
                    rebuildBreadcrumbs();
                }
                else
                {
                    // is the service for the selected directory available?
                    if (!currentFile.serviceAvailable())
                    {
                        // If the folder's service is unavailable, the screen falls back to the top
                        // level and posts another pass, which takes the currentFile == null
                        // branch.
                        currentFile = null;
                        postRefresh();
                        return;
                    }

                    // do the enumeration
                    enumerating = true;

                    // The scroll position is read before the list is cleared, because clearing
                    // resets it.
                    final int firstVisible = fileListView.getFirstVisiblePosition();
                    final AppFile enumFile = currentFile;

                    // show the progress
                    findViewById(ViewBindings.id("enumerate_progress")).setVisibility(View.VISIBLE);
                    // Only the progress indicator shows while the listing runs. The empty-folder
                    // label stays hidden until refreshFiles decides.
                    noDocumentsText.setVisibility(View.GONE);

                    // clear the dir listing
                    listAdapter.clear();

                    // start the enumeration
                    currentFile.enumerateDir(new AppFile.EnumerateListener()
                    {
                        // Runs once the enumeration finishes, and always clears enumerating at the
                        // end so later refreshes can proceed.
                        public void onEnumerated(ArrayList<AppFile> files)
                        {
                            int progressId =
                                    ViewBindings.id("enumerate_progress");
                            if (currentFile != enumFile)
                            {
                                // The location changed while listing, so list the new one.
                                enumerating = false;
                                postRefresh();
                                return;
                            }
                            if (files != null)
                            {
                                filteredFiles = new ArrayList<>();
                                for (AppFile af : files) {
                                    // Folders are always kept so navigation still works. Files are
                                    // kept only if this app supports their type.
                                    if (af.isDirectory() || af.isSupported( ExplorerActivity.this))
                                        filteredFiles.add(af);
                                }

                                Collections.sort(filteredFiles, new Comparator() {
                                    @Override
                                    public int compare(Object o1, Object o2) {
                                        AppFile lhs = (AppFile)o1;
                                        AppFile rhs = (AppFile)o2;
                                        return compareFiles(lhs,rhs);
                                    }
                                });

                                // Shows the sorted entries through the search filter, so a query
                                // typed earlier still applies to the new listing.
                                refreshFiles();

                                findViewById(progressId).setVisibility(View.GONE);

                                // The old position is kept only when the same folder is listed
                                // again. Entering a different folder starts at the top.
                                if (lastSelected != null && currentFile != null && lastSelected.isSameAs(currentFile))
                                {
                                    // restore position to previous.
                                    fileListView.setSelection(firstVisible);
                                } else
                                {
                                    fileListView.setSelection(0);
                                }
                                // Remembers this folder so the next enumeration can tell whether
                                // it is a repeat.
                                lastSelected = currentFile;
                            } else
                            {
                                // clear the picks.
                                currentFile = null;
                                // A null listing is treated as a failure and drops navigation back
                                // to the top level.
                                breadcrumbs = new ArrayList<AppFile>();
                                findViewById(progressId).setVisibility(View.GONE);
                                fileListView.setSelection(0);
                            }
                            enumerating = false;
                        }
                    });
                }

                // Runs straight away, before the asynchronous listing returns, so the breadcrumb
                // bar already shows the folder being entered.
                rebuildBreadcrumbs();
            }
        };

        // adjust the layout once it has been laid out.
        attachLayoutListener();

        // touching a menu button opens the menu panel
        findViewById(ViewBindings.id("menu")).setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true consumes the gesture. The view then receives the rest of its
                // events, and each one calls openMenuPanel again, which leaves the panel in the
                // same state.
                openMenuPanel();
                return true;
            }
        });

        findViewById(ViewBindings.id("menu2")).setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                openMenuPanel();
                return true;
            }
        });

        findViewById(ViewBindings.id("menu3")).setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                openMenuPanel();
                return true;
            }
        });

        // set up the search text input
        searchInput = findViewById(ViewBindings.id("explorer_search_text_input"));
        // Attaches the shared watcher so the list is filtered as the user types.
        attachSearchWatcher();
        searchInput.setOnEditorActionListener(new SOEditTextOnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(SOEditText t, int actionId, KeyEvent event)
            {
                // Done only closes the keyboard, since filtering already happened on each
                // keystroke. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utilities.hideKeyboard(ExplorerActivity.this);
                    return true;
                }
                return false;
            }
        });
        ImageView clear = findViewById(ViewBindings.id("search_text_clear"));
        clear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clearing the text also rebuilds the list right here, so the unfiltered view
                // comes back at once.
                searchInput.setText("");
                if (currentFile == null) {
                    // re-initialize the top level
                    filteredFiles.clear();
                    // At the top level the locations are copied straight from rootFiles. Inside a
                    // folder, refreshFiles runs the cached listing through an empty query, which
                    // keeps every entry.
                    listAdapter.clear();
                    if (rootFiles != null) {
                        for (int i = 0; i < rootFiles.size(); i++)
                            listAdapter.add(new FileListItem(rootFiles.get(i)));
                    }
                    noDocumentsText.setVisibility(View.GONE);
                } else {
                    refreshFiles();
                }
            }
        });

        ImageView search = findViewById(ViewBindings.id("search_icon"));
        search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                searchInput.requestFocus();
                Utilities.showKeyboard(getBaseContext());
            }
        });
        {
            // This is the first refresh that actually runs, because handler and refreshTask now
            // exist.
            postRefresh();

            reloadRecentFiles();

            // The explorer is shown and any auto-open is done only when there is no resultHandler
            // or its check passes. Otherwise onActivityResult does both after handleResult runs.
            if (resultHandler == null || resultHandler.check(this)) {
                View v = findViewById(ViewBindings.id("main_explorer_layout"));
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }

                // auto open doc?
                SOFileState fs = SOFileState.getAutoOpen(this);
                // The auto-open state is cleared before the document is opened, so it is not
                // opened again on the next start.
                if (fs != null)
                {
                    SOFileState.clearAutoOpen(this);
                    openFileState(fs, 0);
                }
            }

            ActivityHelper.setup(this,true);
        }
    }

    // select the 'create new' or the 'templates' tab
    private void selectCreateTab(int which)
    {
        int templatesSubPanelId = ViewBindings.id("templates_sub_panel");
        int templatesHeaderId = ViewBindings.id("templates_header");
        int createNewSubPanelId = ViewBindings.id("create_new_sub_panel");
        int createNewHeaderId = ViewBindings.id("create_new_header");

        // 1 selects the create-new tab and 2 the templates tab. Any other value changes nothing.
        if (which == 1)
        {
            findViewById(createNewHeaderId).setSelected(true);
            findViewById(createNewSubPanelId).setVisibility(View.VISIBLE);
            findViewById(templatesHeaderId).setSelected(false);
            findViewById(templatesSubPanelId).setVisibility(View.GONE);
        } else if (which == 2)
        {
            findViewById(createNewHeaderId).setSelected(false);
            findViewById(createNewSubPanelId).setVisibility(View.GONE);
            findViewById(templatesHeaderId).setSelected(true);
            findViewById(templatesSubPanelId).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each entry pairs an asset name, a thumbnail image and the label shown. The older-format
     * entries pass one more value. Indexes must stay within the sizes declared on the static
     * arrays (6 and 12).
     */
    private void initTemplates()
    {
        createNewTemplates[0] = new FileNameMapping("document-blank.docx",       "docx-2007.png", "Document.docx");
        createNewTemplates[1] = new FileNameMapping("presentation-blank.pptx",   "pptx-2007.png", "Presentation.pptx");
        createNewTemplates[2] = new FileNameMapping("spreadsheet-blank.xlsx",    "xlsx-2007.png", "Spreadsheet.xlsx");
        createNewTemplates[3] = new FileNameMapping("document-office2003.doc",   "doc-1997.png",  "2003 document.doc",     "Document.docx");
        createNewTemplates[4] = new FileNameMapping("presentation-office2003.ppt","ppt-1997.png", "2003 presentation.ppt", "Presentation.pptx");
        createNewTemplates[5] = new FileNameMapping("spreadsheet-office2003.xls","xls-1997.png",  "2003 spreadsheet.xls", "Spreadsheet.xlsx");


        templateItems[0] = new FileNameMapping("template-docx-a.docx",             "template-docx-a.png",            "Resume.docx");
        templateItems[1] = new FileNameMapping("template-docx-b.docx",             "template-docx-b.png",            "Report II.docx");
        templateItems[2] = new FileNameMapping("template-pptx-a.pptx",             "template-pptx-a.png",            "Dark II.pptx");
        templateItems[3] = new FileNameMapping("template-pptx-b.pptx",             "template-pptx-b.png",            "Light II.pptx");
        templateItems[4] = new FileNameMapping("template-xlsx-a.xlsx",             "template-xlsx-a.png",            "Expenses II.xlsx");
        templateItems[5] = new FileNameMapping("template-xlsx-b.xlsx",             "template-xlsx-b.png",            "Invoice.xlsx");
        templateItems[6] = new FileNameMapping("document-letter.docx",             "document-letter.png",            "Letter.docx");
        templateItems[7] = new FileNameMapping("document-report.docx",             "document-report.png",           "Report I.docx");
        templateItems[8] = new FileNameMapping("presentation-dark-amber.pptx",     "presentation-dark-amber.png",    "Dark I.pptx");
        templateItems[9] = new FileNameMapping("presentation-light-bubbles.pptx",  "presentation-light-bubbles.png", "Light I.pptx");
        templateItems[10] =new FileNameMapping("spreadsheet-chart-data.xlsx",      "spreadsheet-chart-data.png",     "Chart.xlsx");
        templateItems[11] =new FileNameMapping("spreadsheet-expense-budget.xlsx",  "spreadsheet-expense-budget.png", "Expenses I.xlsx");
    }

    /**
     * Throws away and recreates every button, so the bar always matches breadcrumbs: the storage
     * root button (null file) comes first, then a slash and a button for each folder. Example:
     * breadcrumbs [Docs, Work] gives Storage / Docs / Work, and breadcrumbButtons gets three
     * entries.
     */
    private void rebuildBreadcrumbs()
    {
        LinearLayout namesBar = findViewById(ViewBindings.id("names_bar"));

        namesBar.removeAllViews();

        breadcrumbButtons = new ArrayList<Button>();
        addBreadcrumb(null, getString(ViewBindings.string("sodk_editor_storage")), namesBar);
        for (AppFile ep: breadcrumbs) {
            SOTextView slash = (SOTextView) LayoutInflater.from(this).inflate(ViewBindings.layout("sodk_breadcrumb_slash"), null);
            namesBar.addView(slash);
            addBreadcrumb(ep, null, namesBar);
        }
    }

    // maps a file's path to the path used for sharing.
    public String resolvePath(String storagePath)
    {
        // Returns the path unchanged. shareFile passes every shared path through it before
        // building the content URI, so a subclass can override it to share a different location.
        return storagePath;
    }

    /**
     * Runs from onResume. The search watcher and toolbar set are restored before the initialized
     * check because onPause detached the watcher. The recent reload needs no guard, since mode
     * stays 0 until setupViews has created recentGrid.
     */
    public void refreshOnResume()
    {
        attachSearchWatcher();

        if (lifecycleHelper != null)
            lifecycleHelper.update();

        setupToolbarButtons();

        if (mode == 2)
            reloadRecentFiles();

        if (!initialized) {
            return;
        }

        // After returning from an editor session that the preview started, the saved panel is
        // shown again instead of the preview, and the flag is cleared so later resumes refresh
        // normally.
        if (suppressPageUpdate) {
            showPanel(mode, true);
            suppressPageUpdate = false;
            return;
        }

        // Only the storage panel re-enumerates on resume. The create-new panel has nothing to
        // refresh.
        if (mode == 1) { // main panel
            postRefresh();
        }
    }

    /**
     * Catches only results carrying resultHandler's request code. Editor launches use request code
     * 1 and fall through to super unless the codes match.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultHandler != null && requestCode == resultHandler.getRequestCode())
        {
            boolean handled = resultHandler.handleResult(requestCode, resultCode, data, this);
            View v = findViewById(ViewBindings.id("main_explorer_layout"));
            int visibility;
            // A handled result shows the explorer and opens any pending auto-open state. An
            // unhandled one makes the layout INVISIBLE, which keeps its space in the layout.
            if (handled)
            {
                SOFileState fs = SOFileState.getAutoOpen(this);
                visibility = View.VISIBLE;
                if (fs != null)
                {
                    SOFileState.clearAutoOpen(this);
                    openFileState(fs, 0);
                }
            }
            else
            {
                visibility = View.INVISIBLE;
            }
            if (v != null)
                v.setVisibility(visibility);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After rotation or a resize, the panels are laid out again for phone or tablet and the
     * preview pages are sized again on the next layout pass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        updatePreviewSize();
        attachLayoutListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Starts the permission check, which leads to setupViews either now or once the permission
        // result arrives.
        initialize();
    }

    @Override
    public void onDestroy()
    {
        if (lifecycleHelper !=null)
            lifecycleHelper.release();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // On Chromebooks the printing flag is reset whenever the activity leaves the foreground.
        if (Utilities.isChromebook(this))
            PrintHelperPdf.setPrinting(false);

        // remove the search watcher.
        detachSearchWatcher();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs after super.onResume so the activity is resumed before views are refreshed.
        refreshOnResume();
    }

    /**
     * Fills the list from filteredFiles with only the entries that match the search. Example:
     * filteredFiles holds Report.docx and Budget.xlsx and the query is "rep", so only Report.docx
     * is listed. If nothing matches, or the folder is empty, the no-documents label is shown.
     */
    private void refreshFiles()
    {
        listAdapter.clear();
        if (!filteredFiles.isEmpty()) {
            for (AppFile af : filteredFiles) {
                if (matchesFilter(af))
                    listAdapter.add(new FileListItem(af));
            }
        }
        if (listAdapter.getCount() == 0)
            noDocumentsText.setVisibility(View.VISIBLE);
        else
            noDocumentsText.setVisibility(View.GONE);
    }

    /**
     * Matches are case-insensitive because both the name and the pattern are lowercased. An empty
     * query matches everything.
     */
    private boolean matchesFilter(AppFile af)
    {
        String filter = readSearchQuery();
        if (filter.isEmpty())
            return true;
        filter = filter.toLowerCase();
        return af.getName().toLowerCase().matches(globToRegex(filter));
    }

    /**
     * Returns an empty string when the input does not exist yet, which matchesFilter treats as no
     * filter.
     */
    private String readSearchQuery()
    {
        if (searchInput != null && searchInput.getText() != null)
            return searchInput.getText().toString();
        return "";
    }

    /**
     * Turns a search glob into a regex for String.matches, which must match the whole name. '*'
     * becomes ".*" and regex metacharacters are escaped. Without a '*' the result is wrapped in
     * ".*", so it matches anywhere. Example: "rep" gives ".*rep.*" and matches "report.docx".
     * "a*.docx" gives "a.*\.docx" and matches only names that start with "a" and end with ".docx".
     */
    public static String globToRegex(String glob)
    {
        int len = glob.length();
        int i;
        String ret = "";
        boolean hasStar = false;

        if (glob.contains("*"))
            hasStar = true;

        for (i = 0; i < len; i++) {
            char c = glob.charAt(i);
            if (c == '*')
                ret += ".*";
            else if (c == '?' || c == '.' || c == '+' ||
                    c == '[' || c == '{' || c == '}' ||
                    c == '(' || c == ')' || c == '^' ||
                    c == '$' || c == '|' || c == '/')
                ret += "\\" + c;
            else if (c == '\\')
                ret += "\\\\";
            else
                ret += c;
        }
        // Only patterns without a star are made substring searches. A pattern with a star is
        // anchored at both ends by matches().
        if (!hasStar)
            ret = ".*" + ret + ".*";
        return ret;
    }

    /**
     * Adapts the layout for phone or tablet once the view tree has been measured. It runs in
     * setupViews and again on each configuration change.
     */
    private void attachLayoutListener()
    {
        // set menu left panel width dynamically
        final View layout =
                findViewById(ViewBindings.id("main_explorer_layout"));
        // The layout may be missing, and then there is nothing to adapt.
        if (layout == null)
            return;

        final ExplorerActivity activity = this;

        layout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // The listener removes itself first, so this work runs once per attach
                        // rather than on every later layout pass.
                        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        boolean isPhone = Utilities.isPhoneDevice(activity);

                        int device_files_header = ViewBindings.id("device_files_header");
                        int menu3Id = ViewBindings.id("menu3");
                        int menu2Id = ViewBindings.id("menu2");
                        int menuId = ViewBindings.id("menu");
                        int menu_and_search = ViewBindings.id("menu_and_search");
                        int buy_pro_container = ViewBindings.id("buy_pro_container");
                        int recent_files_top_margin = ViewBindings.dimen("sodk_recent_files_top_margin");
                        int recent_file_container = ViewBindings.id("recent_file_container");
                        int menu_panel = ViewBindings.id("menu_panel");
                        int create_new_container = ViewBindings.id("create_new_container");

                        // Phones hide the side menu behind the menu buttons and use the phone
                        // backgrounds, margins and smaller text. Tablets keep the menu panel
                        // visible and use the larger sizes. The menu width set in either branch is
                        // replaced by the computed width further down.
                        if (isPhone) {
                            int width = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_menu_panel_width"));
                            findViewById(menu_panel).getLayoutParams().width = width;
                            findViewById(menu_panel).setVisibility(View.GONE);
                            findViewById(menuId).setVisibility(View.VISIBLE);
                            findViewById(menu2Id).setVisibility(View.VISIBLE);
                            findViewById(menu3Id).setVisibility(View.VISIBLE);
                            findViewById(device_files_header).setVisibility(View.GONE);
                            findViewById(ViewBindings.id("device_files_container")).setBackgroundResource(ViewBindings.drawable("sodk_explorer_my_documents_phone"));
                            int padding = (int) (getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_my_doc_padding_phone")));
                            findViewById(ViewBindings.id("storage_panel")).setPadding(padding, 0, padding, 0);
                            padding = (int) (getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_sort_menu_y_trans_phone")));
                            findViewById(ViewBindings.id("sort_menu")).setTranslationY(padding);
                            findViewById(ViewBindings.id("recent_files_header")).setVisibility(View.GONE);
                            findViewById(ViewBindings.id("recent_file_grid")).setBackgroundResource(ViewBindings.drawable("sodk_explorer_recent_file_grid_wrapper_phone"));
                            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) findViewById(recent_file_container).getLayoutParams();
                            int t = (int) getBaseContext().getResources().getDimension(recent_files_top_margin);
                            int margins = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_recent_files_margin_phone"));
                            ll.setMargins(margins, t, margins, margins);
                            findViewById(recent_file_container).setLayoutParams(ll);
                            ll = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(buy_pro_container)).getLayoutParams();
                            t = (int) getBaseContext().getResources().getDimension(recent_files_top_margin);
                            margins = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_recent_files_margin_phone"));
                            ll.setMargins(margins, t, margins, margins);
                            findViewById(buy_pro_container).setLayoutParams(ll);
                            ll = (LinearLayout.LayoutParams) findViewById(create_new_container).getLayoutParams();
                            t = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_create_new_top_margin"));
                            margins = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_create_new_margin_phone"));
                            ll.setMargins(margins, t, margins, margins);
                            findViewById(create_new_container).setLayoutParams(ll);
                            findViewById(ViewBindings.id("create_new_sub_panel")).setBackgroundResource(ViewBindings.drawable("sodk_explorer_file_grid_wrapper_phone"));
                            findViewById(create_new_container).setBackgroundResource(ViewBindings.drawable("sodk_explorer_create_panel_bg_phone"));
                            findViewById(ViewBindings.id("create_new_header")).setBackgroundResource(ViewBindings.drawable("sodk_create_new_header_bg_phone"));
                            findViewById(ViewBindings.id("templates_header")).setBackgroundResource(ViewBindings.drawable("sodk_templates_header_bg_phone"));
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(menu_and_search).getLayoutParams();
                            lp.gravity = Gravity.NO_GRAVITY;
                            findViewById(menu_and_search).setLayoutParams(lp);
                            if (toolbarReady) {
                                copyButton.hideText();
                                deleteButton.hideText();
                                printButton.hideText();
                                renameButton.hideText();
                                shareButton.hideText();
                                presentButton.hideText();
                            }
                            ((SOTextView) findViewById(ViewBindings.id("preview_short_name"))).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            ((SOTextView) findViewById(ViewBindings.id("preview_long_name"))).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            pageCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                            int m = Utilities.convertDpToPixel(1); // for the border.
                            findViewById(ViewBindings.id("box2")).setPadding(m, m, m, m);
                        } else {
                            // On tablets the menu is a fixed column, so the three menu buttons are
                            // hidden and closeMenuPanel clears any right margin left from phone
                            // mode.
                            int width = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_menu_panel_width_phone"));
                            findViewById(menu_panel).getLayoutParams().width = width;
                            findViewById(menu_panel).setVisibility(View.VISIBLE);
                            findViewById(menuId).setVisibility(View.GONE);
                            findViewById(menu2Id).setVisibility(View.GONE);
                            findViewById(menu3Id).setVisibility(View.GONE);
                            findViewById(device_files_header).setVisibility(View.VISIBLE);
                            findViewById(ViewBindings.id("device_files_container")).setBackgroundResource(ViewBindings.drawable("sodk_explorer_my_documents"));
                            int padding = (int) (getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_my_doc_padding")));
                            findViewById(ViewBindings.id("storage_panel")).setPadding(padding, 0, padding, 0);
                            padding = (int) (getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_sort_menu_y_trans")));
                            findViewById(ViewBindings.id("sort_menu")).setTranslationY(padding);
                            findViewById(ViewBindings.id("recent_files_header")).setVisibility(View.VISIBLE);
                            findViewById(ViewBindings.id("recent_file_grid")).setBackgroundResource(ViewBindings.drawable("sodk_explorer_recent_file_grid_wrapper"));
                            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) findViewById(recent_file_container).getLayoutParams();
                            int t = (int) getBaseContext().getResources().getDimension(recent_files_top_margin);
                            int margins = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_recent_files_margin"));
                            ll.setMargins(margins, t, margins, margins);
                            findViewById(recent_file_container).setLayoutParams(ll);
                            ll = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(buy_pro_container)).getLayoutParams();
                            t = (int) getBaseContext().getResources().getDimension(recent_files_top_margin);
                            margins = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_recent_files_margin"));
                            ll.setMargins(margins, t, margins, margins);
                            findViewById(buy_pro_container).setLayoutParams(ll);
                            ll = (LinearLayout.LayoutParams) findViewById(create_new_container).getLayoutParams();
                            t = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_create_new_top_margin"));
                            margins = (int) getBaseContext().getResources().getDimension(ViewBindings.dimen("sodk_create_new_margin"));
                            ll.setMargins(margins, t, margins, margins);
                            findViewById(create_new_container).setLayoutParams(ll);
                            findViewById(ViewBindings.id("create_new_sub_panel")).setBackgroundResource(ViewBindings.drawable("sodk_explorer_file_grid_wrapper"));
                            findViewById(create_new_container).setBackgroundResource(ViewBindings.drawable("sodk_explorer_create_panel_bg"));
                            findViewById(ViewBindings.id("create_new_header")).setBackgroundResource(ViewBindings.drawable("sodk_create_new_header_bg"));
                            findViewById(ViewBindings.id("templates_header")).setBackgroundResource(ViewBindings.drawable("sodk_templates_header_bg"));
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) findViewById(menu_and_search).getLayoutParams();
                            lp.gravity = Gravity.RIGHT;
                            findViewById(menu_and_search).setLayoutParams(lp);
                            if (toolbarReady) {
                                copyButton.showText();
                                deleteButton.showText();
                                printButton.showText();
                                renameButton.showText();
                                shareButton.showText();
                                presentButton.showText();
                            }
                            ((SOTextView) findViewById(ViewBindings.id("preview_short_name"))).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            ((SOTextView) findViewById(ViewBindings.id("preview_long_name"))).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            pageCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                            int m = Utilities.convertDpToPixel(10); // for the border.
                            findViewById(ViewBindings.id("box2")).setPadding(m, m, m, m);

                            activity.closeMenuPanel();
                        }

                        // The right panel gets whatever width the menu leaves. Example: a 1600 px
                        // layout with the menu at 560 px after dp conversion leaves 1040 px for
                        // the right panel.
                        int width = findViewById(ViewBindings.id("main_explorer_layout")).getWidth();
                        int w = (int) (Utilities.convertDpToPixel(activity.getResources().getInteger(ViewBindings.integer("sodk_editor_explorer_left_width"))));
                        ((LinearLayout.LayoutParams) findViewById(menu_panel).getLayoutParams()).width = w;
                        ((LinearLayout.LayoutParams) findViewById(ViewBindings.id("right_panel")).getLayoutParams()).width = width - w;
                        // Resetting the sort menu to its first entry waits for the next layout
                        // pass, after the new widths have applied.
                        layout.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    public void onGlobalLayout() {
                                        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        sortMenu.hide(0);
                                    }
                                }
                        );
                        // Needs toolbarButtons, which setupToolbarButtons built before this
                        // listener could fire.
                        relayoutToolbar();
                    }
                }
        );
    }

    /**
     * Slides the menu in on phones. The right panel gets a negative right margin equal to the menu
     * width, so it is pushed aside rather than squeezed. The menu cover becomes visible, and
     * onClickMenuCover closes the menu when it is tapped.
     */
    private void openMenuPanel()
    {
        View m = findViewById(ViewBindings.id("menu_panel"));
        View r = findViewById(ViewBindings.id("right_panel"));
        View c = findViewById(ViewBindings.id("menu_cover"));
        c.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)r.getLayoutParams();
        lp.rightMargin = -m.getLayoutParams().width;
        r.setLayoutParams(lp);
        m.setTranslationX(0);
        m.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes openMenuPanel. The menu is hidden only on phones, because on tablets it stays as a
     * permanent column.
     */
    private void closeMenuPanel() {
        View m = findViewById(ViewBindings.id("menu_panel"));
        View r = findViewById(ViewBindings.id("right_panel"));
        View c = findViewById(ViewBindings.id("menu_cover"));
        c.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)r.getLayoutParams();
        lp.rightMargin = 0;
        r.setLayoutParams(lp);
        if (Utilities.isPhoneDevice(this))
            m.setVisibility(View.GONE);
    }

    /**
     * Installs the editor handlers and reads the config before any view exists. config must be set
     * before setupViews runs, because setupToolbarButtons reads it.
     */
    public void initialize()
    {
        AppNUIActivity.installHandlers();

        config = ConfigOptions.getInstance();

        getIntent().getExtras();

        requestStoragePermission();

        ActivityHelper.setup(this, true);
    }


    /**
     * setupViews is reached on both paths: at once when the check returns 0, otherwise from the
     * permission result handler.
     */
    public void requestStoragePermission() {
        // The handler calls setupViews for any answer, so the explorer is built whether or not the
        // permission request is granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0)
        {
            // Do we have permission to write data
            BaseActivity.setPermissionResultHandler(new BaseActivity.PermissionResultHandler()
            {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
                {
                    setupViews();
                }
            });
            // Stops here, because setupViews runs later from the result handler.
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return;
        }
        setupViews();
    }

    /**
     * Switches panels and always asks for a refresh. Only panel 1 acts on that request.
     */
    private void switchMode(int m)
    {
        showPanel(m, true);
    }

    /**
     * Shows one of the right-hand panels and marks the matching menu entry. Panels 1 to 3 are
     * stored in mode. Panel 4 (preview) is not, so the previous panel can be restored. The refresh
     * flag is used only by panel 1.
     */
    private void showPanel(int m, boolean refresh)
    {
        {
            // Closes any open keyboard and hides the sort menu. Only the storage panel shows the
            // sort menu again.
            Utilities.hideKeyboard(this);
            sortMenu.setVisibility(View.INVISIBLE);

            int gettingStartedId = ViewBindings.id("gettingStarted");
            int create_newId = ViewBindings.id("create_new");
            int recentId = ViewBindings.id("recent");
            int storageId = ViewBindings.id("storage");
            int buy_pro_panelId = ViewBindings.id("buy_pro_panel");
            int create_new_panelId = ViewBindings.id("create_new_panel");
            int recent_panelId = ViewBindings.id("recent_panel");
            int preview_panelId = ViewBindings.id("preview_panel");
            int storage_panelId = ViewBindings.id("storage_panel");

            // Resetting the sort menu's selection here happens on every return to storage,
            // including when a preview closes.
            if (m == 1) // main panel
            {
                sortMenu.hide(0);
                sortMenu.setVisibility(View.VISIBLE);
                findViewById(storageId).setSelected(true);
                findViewById(recentId).setSelected(false);
                findViewById(create_newId).setSelected(false);
                findViewById(storage_panelId).setVisibility(View.VISIBLE);
                findViewById(preview_panelId).setVisibility(View.GONE);
                findViewById(recent_panelId).setVisibility(View.GONE);
                findViewById(create_new_panelId).setVisibility(View.GONE);
                findViewById(buy_pro_panelId).setVisibility(View.GONE);
                findViewById(gettingStartedId).setVisibility(View.VISIBLE);

                mode = m;
                if (refresh)
                    postRefresh();
            } else if (m == 2) // recent panel
            {
                findViewById(storageId).setSelected(false);
                findViewById(recentId).setSelected(true);
                findViewById(create_newId).setSelected(false);
                findViewById(storage_panelId).setVisibility(View.GONE);
                findViewById(preview_panelId).setVisibility(View.GONE);
                findViewById(recent_panelId).setVisibility(View.VISIBLE);
                findViewById(create_new_panelId).setVisibility(View.GONE);
                findViewById(buy_pro_panelId).setVisibility(View.GONE);
                findViewById(gettingStartedId).setVisibility(View.VISIBLE);

                mode = m;
                reloadRecentFiles();
            } else if (m == 3) // create new panel
            {
                findViewById(storageId).setSelected(false);
                findViewById(recentId).setSelected(false);
                findViewById(create_newId).setSelected(true);
                findViewById(storage_panelId).setVisibility(View.GONE);
                findViewById(preview_panelId).setVisibility(View.GONE);
                findViewById(recent_panelId).setVisibility(View.GONE);
                findViewById(create_new_panelId).setVisibility(View.VISIBLE);
                findViewById(buy_pro_panelId).setVisibility(View.GONE);
                findViewById(gettingStartedId).setVisibility(View.VISIBLE);

                mode = m;
            } else if (m == 4) // preview panel
            {
                // The preview leaves mode and the menu selection unchanged, because those describe
                // where the user goes back to.
                findViewById(storage_panelId).setVisibility(View.GONE);
                findViewById(preview_panelId).setVisibility(View.VISIBLE);
                findViewById(recent_panelId).setVisibility(View.GONE);
                findViewById(create_new_panelId).setVisibility(View.GONE);
                findViewById(buy_pro_panelId).setVisibility(View.GONE);
            }
        }

    }

    // recent files list
    private FileNameMapping[] loadRecentFiles()
    {
        // Builds the recent-files tiles, newest access first, and prunes the database as it goes.
        // Entries for app files, entries without foreign data and cloud files are skipped but
        // kept. Entries whose state is null, or whose file or thumbnail is missing, are deleted.
        SOFileDatabase database = SOFileDatabase.getDatabase();
        ArrayList <SOFileDatabase.StateAndKey> items = database.getStatesAndKeys();

        // sort them in last access time order.
        Collections.sort(items, new Comparator()
        {
            // Compares in reverse so newer entries come first. Example: access times 10 and 20
            // return 1, which puts the entry with 20 first.
            int compareKeys(SOFileDatabase.StateAndKey ka, SOFileDatabase.StateAndKey kb)
            {
                long at = ka.state.getLastAccess();
                long bt = kb.state.getLastAccess();
                if (at < bt)
                    return 1;
                if (at > bt)
                    return -1;
                return 0;
            }

            @Override
            public int compare(Object lhs, Object rhs)
            {
                SOFileDatabase.StateAndKey first = (SOFileDatabase.StateAndKey)lhs;
                SOFileDatabase.StateAndKey second = (SOFileDatabase.StateAndKey)rhs;
                return compareKeys(first,second);
            }
        });


        // ignore app files and cloud files, validate items
        ArrayList<FileNameMapping> recent = new ArrayList<>();

        for (int i=0; i < items.size(); i++)
        {
            SOFileDatabase.StateAndKey sk = items.get(i);
            SOFileState fs = sk.state;

            // A null state falls through to the deletion step below.
            if (fs != null)
            {
                // filter out app files
                String userPath = fs.getUserPath();
                String afPath = FileUtils.getAppFilesPath(this);
                // Files inside the app's own files directory are left out of recents but stay in
                // the database.
                if (userPath.contains(afPath))
                    continue;

                // filter out cloud files
                String data = fs.getForeignData();
                // Without foreign data the entry cannot be turned back into an AppFile, so it is
                // skipped but kept.
                if (data == null)
                    continue;

                // load the file.
                AppFile af = AppFile.parse(data);

                // Cloud documents are not listed as recents, and their entries are kept.
                if (af.isCloud())
                    continue;

                String f = af.getPath();
                String t = fs.getThumbnail();
                // A tile needs both the document and its thumbnail on disk. Otherwise the entry is
                // treated as stale.
                if (FileUtils.fileExists(f) && FileUtils.fileExists(t))
                {
                    String name = af.getName();
                    recent.add(new FileNameMapping(name, t, name, af.getDisplayPath(), af));
                    continue;
                }
            }

            // get rid of this item
            database.deleteEntry(sk.key);
            // Reached for a null state or a missing file or thumbnail. The entry has just been
            // removed from the database, and its thumbnail file is deleted too.
            if (fs != null)
                fs.deleteThumbnailFile();
        }

        FileNameMapping[] ret = new FileNameMapping[recent.size()];
        recent.toArray(ret);
        return ret;
    }

    /**
     * Sizes the preview pager to its container after the next layout pass. Both openPreview and
     * configuration changes call it. It does nothing when no preview has been created.
     */
    private void updatePreviewSize()
    {
        if (previewPager == null)
            return;

        final PreviewAdapter adapter = (PreviewAdapter) previewPager.getAdapter();

        if (adapter == null)
            return;

        // The current page is captured before the relayout and passed back to the pager
        // afterwards.
        final int position = adapter.getCurrentPosition();

        final View container = findViewById(ViewBindings.id("preview_pager_container"));
        ViewTreeObserver observer = container.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Runs once. The container's height is only valid after layout, which is
                        // why the resizing waits for this callback.
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        container.getWidth();
                        int h = container.getHeight();

                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) previewPager.getLayoutParams();
                        // -2 is wrap_content, so the pager's width follows its pages.
                        p.width = -2; // wrap_content
                        // The pager takes 80% of the container height. Example: a 1000 px
                        // container gives an 800 px pager, using integer arithmetic.
                        p.height = h * 8 / 10;

                        previewPager.setLayoutParams(p);

                        // The adapter is refreshed after the new size is applied, so the pages are
                        // redrawn at that size.
                        adapter.refresh();
                        previewPager.scrollToPosition(position);
                    }
                }
        );
    }

    /**
     * Gives every enabled toolbar button the width of the widest one, then sets the bar's weight
     * sum to the button count so each button takes an equal share.
     */
    private void relayoutToolbar()
    {
        // Only buttons in toolbarButtons are counted, so hidden share or print buttons do not take
        // up space.
        int toolbarItemCt = toolbarButtons.size();
        // get the width we need to fit all text.
        buttonWidth = ToolbarButton.getMaxWidth(toolbarButtons.toArray(new ToolbarButton[toolbarItemCt]));
        // now set them all the same size.
        ToolbarButton.setAllSameSize(buttonWidth, toolbarButtons.toArray(new ToolbarButton[toolbarButtons.size()]));
        // and adjust the weight to fill as much as possible.
        LinearLayout c = findViewById(ViewBindings.id("box5"));
        c.setWeightSum(toolbarItemCt);
    }

    /**
     * Switches to the preview panel and fills in the file's icon, path, size and last-viewed time.
     * It then creates a PreviewAdapter that renders the document. The adapter's listeners hand a
     * session to the editor, update the page counter, and close the preview on error. Print and
     * present visibility is decided only after the document opens.
     */
    private void openPreview(final AppFile af)
    {
        Utilities.hideKeyboard(this);
        // Clears any flag left from an earlier hand-off, so the page counter updates for this
        // file.
        suppressPageUpdate = false;

        // Mode 4 shows the preview while mode keeps the panel to return to.
        switchMode(4);

        previewFile = af;

        // The tint recolours the size and last-viewed icons to match the file type.
        int t = af.getColor(getBaseContext());

        int iconId = af.getIconId();
        ((ImageView)findViewById(ViewBindings.id("preview_icon"))).setImageResource(iconId);
        ((ImageView)findViewById(ViewBindings.id("preview_file_size_icon"))).getDrawable().setColorFilter(t, PorterDuff.Mode.SRC_IN);
        ((ImageView)findViewById(ViewBindings.id("preview_last_viewed_icon"))).getDrawable().setColorFilter(t, PorterDuff.Mode.SRC_IN);

        SOTextView preview_long_name = (SOTextView)findViewById(ViewBindings.id("preview_long_name"));
        String extPath = af.getDisplayPath();
        String myDocs =
                FileUtils.getDocumentsDir(this).getAbsolutePath();
        // Known folders are shown by their localised names. Example: a path starting with the
        // documents directory has that prefix replaced by the "my documents" string, and the rest
        // of the path is kept.
        if (extPath.startsWith(myDocs))
            extPath = getString(ViewBindings.string("sodk_editor_my_documents")) + extPath.substring(myDocs.length());
        // The app's private files directory gets its own label in the same way.
        myDocs = getFilesDir().getAbsolutePath();
        if (extPath.startsWith(myDocs))
            extPath = getString(ViewBindings.string("sodk_editor_my_documents2")) + extPath.substring(myDocs.length());
        preview_long_name.setText(extPath);
        int textColor = getBaseContext().getColor(ViewBindings.color("sodk_explorer_preview_text_color"));
        preview_long_name.setTextColor(textColor);
        SOTextView preview_short_name = (SOTextView)findViewById(ViewBindings.id("preview_short_name"));
        preview_short_name.setText(af.getName());
        preview_short_name.setTextColor(getBaseContext().getColor(ViewBindings.color("sodk_explorer_preview_text_color")));

        // Uses 1000 bytes per KB with one decimal. Example: 2048 bytes shows as "2.0 KB".
        String sizeStr = String.format("%.1f KB", (float)af.getSize()/1000);
        ((SOTextView)findViewById(ViewBindings.id("preview_file_size_string"))).setText(sizeStr );

        // use last viewed or fall back to last modified time.
        long lastMod = af.getLastModified();
        // Shows the database's last-access time when the file has a state, and otherwise falls
        // back to the file's modification time.
        long lastAccess = lastMod;
        SOFileDatabase db = SOFileDatabase.getDatabase();
        SOFileState st = db.getValue(af.getPath());
        if (st != null) {
            lastAccess = st.getLastAccess();
        }
        // Shows day and month without leading zeros, and time on a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy HH:mm");
        String dateStr = sdf.format(new Date(lastAccess));
        ((SOTextView)findViewById(ViewBindings.id("preview_last_viewed_string"))).setText(dateStr);

        // let's assume we can print.
        printButton.setEnabled(true);

        // create the preview for the file.
        previewPager.setAdapter(new PreviewAdapter(
                previewPager,
                new PreviewAdapter.SessionListener() {
                    // When the preview opens the editor, the preview stops and the session passes
                    // to AppNUIActivity. Page updates are suppressed so the counter is left alone
                    // while the editor has the session.
                    @Override
                    public void onOpen(SODocSession sess, int startPage) {
                        ((PreviewAdapter) previewPager.getAdapter()).stop();
                        suppressPageUpdate = true;
                        startSession(sess, startPage, previewFile);
                    }
                },
                new PreviewAdapter.PageListener() {
                    @Override
                    public void onPageChanged(int pageNo, int lastPageNo, int pageCount) {
                        // Shows "page n of count". When the last visible page is the final page,
                        // that page is shown instead. Example: pages 3 to 5 of 5 visible gives "5
                        // of 5".
                        if (!suppressPageUpdate) {
                            int n = pageNo;
                            if (lastPageNo == pageCount)
                                n = lastPageNo;
                            String pg = String.format(getString(ViewBindings.string("sodk_editor_page_d_of_d")), n, pageCount);
                            pageCounter.setText(pg);
                        }
                    }
                },
                new PreviewAdapter.ErrorListener() {
                    @Override
                    public void onClose() {
                        // A close request from the preview behaves like the back button in the
                        // preview.
                        onClickPreviewGoBack(null);
                    }

                    @Override
                    public void onError(int errorCode, int errorDetail) {

                        // A file that fails to load cannot be printed, so print is disabled before
                        // the error is shown.
                        printButton.setEnabled(false);

                        // Uses whichever activity is in front, because the error may arrive after
                        // the user has moved on.
                        Context ctx = BaseActivity.getCurrentActivity();
                        String title = ctx.getString(ViewBindings.string("sodk_editor_unable_to_load_document_title"));
                        String msg = Utilities.getOpenErrorDescription(ctx, errorCode);

                        Utilities.showMessageAndWait(BaseActivity.getCurrentActivity(), title, msg,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onClickPreviewGoBack(null);
                                    }
                                });
                    }
                }));

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy)
            {
                ((PreviewAdapter)previewPager.getAdapter()).onScroll();
            }
        };
        if (previewScrollListener != null)
            previewPager.removeOnScrollListener(previewScrollListener);
        previewScrollListener = scrollListener;
        previewPager.addOnScrollListener(scrollListener);

        // The file is opened for preview by path. If it fails to open, the method returns early
        // and leaves the button visibility and pager size as they were.
        PreviewAdapter adapter  = (PreviewAdapter)previewPager.getAdapter();
        adapter.open(this, af.getPath());
        if (!adapter.isOpen())
            return;

        // The present button is offered only for PowerPoint files, whose slideshow
        // onPreviewSlideshow starts.
        String ext = FileUtils.getExtension(af.getPath());
        if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
            presentButton.setVisibility(View.VISIBLE);
        } else {
            presentButton.setVisibility(View.GONE);
        }

        // print is shown only if the document can be printed and printing is enabled
        if (((PreviewAdapter)previewPager.getAdapter()).getSession().getDoc().canPrint()
                && (config.isPrintingEnabled() || config.isSecurePrintingEnabled()))
            printButton.setVisibility(View.VISIBLE);
        else
            printButton.setVisibility(View.GONE);

        // Sizes the pager now that it has an adapter.
        updatePreviewSize();
    }

    // add a breadcrumb button
    private void addBreadcrumb(final AppFile af, String text, LinearLayout v)
    {
        // Each button carries its folder as a tag. The storage root button carries null, and its
        // click handler treats that as the top level.
        Button button = (Button) LayoutInflater.from(this).inflate(ViewBindings.layout("sodk_breadcrumb_button"), null);
        // A null text means the button is labelled with the folder's own name.
        if (text == null)
            text = af.getName();
        button.setText(text);
        button.setTag(af);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A click keeps the breadcrumbs up to and including the clicked folder, then lists
                // that folder. Example: [A, B, C] and a click on B gives [A, B] with currentFile
                // B.
                AppFile af = (AppFile)v.getTag();
                if (af != null)
                {
                    List<AppFile> newBC = new ArrayList<AppFile>();
                    for (AppFile f: breadcrumbs)
                    {
                        newBC.add(f);
                        if (f.isSameAs(af))
                            break;
                    }
                    breadcrumbs = newBC;
                }
                else
                {
                    // The root button clears the path and returns to the locations list.
                    breadcrumbs = new ArrayList<AppFile>();
                    af = null;
                }

                // refreshTask rebuilds the buttons from the shortened breadcrumbs.
                currentFile = af;
                handler.post(refreshTask);
            }
        });
        v.addView(button);

        breadcrumbButtons.add(button);
    }

    /**
     * Back is handled in order of priority: close the preview, close the phone menu, go up one
     * folder, and otherwise send the task to the background instead of finishing the activity.
     */
    @Override
    public void onBackPressed()
    {
        // when in preview mode, go back to the previous mode.
        if (findViewById(ViewBindings.id("preview_panel")).getVisibility() == View.VISIBLE)
        {
            // The preview is stopped and closed before the previous panel returns, so it stops
            // rendering in the background.
            PreviewAdapter adapter = (PreviewAdapter)previewPager.getAdapter();
            adapter.stop();
            adapter.close();

            showPanel(mode, true);
            return;
        }

        // when viewing menu panel in phone mode, close it
        View menuPanel = findViewById(ViewBindings.id("menu_panel"));
        // On tablets the menu panel is always visible, so it is treated as open only on phones.
        if (Utilities.isPhoneDevice(this) && menuPanel.getVisibility() == View.VISIBLE) {
            closeMenuPanel();
            return;
        }

        // when inside a folder, go back one folder
        if (findViewById(ViewBindings.id("storage_panel")).getVisibility() == View.VISIBLE && breadcrumbButtons.size() > 1)
        {
            // More than one button means a folder is open. The second-to-last button is the
            // parent. Example: [Storage, Docs, Work] clicks Docs. With [Storage, Docs] it clicks
            // Storage.
            Button b = breadcrumbButtons.get(breadcrumbButtons.size() - 2);
            b.performClick();
            return;
        }

        // otherwise, move the task to the back
        moveTaskToBack(true);

    }

    public void onClickBuyPro(View v)
    {
    }

    public void onClickRestorePurchase(View v)
    {
    }

    public void onClickSubscribeYear(View v)
    {
    }

    public void onClickSubscribeMonth(View v)
    {
    }

    /**
     * Extracts the bundled guide asset and opens it in the editor. Failures are reported by
     * openNamedDocument.
     */
    public void onClickGettingStarted(View v)
    {
        openNamedDocument(getString(com.zalvifen.fileviewer.documentreader.R.string.doc_getting_started));
    }

    public void onClickUserGuide(View v)
    {
        openNamedDocument(getString(ViewBindings.string("USER_GUIDE")));
    }


    /**
     * Looks up a public static show(Activity) on DoSupportActivity by reflection and invokes it
     * with no receiver. Any lookup or call failure is only logged under the tag ExplorerActivity,
     * with a message naming the exception type.
     */
    public void onClickSupport(View v)
    {
        String m = "onClickSupport: InvocationTargetException";
        try {
            Class<?> cl = DoSupportActivity.class;
            Method m2 = cl.getMethod("show", Activity.class);
            m2.invoke(null, this);
            return;
        } catch (LinkageError err) {
            m = "onClickSupport:  LinkageError";
        } catch (NoSuchMethodException e) {
            m = "onClickSupport: NoSuchMethodException";
        } catch (SecurityException e) {
            m = "onClickSupport: SecurityException";
        } catch (IllegalAccessException e) {
            m = "onClickSupport: IllegalAccessException";
        } catch (InvocationTargetException e) {
            m = "onClickSupport: InvocationTargetException";
        }
        Log.e("ExplorerActivity",m);
    }

    /**
     * extractAsset returns null on failure, which leads to an error message naming the asset
     * instead of opening the editor.
     */
    private void openNamedDocument(String name)
    {
        String path = FileUtils.extractAsset(getBaseContext(), name);
        if (path != null)
            openFilePath(path, 1);
        else
            Utilities.showMessage(this, "", getString(ViewBindings.string("sodk_editor_error_opening"))+name);
    }

    /**
     * Reloads the database list and replaces the grid's adapter. The no-recent label appears when
     * every entry was skipped or pruned.
     */
    private void reloadRecentFiles()
    {
        FileNameMapping[] recentFiles = loadRecentFiles();
        int textColor = getBaseContext().getColor(ViewBindings.color("sodk_filegrid_default_text"));
        recentAdapter = new FileGridAdapter(getBaseContext(), recentFiles, textColor);
        recentGrid.setAdapter(recentAdapter);
        if (recentFiles.length == 0)
            noRecentText.setVisibility(View.VISIBLE);
        else
            noRecentText.setVisibility(View.GONE);
    }

    /**
     * Closes the phone menu before switching, so the storage list is not hidden behind it.
     */
    public void onClickStorage(View v)
    {
        closeMenuPanel();
        switchMode(1);
        postRefresh();
    }

    /**
     * The recent list is reloaded before the panel is shown, so newly edited files appear.
     */
    public void onClickRecent(View v)
    {
        closeMenuPanel();
        reloadRecentFiles();
        switchMode(2);
    }

    public void onClickCreateNew(View v)
    {
        closeMenuPanel();
        switchMode(3);
    }

    public void onClickCreateHeader(View v)
    {
        selectCreateTab(1);
    }

    public void onClickTemplatesHeader(View v)
    {
        selectCreateTab(2);
    }

    /**
     * @brief callback for when an item is clicked in list view
     */
    private void onListItemClick(ListView l, View v, int position, long id) {

        //protect from clicking lots of times on a slow connection.
        if (itemBusy)
            return;
        // The flag is cleared again by the permission and copy callbacks below, and straight away
        // on the offline path.
        itemBusy = true;

        // Get FileListItem from the adapter by the position clicked
        final FileListItem fli = (FileListItem)listAdapter.getItem(position);
        if (fli == null) {
            // No FileListItem returned from the adapter.
            return;
        }

        // we don't want clicking on remote files while offline to do something
        if (fli.file.isCloud() && !AppFile.isOnline()) {
            // Remote items need a connection, so offline taps only show a message.
            Utilities.showMessage(ExplorerActivity.this, getString(ViewBindings.string("sodk_editor_connection_error_title")), getString(ViewBindings.string("sodk_editor_connection_error_body")));

            itemBusy = false;
            return;
        }

        // Check to see if user selected a directory.
        if (fli.file.isDirectory())
        {
            final AppFile selected = fli.file;
            // Only once the permission check succeeds is the folder added to the path and listed.
            // A refused check leaves navigation unchanged.
            AppFile.checkCloudPermission(this, selected, new AppFile.CloudPermissionChecked() {
                @Override
                public void onChecked(boolean ok) {
                    if (ok) {
                        breadcrumbs.add(selected);
                        currentFile = selected;
                        handler.post(refreshTask);
                    }
                    itemBusy = false;
                }
            });
        }
        else
        {
            // Files go through copyFromRemote before previewing. Success opens the preview, Cancel
            // does nothing, and any other result shows a copy error.
            final AppFile selected = fli.file;

            // copy from remote to local
            selected.copyFromRemote(ExplorerActivity.this, new AppFile.AppFileListener()
            {
                @Override
                public void onResult(AppFile.FileResult fileResult)
                {

                    //open the file
                    if (fileResult == AppFile.FileResult.Success)
                    {
                        openPreview(selected);
                    }
                    else if (fileResult != AppFile.FileResult.Cancel)
                    {
                        Utilities.showMessage(ExplorerActivity.this, getString(ViewBindings.string("sodk_editor_error")),
                                getString(ViewBindings.string("sodk_editor_error_copying_from_remote")));
                    }
                    itemBusy = false;
                }
            });
        }
    }

    /**
     * Orders two entries by sortOrder: 2 is name Z to A, 3 and 4 are modified time oldest or
     * newest first, 5 and 6 are extension ascending or descending, 7 and 8 are size smallest or
     * largest first. Any other value is name A to Z. Name comparisons ignore case.
     */
    private int compareFiles(AppFile a, AppFile b)
    {
        long ta, tb;
        switch (sortOrder) {
            case 2:
                return b.getName().compareToIgnoreCase(a.getName());

            case 3:
                ta = a.getLastModified();
                tb = b.getLastModified();
                if (ta > tb)
                    return 1;
                if (tb > ta)
                    return -1;
                return 0;

            case 4:
                ta = a.getLastModified();
                tb = b.getLastModified();
                if (ta > tb)
                    return -1;
                if (tb > ta)
                    return 1;
                return 0;

            case 5:
                // Folders sort under the key "000". Digits come before letters, so folders lead
                // when sorting by type ascending (case 5) and trail when descending (case 6).
                // Example: "000" sorts before "docx".
                String adir = "000";
                String bdir = "000";
                if (!a.isDirectory())
                    adir = FileUtils.getExtension(a.getName());
                if (!b.isDirectory())
                    bdir = FileUtils.getExtension(b.getName());
                return adir.compareToIgnoreCase(bdir);

            case 6:
                String adir1 = "000";
                String bdir1 = "000";
                if (!a.isDirectory())
                    adir1 = FileUtils.getExtension(a.getName());
                if (!b.isDirectory())
                    bdir1 = FileUtils.getExtension(b.getName());
                return bdir1.compareToIgnoreCase(adir1);

            case 7:
                ta = a.getSize();
                tb = b.getSize();
                if (ta > tb)
                    return 1;
                if (tb > ta)
                    return -1;
                return 0;

            case 8:
                ta = a.getSize();
                tb = b.getSize();
                if (ta > tb)
                    return -1;
                if (tb > ta)
                    return 1;
                return 0;

            default:
                return a.getName().compareToIgnoreCase(b.getName());
        }
    }

    //---------------------------------------------------------------------------
    // Search field handling.
    //---------------------------------------------------------------------------

    private void createSearchWatcher()
    {
        // Filters the list on every keystroke. With an empty query at the top level, the locations
        // are restored straight from rootFiles. Otherwise refreshFiles filters the cached folder
        // listing again. Any exception is logged instead of thrown into the text widget.
        searchWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // rebuild the files lists, filtering by the text
                try
                {
                    // Typing at the top level with a non-empty query filters filteredFiles, which
                    // refreshTask cleared there, so no entries match.
                    if (readSearchQuery().isEmpty() && currentFile == null) {
                        filteredFiles.clear();
                        listAdapter.clear();
                        if (rootFiles != null) {
                            for (int i = 0; i < rootFiles.size(); i++)
                                listAdapter.add(new FileListItem(rootFiles.get(i)));
                        }
                        noDocumentsText.setVisibility(View.GONE);
                    }
                    else {
                        refreshFiles();
                    }
                } catch (Exception e) {
                    Log.e("ExplorerActivity", "onTextChanged: " + e.getMessage());
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };
    }

    /**
     * Creates the watcher on first use and attaches it whenever searchInput exists. It is called
     * from setupViews and on every resume.
     */
    private void attachSearchWatcher()
    {
        if (searchWatcher == null)
            createSearchWatcher();
        if (searchInput != null)
            searchInput.addTextChangedListener(searchWatcher);
    }

    /**
     * Called from onPause, so no text changes are handled while the activity is in the background.
     */
    private void detachSearchWatcher()
    {
        if (searchInput != null && searchWatcher != null)
            searchInput.removeTextChangedListener(searchWatcher);
    }

    /**
     * Nothing is posted before setupViews creates handler. refreshTask always runs later on the
     * main thread, never inside the caller.
     */
    private void postRefresh() {
        if (handler != null)
            handler.post(refreshTask);
    }

    /**
     * Does the same as clicking the parent breadcrumb. With fewer than two buttons the user is
     * already at the top level, so nothing happens.
     */
    private void goBackBreadcrumb()
    {
        int i = breadcrumbButtons.size();
        if (i >= 2)
        {
            Button b = (Button)breadcrumbButtons.get(i-2);
            if (b != null)
                b.performClick();
        }
    }

    /**
     * Opens a local file in the editor through a VIEW intent with a file URI, marked as started
     * from the explorer with the given start page. Request code 1 is not intercepted by
     * onActivityResult unless it matches resultHandler's code.
     */
    private void openFilePath(String p, int pagenum)
    {
        Utilities.hideKeyboard(this);
        Uri uri = Uri.fromFile(new File(p));
        Intent intent = new Intent(this, AppNUIActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        intent.putExtra("STARTED_FROM_EXPLORER", true);
        intent.putExtra("START_PAGE",pagenum);
        if (lifecycleHelper != null)
            lifecycleHelper.update();
        startActivityForResult(intent, 1);
    }

    /**
     * Opens a stored file state in the editor. The state travels as a string extra instead of a
     * URI.
     */
    private void openFileState(SOFileState fs, int pagenum)
    {
        // A state whose file has gone is ignored, unless it is a template.
        if (!fs.isTemplate() && !FileUtils.fileExists(fs.getUserPath()))
            return;

        Utilities.hideKeyboard(this);
        Intent intent = new Intent(this, AppNUIActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("STARTED_FROM_EXPLORER", true);
        intent.putExtra("START_PAGE",pagenum);
        intent.putExtra("STATE",SOFileState.toString(fs));
        if (lifecycleHelper != null)
            lifecycleHelper.update();
        startActivityForResult(intent, 1);
    }

    /**
     * Passes an already open preview session to the editor rather than reopening the file. The
     * intent carries only a SESSION flag, and the session object itself goes through
     * NUIActivity.setSession.
     */
    private void startSession(SODocSession session, int pagenum, AppFile af)
    {
        Utilities.hideKeyboard(this);
        Intent intent = new Intent(this, AppNUIActivity.class);
        // the session itself is handed over through NUIActivity.
        intent.putExtra("SESSION", true);
        NUIActivity.setSession(session);
        intent.putExtra("STARTED_FROM_EXPLORER", true);
        intent.putExtra("START_PAGE",pagenum);
        // The file's string form goes along as FOREIGN_DATA. loadRecentFiles later rebuilds an
        // AppFile from that kind of data with AppFile.fromString.
        intent.putExtra("FOREIGN_DATA",af.toString());
        if (lifecycleHelper != null)
            lifecycleHelper.update();
        startActivityForResult(intent, 1);
    }

    // put each word of the button text on its own line
    private void wrapButtonText(ToolbarButton b)
    {
        // Collapses every run of whitespace into a single newline. Example: "Save  As" becomes
        // "Save\nAs". A leading space produces a leading newline.
        String txt = b.getText().toString();
        boolean lastSpace = false;
        String newText = new String();
        for (int i = 0; i < txt.length(); i++)
        {
            char c = txt.charAt(i);
            if (Character.isWhitespace(c))
            {
                if (!lastSpace)
                    newText = newText + "\n";
                lastSpace = true;
            }
            else
            {
                newText += c;
                lastSpace = false;
            }
        }
        b.setText(newText);
    }

    /**
     * Extracts the template asset as a new document and opens it in the editor at page 1. If
     * extraction fails, an error names the asset.
     */
    private void openTemplate(FileNameMapping t) {
        // copy from asset to my documents
        final String path = FileUtils.extractAsset(getBaseContext(), t.name);
        if (path != null) {
            openFilePath(path, 1);
        } else {
            Utilities.showMessage(this, "", getString(ViewBindings.string("sodk_editor_error_opening"))+t.name);
            return;
        }
    }

    /**
     * Receives the renamed file once renameFile finishes.
     */
    public interface FileCallback
    {
        void onResult(final AppFile af);
    }


    /**
     * @brief renames a file
     *
     * handles the db stuff too
     */
    private void renameFile(final AppFile file, final String newName, final FileCallback callback) {

        // Renames the file, then moves its database state over to the new name. The old entry is
        // deleted, the stored paths and foreign data are updated, and the thumbnail is copied to a
        // fresh unique path. The callback runs whatever the rename result.
        final SOFileDatabase db = SOFileDatabase.getDatabase();
        // The state is read before renaming, because the database is keyed by the old path.
        final SOFileState fs = db.getValue(file.path);

        file.rename(newName, ExplorerActivity.this, new AppFile.AppFileListener() {
            @Override
            public void onResult(AppFile.FileResult fileResult) {

                // Files never opened have no state, so only the name change matters for them.
                if (fs != null) {
                    // move the db entry and the thumbnail over to the new name.
                    String thumb = fs.getThumbnail();
                    // The old key is deleted before file.name changes, because file.path is read
                    // at this point.
                    db.deleteEntry(file.path);
                    file.name = newName;
                    fs.setUserPath(file.path);
                    fs.setOpenedPath(file.path);

                    // The thumbnail is copied rather than moved, and the new state points at the
                    // copy.
                    String newPath = SOFileDatabase.uniqueThumbFilePath();
                    FileUtils.copyFile(thumb, newPath);

                    fs.setThumbnail(newPath);
                    fs.setForeignData(file.toString());
                    db.setValue(file.path, fs);
                }

                callback.onResult(file);
            }
        });
    }

    /**
     * Asks for a new name with the extension removed from the editable text and added back on
     * confirm. fromPreview decides whether the preview reopens on the renamed file or the list
     * refreshes.
     */
    private void showRenameDialog(final AppFile af, final boolean fromPreview) {

        String oldName = af.getName();
        String extension = FileUtils.getExtension(oldName);
        // Trims the extension plus its dot. Example: "Report.docx" with extension "docx" shows
        // "Report" in the field.
        if (extension != null && extension.isEmpty() == false)
            oldName = oldName.substring(0, oldName.length() - (extension.length() + 1));

        final SOEditText editText = new SOEditText(this);

        editText.setText(oldName);
        editText.setSelection(oldName.length());
        editText.setSingleLine();

        String msg = String.format(getString(ViewBindings.string("sodk_editor_enter_a_new_name")), oldName);
        final String finalExtension = extension;

        final Activity activity = this;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, ViewBindings.style("sodk_dialog_style"));
        builder.setTitle(getString(ViewBindings.string("sodk_editor_rename")))
                .setMessage(msg)
                .setView(editText)
                .setPositiveButton(ViewBindings.string("sodk_editor_rename"), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        String newName = editText.getText().toString();
                        // The stored extension is added back, so the user cannot change the file
                        // type by renaming.
                        if (finalExtension != null && !finalExtension.isEmpty())
                            newName += "." + finalExtension;
                        Utilities.hideKeyboard(activity);
                        renameFile(af, newName, new FileCallback() {
                            @Override
                            public void onResult(AppFile result) {
                                // A renamed previewed file is previewed again, because the preview
                                // still refers to the old path.
                                if (fromPreview)
                                    openPreview(result);
                                else
                                    refreshFiles();
                            }
                        });
                    }
                })
                .setNegativeButton(getString(ViewBindings.string("sodk_editor_cancel")), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Cancel only closes the keyboard for the edit field. Nothing is renamed.
                        Utilities.hideKeyboard(activity, editText);
                    }
                }).show();
    }


    // --------------------------------------------------------
    // click callbacks
    // --------------------------------------------------------

    public void onClickPreviewGoBack(View v)
    {
        // Stops and closes the preview, then returns to the panel saved in mode and refreshes it.
        PreviewAdapter adapter = (PreviewAdapter)previewPager.getAdapter();
        adapter.stop();
        adapter.close();

        showPanel(mode, true);
    }

    /**
     * The list row controls carry their FileListItem as the view tag, and each control acts on
     * that item's file.
     */
    public void onClickControlShare(View v)
    {
        FileListItem fli = (FileListItem)v.getTag();
        AppFile af = fli.file;
        // Row sharing may involve a remote file, so a local copy is made first.
        shareOrDownload(af,true);
    }

    public void onClickControlRename(View v)
    {
        FileListItem fli = (FileListItem)v.getTag();
        AppFile af = fli.file;
        showRenameDialog(af, false);
    }

    public void onClickControlCopy(View v)
    {
        FileListItem fli = (FileListItem)v.getTag();
        AppFile af = fli.file;
        chooseCopyPath(af);
    }
    /**
     * Asks for confirmation before logging out of the location in this row. The row controls are
     * hidden either once logout completes or straight away on cancel.
     */
    public void onClickControlLogout(View v) {
        FileListItem fli = (FileListItem)v.getTag();
        final AppFile afile = fli.file;

        String msg = String.format(getString(ViewBindings.string("sodk_editor_confirm_logout_message")));
        String title = String.format(getString(ViewBindings.string("sodk_editor_confirm_logout_title")), afile.getName());
        String okay = getString(ViewBindings.string("sodk_editor_log_out"));
        String no = getString(ViewBindings.string("sodk_editor_cancel"));
        Utilities.yesNoMessage(this, title, msg, okay, no,
                new Runnable() {
                    @Override
                    public void run() {
                        afile.Logout(new AppFile.LogoutListener() {
                            @Override
                            public void onLogout() {
                                ChooseDocListItemView.hideAllControls(fileListView);
                            }
                        });
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        ChooseDocListItemView.hideAllControls(fileListView);
                    }
                });
    }

    /**
     * Asks for confirmation before deleting a file from a row. Folders are refused with a message.
     * After the delete callback, whatever its result, the listing is refreshed.
     */
    public void onClickControlDelete(View v)
    {
        FileListItem fli = (FileListItem)v.getTag();
        final AppFile af = fli.file;

        String fn = af.getName();

        if (af.isDirectory())
        {
            String msg = String.format(getString(ViewBindings.string("sodk_editor_is_a_directory")), fn);
            Utilities.showMessage(this, getString(ViewBindings.string("sodk_editor_delete")), msg);
        } else
        {
            String msg = String.format(getString(ViewBindings.string("sodk_editor_do_you_really_want_to_delete")), fn);
            Utilities.yesNoMessage(this, getString(ViewBindings.string("sodk_editor_delete")), msg,
                    getString(ViewBindings.string("sodk_editor_delete")), getString(ViewBindings.string("sodk_editor_cancel")),
                    new Runnable() {
                        @Override
                        public void run() {
                            af.deleteFile(ExplorerActivity.this, new AppFile.AppFileListener() {
                                @Override
                                public void onResult(AppFile.FileResult fileResult) {
                                    postRefresh();
                                }
                            });
                        }
                    }, null);
        }
    }

    public void onPreviewCopy(View v)
    {
        chooseCopyPath(previewFile);
    }

    /**
     * Rename from the preview reopens the preview on the renamed file.
     */
    public void onPreviewRename(View v)
    {
        showRenameDialog(previewFile, true);
    }

    /**
     * Asks for confirmation, then deletes the previewed file. Afterwards the listing refreshes and
     * the saved panel replaces the preview.
     */
    public void onPreviewDelete(View v)
    {
        String fn = previewFile.getName();

        String msg = String.format(getString(ViewBindings.string("sodk_editor_do_you_really_want_to_delete")), fn);

        Utilities.yesNoMessage(this, getString(ViewBindings.string("sodk_editor_delete")), msg,
                getString(ViewBindings.string("sodk_editor_delete")), getString(ViewBindings.string("sodk_editor_cancel")),
                new Runnable() {
                    @Override
                    public void run() {
                        // stop the preview before deleting
                        PreviewAdapter adapter = (PreviewAdapter)previewPager.getAdapter();
                        // The preview is stopped and its session aborted before the file is
                        // deleted.
                        adapter.stop();
                        SODocSession session = adapter.getSession();
                        if (session != null)
                            session.abort();

                        previewFile.deleteFile(ExplorerActivity.this, new AppFile.AppFileListener() {
                            @Override
                            public void onResult(AppFile.FileResult fileResult) {
                                postRefresh();
                                showPanel(mode, true);
                            }
                        });
                    }
                }, null);
    }

    public void onPreviewShare(View v)
    {
        // The toolbar hides share when it is disabled, but the check is repeated because the
        // handler can still be reached.
        if (!config.isShareEnabled())
            return;

        AppFile af = previewFile;
        // A previewed file has already been copied locally by onListItemClick, so it is shared
        // directly without another copy.
        shareOrDownload(af, false);
    }

    /**
     * Prints the previewed document through the data-leak handlers. The file's database state is
     * recorded for the print first, then the handlers print the preview adapter's print target.
     */
    public void onPreviewPrint(View v)
    {
        if (!config.isPrintingEnabled() && !config.isSecurePrintingEnabled())
            return;

        FileLeakHandlers dlh = (FileLeakHandlers)Utilities.getDataLeakHandlers();
        if (dlh == null)
        {
            // Printing needs data-leak handlers to be installed, and their absence is a hard
            // error, not a silent no-op.
            throw (new UnsupportedOperationException());
        }
        try
        {
            String state = SOFileState.toString(SOFileDatabase.getDatabase().getValue(previewFile.getPath()));
            Utilities.setFileStateForPrint(state);

            dlh.initDataLeakHandlers(this);

            PreviewAdapter adapter = (PreviewAdapter)previewPager.getAdapter();
            dlh.printHandler(adapter.getPrintTarget());
        } catch (Exception e) {
            // Any failure while preparing or printing is ignored, and the preview stays as it was.
            return;
        }
    }

    public void onPreviewSlideshow(View v)
    {
        Utilities.hideKeyboard(this);
        // The slideshow gets the preview's open session through a static setter, and the intent
        // carries only a flag.
        SlideShowActivity.setSession( ((PreviewAdapter)previewPager.getAdapter()).getSession() );
        Intent intent = new Intent(this, SlideShowActivity.class);
        intent.putExtra("SESSION",true);
        startActivityForResult(intent, 1);
    }

    /**
     * Tapping outside the slid-in menu closes it.
     */
    public void onClickMenuCover(View v) { closeMenuPanel(); }

    // share the file, copying it from remote first if asked to
    private void shareOrDownload(final AppFile af, boolean copy) {
        // With copy false the file is shared directly. Otherwise copyFromRemote runs first, and
        // sharing follows only on Success. Cancel is silent and other results show a share error.
        if (!copy) {
            shareFile(af);
            return;
        }

        final Activity activity = this;
        af.copyFromRemote(ExplorerActivity.this, new AppFile.AppFileListener() {
            @Override
            public void onResult(AppFile.FileResult fileResult) {
                if (fileResult == AppFile.FileResult.Success) {
                    shareFile(af);
                } else if (fileResult == AppFile.FileResult.Cancel) {
                    // do nothing, the user knows
                } else {
                    Utilities.showMessage(activity,
                            activity.getString(ViewBindings.string("sodk_editor_share_error_title")),
                            activity.getString(ViewBindings.string("sodk_editor_share_error_body")));
                }
            }
        });
    }

    /**
     * Shares a local file through a chooser. The content URI is built for the authority formed
     * from the package name plus ".provider". Failing to build it, or a missing file, shows a
     * share error instead.
     */
    private void shareFile(AppFile af)
    {
        boolean exists =
                FileUtils.fileExists(af.getPath());
        if (exists)
        {
            File dir = new File(resolvePath(af.getPath()));
            Uri uri = null;
            try {
                // If building the URI throws, the user sees a share error and nothing is sent.
                uri = androidx.core.content.FileProvider.getUriForFile(ExplorerActivity.this, getPackageName() + ".provider", dir);
            } catch (Exception e) {
            	String title = getString(ViewBindings.string("sodk_editor_share_error_title"));
            	String body = getString(ViewBindings.string("sodk_editor_no_documents_found"));
                Utilities.showMessage(ExplorerActivity.this, title, body);
                return;
            }

            // The MIME type is worked out from the URI string so receiving apps can filter on it.
            String mimeType = Utilities.getMimeType(uri.toString());

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType(mimeType);
            // The flag lets the chosen app read the content URI without any storage permission of
            // its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, getString(ViewBindings.string("sodk_editor_share_with"))));
        }
        else
        {
            String title = getString(ViewBindings.string("sodk_editor_share_error_title"));
            String msg = getString(ViewBindings.string("sodk_editor_no_documents_found"));
            Utilities.showMessage(ExplorerActivity.this, title, msg);
        }
    }

    // pick a destination folder, then copy the file there
    private void chooseCopyPath(final AppFile af)
    {
        // Lets the user pick a destination folder, then copies the file into it under its current
        // name. A result other than RESULT_OK, or one with no folderPath extra, copies nothing.
        ActivityResultListener arl = new ActivityResultListener()
        {
            public void onResult(int resultCode, Intent result)
            {
                // copy to the selected result.

                if (resultCode == RESULT_OK)
                {
                    String folderFile = result.getStringExtra("folderPath");

                    if (folderFile != null)
                    {
                        final AppFile destFile = AppFile.parse(folderFile);
                        // The destination folder becomes a file path by appending the source name.
                        // Example: folder "/x/Docs" and file "a.docx" give "/x/Docs/a.docx".
                        destFile.path += "/" + af.getName();
                        copyOrMoveFile(af, destFile);
                    }
                }
            }
        };

        ChoosePathActivity.show(ExplorerActivity.this, 3, false, arl, af.getName());
    }

    /**
     * Copies a file to a destination. Local-to-local is a direct file copy. Whenever either side
     * is cloud, the source is first brought local and then uploaded. The listing refreshes once
     * the copy finishes.
     */
    private void copyOrMoveFile(final AppFile src, final AppFile dest)
    {
        // local-to-local
        if (!src.isCloud() && !dest.isCloud())
        {
            // The third argument passed to copyFile is true, and the listing refreshes right after
            // the call returns.
            FileUtils.copyFile(src.getPath(), dest.getPath(), true);
            postRefresh();
        } else
        {
            // one or other is cloud....
            final AppFile src2 = src.duplicate();

            // Works on duplicates, because the destination's path is overwritten below and the
            // caller's objects must stay unchanged.
            final AppFile dest2 = dest.duplicate();

            // The upload takes its path from src2 as it stands after copyFromRemote, then sends
            // that file to the destination.
            src2.copyFromRemote(this, new AppFile.AppFileListener() {
                @Override
                public void onResult(AppFile.FileResult fileResult) {
                    if (fileResult != AppFile.FileResult.Success)
                        return;

                    // transfer the path from the src to the dest
                    dest2.path = src2.path;

                    // copy into the remote
                    dest2.copyToRemote(ExplorerActivity.this, new AppFile.AppFileListener() {
                        @Override
                        public void onResult(AppFile.FileResult fileResult) {
                            postRefresh();
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the top-level list in a fixed order: the documents folder, then the app files folder
     * if it holds any supported documents, then Download, the whole device and the SD card when
     * external storage exists, then each cloud provider that can be created.
     */
    private void loadLocations()
    {
        rootFiles = new ArrayList<AppFile>();
        rootFiles.add(new LocationItem(FileUtils.getDocumentsDir(this).getAbsolutePath(), getString(ViewBindings.string("sodk_editor_my_documents"))));

        if (includeAppFiles)
        {
            File af = getFilesDir();
            if (af.exists())
            {
                // don't add it if it's empty
                File[] files = af.listFiles(new FileFilter()
                {
                    @Override
                    public boolean accept(File pathname)
                    {
                        String name = pathname.getName();

                        // ignore standard unix files
                        if (name.startsWith(".")) // Also covers "." and ".."
                            return false;
                        // Only files whose names are supported document types count toward showing
                        // the app files location. Hidden entries were already excluded.
                        if (Utilities.isDocTypeSupported(ExplorerActivity.this, name))
                            return true;
                        else
                            return false;
                    }
                });

                // An empty or unreadable directory is left off the list, since listFiles returns
                // null when the directory cannot be read.
                if (files != null && files.length > 0)
                    rootFiles.add(new LocationItem(af.getAbsolutePath(), getString(ViewBindings.string("sodk_editor_my_documents2"))));
            }
        }

        // Download, the whole-device location and the SD card are offered only when external
        // storage is present. The SD card also needs a path to exist.
        if (FileUtils.hasExternalStorage(this))
        {
            rootFiles.add(new LocationItem(Utilities.getDownloadDirectory(this).getAbsolutePath(), getString(ViewBindings.string("sodk_editor_download"))));
            rootFiles.add(new LocationItem(Utilities.getRootDirectory(this).getAbsolutePath(), getString(ViewBindings.string("sodk_editor_all"))));
            String sdCardPath = Utilities.getSDCardPath(this);
            if (sdCardPath != null)
                rootFiles.add(new LocationItem(sdCardPath, "SD Card"));
        }

        // add the cloud locations that are available
        AppFile gdrive = CloudProvider.createGoogleDrive("root", "Google Drive", true, true);
        // Each provider is added only when its create call returns non-null, so unavailable
        // providers never appear as locations.
        if (gdrive != null)
            rootFiles.add(gdrive);

        AppFile box = CloudProvider.createBox("0", "Box", true, true);
        if (box != null)
            rootFiles.add(box);

        AppFile dbox = CloudProvider.createDropbox("/", "Dropbox", true, true);
        if (dbox != null)
            rootFiles.add(dbox);
    }
}
