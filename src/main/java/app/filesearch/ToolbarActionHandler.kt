/*
 * Handles callbacks from FileSearchFragment, where caseIndex decides what type p1 is cast to and
 * what is done with it. Case 0 shows or hides the convert button. Case 1 schedules a delayed
 * action when an empty list arrives. Case 2 repeats the connectivity check that opens a
 * subscription intent or shows an offline dialog. The remaining case switches the toolbar between
 * search mode and title mode. Each caller must pass the type its case casts to, or the cast throws
 * ClassCastException.
 */
package app.filesearch

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import org.greenrobot.eventbus.EventBus
import app.event.NetworkChangedEvent
import app.ui.binding.FragmentMainBinding
import app.ui.dialog.InfoDialogFragment2
import util.FragmentUtils
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import app.util.text.TextCompatUtils
import util.ViewUtils
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.AppContextHolder

class ToolbarActionHandler(
    private val fragment: FileSearchFragment,
    private val caseIndex: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                val result = p1 as Boolean
                if (result) {
                    ViewUtils.show((fragment.requireBinding() as FragmentMainBinding).actionButton)
                } else {
                    ViewUtils.hide((fragment.requireBinding() as FragmentMainBinding).actionButton)
                }
            }
            1 -> {
                val isResult = p1 as ArrayList<*>
                // Only an empty list triggers anything, and a non-empty one is ignored.
                // View.postDelayed runs DelayedActionRunnable with index 0 on the UI thread 500 ms
                // later.
                if (isResult.isEmpty()) {
                    (fragment.requireBinding() as FragmentMainBinding).root.postDelayed(DelayedActionRunnable(fragment, 0),
                        500L)
                }
            }
            2 -> {
                val view = p1 as View
                val context = AppContextHolder.getContext()
                val conMngr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = conMngr.activeNetworkInfo
                // Posting the event happens before the branch, so subscribers hear the
                // connectivity state even when the offline dialog is shown instead.
                if (I1_2.k != null) {
                    EventBus.getDefault().post(NetworkChangedEvent(netInfo != null && netInfo.isConnectedOrConnecting))
                }
                if (netInfo != null && netInfo.isConnectedOrConnecting) {
                    val intent = android.content.Intent(fragment.requireActivity(), LifeTimeSubscriptionActivity::class.java)
                    fragment.startActivity(intent)
                } else {
                    FragmentUtils.showDialog(
                        fragment,
                        InfoDialogFragment2()
                    )
                }
            }
            else -> {
                val isResult = p1 as Boolean
                // The search text is cleared both when entering and when leaving search mode, so
                // every search starts empty.
                fragment.searchEdit.setText("")
                if (isResult) {
                    // Entering search mode shows searchLayout and hides both title and menu
                    // layouts. The else branch reverses exactly these three views, so any layout
                    // added here must be restored there too.
                    ViewUtils
                        .show((fragment.requireBinding() as FragmentMainBinding)
                        .searchView
                    )
                    ViewUtils.hide((fragment.requireBinding() as FragmentMainBinding).toolTitle)
                    ViewUtils.hide((fragment.requireBinding() as FragmentMainBinding).sortButton)
                    TextCompatUtils.showKeyboard(fragment.requireContext())
                    // The Handler on the main looper runs DelayedActionRunnable with index 1 400
                    // ms later, after searchLayout has been made visible and the keyboard
                    // requested.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(fragment, 1),
                        400L)
                } else {
                    ViewUtils.hide((fragment.requireBinding() as FragmentMainBinding).searchView)
                    ViewUtils.show((fragment.requireBinding() as FragmentMainBinding).toolTitle)
                    ViewUtils.show((fragment.requireBinding() as FragmentMainBinding).sortButton)
                    TextCompatUtils.hideKeyboard(fragment.requireContext(), fragment.searchEdit)
                }
            }
        }
    }
}
