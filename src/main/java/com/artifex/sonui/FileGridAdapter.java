/*
 * Tiles of the explorer's create-new, template and recent grids (layout sodk_file_grid_item): the
 * thumbnail (an asset for templates, a file for recent documents; the document type's icon when
 * it can't be read) above the name.
 */
package com.artifex.sonui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.artifex.sonui.editor.Utilities;

import java.io.InputStream;

import resources.ViewBindings;

/**
 * One tile per array entry. Positions and ids are array indexes.
 */
class FileGridAdapter extends BaseAdapter
{
    private final Context context;
    /**
     * Fixed at construction; the adapter never adds to or removes from it.
     */
    private final FileNameMapping[] items;
    private final int textColor;

    FileGridAdapter(Context context, FileNameMapping[] items, int textColor)
    {
        this.context = context;
        this.items = items;
        this.textColor = textColor;
    }

    @Override
    public int getCount()
    {
        return items.length;
    }

    @Override
    public Object getItem(int position)
    {
        return items[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * A leading "/" marks an absolute file path, as used by recent documents; anything else is an
     * asset name, as used by templates. Returns null for no thumbnail, or when decoding fails.
     */
    private Bitmap thumbnail(String thumb)
    {
        if (thumb == null)
            return null;
        if (thumb.startsWith("/"))
            return BitmapFactory.decodeFile(thumb);
        // try-with-resources closes the asset stream. Any exception, such as a missing asset,
        // gives null, so the tile falls back to the type icon.
        try (InputStream in = context.getAssets().open(thumb)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled tile is reused as is; every view on it is set again below, so nothing from
        // its previous item shows.
        View tile = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(ViewBindings.getLayoutId("sodk_file_grid_item"), parent, false);
        FileNameMapping item = items[position];
        ImageView image = tile.findViewById(ViewBindings.getViewId("file_grid_thumbnail"));
        Bitmap bm = thumbnail(item.thumbnail);
        if (bm != null)
            image.setImageBitmap(bm);
        else
            image.setImageResource(Utilities.iconForDocType(item.displayName));
        TextView text = tile.findViewById(ViewBindings.getViewId("file_grid_name"));
        text.setText(item.displayName);
        // Set on each bind so recycled tiles keep the colour given to this adapter.
        text.setTextColor(textColor);
        return tile;
    }
}
