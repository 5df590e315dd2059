/*
 * Actions shared by the settings and feedback screens: the store, privacy-policy and share links,
 * the rating and feedback prompts, the dark-mode switch, the ad-personalization request and the
 * in-app update checks. The keys and the store URL are the extras and prefix that the screens use.
 */
package com.zalvifen.fileviewer.documentreader.feature.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.PrefsStore
import app.util.text.TextCompatUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zalvifen.fileviewer.documentreader.R

const val MARKET_APP_URL = "market://details?id="
const val RATING_SCORE = "RATING_SCORE"
const val KEY_BACK_TO_MAIN = "KEY_BACK_TO_MAIN"
const val KEY_NATIVE_FILES = "KEY_NATIVE_FILES"

/** Receives the number of stars chosen in the rating dialog. */
interface RatingDialogCallBack {
    fun onBack(ratingScore: Int)
}

/** Asks for a 1 to 5 star rating and hands the chosen score to the callback. */
fun showRateDialog(activity: Activity, callBack: RatingDialogCallBack) {
    val ratingBar = RatingBar(activity).apply {
        numStars = 5
        stepSize = 1f
        rating = 5f
    }
    AlertDialog.Builder(activity)
        .setTitle(R.string.rate_title)
        .setView(ratingBar)
        .setNegativeButton(R.string.rate_later, null)
        .setPositiveButton(R.string.rate_now) { _, _ -> callBack.onBack(ratingBar.rating.toInt()) }
        .show()
}

/** Opens the feedback screen with no category chosen; the result callback is not called back. */
fun showFeedBackBottomSheet(activity: Activity, onResult: (Int, String) -> Unit) {
    activity.startActivity(Intent(activity, FeedbackActivity::class.java).putExtra("key_type_feedback", ""))
}

/** Asks whether ads may be personalized; a yes runs onAccept. */
fun showRequestDialog(activity: Activity, onAccept: () -> Unit) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.setting_personalization)
        .setMessage(R.string.setting_personalization_message)
        .setNegativeButton(R.string.rate_later, null)
        .setPositiveButton(R.string.notice_ok) { _, _ -> onAccept() }
        .show()
}

/** Stores the choice under "is_dark_them", which App reads at start, and applies it now. */
fun changeTheme(activity: Activity, isDark: Boolean) {
    PrefsStore(activity).preferences.edit().putBoolean("is_dark_them", isDark).apply()
    AppCompatDelegate.setDefaultNightMode(if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
}

fun Activity.gotoPrivacyPolicy() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))))
}

fun Activity.gotoAppStore() {
    TextCompatUtils.rateApp(this)
}

/** Shares the app's store link as plain text through a chooser. */
fun Activity.shareApp() {
    try {
        val text = getString(R.string.text_share, getString(R.string.app_name), getString(R.string.url_app_to_share, packageName))
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Mails the feedback of the chosen category (0 to 3) and marks it as sent for the notice on return. */
fun FeedbackActivity.sendFeedBack(type: Int, content: String) {
    val categories = intArrayOf(R.string.request_for_new_features, R.string.suggestion_feature, R.string.report_bugs_in_app, R.string.add_new_file_format)
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        .putExtra(Intent.EXTRA_SUBJECT, "Feedback-Document Reader-" + getString(categories[type]))
        .putExtra(Intent.EXTRA_TEXT, content)
    try {
        startActivity(Intent.createChooser(intent, getString(R.string.send_mail)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    isFeedBackSend = true
}

fun isUpdateAvailable(info: AppUpdateInfo): Boolean = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

fun isUpdateDownloaded(info: AppUpdateInfo): Boolean = info.installStatus() == InstallStatus.DOWNLOADED

/** Installs an update that has finished downloading. */
fun nowStartUpdate(context: Context, appUpdateManager: AppUpdateManager, info: AppUpdateInfo) {
    appUpdateManager.completeUpdate()
}
