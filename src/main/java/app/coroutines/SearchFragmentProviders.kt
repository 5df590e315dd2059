/*
 * Small functions of the search screen, chosen by kind. Kind 0 is the select button: it turns
 * selection mode on in the shared view model (HomeStateHandler 1 then disables the button until
 * selection ends). Kind 1 hands the hosting activity to the fragment's lazy activity accessor.
 */
package app.coroutines

class SearchFragmentProviders(private val fragment: SearchFragment, private val kind: Int) : () -> Any {
	override fun invoke(): Any = when (kind) {
		0 -> fragment.getViewModel().selectMode.setValue(true)
		else -> fragment.requireActivity()
	}
}
