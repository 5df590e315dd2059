/*
 * Type chip listener of FileSearchFragment (kind 24): when a chip is checked or unchecked, the
 * document types of the checked chips become the search filter again.
 */
package callbacks;

import android.widget.CompoundButton;

import app.filesearch.FileSearchFragment;

import com.google.android.material.chip.ChipGroup;

public final class CheckedStateHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final FileSearchFragment fragment;

    public CheckedStateHandler(int kind, FileSearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ChipGroup group = (ChipGroup) button.getParent();
        fragment.updateDocTypes(group.getCheckedChipIds(), group);
    }
}
