/*
 * Packs twenty-one small factories and actions into one function object. The constructor's integer
 * picks a branch, and the untyped target is cast to whatever that branch needs. Some branches
 * return a fragment's host activity cast to a concrete activity class. Others run a side effect
 * and return Unit, or build and return an object such as a database helper or a random identifier.
 * Nothing is cached, so every call re-runs its branch, and a target of the wrong type fails with a
 * ClassCastException only when invoked.
 */
package app.docs.list

import android.app.AlarmManager
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.util.text.TextCompatUtils
import androidx.lifecycle.ViewModelStoreOwner
import app.base2.BindingActivity
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.feature.handlefile.create.CreateFileActivity
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity
import config.AppConstants
import app.create.ActivityHolder
import app.create.ActivityHolderAlt
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as DatabaseConfig
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.documents.search.DocumentSearchFragment
import app.filelist.FileListFragment
import app.filelist.ImageListFragment
import app.folders.FolderFragment
import util.ExceptionHelper
import app.home.ui.HomeFragment
import identity.IdProvider
import java.io.File
import java.util.UUID
import java.util.concurrent.Callable
import app.filesearch.ToolOptionsFragment
import app.permission.ActivityHolderD
import results.ResultFetcher
import androidx.viewbinding.ViewBinding
import app.docs.ui.DocSearchFragment
import sql.SqlOpener
import app.savedstate.LifecycleObserverTask
import app.savedstate.SavedStateOwner
import app.feature.tool.DialogFragmentHost
import app.feature.tool.ToolFileCallback
import app.feature.tool.ToolFileHostCallback

// Several small lazy/action bodies in one class; kind selects which one runs.
class TaskRunner(private val kind: Int, private val target: Any?) : () -> Any? {

    /**
     * The branch is chosen anew on each call. Any kind outside 0 to 20 falls to the last branch,
     * which expects a BindingActivity.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // requireActivity throws if the fragment is detached, and the cast throws if the host
            // is a different activity class, so invoke this only while the fragment is attached to
            // that activity.
            0 -> (target as DocumentListFragment).requireActivity() as MainDocumentActivity

            1 -> (target as ActivityHolder).requireActivity() as CreateFileActivity
            2 -> (target as ActivityHolderAlt).requireActivity() as CreateFileActivity

            3 -> (target as HomeFragment).requireActivity() as MainDocumentActivity

            4 -> (target as DocSearchFragment).requireActivity() as MainDocumentActivity
            5 -> (target as DocumentSearchFragment).requireActivity() as MainDocumentActivity
            6 -> {
                val activity = target as ToolFileActivity
                // The key is handed on first, then its length decides the path: a non-empty key
                // launches the view model with a callback bound to this activity, and an empty one
                // shows a short toast from a string resource instead.
                App.instance.saveApiKey(AppConstants.apiKey)
                if (AppConstants.apiKey.length > 0) {
                    activity.viewModel.convert(activity, ToolFileCallback(activity, 6))
                } else {
                    val string = activity.getString(2131952590)
                    Toast.makeText(activity, string, 0).show()
                }
                Unit
            }

            7 -> {
                val fragment = target as DialogFragmentHost
                // Same flow as kind 6 but for a fragment: its host activity serves as both launch
                // context and toast context, while the callback wraps the fragment itself.
                App.instance.saveApiKey(AppConstants.apiKey)
                if (AppConstants.apiKey.length > 0) {
                    fragment.viewModel.convert(fragment.requireActivity(), ToolFileHostCallback(fragment, 1))
                } else {
                    val message = fragment.getString(2131952590)
                    Toast.makeText(fragment.requireActivity(), message, 0).show()
                }
                Unit
            }

            8 -> {
                val fragment = target as FolderFragment
                val adapter = fragment.adapter
                // A back press first leaves selection mode: it clears the flag, unticks every item
                // and redraws the whole list before refreshing the empty state. Only when nothing
                // is being selected does it navigate back, so leaving with an active selection
                // takes two presses.
                if (adapter.selecting) {
                    adapter.selecting = false
                    for (docFile in adapter.items as List<com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile>) {
                        docFile.isSelected = false
                    }
                    adapter.notifyDataSetChanged()
                    fragment.updateEmptyState()
                } else {
                    ExceptionHelper.navigateBack(fragment)
                }
                Unit
            }
            9 -> {
                ExceptionHelper.navigateBack(target as ToolOptionsFragment)
                Unit
            }
            10 -> {
                ExceptionHelper.navigateBack(target as ImageListFragment)
                Unit
            }
            11 -> {
                val fragment = target as FileListFragment
                // As in kind 8, selection mode absorbs the first back press, but here the fragment
                // resets its own flag and UI instead of walking adapter items.
                if (fragment.isSelectionMode) {
                    fragment.isSelectionMode = false
                    fragment.updateSelectionUi()
                } else {
                    ExceptionHelper.navigateBack(fragment)
                }
                Unit
            }

            // Whatever call throws, checked exceptions included, propagates out of invoke
            // unchanged.
            12 -> (target as Callable<*>).call()
            13 -> (target as ResultFetcher).fetch()
            14 -> TextCompatUtils.savedStateHandlesVM(target as ViewModelStoreOwner)
            15 -> (target as ActivityHolderD).requireActivity() as MainDocumentActivity
            // The SQLite name ":memory:" opens a database held only in memory, so its contents are
            // lost when it is closed.
            16 -> (target as SqlOpener).openDatabase(":memory:")
            17 -> {
                val app = target as App

                val alarmManager = app.getSystemService("alarm") as AlarmManager

                // Exact alarms need explicit permission from API 31 on.
                if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                    app.settingsStore.scheduleDailyAlarm(app.applicationContext)
                }

                // The key is saved whether or not the alarm was scheduled.
                app.saveApiKey(AppConstants.apiKey)
                Unit
            }

            18 -> {
                val owner: LifecycleOwner = target as SavedStateOwner
                // Each invoke adds another new LifecycleObserverTask wrapping the owner to the
                // owner's own lifecycle.
                owner.lifecycle.addObserver(LifecycleObserverTask(0, owner))
                Unit
            }

            19 -> {
                val config = target as DatabaseConfig
                // The no-backup location is used only when a name exists and noBackup is true;
                // otherwise config.name, even null, is passed through unchanged.
                FrameworkSQLiteOpenHelperFactory().create(config)
            }

            20 -> {
                // The cast only checks the type. Every call returns a fresh 36-character random
                // UUID string.
                target as IdProvider
                UUID.randomUUID().toString()
            }

            else -> (target as BindingActivity<*>).binding as ViewBinding
        }
    }
}
