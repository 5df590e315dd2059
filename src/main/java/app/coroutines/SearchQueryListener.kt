/*
 * Query input of a search field, chosen by kind. Kind 0 is the search screen: every change of the
 * text becomes the shared filter's search text, and the per-type lists are rebuilt for it in the
 * view model's scope (DocumentCoroutine 10). Submitting is left to the SearchView.
 */
package app.coroutines

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchQueryListener(private val kind: Int, private val fragment: SearchFragment) :
	SearchView.OnQueryTextListener {
	override fun onQueryTextSubmit(query: String?): Boolean = false

	override fun onQueryTextChange(newText: String?): Boolean {
		if (newText != null) {
			val viewModel = fragment.getViewModel()
			viewModel.filter.textSearch = newText
			viewModel.viewModelScope.launch(block = DocumentCoroutine(viewModel, viewModel.filter, null, 10) as suspend CoroutineScope.() -> Unit)
		}
		return true
	}
}
