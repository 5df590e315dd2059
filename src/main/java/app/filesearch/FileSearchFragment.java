/*
 * Lets the user pick files for one document tool. It builds its view binding, reads the tool from
 * the fragment arguments into a shared DocConvertViewModel, and sets up a two-page ViewPager2, a
 * row of type chips and a search field. The chips drive filtering: updateDocTypes turns the
 * checked chip labels into numeric type codes, stores them in the view model's selected types and
 * refilters with the current query. initialize must run before observeData, because observeData
 * reads closeSearchImageView and only initialize assigns it. Both initialize and G clear the
 * selection flag on every indexed DocFile, so an earlier selection never carries into this screen.
 */
package app.filesearch;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import adapter.TabsPagerAdapter;

import util.ViewUtils;
import callbacks.CheckedStateHandler;

import androidx.viewbinding.ViewBindings;
import query.QueryTextHandler;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import app.convert.DocConvertViewModel;

import app.coroutines.LiveDataObserverAdapter;
import app.coroutines.PageChangeDispatcher;

import app.model.PdfTool;
import app.model.ToolFile;

import app.toolselect.ToolPickerFragment;
import app.toolselect.ToolSelectFragment;

import app.ui.binding.FragmentMainBinding;

import document.files.DocumentIndex;

import kotlin.collections.CollectionsKt;

import app.base2.BindingFragment;

import app.prefs.PrefsStore;
import util.ExceptionHelper;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvifen.fileviewer.documentreader.manipulation.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.artifex.sonui.editor.SOFileDatabase;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Every listener and handler object built here gets this fragment as its target, so the views and
 * colour fields below are shared state between initialize, observeData and those handler classes.
 */
public final class FileSearchFragment extends ComponentFragmentBaseThree<FragmentMainBinding> {

    /**
     * Built by createViewModelLazy from the DocConvertViewModel class reference and the store and
     * factory HostActivityProviderAlt instances (0 and 2); getViewModel reads it through getValue.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(DocConvertViewModel.class),
            new HostActivityProviderAlt(this, 0),
            new HostActivityProviderAlt(this, 2)
    );

    /**
     * Holds the two pager pages; initialize fills it before building the adapter, and the null
     * check there throws if it was never filled.
     */
    public ArrayList tabFragments;
    /**
     * Both search-view parts below are looked up inside the SearchView by id in initialize and
     * must be set before observeData runs.
     */
    public ImageView closeSearchImageView;
    public EditText searchEdit;

    /**
     * Tab text colours chosen in initialize by night mode and read by updateTemplateVisibility;
     * until initialize picks them they hold the int default 0.
     */
    public int selectedTextColor;
    public int unselectedTextColor;

    public TabsPagerAdapter viewPagerAdapter;
    /**
     * Read by onDestroy and onResume, which both throw if it is still null when they run.
     */
    public PrefsStore sharedPref;


    // ── ViewBinding ───────────────────────────────────────────────────────────

