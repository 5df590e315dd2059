/*
 * Routes one of several ToolFileActivity events, fixed by the id given at construction, and casts
 * the untyped param to whatever that case expects. The cases can open the image list or the zip
 * folder after a tool finishes, show or close the compress progress dialog, reload file info, or
 * go to the subscription or feedback screens. The whole body runs on the UI thread inside activity.apply, so
 * viewModel, rewardHelper, supportFragmentManager and the fragment and toast helpers all resolve
 * on the activity.
 */
package app.feature.tool

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.core.os.bundleOf
import app.event.NetworkChangedEvent
import app.extension.activity.showFragmentSafely
import app.extension.activity.showToast
import app.extension.navigation.commitFragment
import app.filelist.ImageListFragment
import app.folders.DefaultFolders
import app.folders.FolderFragment
import app.ui.dialog.CompressProgressDialog
import app.ui.dialog.InfoDialogFragment2
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.documentreader.feature.setting.FeedbackActivity
import com.google.android.gms.internal.measurement.I1_2
import document.files.DocumentIndex

// Callbacks of ToolFileActivity; id selects which result or click is handled.
class ToolFileCallback(private val activity: ToolFileActivity, private val id: Int) : (Any?) -> Unit {
    /**
     * param is cast with no checks. Ids 2 to 6 need a non-null Boolean, and a null or a wrong type
     * throws. Id 0 is the only case that accepts null, and id 7 and the default branch ignore
     * param.
     */
    override fun invoke(param: Any?) {
        activity.runOnUiThread { activity.apply {
            when (id) {
                0 -> {
                    val uri = param as String?
                    viewModel.resetState()
                    // Null and empty both count as failure. For example, "" shows the error_fail
                    // toast and opens nothing.
                    if (uri.isNullOrEmpty()) {
                        showToast(R.string.error_fail)
                    } else {
                        val file = viewModel.selectedFileLive.value as java.io.File?
                        // fileName is null when imageFile holds no value, and it goes into the
                        // bundle unchanged.
                        val fileName = file?.nameWithoutExtension
                        commitFragment(ImageListFragment().apply {
                            arguments = bundleOf(
                                "bundle_image_file" to uri,
                                "bundle_name_file" to fileName
                            )
                        })
                    }
                }

                1 -> {
                    finish()
                }

                2 -> {
                    val isStart = param as Boolean
                    // true shows the progress dialog. false cancels the scan first and then looks
                    // the dialog up under its simple class name as tag.
                    if (isStart)
                        showFragmentSafely(CompressProgressDialog())
                    else {
                        DocumentIndex.cancelScan()
                        val fragment =
                            supportFragmentManager.findFragmentByTag(CompressProgressDialog::class.java.simpleName)
                        // The dialog is dismissed only if it is attached and has the right type,
                        // and userWantsToClose is set only in that case. cancelScan above has
                        // already run either way.
                        if (fragment != null && fragment.isAdded && fragment is CompressProgressDialog) {
                            rewardHelper.isFocus = true
                            fragment.dismiss()
                        }
                    }

                }

                // Ids 3, 5 and 6 all pass the Boolean straight to loadFileInfo.
                3 -> {
                    loadFileInfo(param as Boolean)
                }

                4 -> {
                    val toConvert = param as Boolean
                    viewModel.resetState()
                    // true opens FolderFragment on DefaultFolders.zipFolder. false means the file
                    // is not supported, so only a toast is shown.
                    if (toConvert) {
                        val folderFile = DefaultFolders.zipFolder
                        commitFragment(FolderFragment().apply {
                            arguments =
                                bundleOf("bundle_folder_file" to folderFile)
                        })
                    } else {
                        showToast(R.string.err_file_not_support)
                    }
                }

                5 -> {
                    val isStart = param as Boolean
                    loadFileInfo(isStart)
                }

                6 -> {
                    val isStart = param as Boolean
                    loadFileInfo(isStart)
                }

                7 -> {
                    val connectivityManager =
                        App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetworkInfo is null when no network is active. The == true checks
                    // below treat that as offline.
                    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

                    // A NetworkChangedEvent is built and handed to EventBus only when I1_2.k is
                    // non-null. The navigation below runs whether or not that happens.
                    if (I1_2.k != null) {
                        EventBus.getDefault().post(
                            NetworkChangedEvent(activeNetwork?.isConnectedOrConnecting == true)
                        )
                    }
                    // Connected or connecting opens LifeTimeSubscriptionActivity. Otherwise
                    // InfoDialogFragment2 is shown.
                    if (activeNetwork?.isConnectedOrConnecting == true) {
                        startActivity(Intent(activity, LifeTimeSubscriptionActivity::class.java))
                    } else showFragmentSafely(InfoDialogFragment2())
                }

                else -> {
                    // Any id not matched above, including negative ones, opens FeedbackActivity
                    // with the not-supported text under key_type_feedback.
                    val typeFeedback = getString(R.string.txt_file_not_supported)
                    val intent = Intent(activity, FeedbackActivity::class.java)
                    intent.putExtra("key_type_feedback", typeFeedback)
                    startActivity(intent)
                }
            }
        } }
    }


}
