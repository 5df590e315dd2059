/*
 * The app's output folders under external storage (43Converted/...), made on demand, and names
 * for new output files in them that no existing file takes.
 */
@file:JvmName("StorageDirs")

package app.storage

import android.os.Environment
import java.io.File

/** Makes the folder; a writable file standing in its place is replaced by a folder. */
fun File.ensureDirectory() {
    if (!exists()) {
        mkdirs()
    } else if (!isDirectory && canWrite()) {
        delete()
        mkdirs()
    }
}

private fun outputDir(name: String): File =
    File(Environment.getExternalStorageDirectory(), "43Converted/$name").apply { ensureDirectory() }

/** Compressed and converted PDFs; the PDF folder of the tools screen. */
@JvmName("getPdfDir")
fun documentsDir(): File = outputDir("PdfFiles")

@JvmName("getTextDir")
fun textDir(): File = outputDir("TextFiles")

/** A path in this folder that does not exist yet: name.ext, else name (1).ext, name (2).ext and so on. */
fun File.createOutputFile(name: String, extension: String?): File {
    val suffix = if (extension.isNullOrEmpty()) "" else ".$extension"
    var file = File(this, name + suffix)
    var n = 1
    while (file.exists()) {
        file = File(this, "$name (${n++})$suffix")
    }
    return file
}
