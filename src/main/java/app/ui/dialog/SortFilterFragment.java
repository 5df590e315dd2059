/*
 * Dialog for picking the sort field and direction of the FileFilter2 passed in the fragment
 * arguments. createView inflates the layout and binds its views, and bindListeners then gives each
 * view a FilterClickListener chosen by index. onViewCreated reads the filter and a favorite flag
 * from the arguments, then calls updateCheckedStates to mirror the filter in the radio buttons.
 * onAttach stores the change listener, taken from the host activity or else from the parent
 * fragment. The filter field is shared state and must be set before updateCheckedStates runs.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.base2.BindingDialogFragment;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;
import app.ui.binding.SortFilterBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import util.ViewUtils;

public final class SortFilterFragment extends BindingDialogFragment<SortFilterBinding> {
    public FilterChangeListener listener;
    public FileFilter2 filter;
    /**
     * Always true, and shouldRetainInstance returns it unchanged.
     */
    public final boolean retainInstance = true;

    @Override
    public final boolean isFullScreen() {
        return retainInstance;
    }

    @Override
    public final SortFilterBinding getBinding() {
        // Inflated with no parent, and the root view is cast to FrameLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(2131558602, null, false);
        // Before each lookup, id is set to the view being looked up. When a lookup returns null,
        // id still names that view. For example, if the third lookup fails, id keeps that value
        // and the exception below reports its resource name.
        int id = 2131362020;
        FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362020);
        if (containerLayout != null) {
            id = 2131362048;
            TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131362048);
            if (actionText != null) {
                id = 2131362811;
                RadioButton ascendingButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362811);
                if (ascendingButton != null) {
                    id = 2131362813;
                    RadioButton descendingButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362813);
                    if (descendingButton != null) {
                        id = 2131362814;
                        RadioButton favoriteTimeButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362814);
                        if (favoriteTimeButton != null) {
                            id = 2131362815;
                            RadioButton fileNameButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362815);
                            if (fileNameButton != null) {
                                id = 2131362816;
                                RadioButton timeButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362816);
                                if (timeButton != null) {
                                    // Reached only when all six child lookups returned a view.
                                    return new SortFilterBinding((FrameLayout) view, containerLayout, actionText,
                                            ascendingButton, descendingButton, favoriteTimeButton, fileNameButton,
                                            timeButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, because the nested checks stop at the first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // The int passed to each FilterClickListener selects its action, so each view's number
        // must match the cases that class handles.
        ((SortFilterBinding) requireBinding()).containerLayout.setOnClickListener(new FilterClickListener(this, 0));
        ((SortFilterBinding) requireBinding()).radioFavoriteTime.setOnClickListener(new FilterClickListener(this, 1));
        ((SortFilterBinding) requireBinding()).radioFileName.setOnClickListener(new FilterClickListener(this, 2));
        ((SortFilterBinding) requireBinding()).radioTime.setOnClickListener(new FilterClickListener(this, 3));
        ((SortFilterBinding) requireBinding()).radioAscending.setOnClickListener(new FilterClickListener(this, 4));
        ((SortFilterBinding) requireBinding()).radioDescending.setOnClickListener(new FilterClickListener(this, 5));
        ((SortFilterBinding) requireBinding()).actionText.setOnClickListener(new FilterClickListener(this, 6));
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {
        // If there are no arguments, or the "filter_bundle" entry is missing, fileFilter is null
        // when it is passed to checkNotNull.
        Bundle b = getArguments();
        Boolean b2 = null;
        FileFilter2 fileFilter;
        if (b != null) {
            fileFilter = (FileFilter2) b.getParcelable("filter_bundle");
        } else {
            fileFilter = null;
        }
        Intrinsics.checkNotNull(fileFilter);
        filter = fileFilter;
        BaseBundle b3 = getArguments();
        if (b3 != null) {
            // Bundle.getBoolean returns false for an absent key, so b2 stays null only when there
            // are no arguments at all.
            b2 = b3.getBoolean("is_fav_bundle");
        }
        Intrinsics.checkNotNull(b2);
        // The favorite time option is visible only when the flag is true. Its checked state is
        // still set below either way.
        if (b2) {
            ViewUtils.show(((SortFilterBinding) requireBinding()).radioFavoriteTime);
        } else {
            ViewUtils.hide(((SortFilterBinding) requireBinding()).radioFavoriteTime);
        }
        updateCheckedStates();
    }

    /**
     * Checks each button whose value equals the filter's sort order or sort type and unchecks all
     * the others. filter must be non-null. For example, ASC with TIME checks the ascending and
     * time buttons and clears descending, file name and favorite time.
     */
    public final void updateCheckedStates() {
        CompoundButton ascendingButton = ((SortFilterBinding) requireBinding()).radioAscending;
        ascendingButton.setChecked(filter.sort == SortOrder.ASC);
        CompoundButton descendingButton = ((SortFilterBinding) requireBinding()).radioDescending;
        descendingButton.setChecked(filter.sort == SortOrder.DES);
        CompoundButton fileNameButton = ((SortFilterBinding) requireBinding()).radioFileName;
        fileNameButton.setChecked(filter.type == SortType.FILE_NAME);
        CompoundButton timeButton = ((SortFilterBinding) requireBinding()).radioTime;
        timeButton.setChecked(filter.type == SortType.TIME);
        CompoundButton favoriteTimeButton = ((SortFilterBinding) requireBinding()).radioFavoriteTime;
        favoriteTimeButton.setChecked(filter.type == SortType.FAVORITE_TIME);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // Tries the host context as the listener first and returns as soon as the cast
            // succeeds.
            listener = (FilterChangeListener) context;
            return;
        } catch (final Exception ignored) {
        }
        // Falls back to the parent fragment. If that also fails, the stack trace is printed and
        // listener keeps its previous value, which may be null.
        try {
            final Object listenerObj = requireParentFragment();
            listener = (FilterChangeListener) listenerObj;
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void observeData() {
    }
}
