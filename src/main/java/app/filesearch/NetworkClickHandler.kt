/*
 * Routes a click on a ToolOptionsFragment view to one of two actions, chosen by the caseIndex
 * fixed at construction. Case 0 checks the active network and then opens a subscription intent
 * through the target when online, or shows an InfoDialogFragment2 when offline. Any other index
 * opens a FileSearchFragment for the target's tool file when the user is premium.
 */
package app.filesearch

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.core.os.bundleOf
import org.greenrobot.eventbus.EventBus
import app.event.NetworkChangedEvent
import app.ui.binding.FragmentToolOptionsBinding
import app.ui.dialog.InfoDialogFragment2
import util.FragmentUtils
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import util.ExceptionHelper
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.AppContextHolder

class NetworkClickHandler(
    private val target: ToolOptionsFragment,
    private val caseIndex: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (caseIndex) {

            0 -> {
                val context = AppContextHolder.getContext()
                val conMngr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = conMngr.activeNetworkInfo
                // The event is posted before the branch below, so listeners get the connectivity
                // state whether or not the subscription screen opens.
                if (I1_2.k != null) {
                    EventBus.getDefault().post(NetworkChangedEvent(netInfo != null && netInfo.isConnectedOrConnecting))
                }
                // A network that is still connecting counts as online here.
                if (netInfo != null && netInfo.isConnectedOrConnecting) {
                    val intent = android.content.Intent(target.requireActivity(), LifeTimeSubscriptionActivity::class.java)
                    target.startActivity(intent)
                } else {
                    FragmentUtils.showDialog(
                        target,
                        InfoDialogFragment2()
                    )
                }
            }
            else -> {
                if (target.sharedPref.isPremium()) {
                    val toolFile = target.toolFile
                    val fileSearchFragment = FileSearchFragment()
                    fileSearchFragment.arguments = bundleOf("bundle_tool_file" to toolFile)
                    ExceptionHelper.addFragment(target, fileSearchFragment, 14)
                } else {
                    // performClick runs whatever listener is attached to btnPremium, so a
                    // non-premium user goes through the same flow as tapping that button.
                    (target.requireBinding() as FragmentToolOptionsBinding).actionLayout.performClick()
                }
            }
        }
    }
}
