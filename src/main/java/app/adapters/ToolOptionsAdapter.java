/*
 * List adapter of the option screens. Kind 1 shows a tool's option labels (strings, layout
 * item_tool_option). Kind 2 shows the app languages (LanguageContent): flag, name and a mark on the
 * selected one; tapping a row selects it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base2.BindingAdapter;
import app.model.LanguageContent;

import com.zalvifen.fileviewer.documentreader.R;

public final class ToolOptionsAdapter extends BindingAdapter {
    public final int kind;

    /**
     * flag goes straight to BindingAdapter; this class keeps only kind.
     */
    public ToolOptionsAdapter(int flag, int kind) {
        super(flag);
        this.kind = kind;
    }

    @Override
    public ViewBinding inflateBinding(ViewGroup parent) {
        // Kind 1 inflates item_tool_option and every other kind inflates item_language. Attaching
        // is left to the RecyclerView because the last argument is false.
        View row = LayoutInflater.from(parent.getContext()).inflate(kind == 1 ? R.layout.item_tool_option : R.layout.item_language, parent, false);
        // The binding is a lambda whose only method returns the inflated row as its root, so rows
        // are reached by findViewById, not by generated fields.
        return () -> row;
    }

    @Override
    public void bindItem(ViewBinding binding, Object item, int pos, Context ctx) {
        View row = binding.getRoot();
        // For kind 1 the row root itself must be a TextView and the item must be a String.
        if (kind == 1) {
            ((TextView) row).setText((String) item);
            return;
        }
        // The name comes from the string resource when nameId is positive. Otherwise the locale
        // names its language in that same language, so a French locale shows "français".
        LanguageContent language = (LanguageContent) item;
        ((ImageView) row.findViewById(R.id.item_language_icon)).setImageResource(language.iconId);
        ((TextView) row.findViewById(R.id.item_language_name)).setText(language.nameId > 0
                ? ctx.getString(language.nameId) : language.locale.getDisplayLanguage(language.locale));
        ((RadioButton) row.findViewById(R.id.item_language_check)).setChecked(language.isSelected);
        // The listener is set again on each bind, so a recycled row always carries the language it
        // shows now.
        row.setOnClickListener(v -> {
            // Items are compared by identity: exactly the tapped language becomes selected and
            // every other one is cleared.
            for (Object other : items) {
                ((LanguageContent) other).isSelected = other == language;
            }
            // All rows are redrawn so that the radio button of the previous choice turns off.
            notifyDataSetChanged();
        });
    }
}
