/*
 * Click handler for the sort and filter dialog, chosen by action. Actions 1 to 3 set the sort
 * type, 4 and 5 set the sort order, and 0 calls dismiss() without touching the filter. Any
 * other value hands the filter to the fragment's listener before calling dismiss(). Changes are made in
 * place on the fragment's single FileFilter2, so the filter that is finally delivered carries
 * every earlier selection.
 */
package app.ui.dialog;

import android.view.View;

import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final SortFilterFragment fragment;

    public FilterClickListener(SortFilterFragment sortFilterFragment, int action) {
        this.action = action;
        this.fragment = sortFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SortFilterFragment sortFilterFragment = this.fragment;
        switch (this.action) {
            case 0:
                sortFilterFragment.dismiss();
                return;
            case 1:
                FileFilter2 favoriteTimeFilter = sortFilterFragment.filter;
                // The filter must be set before any option is tapped. A null filter goes to j_2.l
                // and then to throw null, which raises NullPointerException.
                if (favoriteTimeFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
                SortType favoriteTime = SortType.FAVORITE_TIME;
                Intrinsics.checkNotNullParameter(favoriteTime, "<set-?>");
                favoriteTimeFilter.type = favoriteTime;
                // updateCheckedStates runs after each assignment, so the fragment's refresh always
                // reads the new value.
                sortFilterFragment.updateCheckedStates();
                return;
            case 2:
                FileFilter2 fileNameFilter = sortFilterFragment.filter;
                if (fileNameFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
                SortType fileName = SortType.FILE_NAME;
                Intrinsics.checkNotNullParameter(fileName, "<set-?>");
                fileNameFilter.type = fileName;
                sortFilterFragment.updateCheckedStates();
                return;
            case 3:
                FileFilter2 timeFilter = sortFilterFragment.filter;
                if (timeFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
                SortType time = SortType.TIME;
                Intrinsics.checkNotNullParameter(time, "<set-?>");
                timeFilter.type = time;
                sortFilterFragment.updateCheckedStates();
                return;
            case 4:
                FileFilter2 ascFilter = sortFilterFragment.filter;
                if (ascFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
                // Type and order are independent fields: tapping ascending after file name leaves
                // the type as FILE_NAME and sets sort to ASC.
                SortOrder ascending = SortOrder.ASC;
                Intrinsics.checkNotNullParameter(ascending, "<set-?>");
                ascFilter.sort = ascending;
                sortFilterFragment.updateCheckedStates();
                return;
            case 5:
                FileFilter2 descFilter = sortFilterFragment.filter;
                if (descFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
                SortOrder descending = SortOrder.DES;
                Intrinsics.checkNotNullParameter(descending, "<set-?>");
                descFilter.sort = descending;
                sortFilterFragment.updateCheckedStates();
                return;
            default:
                FilterChangeListener filterChangeListener = sortFilterFragment.listener;
                // With no listener the selection is not delivered, yet dismiss() still runs.
                // With a listener but no filter, the null check throws before delivery.
                if (filterChangeListener != null) {
                    FileFilter2 selectedFilter = sortFilterFragment.filter;
                    if (selectedFilter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filter");
                        throw null;
                    }
                    filterChangeListener.onFilterSelected(selectedFilter);
                }
                sortFilterFragment.dismiss();
                return;
        }
    }
}
