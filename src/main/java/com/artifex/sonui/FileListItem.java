/*
 * One row of the explorer's file list: the entry it shows and its row position, which the row's
 * tap hands back to the list.
 */
package com.artifex.sonui;

class FileListItem
{
    final AppFile file;
    int position;

    FileListItem(AppFile file)
    {
        this.file = file;
    }
}
