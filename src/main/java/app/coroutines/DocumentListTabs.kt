/*
 * The page fragment of one type tab (0 all, 1 PDF, 2 Word, 3 spreadsheet, 4 presentation, 5 text,
 * 6 image): a document list that reads its page from "bundle_page".
 */
package app.coroutines

import androidx.core.os.bundleOf
import app.docs.list.DocumentListFragment

fun documentListTab(page: Int): DocumentListFragment =
	DocumentListFragment().apply { arguments = bundleOf("bundle_page" to page) }
