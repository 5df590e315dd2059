/*
 * List state of the Files tab (DocumentSearchFragment): the shared document list view model under
 * the name that tab asks for, so the view-model factory hands the tab its own entry, which starts
 * sorted by modified time, newest first, and not the Docs tab's, which starts by favourite time.
 */
package documents;

public final class DocumentViewModel extends app.viewmodel.DocumentViewModel {
}
