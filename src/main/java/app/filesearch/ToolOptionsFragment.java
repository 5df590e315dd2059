/*
 * Shows the options for one tool. initialize reads the ToolFile passed under "bundle_tool_file"
 * and titles the screen with its name. It fills toolList with option labels chosen by matching
 * that name against known tool strings, then hands the list to a ToolOptionsAdapter on the
 * recycler view. observeData wires the back frame, action layout and action text to click
 * handlers. L reveals the action layout when the injected PrefsStore reports isGranted. sharedPref
 * is filled by ComponentFragmentBase.injectFragment during onAttach.
 */
package app.filesearch;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.base2.BindingAdapter;
import app.docs.list.TaskRunner;
import app.model.ToolFile;
import app.prefs.PrefsStore;
import app.adapters.ToolOptionsAdapter;
import util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentToolOptionsBinding;

public final class ToolOptionsFragment extends ComponentFragmentBase<FragmentToolOptionsBinding> {
    public ToolOptionsAdapter adapter;
    public PrefsStore sharedPref;
    public ToolFile toolFile;
    /**
     * Filled only by initialize, which clears it before appending to it.
     */
    public final ArrayList toolList = new ArrayList();

    @Override
    public final Object getBinding() {
        // i tracks the id being looked up, so the exception at the end names the first required
        // child that was missing.
        int i = 2131362019;
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built.
        View inflate = getLayoutInflater().inflate(2131558488, null, false);
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362019);
        if (frameLayout != null) {
            i = 2131362009;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362009);
            if (textView != null) {
                i = 2131362176;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362176);
                if (constraintLayout != null) {
                    i = 2131362422;
                    // Some children are only checked for presence and not kept in the binding, but
                    // their absence still fails here.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362422)) != null) {
                        i = 2131362474;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362474)) != null) {
                            i = 2131362476;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362476);
                            if (appCompatImageView != null) {
                                i = 2131362545;
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362545)) != null) {
                                    i = 2131362822;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362822);
                                    if (recyclerView != null) {
                                        i = 2131363216;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131363216)) != null) {
                                            i = 2131363251;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363251);
                                            if (textView2 != null) {
                                                // Reached only when every lookup succeeded; the
                                                // binding keeps the root plus the six children that
                                                // later code uses.
                                                return new FragmentToolOptionsBinding((ConstraintLayout) inflate, frameLayout, textView, constraintLayout, appCompatImageView, recyclerView, textView2);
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
        // Example: if the recycler view is absent, i holds its id at this point, and the message
        // gives that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initialize(Bundle bundle) {
        Bundle bundle2 = getArguments();
        // With no arguments, parcelable stays null and the check below throws, so the fragment
        // must be created with a ToolFile argument.
        Object parcelable = bundle2 != null ? bundle2.getParcelable("bundle_tool_file") : null;
        Intrinsics.checkNotNull(parcelable);
        this.toolFile = (ToolFile) parcelable;
        ViewUtils.prepareView(((FragmentToolOptionsBinding) requireBinding()).iconView);
        ConstraintLayout constraintLayout = ((FragmentToolOptionsBinding) requireBinding()).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        ViewUtils.applyStyle(constraintLayout, 2131100866, 2);
        TextView textView = ((FragmentToolOptionsBinding) requireBinding()).titleText;
        ToolFile toolFile3 = this.toolFile;
        if (toolFile3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolFile");
            throw null;
        }
        textView.setText(toolFile3.name);
        this.adapter = new ToolOptionsAdapter(3, 1);
        ToolFile toolFile4 = this.toolFile;
        if (toolFile4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolFile");
            throw null;
        }
        // The options shown depend on which tool was opened.
        String str = toolFile4.name;
        this.toolList.clear();
        // The match uses the localized display name, so toolFile.name must equal the same string
        // resource ToolMenuFragment used to build the ToolFile. A name matching none of the six
        // branches leaves toolList empty, and the recycler shows nothing.
        if (Intrinsics.areEqual(str, getString(2131952553))) {
            ArrayList arrayList = this.toolList;
            arrayList.add(getString(2131951819));
            arrayList.add(getString(2131951820));
        } else if (Intrinsics.areEqual(str, getString(2131952053))) {
            ArrayList arrayList2 = this.toolList;
            arrayList2.add(getString(2131951817));
            arrayList2.add(getString(2131951818));
            arrayList2.add(getString(2131951812));
        } else if (Intrinsics.areEqual(str, getString(2131952046))) {
            ArrayList arrayList3 = this.toolList;
            arrayList3.add(getString(2131951821));
            arrayList3.add(getString(2131951822));
        } else if (Intrinsics.areEqual(str, getString(2131952052))) {
            // This tool gets one option; every other matched tool gets two or three.
            this.toolList.add(getString(2131951825));
        } else if (Intrinsics.areEqual(str, getString(2131952051))) {
            ArrayList arrayList4 = this.toolList;
            arrayList4.add(getString(2131951823));
            arrayList4.add(getString(2131951824));
        } else if (Intrinsics.areEqual(str, getString(2131952603))) {
            ArrayList arrayList5 = this.toolList;
            arrayList5.add(getString(2131951815));
            arrayList5.add(getString(2131951816));
        }
        // Items are set on the adapter before it is attached to the recycler view.
        BindingAdapter toolOptionsAdapter = this.adapter;
        if (toolOptionsAdapter != null) {
            toolOptionsAdapter.setItems(this.toolList);
            RecyclerView recyclerView = ((FragmentToolOptionsBinding) requireBinding()).recyclerView;
            ToolOptionsAdapter toolOptionsAdapter2 = this.adapter;
            if (toolOptionsAdapter2 != null) {
                recyclerView.setAdapter(toolOptionsAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void observeData() {
        // The back frame runs a TaskRunner of kind 9; the action layout and action text get
        // NetworkClickHandler kinds 0 and 1, so the two views trigger different actions.
        setBackAction(((FragmentToolOptionsBinding) requireBinding()).backFrame, new TaskRunner(9, this));
        ViewUtils.setClickHandler(((FragmentToolOptionsBinding) requireBinding()).actionLayout, new NetworkClickHandler(this, 0));
        ViewUtils.setClickHandler(((FragmentToolOptionsBinding) requireBinding()).actionText, new NetworkClickHandler(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefsStore prefsStore = this.sharedPref;
        if (prefsStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        } else if (prefsStore.isGranted()) {
            ViewUtils.showView(((FragmentToolOptionsBinding) requireBinding()).actionLayout);
            ((FragmentToolOptionsBinding) requireBinding()).actionText.setText(getString(2131952134));
        }
    }

    @Override
    public final void setupListeners() {
    }
}
