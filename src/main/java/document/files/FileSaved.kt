/*
 * Called when an edited document was saved into a file that the user picked: the index is built
 * again, so that the file shows in the lists.
 */
package document.files

fun onFileSaved() = DocumentIndex.resetIndex()
