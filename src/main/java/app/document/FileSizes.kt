/*
 * The Kotlin form of FileUtilsKt.getFileSizeMb, which the tool coroutines call as an extension
 * (file.getFileSizeMb()).
 */
package app.document

import java.io.File

fun File.getFileSizeMb(): Float = FileUtilsKt.getFileSizeMb(this)
