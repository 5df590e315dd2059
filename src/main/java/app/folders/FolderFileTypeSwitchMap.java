/*
 * Lookup from FolderFile.Type ordinal to switch case, numbering PDF, WORD, EXCEL, POWERPOINT, TXT,
 * IMAGE and ZIP from 1 to 7 in that order; any other constant keeps 0.
 */
package app.folders;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

// Switch indices for the FolderFile.Type constants.
public abstract class FolderFileTypeSwitchMap {
   public static final int[] $SwitchMap$com$alldocument$fileviewer$documentreader$manipulation$model$FolderFile$Type;

   static {
      // The table is filled in a local array and published once at the end, so the static field is
      // assigned a single complete table; each guarded entry stays 0 if its constant is absent at
      // runtime.
      int[] indices = new int[FolderFile.Type.values().length];
      try {
         indices[FolderFile.Type.PDF.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         indices[FolderFile.Type.WORD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         indices[FolderFile.Type.EXCEL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         indices[FolderFile.Type.POWERPOINT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         indices[FolderFile.Type.TXT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         indices[FolderFile.Type.IMAGE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         indices[FolderFile.Type.ZIP.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$alldocument$fileviewer$documentreader$manipulation$model$FolderFile$Type = indices;
   }
}
