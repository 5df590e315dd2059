/*
 * Routes ViewPager2 page events to one screen-specific target chosen by the type code, or fans
 * them out to a list of other callbacks. Types 0 to 6 each cast the target to one screen:
 * DetailActivity, SearchFragment, CreateFileActivity, MainDocumentActivity, ToolFileActivity,
 * DialogFragmentHost or FileSearchFragment. They react only to page selection, mostly by restyling
 * a two-tab header or syncing another control to the new index. Type 7 calls c(false) on its
 * target. Type 8, built by the no-argument constructor, forwards all three events in list order to
 * every registered callback.
 */
package app.coroutines;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import app.feature.tool.DialogFragmentHost;
import app.filesearch.FileSearchFragment;
import util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.DialogFragmentBinding;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.ToolFileBinding;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Both type and target are fixed at construction, and type decides the class target is cast
     * to, so a mismatched pair fails with ClassCastException on the first event.
     */
    public final int type;
    public final Object target;

    public PageChangeDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        int i2 = this.type;
        Object obj = this.target;
        // Only types 7 and 8 react to scroll-state changes; every other type ignores them.
        switch (i2) {
            case 7:
                throw new IllegalStateException("Not implemented");
            case 8:
                try {
                    ArrayList callbacks = (ArrayList) obj;
                    // Size is read once before the loop, so a callback appended during dispatch is
                    // not called in this round.
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // A ConcurrentModificationException raised inside the loop is rethrown as
                    // IllegalStateException with this message; the same wrapping appears in all
                    // three dispatch loops.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        Object obj = this.target;
        // Scroll offsets are only forwarded by the composite type 8; all other types ignore them.
        switch (this.type) {
            case 8:
                try {
                    ArrayList callbacks = (ArrayList) obj;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.type;
        int index = 0;
        Object obj = this.target;
        switch (i2) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) obj;
                int tabColorDisabled = DetailActivity.ZERO_INDEX;
                // The selected page index becomes the sort option value, so selecting page 2
                // stores 2.
                detailActivity.getViewModel().sortOption.setValue(Integer.valueOf(i));
                return;
            // The selected index is passed straight to applyFilterForTab.
            case 1:
                ((SearchFragment) obj).applyFilterForTab(i);
                return;
            case 2:
                CreateFileActivity createFileActivity = (CreateFileActivity) obj;
                // Page 0 shows the left tab and page 1 the right tab; any other page changes
                // nothing.
                if (i != 0) {
                    if (i == 1) {
                        int tabColorDisabled2 = CreateFileActivity.DEFAULT_TAB;
                        createFileActivity.showRightTab();
                        return;
                    }
                    return;
                }
                int tabColorDisabled3 = CreateFileActivity.DEFAULT_TAB;
                createFileActivity.showLeftTab();
                return;
            case 3:
                MainDocumentActivity mainDocumentActivity = (MainDocumentActivity) obj;
                int tabColorDisabled4 = MainDocumentActivity.DEFAULT_TAB_INDEX;
                mainDocumentActivity.getViewModel();
                // A pending true refreshFlag is reset to false on every page change, before the
                // navigation item is chosen.
                if (Intrinsics.areEqual(mainDocumentActivity.getViewModel().refreshFlag.getValue(), Boolean.TRUE)) {
                    mainDocumentActivity.getViewModel().refreshFlag.setValue(Boolean.FALSE);
                }
                // Keep the bottom navigation in sync with the selected page
                if (i != 0) {
                    // Pages 0 to 3 each select a different bottom navigation item; pages beyond 3
                    // leave the selection unchanged.
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                ((MainPagerBinding) mainDocumentActivity.getBinding2()).navigationView.setSelectedItemId(2131362681);
                                return;
                            }
                            return;
                        }
                        ((MainPagerBinding) mainDocumentActivity.getBinding2()).navigationView.setSelectedItemId(2131362683);
                        return;
                    }
                    ((MainPagerBinding) mainDocumentActivity.getBinding2()).navigationView.setSelectedItemId(2131362682);
                    return;
                }
                ((MainPagerBinding) mainDocumentActivity.getBinding2()).navigationView.setSelectedItemId(2131362680);
                return;
            case 4:
                ToolFileActivity toolFileActivity = (ToolFileActivity) obj;
                // Page 1 makes the first indicator invisible, shows the second, and sets
                // titleFirst to textColorNormal and titleSecond to textColorSelected; page 0 is
                // handled by updateTextColors, and other pages do nothing.
                if (i != 0) {
                    if (i == 1) {
                        ViewUtils.invisible(((ToolFileBinding) toolFileActivity.getBinding2()).vl1);
                        ViewUtils.show(((ToolFileBinding) toolFileActivity.getBinding2()).vl2);
                        ((ToolFileBinding) toolFileActivity.getBinding2()).normalText.setTextColor(toolFileActivity.textColorNormal);
                        ((ToolFileBinding) toolFileActivity.getBinding2()).selectedText.setTextColor(toolFileActivity.textColorSelected);
                        return;
                    }
                    return;
                }
                toolFileActivity.updateTextColors();
                return;
            case 5:
                DialogFragmentHost dialogFragmentHost = (DialogFragmentHost) obj;
                // Page 1 hides vl1, shows vl2 and gives the second title the selected colour and
                // the first the unselected one; page 0 defers to updateVisibility, and other pages
                // do nothing.
                if (i != 0) {
                    if (i == 1) {
                        View vl1 = ((DialogFragmentBinding) dialogFragmentHost.requireBinding()).vl1;
                        Intrinsics.checkNotNullExpressionValue(vl1, "vl1");
                        ViewUtils.invisible(vl1);
                        View vl2 = ((DialogFragmentBinding) dialogFragmentHost.requireBinding()).vl2;
                        Intrinsics.checkNotNullExpressionValue(vl2, "vl2");
                        ViewUtils.show(vl2);
                        ((DialogFragmentBinding) dialogFragmentHost.requireBinding()).titleFirst.setTextColor(dialogFragmentHost.unselectedTextColor);
                        ((DialogFragmentBinding) dialogFragmentHost.requireBinding()).titleSecond.setTextColor(dialogFragmentHost.selectedTextColor);
                        return;
                    }
                    return;
                }
                dialogFragmentHost.updateVisibility();
                return;
            case 6:
                FileSearchFragment fileSearchFragment = (FileSearchFragment) obj;
                // Same two-tab pattern as above: page 1 moves the marker from vlNewFile to
                // vlTemplate and swaps the text colours, while page 0 calls
                // updateTemplateVisibility.
                if (i != 0) {
                    if (i == 1) {
                        View vlNewFile = ((FragmentMainBinding) fileSearchFragment.requireBinding()).vlNewFile;
                        Intrinsics.checkNotNullExpressionValue(vlNewFile, "vlNewFile");
                        ViewUtils.invisible(vlNewFile);
                        View vlTemplate = ((FragmentMainBinding) fileSearchFragment.requireBinding()).vlTemplate;
                        Intrinsics.checkNotNullExpressionValue(vlTemplate, "vlTemplate");
                        ViewUtils.show(vlTemplate);
                        ((FragmentMainBinding) fileSearchFragment.requireBinding()).newFileTab.setTextColor(fileSearchFragment.unselectedTextColor);
                        ((FragmentMainBinding) fileSearchFragment.requireBinding()).templateTab.setTextColor(fileSearchFragment.selectedTextColor);
                        return;
                    }
                    return;
                }
                fileSearchFragment.updateTemplateVisibility();
                return;
            // Type 7 makes the same c(false) call on selection as on scroll-state changes.
            case 7:
                throw new IllegalStateException("Not implemented");
            default:
                // Reached by type 8 and by any code above 8, both of which treat target as the
                // callback list.
                try {
                    ArrayList callbacks = (ArrayList) obj;
                    int size = callbacks.size();
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    // Composite callback that forwards every event to the registered callbacks
    public PageChangeDispatcher() {
        // The list starts empty with room for three entries, so events do nothing until callbacks
        // are added to it.
        this.type = 8;
        this.target = new ArrayList(3);
    }
}
