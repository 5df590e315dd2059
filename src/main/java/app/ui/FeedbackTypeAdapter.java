/*
 * Spinner adapter over ItemSelection entries. Both the closed view and the drop-down rows come
 * from bindView, so they look alike. The selected entry is tinted with the primary colour and
 * every other entry is shown in white.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.setting.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemSelection;

public final class FeedbackTypeAdapter extends ArrayAdapter {
  public final List items;

  public FeedbackTypeAdapter(FeedbackActivity feedbackActivity, ArrayList arrayList) {
    super(feedbackActivity, 0, arrayList);
    Intrinsics.checkNotNullParameter(arrayList, "objects");

    // The same list object is held here and by the superclass.
    this.items = arrayList;
  }

  public final View bindView(int i, View view, ViewGroup viewGroup) {
    ItemSelection itemSelection = (ItemSelection)this.getItem(i);
    // A recycled row is reused as it is and is inflated only when none is passed. Every row is
    // rebound, so the colour is set in both branches; otherwise a recycled row would keep the
    // previous entry's colour.
    if (view == null) {
      view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_spinner_feedback_item, viewGroup, false);
    }
    if (itemSelection != null) {
      TextView textView = view.findViewById(R.id.name);
      textView.setText(itemSelection.name);
      if (itemSelection.selected) {
        textView.setTextColor(this.getContext().getColor(R.color.colorPrimary));
      } else {
        textView.setTextColor(this.getContext().getColor(R.color.white));
      }
    }
    Intrinsics.checkNotNull(view);
    return view;
  }

  /**
   * Marks the entry at position as the selected one and every other entry as not selected.
   */
  public final void setSpinnerSelected(int position) {
    for (int i = 0; i < items.size(); i++) {
      ((ItemSelection) items.get(i)).selected = i == position;
    }
    notifyDataSetChanged();
  }

  @Override
  public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    return this.bindView(i, view, viewGroup);
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    return this.bindView(i, view, viewGroup);
  }
}
