/*
 * A place on the device's own storage as an AppFile (type 1): a top-level location such as My
 * Documents or Download under a display name, or a file or folder inside one. Listing, copying,
 * renaming, deleting and existence checks work on the file system directly and report at once;
 * there is no remote side, so copyFromRemote has nothing to fetch and Logout nothing to end.
 */
package com.artifex.sonui;

import android.content.Context;

import com.artifex.solib.FileUtils;

import java.io.File;
import java.util.ArrayList;

import resources.ViewBindings;

class LocationItem extends AppFile
{
    public LocationItem()
    {
        type = 1;
    }

    public LocationItem(String path, String displayName)
    {
        this(new File(path));
        name = displayName;
        folder = true;
    }

    LocationItem(File file)
    {
        type = 1;
        path = file.getAbsolutePath();
        parentPath = file.getParent();
        name = file.getName();
        folder = file.isDirectory();
        modifiedTime = file.lastModified();
        size = file.isDirectory() ? 0 : file.length();
    }

    @Override
    public AppFile child(String childName)
    {
        return new LocationItem(new File(path, childName));
    }

    @Override
    public AppFile duplicate()
    {
        return AppFile.duplicateBase(this);
    }

    @Override
    public boolean isSameAs(AppFile other)
    {
        return other != null && other.getType() == type && path.equals(other.getPath());
    }

    /** Lists the folder's entries, leaving out hidden ones; null when the folder can't be read. */
    @Override
    public AppFile enumerateDir(EnumerateListener listener)
    {
        File[] files = new File(path).listFiles();
        ArrayList<AppFile> result = null;
        if (files != null) {
            result = new ArrayList<>();
            for (File f : files) {
                if (!f.getName().startsWith("."))
                    result.add(new LocationItem(f));
            }
        }
        listener.onEnumerated(result);
        return this;
    }

    @Override
    public boolean serviceAvailable()
    {
        return new File(path).exists();
    }

    @Override
    public boolean isCloud()
    {
        return false;
    }

    /** Puts the local copy given by setLocalPath at this entry's path. */
    @Override
    public void copyToRemote(Context context, AppFileListener listener)
    {
        boolean ok = localPath == null || localPath.equals(path) || FileUtils.copyFile(localPath, path, true);
        if (ok) {
            File f = new File(path);
            size = f.length();
            modifiedTime = f.lastModified();
        }
        listener.onResult(ok ? FileResult.Success : FileResult.Fail);
    }

    @Override
    public void copyFromRemote(Context context, AppFileListener listener)
    {
        listener.onResult(new File(path).exists() ? FileResult.Success : FileResult.Fail);
    }

    @Override
    public void rename(String newName, Context context, AppFileListener listener)
    {
        File from = new File(path);
        File to = new File(from.getParentFile(), newName);
        if (to.exists() || !from.renameTo(to)) {
            listener.onResult(FileResult.Fail);
            return;
        }
        path = to.getAbsolutePath();
        name = newName;
        listener.onResult(FileResult.Success);
    }

    @Override
    public void deleteFile(Context context, AppFileListener listener)
    {
        listener.onResult(new File(path).delete() ? FileResult.Success : FileResult.Fail);
    }

    @Override
    public void exists(ExistsListener existsListener)
    {
        existsListener.onExists(new File(path).exists());
    }

    @Override
    public void Logout(LogoutListener listener)
    {
        listener.onLogout();
    }

    @Override
    public int getFolderResourceId()
    {
        return ViewBindings.getDrawableId("sodk_editor_icon_folder");
    }

    @Override
    public String getDisplayPath()
    {
        return path;
    }

    /** fromStringBase has filled the fields already. */
    @Override
    public AppFile fromString(String s)
    {
        return this;
    }

    @Override
    public String toString()
    {
        return AppFile.toStringBase(this);
    }
}