    @Override
    public final FragmentMainBinding getBinding() {
        // Inflated with no parent and attachToRoot false, so the root is a detached
        // ConstraintLayout that the binding owns.
        View view = getLayoutInflater().inflate(R.layout.fragment_main, null, false);
        // missingId always names the view currently being looked up, so when any lookup returns
        // null the nesting falls through and the error below reports exactly that first missing
        // id.
        int missingId = R.id.backButton;
        FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.actionButton;
            TextView actionButton = (TextView) ViewBindings.findChildViewById(view, R.id.actionButton);
            if (actionButton != null) {
                missingId = R.id.sortButton;
                FrameLayout sortButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.sortButton);
                if (sortButton != null) {
                    missingId = R.id.checkBox;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                    if (checkBox != null) {
                        missingId = R.id.chipGroup;
                        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroup);
                        if (chipGroup != null) {
                            missingId = R.id.scanProgressLayout;
                            ConstraintLayout scanProgressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scanProgressLayout);
                            if (scanProgressLayout != null) {
                                missingId = R.id.divider;
                                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                                if (divider != null) {
                                    missingId = R.id.guidelineStart;
                                    // The guidelines and the two icons are only checked for
                                    // presence and are not passed to the binding; a layout without
                                    // them still fails here.
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineStart) != null) {
                                        missingId = R.id.guidelineEnd;
                                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineEnd) != null) {
                                            missingId = R.id.iconBack;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iconBack) != null) {
                                                missingId = R.id.iconSort;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iconSort) != null) {
                                                    missingId = R.id.emptyView;
                                                    AppCompatImageView emptyView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.emptyView);
                                                    if (emptyView != null) {
                                                        missingId = R.id.searchView;
                                                        SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                                                        if (searchView != null) {
                                                            missingId = R.id.headerLayout;
                                                            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerLayout);
                                                            if (headerLayout != null) {
                                                                missingId = R.id.templateButton;
                                                                RelativeLayout templateButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.templateButton);
                                                                if (templateButton != null) {
                                                                    missingId = R.id.toolTitle;
                                                                    TextView toolTitle = (TextView) ViewBindings.findChildViewById(view, R.id.toolTitle);
                                                                    if (toolTitle != null) {
                                                                        missingId = R.id.templateTab;
                                                                        TextView templateTab = (TextView) ViewBindings.findChildViewById(view, R.id.templateTab);
                                                                        if (templateTab != null) {
                                                                            missingId = R.id.newFileTab;
                                                                            TextView newFileTab = (TextView) ViewBindings.findChildViewById(view, R.id.newFileTab);
                                                                            if (newFileTab != null) {
                                                                                missingId = R.id.vlNewFile;
                                                                                View vlNewFile = ViewBindings.findChildViewById(view, R.id.vlNewFile);
                                                                                if (vlNewFile != null) {
                                                                                    missingId = R.id.vlTemplate;
                                                                                    View vlTemplate = ViewBindings.findChildViewById(view, R.id.vlTemplate);
                                                                                    if (vlTemplate != null) {
                                                                                        missingId = R.id.viewPager;
                                                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                                                        if (viewPager != null) {
                                                                                            // Reached only when all the lookups succeeded; the
                                                                                            // root is cast to ConstraintLayout, so a layout with
                                                                                            // another root type throws ClassCastException.
                                                                                            return new FragmentMainBinding((ConstraintLayout) view, backButton,
                                                                                                    actionButton, sortButton, checkBox, chipGroup, scanProgressLayout,
                                                                                                    divider, emptyView, searchView, headerLayout, templateButton,
                                                                                                    toolTitle, templateTab, newFileTab, vlNewFile, vlTemplate,
                                                                                                    viewPager);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception text names the missing
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void initialize(Bundle savedInstanceState) {
        // Resets the shared view model before loading the new tool; the database lookup is wrapped
        // so any exception from it is swallowed and the screen still opens without a database.
        DocConvertViewModel vm = getViewModel();
        try {
            if (SOFileDatabase.getDatabase() != null) {
                vm.soFileDatabase = SOFileDatabase.getDatabase();
            }
        } catch (Exception e) {
            // ignored
        }

        // Clears selection on every indexed file, then wipes the view model's current doc,
        // selected file, size, has-doc flag and selected list, so the screen starts with nothing
        // chosen.
        for (DocFile file : (ArrayList<DocFile>) DocumentIndex.allFiles) {
            file.setSelected(false);
        }
        vm.currentDoc = null;
        vm.selectedFileLive.setValue(null);
        vm.originalSize = 0f;
        vm.hasDocLive.setValue(false);
        vm.selectedDocs.clear();

        DocConvertViewModel vm2 = getViewModel();
        // The tool to work on comes only from the "bundle_tool_file" parcelable; with no arguments
        // or no such entry, checkNotNull throws and setup stops here.
        Bundle args = getArguments();
        ToolFile toolFile = args != null
                ? (ToolFile) args.getParcelable("bundle_tool_file")
                : null;
        Intrinsics.checkNotNull(toolFile);
        vm2.toolFile = toolFile;

        // Multi-select is on only for PdfTool.ZIP_FILES; every other tool type works on a single
        // file.
        getViewModel().multiSelect = getViewModel().getToolFile().type == PdfTool.ZIP_FILES;
        TextView toolTitle = ((FragmentMainBinding) requireBinding()).toolTitle;
        toolTitle.setText(getViewModel().getToolFile().name);
        ViewUtils.show(((FragmentMainBinding) requireBinding()).templateButton);
        ViewUtils.hide(((FragmentMainBinding) requireBinding()).emptyView);
        // Maps the tool type through kindOrdinals; case 1 and case 2 give the action button its
        // own label, and any other case keeps the label from the layout.
        switch (ToolKindSwitchMap.kindOrdinals[getViewModel().getToolFile().type.ordinal()]) {
            case 1:
                ((FragmentMainBinding) requireBinding()).actionButton.setText(getString(R.string.convert_to_pdf));
                break;
            case 2:
                ((FragmentMainBinding) requireBinding()).actionButton.setText(getString(R.string.txt_convert));
                break;
            default:
                break;
        }

        // The pager gets exactly two pages in this order, ToolPickerFragment then
        // ToolSelectFragment, hosted by the child fragment manager and this fragment's lifecycle.
        tabFragments = CollectionsKt.arrayListOf(new BindingFragment[]{new ToolPickerFragment(), new ToolSelectFragment()});
        FragmentManager fm = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        ArrayList arrayList = this.tabFragments;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrayTabFragment");
            throw null;
        } else {
            // The null checks around the adapter always pass here because both values were
            // assigned just above.
            this.viewPagerAdapter = new TabsPagerAdapter(fm, lifecycle, arrayList, 0);
            ViewPager2 viewPager = ((FragmentMainBinding) requireBinding()).viewPager;
            TabsPagerAdapter adapter = this.viewPagerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            viewPager.setAdapter(adapter);

            this.updateTemplateVisibility();
            // search_src_text and search_close_btn are the SearchView's own inner views; holding
            // them lets the text style be set and a click handler be attached to the close icon.
            View searchEditView = ((FragmentMainBinding) requireBinding()).searchView.findViewById(R.id.search_src_text);
            EditText et = (EditText) searchEditView;
            this.searchEdit = et;


            View iconView = ((FragmentMainBinding) requireBinding()).searchView.findViewById(R.id.search_close_btn);
            ImageView closeIcon = (ImageView) iconView;
            this.closeSearchImageView = closeIcon;

            EditText editText = this.searchEdit;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                throw null;
            } else {
                // getDimension returns the dimension in pixels, and the value is passed to
                // setTextSize as a pixel size.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.requireContext().getResources().getDimension(R.dimen._6ssp));
                editText = this.searchEdit;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                } else {
                    editText.setTextColor(this.requireContext().getColor(R.color.purple));
                    ArrayList tabs;
                    // Chooses the chip labels for the tool kind: case 2 gives six labels, case 4
                    // gives four office types, and cases 1, 3, 5 and 6 give only PDF. Any other
                    // value throws, so every tool type must map to 1 through 6 here.
                    switch (ToolKindSwitchMap.kindOrdinals[this.getViewModel().getToolFile().type.ordinal()]) {
                        case 1:
                            tabs = CollectionsKt.arrayListOf(this.getString(R.string.pdf));
                            break;
                        case 2:
                            tabs = CollectionsKt.arrayListOf(this.getString(R.string.word), this.getString(R.string.excel), this.getString(R.string.others), this.getString(R.string.ppt), this.getString(R.string.text_file), this.getString(R.string.pdf));
                            break;
                        case 3:
                            tabs = CollectionsKt.arrayListOf(this.getString(R.string.pdf));
                            break;
                        case 4:
                            tabs = CollectionsKt.arrayListOf(this.getString(R.string.word), this.getString(R.string.excel), this.getString(R.string.others), this.getString(R.string.ppt));
                            break;
                        case 5:
                            tabs = CollectionsKt.arrayListOf(this.getString(R.string.pdf));
                            break;
                        case 6:
                            tabs = CollectionsKt.arrayListOf(this.getString(R.string.pdf));
                            break;
                        default:
                            // Reached when kindOrdinals yields a value outside 1 to 6, for example
                            // 0 for a type the map does not list.
                            throw new NoWhenBranchMatchedException();
                    }

                    Iterator tabIterator = tabs.iterator();

                    while (tabIterator.hasNext()) {
                        String tabName = (String) tabIterator.next();
                        ViewGroup chipGroup = ((FragmentMainBinding) this.requireBinding()).chipGroup;
                        // Each chip is inflated from custom_chip with no parent and cast to Chip,
                        // so that layout's root must be a Chip; the chip is attached only by
                        // addView below.
                        View inf = this.getLayoutInflater().inflate(R.layout.custom_chip, (ViewGroup) null, false);
                        if (inf == null) {
                            throw new NullPointerException("rootView");
                        }
                        Chip tabChip = (Chip) inf;
                        Chip chip = tabChip;
                        chip.setText(tabName);
                        // Every chip is asked to start checked, so by default all listed types
                        // take part in the first filter.
                        chip.setChecked(true);
                        chip.setCheckable(true);
                        chipGroup.addView(chip);
                    }

                    // Reads back which chips ended up checked and pushes their types into the view
                    // model once here. For a case 4 tool where all four chips are checked, this
                    // gives the type codes [1, 2, 4, 6].
                    List<Integer> selectedTabIds = ((FragmentMainBinding) this.requireBinding()).chipGroup.getCheckedChipIds();
                    this.updateDocTypes(selectedTabIds, ((FragmentMainBinding) this.requireBinding()).chipGroup);
                    this.setupListeners();
                    // uiMode masked with 48, the Android night-mode mask, equals 32 only in night
                    // mode; that branch gives white chip text, black header and footer, and white
                    // or gray tab colours.
                    int currentNightMode = this.getResources().getConfiguration().uiMode & 48;
                    ViewGroup chips;
                    int childCount;
                    if (currentNightMode == 32) {
                        chips = ((FragmentMainBinding) this.requireBinding()).chipGroup;
                        childCount = chips.getChildCount();

                        for (int i = 0; i < childCount; i++) {
                            View child = chips.getChildAt(i);
                            if (child instanceof Chip) {
                                ((Chip) child).setTextColor(this.requireActivity().getColor(R.color.white));
                            }
                        }

                        ((FragmentMainBinding) this.requireBinding()).headerLayout.setBackgroundColor(this.requireActivity().getColor(R.color.black));
                        ((FragmentMainBinding) this.requireBinding()).footer.setBackgroundColor(this.requireActivity().getColor(R.color.black));
                        this.selectedTextColor = this.requireActivity().getColor(R.color.white);
                        this.unselectedTextColor = this.requireActivity().getColor(R.color.gray);
                    } else {
                        chips = ((FragmentMainBinding) this.requireBinding()).chipGroup;
                        childCount = chips.getChildCount();

                        for (int i = 0; i < childCount; i++) {
                            View child = chips.getChildAt(i);
                            if (child instanceof Chip) {
                                ((Chip) child).setTextColor(this.requireActivity().getColor(R.color.purple));
                            }
                        }

                        ((FragmentMainBinding) this.requireBinding()).footer.setBackgroundColor(this.requireActivity().getColor(R.color.white));
                        // Day mode uses purple chip text, a white footer, a light header
                        // background, and tab_selected_light for the selected tab.
                        this.selectedTextColor = this.requireActivity().getColor(R.color.tab_selected_light);
                        this.unselectedTextColor = this.requireActivity().getColor(R.color.gray);
                        ((FragmentMainBinding) this.requireBinding()).headerLayout.setBackgroundColor(this.requireActivity().getColor(R.color.background_light));
                    }
                    this.updateTemplateVisibility();

                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the selection flag on every indexed file before delegating to super.onDestroy, so later
        // screens see no leftover selection.
        for (DocFile file : (ArrayList<DocFile>) DocumentIndex.allFiles) {
            file.setSelected(false);
        }
        PrefsStore sharedPref = this.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        } else {
            // The document scan is cancelled only when the preference reports enabled; otherwise
            // it is left running.
            if (sharedPref.isEnabled()) {
                DocumentIndex.cancelScan();
            }

            super.onDestroy();
        }
    }

    @Override
    public final void onResume() {
        // super.onResume runs first, then the scan progress layout is shown when the preference is
        // enabled; it is never hidden here.
        super.onResume();
        PrefsStore sharedPref = this.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        if (sharedPref.isEnabled()) {
            ViewUtils.show(((FragmentMainBinding) this.requireBinding()).scanProgressLayout);
        }
    }

    @Override
    public final void observeData() {
        // The back callback is registered with the view lifecycle owner, so it is tied to this
        // fragment's view rather than to the activity.
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { handleBack(); } });
        ((FragmentMainBinding) this.requireBinding()).backButton.setOnClickListener(new ToolClickHandler(this, 0));
        ((FragmentMainBinding) this.requireBinding()).searchView.setOnQueryTextListener(new QueryTextHandler(21, this));
        for (int i = 0; i < ((FragmentMainBinding) this.requireBinding()).chipGroup.getChildCount(); i++) ((Chip) ((FragmentMainBinding) this.requireBinding()).chipGroup.getChildAt(i)).setOnCheckedChangeListener(new CheckedStateHandler(24, this));
        ((FragmentMainBinding) this.requireBinding()).viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(6, this));
        ((FragmentMainBinding) this.requireBinding()).templateButton.setOnClickListener(new ToolClickHandler(this, 1));
        // Each handler object gets this fragment plus an index. ToolClickHandler uses 0 to 6 and
        // ToolbarActionHandler uses 0 to 3 across this class, and the index picks which action the
        // handler runs.
        ViewUtils.attachListener(((FragmentMainBinding) this.requireBinding()).scanProgressLayout, new ToolbarActionHandler(this, 2));
        ((FragmentMainBinding) this.requireBinding()).newFileTab.setOnClickListener(new ToolClickHandler(this, 2));
        ((FragmentMainBinding) this.requireBinding()).templateTab.setOnClickListener(new ToolClickHandler(this, 3));
        // Throws if initialize has not yet looked up the close icon, which fixes the call order
        // between the two methods.
        ImageView closeImage = this.closeSearchImageView;
        if (closeImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeSearchImageView");
            throw null;
        } else {
            closeImage.setOnClickListener(new ToolClickHandler(this, 4));
            ((FragmentMainBinding) this.requireBinding()).sortButton.setOnClickListener(new ToolClickHandler(this, 5));
            ((FragmentMainBinding) this.requireBinding()).actionButton.setOnClickListener(new ToolClickHandler(this, 6));
        }
    }

    // Maps the checked chip labels to document type codes and refilters the list.
    public final void updateDocTypes(List list, ChipGroup group) {
        // Collects every code first and only then replaces the view model's list, so a lookup that
        // throws midway leaves the previous selection untouched.
        ArrayList types = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The ids come from getCheckedChipIds, so each must be a Chip inside group; an id not
            // found there makes the cast or getText fail.
            View view = group.findViewById(((Number) iterator.next()).intValue());
            String label = ((Chip) view).getText().toString();
            int type;
            if (Intrinsics.areEqual(label, getString(R.string.word))) {
                type = 1;
            } else if (Intrinsics.areEqual(label, getString(R.string.pdf))) {
                type = 3;
            } else if (Intrinsics.areEqual(label, getString(R.string.others))) {
                type = 4;
            } else if (Intrinsics.areEqual(label, getString(R.string.excel))) {
                type = 2;
            } else if (Intrinsics.areEqual(label, getString(R.string.ppt))) {
                type = 6;
            } else if (Intrinsics.areEqual(label, getString(R.string.text_file))) {
                type = 5;
            } else {
                // A label matching none of the known strings maps to 0. The labels are compared
                // against localized strings, so the chip text must equal getString output exactly.
                type = 0;
            }
            types.add(Integer.valueOf(type));
        }
        DocConvertViewModel vm = getViewModel();
        ArrayList selectedTypes = vm.filterTypes;
        // The list is cleared and refilled in place rather than replaced, so anything holding the
        // same ArrayList sees the new types.
        selectedTypes.clear();
        selectedTypes.addAll(types);
        // Refilters with the query already stored in the view model, so changing chips keeps the
        // current search text. An empty checked list leaves selectedTypes empty before filtering.
        vm.search(vm.searchText);
    }

    /**
     * Resolved through the Lazy field each call; every caller in this class goes through here
     * rather than touching viewModel directly.
     */
    public final DocConvertViewModel getViewModel() {
        return (DocConvertViewModel) viewModel.getValue();
    }

    public final void handleBack() {
        // areEqual with Boolean.TRUE treats a null value as not converting. So the first back
        // press during a conversion only sets the flag to false, and a later press closes the
        // fragment through ExceptionHelper.
        if (Intrinsics.areEqual(getViewModel().convertingLive.getValue(), Boolean.TRUE)) {
            getViewModel().convertingLive.setValue(false);
        } else {
            ExceptionHelper.closeFragment(this);
        }
    }

    /**
     * Hides vlNewFile, shows vlTemplate, and gives the new-file tab the selected colour and the
     * template tab the unselected one; it reads the colour fields as they are when it is called.
     */
    public final void updateTemplateVisibility() {
        ViewUtils.setGone(((FragmentMainBinding) requireBinding()).vlNewFile);
        ViewUtils.setVisible(((FragmentMainBinding) requireBinding()).vlTemplate);
        ((FragmentMainBinding) requireBinding()).templateTab.setTextColor(unselectedTextColor);
        ((FragmentMainBinding) requireBinding()).newFileTab.setTextColor(selectedTextColor);
    }


    //===================== Listeners =====================

    @Override
    public final void setupListeners() {
        // Each LiveData change is passed through a LiveDataObserverAdapter to a
        // ToolbarActionHandler whose index, 3, 0 or 1, picks the reaction; converting and
        // secondary results are observed with this fragment as the lifecycle owner.
        getViewModel().convertingLive.observe(this, new LiveDataObserverAdapter(
                new ToolbarActionHandler(this, 3), 5));
        // hasDocLive is observed with this fragment as owner, so this observer stays active for the
        // fragment's lifecycle rather than the activity's.
        getViewModel().hasDocLive.observe(this, new LiveDataObserverAdapter(
                new ToolbarActionHandler(this, 0), 5));
        getViewModel().secondaryResultsLive.observe(this, new LiveDataObserverAdapter(
                new ToolbarActionHandler(this, 1), 5));
    }

}
