/*
 * The folder picker of ChoosePathActivity: the folder shown, a list of its sub-folders (".." goes
 * up), and a field for the file name. Starts in My Documents. The field shows the given name
 * without its last extension, which the save-as handlers add back to the typed name.
 */
package com.artifex.sonui;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.artifex.solib.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Navigation is local only: each tap replaces the current folder and rebuilds the list from the
 * file system.
 */
public class FileBrowser extends LinearLayout
{
    private final TextView folderText;
    private final ListView folderList;
    private final EditText nameText;
    /**
     * Backs the list adapter, so a row position is an index here. When the folder has a parent,
     * ".." sits at index 0.
     */
    private final ArrayList<String> names = new ArrayList<>();
    /**
     * The folder currently shown; only setFolder changes it.
     */
    private File folder;

    public FileBrowser(Context context, String fileName)
    {
        super(context);
        setOrientation(VERTICAL);
        folderText = new TextView(context);
        nameText = new EditText(context);
        nameText.setSingleLine(true);
        if (fileName != null) {
            // Cuts at the last dot only when it is not the first character. "report.v2.docx"
            // becomes "report.v2", while ".profile" stays whole.
            int dot = fileName.lastIndexOf('.');
            nameText.setText(dot > 0 ? fileName.substring(0, dot) : fileName);
        }
        folderList = new ListView(context);
        addView(folderText);
        addView(nameText);
        addView(folderList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        folderList.setOnItemClickListener((parent, view, position, id) -> {
            String name = names.get(position);
            // Taking the parent is non-null here because setFolder adds ".." only when a parent
            // exists.
            setFolder(name.equals("..") ? folder.getParentFile() : new File(folder, name));
        });
        File docs = FileUtils.getDocumentsDir(context);
        // Creates My Documents if needed, so the first listing has a folder to read. If creation
        // fails, listFiles returns null and only ".." shows.
        docs.mkdirs();
        setFolder(docs);
    }

    public void setFolder(File dir)
    {
        folder = dir;
        folderText.setText(dir.getAbsolutePath());
        names.clear();
        // listFiles returns null for an unreadable folder; the list then holds at most "..".
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() && !f.getName().startsWith("."))
                    names.add(f.getName());
            }
        }
        // Sorts before ".." is inserted, so ".." stays first whatever the names are.
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        if (dir.getParentFile() != null)
            names.add(0, "..");
        folderList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public String getFileName()
    {
        // The raw typed text, with no extension added; it may be empty.
        return nameText.getText().toString();
    }

    public AppFile getFolderAppFile()
    {
        // LocationItem reads the folder's path and attributes at the moment of this call.
        return new LocationItem(folder);
    }
}
