/*
 * Routes the events of a DialogFragmentHost by a fixed id, the same way ToolFileCallback does, on the UI thread,
 * for the activity, but with a different id numbering and fragment-based navigation. Progress
 * dialogs are added with addFragment and looked up in childFragmentManager, result screens are
 * pushed with commitFragmentForResult, and toasts go through toastMessage with the host passed
 * along. Any id outside 0 to 6 opens the feedback screen.
 */
package app.feature.tool

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.core.os.bundleOf
import app.event.NetworkChangedEvent
import app.extension.fragment.showFragment
import app.extension.fragment.toastMessage
import app.extension.navigation.addFragment
import app.extension.navigation.commitFragmentForResult
import app.filelist.ImageListFragment
import app.folders.DefaultFolders
import app.folders.FolderFragment
import app.ui.dialog.CompressProgressDialog
import app.ui.dialog.InfoDialogFragment2
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.documentreader.feature.setting.FeedbackActivity
import com.google.android.gms.internal.measurement.I1_2
import document.files.DocumentIndex

// Callbacks of DialogFragmentHost; id selects which result or click is handled.
class ToolFileHostCallback(private val host: DialogFragmentHost, private val id: Int) : (Any?) -> Unit {
    /**
     * param is cast unchecked. Ids 0, 1, 3, 4 and 5 need a non-null Boolean, and id 2 takes a
     * nullable String. Id 6 and the default branch ignore param.
     */
    override fun invoke(param: Any?) {
        host.requireActivity().runOnUiThread { host.apply {
            when (this@ToolFileHostCallback.id) {
                0 -> {
                    val isStart = param as Boolean
                    // true adds the progress dialog. false dismisses it from childFragmentManager
                    // first and cancels the scan afterwards, the reverse of ToolFileCallbackImpl.
                    if (isStart)
                        addFragment(CompressProgressDialog())
                    else {
                        val fragment =
                            childFragmentManager.findFragmentByTag(CompressProgressDialog::class.java.simpleName)
                        // Only an attached CompressProgressDialog is dismissed, and only then is
                        // userWantsToClose set. cancelScan below runs even when no dialog is
                        // found.
                        if (fragment != null && fragment.isAdded && fragment is CompressProgressDialog) {
                            rewardHelper.isFocus = true
                            fragment.dismiss()
                        }
                        DocumentIndex.cancelScan()
                    }

                }

                // Ids 1, 3 and 5 each pass the Boolean straight to loadFileInfo.
                1 -> {
                    loadFileInfo(param as Boolean)
                }

                2 -> {
                    val uri = param as String?
                    viewModel.resetState()
                    // A null or empty uri is a failure: the error_fail toast is shown and nothing
                    // opens. State was already reset either way.
                    if (uri.isNullOrEmpty()) {
                        toastMessage(R.string.error_fail, this)
                    } else {
                        // fileName is null when imageFile holds no value, and it is bundled
                        // unchanged.
                        val file = viewModel.selectedFileLive.value as java.io.File?
                        val fileName = file?.nameWithoutExtension
                        commitFragmentForResult(ImageListFragment().apply {
                            arguments = bundleOf(
                                "bundle_image_file" to uri,
                                "bundle_name_file" to fileName
                            )
                        })
                    }
                }

                3 -> {
                    loadFileInfo(param as Boolean)
                }

                4 -> {
                    val toConvert = param as Boolean
                    viewModel.resetState()
                    // true opens FolderFragment on DefaultFolders.zipFolder for a result. false
                    // only shows err_file_not_support.
                    if (toConvert) {
                        val folderFile = DefaultFolders.zipFolder
                        commitFragmentForResult(FolderFragment().apply {
                            arguments =
                                bundleOf("bundle_folder_file" to folderFile)
                        })
                    } else {
                        toastMessage(R.string.err_file_not_support, this)
                    }
                }

                5 -> {
                    val isStart = param as Boolean
                    loadFileInfo(isStart)
                }

                6 -> {
                    val connectivityManager : ConnectivityManager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetworkInfo is null with no active network, which the == true checks
                    // treat as offline.
                    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

                    // The event reaches EventBus only when I1_2.k is non-null. The navigation
                    // below runs regardless.
                    if (I1_2.k != null) {
                        EventBus.getDefault().post(NetworkChangedEvent(activeNetwork?.isConnectedOrConnecting == true))
                    }
                    if (activeNetwork?.isConnectedOrConnecting == true) {
                        // Online opens the subscription screen through
                        // LifeTimeSubscriptionActivity.newIntent, built from the host's activity.
                        // Offline shows InfoDialogFragment2.
                        startActivity(Intent(requireActivity(), LifeTimeSubscriptionActivity::class.java))
                    }
                    else showFragment(InfoDialogFragment2())
                }

                else -> {
                    // The host's activity is the Context for the explicit FeedbackActivity intent.
                    // That intent carries the not-supported text under key_type_feedback.
                    val context = requireActivity()
                    val typeFeedback = getString(R.string.txt_file_not_supported)
                    val intent = Intent(context, FeedbackActivity::class.java)
                    intent.putExtra("key_type_feedback", typeFeedback)
                    startActivity(intent)
                }
            }
        } }
    }


}
