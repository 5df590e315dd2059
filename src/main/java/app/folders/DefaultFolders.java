/*
 * Builds, once when the class loads, the fixed set of folder descriptors the app offers. Each is a
 * FolderFile with an icon, a title, a type, its accepted extensions and a folder path. The PDF and
 * text paths come from StorageDirs. The Word, Excel, PowerPoint, image and zip folders sit in
 * 43Converted subfolders of external storage, and ensureDirectory is called on each of them during
 * static initialization.
 */
package app.folders;

import android.os.Environment;

import com.zalvifen.fileviewer.documentreader.manipulation.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import java.io.File;
import java.util.ArrayList;

import app.storage.StorageDirs;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static members and is abstract, so it is used through its fields alone.
 */
public abstract class DefaultFolders {
    /**
     * The order here is PDF, Excel, PowerPoint, Word, text, image, zip, which differs from the
     * order in which the descriptors are built below.
     */
    public static final ArrayList allFolders;
    /**
     * The same instance as the last entry of allFolders, exposed on its own.
     */
    public static final FolderFile zipFolder;

    static {
        FolderFile.Type type = FolderFile.Type.PDF;
        // Extensions are lower-case and carry no dot, which is the form FolderFragment compares
        // against each file's extension.
        ArrayList pdfExtensions = CollectionsKt.arrayListOf("pdf");
        String path = StorageDirs.getPdfDir().getPath();
        FolderFile folderFile = new FolderFile(R.drawable.ic_files_folder_pdf, R.string.pdf_files, type, pdfExtensions, path, 0);
        FolderFile.Type type2 = FolderFile.Type.WORD;
        ArrayList wordExtensions = CollectionsKt.arrayListOf("doc", "docx");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file = new File(externalStorageDirectory, "43Converted/WordFiles");
        // ensureDir runs during static initialization, so the first access to this class already
        // touches external storage.
        StorageDirs.ensureDirectory(file);
        String path2 = file.getPath();
        FolderFile folderFile2 = new FolderFile(R.drawable.ic_files_folder_word, R.string.word_files, type2, wordExtensions, path2, 0);
        FolderFile.Type type3 = FolderFile.Type.EXCEL;
        ArrayList excelExtensions = CollectionsKt.arrayListOf("xlsx", "xls");
        File externalStorageDirectory2 = Environment.getExternalStorageDirectory();
        File file2 = new File(externalStorageDirectory2, "43Converted/ExcelFiles");
        StorageDirs.ensureDirectory(file2);
        String path3 = file2.getPath();
        FolderFile folderFile3 = new FolderFile(R.drawable.ic_files_folder_excel, R.string.excel_files, type3, excelExtensions, path3, 0);
        FolderFile.Type type4 = FolderFile.Type.POWERPOINT;
        ArrayList powerpointExtensions = CollectionsKt.arrayListOf("pptx", "ppt");
        File externalStorageDirectory3 = Environment.getExternalStorageDirectory();
        File file3 = new File(externalStorageDirectory3, "43Converted/PowerpointFiles");
        StorageDirs.ensureDirectory(file3);
        String path4 = file3.getPath();
        FolderFile folderFile4 = new FolderFile(R.drawable.ic_files_folder_ppt, R.string.powerpoint_files, type4, powerpointExtensions, path4, 0);
        FolderFile.Type type5 = FolderFile.Type.TXT;
        ArrayList txtExtensions = CollectionsKt.arrayListOf("txt");
        String path5 = StorageDirs.getTextDir().getPath();
        FolderFile folderFile5 = new FolderFile(R.drawable.ic_files_folder_text, R.string.txt_files, type5, txtExtensions, path5, 0);
        FolderFile.Type type6 = FolderFile.Type.IMAGE;
        // The image folder gets an empty extension list. In FolderFragment an empty list keeps
        // only subdirectories, so image files themselves do not match.
        ArrayList arrayList = new ArrayList();
        File externalStorageDirectory4 = Environment.getExternalStorageDirectory();
        File file4 = new File(externalStorageDirectory4, "43Converted/ImageFiles");
        StorageDirs.ensureDirectory(file4);
        String path6 = file4.getPath();
        FolderFile folderFile6 = new FolderFile(R.drawable.ic_files_folder_image, R.string.images, type6, arrayList, path6, 0);
        FolderFile.Type type7 = FolderFile.Type.ZIP;
        ArrayList zipExtensions = CollectionsKt.arrayListOf("zip");
        File externalStorageDirectory5 = Environment.getExternalStorageDirectory();
        File file5 = new File(externalStorageDirectory5, "43Converted/ZipFiles");
        StorageDirs.ensureDirectory(file5);
        String path7 = file5.getPath();
        FolderFile folderFile7 = new FolderFile(R.drawable.ic_files_folder_zip, R.string.zip_files, type7, zipExtensions, path7, 0);
        zipFolder = folderFile7;
        // Every descriptor passes 0 as its last constructor argument.
        allFolders = CollectionsKt.arrayListOf(folderFile, folderFile3, folderFile4, folderFile2, folderFile5, folderFile6, folderFile7);
    }
}
