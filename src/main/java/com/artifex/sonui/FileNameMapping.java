/*
 * One tile of the explorer's grids: a bundled template asset (its asset name, thumbnail asset,
 * the name shown, and the name a copy is saved under), or a recent document (its name, thumbnail
 * file, display path and entry).
 */
package com.artifex.sonui;

class FileNameMapping
{
    /** Asset name of a template, or the file name of a recent document. */
    final String name;
    /** The name as it comes out of the assets; save-as looks it up. */
    final String originalName;
    /** The name that a copy of the template is saved under. */
    final String mappedName;
    /** Thumbnail: an asset name for templates, a file path for recent documents. */
    final String thumbnail;
    final String displayName;
    private final String externalPath;
    final AppFile file;

    FileNameMapping(String name, String thumbnail, String displayName)
    {
        this(name, thumbnail, displayName, displayName);
    }

    FileNameMapping(String name, String thumbnail, String displayName, String mappedName)
    {
        this.name = name;
        this.originalName = name;
        this.thumbnail = thumbnail;
        this.displayName = displayName;
        this.mappedName = mappedName;
        this.externalPath = null;
        this.file = null;
    }

    FileNameMapping(String name, String thumbnail, String displayName, String externalPath, AppFile file)
    {
        this.name = name;
        this.originalName = name;
        this.thumbnail = thumbnail;
        this.displayName = displayName;
        this.mappedName = displayName;
        this.externalPath = externalPath;
        this.file = file;
    }

    /** Where a recent document lives. */
    String externalPath()
    {
        return externalPath;
    }
}
