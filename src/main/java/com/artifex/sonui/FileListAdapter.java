/*
 * Rows of the explorer's file list (layout sodk_explorer_list_item): the entry's icon and name, and
 * the swipe controls (share, rename, copy, delete, log out), whose buttons carry the row's item as
 * their tag for the explorer's onClickControl* handlers.
 */
package com.artifex.sonui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import resources.ViewBindings;

class FileListAdapter extends BaseAdapter
{
    /**
     * View ids of the swipe buttons inside each row. Each must exist in sodk_explorer_list_item,
     * or findViewById returns null and setTag below throws.
     */
    private static final String[] CONTROLS = {"control_share", "control_rename", "control_copy", "control_delete", "control_logout"};

    private final LayoutInflater inflater;
    /**
     * Passed to every row on each bind, so recycled rows follow this adapter's setting.
     */
    private final boolean useControls;
    private final ArrayList<FileListItem> items = new ArrayList<>();

    FileListAdapter(LayoutInflater inflater, boolean useControls)
    {
        this.inflater = inflater;
        this.useControls = useControls;
    }

    public void add(FileListItem item)
    {
        items.add(item);
        // Each add refreshes the list at once, so entries appear as they arrive.
        notifyDataSetChanged();
    }

    public void clear()
    {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Out-of-range positions, for example -1, give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast requires the root of the row layout to be a ChooseDocListItemView.
        ChooseDocListItemView row = (ChooseDocListItemView) (convertView != null ? convertView
                : inflater.inflate(ViewBindings.getLayoutId("sodk_explorer_list_item"), parent, false));
        FileListItem item = items.get(position);
        // Written on every bind, so the item's position matches the row it is shown in now, even
        // after recycling.
        item.position = position;
        row.setTag(item);
        row.setUseControls(useControls);
        // Closes the controls, so a recycled row that was swiped open shows closed for its new
        // item.
        row.hideControls();
        AppFile file = item.file;
        ImageView icon = row.findViewById(ViewBindings.getViewId("file_icon"));
        // Folders show their type's folder icon, files their own icon.
        icon.setImageResource(file.isDirectory() ? file.getFolderResourceId() : file.getIconId());
        ((TextView) row.findViewById(ViewBindings.getViewId("file_name"))).setText(file.getName());
        for (String id : CONTROLS)
            row.findViewById(ViewBindings.getViewId(id)).setTag(item);
        return row;
    }
}
