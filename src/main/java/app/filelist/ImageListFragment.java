/*
 * Screen that lists one folder's files as selectable images and lets the user share them or save
 * copies. Its arguments name the folder and an output name. setupListeners turns the folder's
 * sorted files into ImageItems, hands them to a SearchFileAdapter and wires ActionClickHandler
 * instances for tap, share and save. updateButtonState keeps the share and save buttons and the
 * select text in step with the adapter's selection, and G deletes the folder.
 */
package app.filelist;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SearchFileAdapter;
import app.base2.BindingAdapter;
import app.docs.list.FileActionHandler;
import app.docs.list.TaskRunner;
import androidx.viewbinding.ViewBindings;
import app.model.ImageItem;
import detail.DocComparator;
import app.ui.binding.ImageListBinding;
import app.ui.dialog.ClickDispatcher;
import util.ViewUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageListFragment extends BaseHiltFragment<ImageListBinding> {
	/**
	 * Required: setupListeners fails without the bundle_name_file argument. The save action uses
	 * it to name the output folder.
	 */
	public String outputName;
	/**
	 * Stays null when no bundle_image_file argument was given, which leaves the list empty.
	 */
	public File directory;
	public SearchFileAdapter adapter;
	public final ArrayList items;
	
	public ImageListFragment() {
		super();
		this.items = new ArrayList();
	}
	
	@Override
	public final Object getBinding() {
		final View inflate = this.getLayoutInflater().inflate(2131558494, null, false);
		// id always holds the view currently being looked up, so a failed lookup names the first
		// missing view and later views are not checked.
		int id = 2131362019;
		final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362019);
		if (frameLayout != null) {
			id = 2131362009;
			// Some views must exist in the layout even though the binding does not keep them.
			if (ViewBindings.findChildViewById(inflate, 2131362009) != null) {
				id = 2131362476;
				if (ViewBindings.findChildViewById(inflate, 2131362476) != null) {
					id = 2131362545;
					final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362545);
					if (linearLayout != null) {
						id = 2131362822;
						final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362822);
						if (recyclerView != null) {
							id = 2131363219;
							if (ViewBindings.findChildViewById(inflate, 2131363219) != null) {
								id = 2131363243;
								final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363243);
								if (textView != null) {
									id = 2131363246;
									final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363246);
									if (textView2 != null) {
										id = 2131363247;
										final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363247);
										if (textView3 != null) {
											id = 2131363251;
											final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363251);
											if (textView4 != null) {
												return new ImageListBinding((ConstraintLayout) inflate, frameLayout, linearLayout, recyclerView, textView, textView2, textView3, textView4);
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
		final String resourceName = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public final void observeData() {
		// Back uses TaskRunner code 10, share and save use ActionClickHandler types 1 and 2, and
		// select uses ClickDispatcher code 15.
		this.setBackAction(this.binding().backLayout, new TaskRunner(10, this));
		ViewUtils.setClickAction(this.binding().shareText, new ActionClickHandler(this, 1));
		ViewUtils.setClickAction(this.binding().saveText, new ActionClickHandler(this, 2));
		this.binding().selectText.setOnClickListener(new ClickDispatcher(15, this));
	}
	
	@Override
	public final void initialize(final Bundle bundle) {
		final BaseBundle arguments = this.getArguments();
		if (arguments != null) {
			final String imagePath = arguments.getString("bundle_image_file");
			if (imagePath != null) {
				this.directory = new File(imagePath);
			}
		}
		final BaseBundle arguments2 = this.getArguments();
		String string;
		if (arguments2 != null) {
			string = arguments2.getString("bundle_name_file");
		}
		else {
			string = null;
		}
		// Throws if the arguments are absent or lack bundle_name_file, so the fragment cannot
		// start without a name.
		Intrinsics.checkNotNull(string);
		this.outputName = string;
		this.binding().titleText.setText(this.getString(2131952134));
		// Night mode uses a different background colour
		if ((this.getResources().getConfiguration().uiMode & 0x30) == 32) {
			this.binding().containerLayout.setBackgroundColor(this.requireActivity().getColor(2131100317));
		}
		else {
			this.binding().containerLayout.setBackgroundColor(this.requireActivity().getColor(2131099707));
		}
		// Type 0 handles taps on single items.
		final ActionClickHandler actionClickHandler = new ActionClickHandler(this, 0);
		this.adapter = new SearchFileAdapter(actionClickHandler);
		final File directory = this.directory;
		final ArrayList list = this.items;
		if (directory != null) {
			// listFiles returns null when the path is not a readable directory; the list then
			// stays empty.
			final File[] listFiles = directory.listFiles();
			if (listFiles != null) {
				// Files are sorted with DocComparator and numbered from 0 in that order, e.g.
				// three files give ImageItems 0, 1 and 2. These ids later become the copy file
				// names when saving.
				final Iterator iterator = ArraysKt.sortedWith(listFiles, new DocComparator(21)).iterator();
				int index = 0;
				while (iterator.hasNext()) {
					final Object next = iterator.next();
					final int nextIndex = index + 1;
					// index turns negative only after passing Integer.MAX_VALUE, which throws
					// instead of reusing an id.
					if (index < 0) {
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
					final String path = ((File) next).getPath();
					Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
					list.add(new ImageItem(index, path));
					index = nextIndex;
				}
			}
		}
		final BindingAdapter bindingAdapter = this.adapter;
		if (bindingAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		bindingAdapter.setItems(list);
		final RecyclerView recyclerView = this.binding().recycler;
		final SearchFileAdapter searchFileAdapter = this.adapter;
		if (searchFileAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		recyclerView.setAdapter(searchFileAdapter);
		// Called once the adapter is attached so the buttons and select text start out matching
		// the current selection.
		this.updateButtonState();
		final BindingAdapter bindingAdapter2 = this.adapter;
		if (bindingAdapter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		bindingAdapter2.binder = new FileActionHandler(10, this);
	}
	
	@Override
	public final void setupListeners() {
	}
	
	@Override
	public final void onDestroy() {
		final File directory = this.directory;
		if (directory != null) {
			// File.delete removes a directory only when it is empty, so a folder that still holds
			// files is kept.
			directory.delete();
		}
		super.onDestroy();
	}
	
	/**
	 * The binding typed as this screen's layout.
	 */
	private ImageListBinding binding() {
		return (ImageListBinding) this.requireBinding();
	}

	public final void updateButtonState() {
		final SearchFileAdapter adapter = this.adapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		final int size = adapter.selectedItems().size();
		boolean enabled = true;
		// With no selection both actions are disabled and dimmed to 0.3 alpha; any selection
		// restores full opacity.
		if (size == 0) {
			this.binding().saveText.setEnabled(false);
			this.binding().shareText.setEnabled(false);
			this.binding().saveText.setAlpha(0.3F);
			this.binding().shareText.setAlpha(0.3F);
		}
		else {
			this.binding().saveText.setEnabled(true);
			this.binding().shareText.setEnabled(true);
			this.binding().saveText.setAlpha(1.0F);
			this.binding().shareText.setAlpha(1.0F);
		}
		final SearchFileAdapter adapter2 = this.adapter;
		if (adapter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		final List adapterItems = adapter2.items;
		// enabled stays true when every item is selected
		allSelected: {
			// An empty list skips the loop and also leaves enabled true. Example: items [selected,
			// unselected] pass the first item, stop at the second and set enabled false.
			if (adapterItems == null || !adapterItems.isEmpty()) {
				final Iterator iterator = adapterItems.iterator();
				do {
					if (!iterator.hasNext()) {
						break allSelected;
					}
				} while (((ImageItem) iterator.next()).isSelect);
				enabled = false;
			}
		}
		// altLayout and the select text both follow enabled, choosing between two string
		// resources.
		adapter2.altLayout = enabled;
		if (enabled) {
			this.binding().selectText.setText(this.getString(2131952572));
			return;
		}
		this.binding().selectText.setText(this.getString(2131951661));
	}
}
