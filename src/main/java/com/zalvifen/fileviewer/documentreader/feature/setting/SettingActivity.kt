/*
 * Runs the settings screen. It builds the binding by hand, and initialize then decides the network
 * banner, the theme-dependent row backgrounds, the current language flag, the version text,
 * whether an update is available, and whether the consent and rate rows are shown. observeData
 * attaches handlers that open other activities, dialogs, fragments and external links, and the
 * dark-mode switch calls changeTheme. The injected PrefsStore supplies the network-check flag and
 * the persisted "rate_app" boolean, which the rating flow writes so that the rate row stays hidden
 * afterwards. appUpdateManager is assigned in initialize and queried again in onResume, so
 * initialize must run before the first resume.
 */
package com.zalvifen.fileviewer.documentreader.feature.setting

import com.google.android.gms.tasks.TaskExecutors
import androidx.viewbinding.ViewBindings
import consent.GoogleMobileAdsConsentManager as ConsentManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base2.BindingActivity
import app.billing.BillingManager
import org.greenrobot.eventbus.EventBus
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.R
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.I1_2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingBinding
import app.event.NetworkChangedEvent
import javax.inject.Inject
import document.files.SupportedLanguages
import app.model.LanguageContent
import app.ui.dialog.BillingResultDispatcher
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import app.prefs.PrefsStore
import app.coroutines.ContextListener
import app.injection.ComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import util.ViewUtils

@AndroidEntryPoint
class SettingActivity : BindingActivity<SettingBinding>(), GeneratedComponentManager<Any> {

    // Hilt's generated base is absent: the component manager and the context listener inject the
    // @Inject fields below once the context is available.
    private val componentManager by lazy { ComponentManager(this) }
    init { addOnContextAvailableListener(ContextListener(this, 14)) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    companion object{
        const val REQUEST_CODE_DEFAULT = 0
    }
    /**
     * Lateinit, assigned in initialize. onResume reads it again, and would throw
     * UninitializedPropertyAccessException if it ran first.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var sharedPref: PrefsStore

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var googleMobileAdsConsentManager: ConsentManager

    override fun inflateBinding(): SettingBinding {
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // Id of the required child view that is looked up next; reported if missing
        var missingId = R.id.btn_back
        // Each required child is cast to a nullable type, and a null result leaves the run block
        // early with missingId naming it. img_logo, middle_guideline, txt_dark_mode,
        // txt_setting_title and txt_version_label are only checked for presence and are not passed
        // to SettingBinding.
        run {
            val backBtn = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.btn_facebook
            val txtFb = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.btn_share
            val btnShare = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.btn_pro_version
            val proVersion = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.btn_privacy_policy
            val privacyPolicy = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.btn_personalization
            val personalization = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.btn_manage_consent
            val manageConsent = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.btn_rate_app
            val rateApp = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.btn_suggestion
            val suggestion = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.btn_language
            val languageLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.img_flag
            val imgFlag = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.img_top
            val imgPro = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.img_logo
            ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.layout_network
            val viewNetWork = ViewBindings.findChildViewById<View>(view, missingId) as CardView? ?: return@run
            missingId = R.id.layout_header
            val backgroundView = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_dark_mode
            val darkModeLayout = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.middle_guideline
            ViewBindings.findChildViewById<View>(view, missingId) as Guideline? ?: return@run
            missingId = R.id.switch_dark_mode
            val switchDarkMode = ViewBindings.findChildViewById<View>(view, missingId) as SwitchCompat? ?: return@run
            missingId = R.id.txt_dark_mode
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.txt_setting_title
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.txt_version
            val txtVersion = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.txt_version_update
            val viewAboutApp = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.txt_version_label
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            // The arguments are positional, so their order must match the SettingBinding
            // constructor exactly. The root view must be a ConstraintLayout.
            return SettingBinding(
                view as ConstraintLayout, backBtn, txtFb, btnShare, proVersion, privacyPolicy,
                personalization, manageConsent, rateApp, suggestion, languageLayout, imgFlag,
                imgPro, viewNetWork, backgroundView, darkModeLayout, switchDarkMode,
                txtVersion, viewAboutApp
            )
        }
        // Reached only through return@run, with missingId naming the first child whose lookup came
        // back null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initialize(savedInstanceState: Bundle?) {
        /**
         * Check network then update UI
         */
        if(sharedPref.shouldCheckNetwork()){
            // When shouldCheckNetwork returns true, the banner is hidden without querying
            // connectivity at all.
            ViewUtils.hide(binding.viewNetWork)
        }else{
            val connectivityManager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which is why the type is
            // nullable.
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // The event is posted only when I1_2.k is non-null. isConnected is true only for a
            // non-null network that is connected or connecting.
            if (I1_2.k != null) {
                val isConnected: Boolean = !(activeNetwork == null || !activeNetwork.isConnectedOrConnecting)
                EventBus.getDefault().post(NetworkChangedEvent(isConnected))
            }
            // Only a network that is connected or connecting shows the banner. A null network, or
            // one in any other state, hides it.
            when(activeNetwork){
                is NetworkInfo ->{
                    if(activeNetwork.isConnectedOrConnecting){
                        ViewUtils.show(binding.viewNetWork)

                    }else{
                        ViewUtils.hide(binding.viewNetWork)
                    }
                }
                else -> {
                    ViewUtils.hide(binding.viewNetWork)
                }
            }
        }

        ViewUtils.applyInsets(binding.imgPro)

        // The switch is set to match the current night mode. In night mode the rows use
        // bg_ripplen_elevation, and otherwise they use bg_ripplen_elevation7 with a white header.
        // The checked-change listener is attached in observeData, and any assignment to isChecked
        // made after that which changes the value would call changeTheme.
        when(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK){
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.switchDarkMode.isChecked = true
                binding.suggestion.setBackgroundResource(R.drawable.bg_ripplen_elevation)
                binding.personalization.setBackgroundResource(R.drawable.bg_ripplen_elevation)
                binding.proVersion.setBackgroundResource(R.drawable.bg_ripplen_elevation)
                binding.privacyPolicy.setBackgroundResource(R.drawable.bg_ripplen_elevation)
                binding.rateApp.setBackgroundResource(R.drawable.bg_ripplen_elevation)
                binding.btnShare.setBackgroundResource(R.drawable.bg_ripplen_elevation)
                binding.manageConsent.setBackgroundResource(R.drawable.bg_ripplen_elevation)
            }
            else -> {
                binding.switchDarkMode.isChecked = false
                binding.backgroundView.setBackgroundColor(getColor(R.color.white))
                binding.suggestion.setBackgroundResource(R.drawable.bg_ripplen_elevation7)
                binding.personalization.setBackgroundResource(R.drawable.bg_ripplen_elevation7)
                binding.proVersion.setBackgroundResource(R.drawable.bg_ripplen_elevation7)
                binding.privacyPolicy.setBackgroundResource(R.drawable.bg_ripplen_elevation7)
                binding.rateApp.setBackgroundResource(R.drawable.bg_ripplen_elevation7)
                binding.btnShare.setBackgroundResource(R.drawable.bg_ripplen_elevation7)
                binding.manageConsent.setBackgroundResource(R.drawable.bg_ripplen_elevation7)
            }
        }

        // Only the language part of each locale is compared, so regional variants share one flag.
        // If several entries match, each one loads into imgFlag and the last load wins. If none
        // match, the default flag is shown.
        var hasFlag = false
        for (languageData in SupportedLanguages.ALL_LANGUAGES as List<LanguageContent>){
            if(languageData.locale.language == App.instance.locale.language){
                Glide.with(this).load(languageData.iconId).into(binding.imgFlag)
                hasFlag = true
            }
        }
        if (!hasFlag) {
            Glide.with(this).load(R.drawable.ic_flag_default).into(binding.imgFlag)
        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Shows viewAboutApp when isUpdateAvailable returns true for the returned update info, and
        // hides it otherwise.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
                if (isUpdateAvailable(appUpdateInfo)){
                    ViewUtils.show(binding.viewAboutApp)
                }else{
                    ViewUtils.hide(binding.viewAboutApp)
                }
            }
        // If this app's own package info cannot be found, the version row is hidden instead of
        // being left blank.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            binding.txtVersion.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            ViewUtils.hide(binding.txtVersion)
            e.printStackTrace()
        }
        // The consent row stays visible only when the status is q6.d_2.REQUIRED. The comparison is
        // by identity, not by equals.
        if (googleMobileAdsConsentManager.consentInformation.b() !== q6.d_2.REQUIRED) {
            ViewUtils.hide(binding.manageConsent)
        }
        // After a 5-star rating has sent the user to the store, "rate_app" is true and the row is
        // hidden on every later visit.
        if (sharedPref.preferences.getBoolean("rate_app", false)) {
            ViewUtils.hide(binding.rateApp)
        }

    }

    override fun setupListeners() {
        billingManager.addListener(BillingResultDispatcher(3, this))
    }

    override fun observeData() {
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.rateApp.setOnClickListener {
            // Only a score of 5 opens the store listing, built from MARKET_APP_URL plus the
            // package name, and records "rate_app". Any other score opens ReviewInAppActivity
            // carrying the score and finishes this screen. For example, a rating of 4 sends
            // RATING_SCORE=4 and leaves "rate_app" unset, so the row appears again on the next
            // visit.
            showRateDialog(this@SettingActivity, object : RatingDialogCallBack{
                override fun onBack(ratingScore: Int) {
                    when(ratingScore){
                        5 -> {
                            val openGooglePlay = Intent(
                                Intent.ACTION_VIEW, Uri.parse("$MARKET_APP_URL$packageName")
                            )
                            // FLAG_ACTIVITY_NO_HISTORY keeps the launched activity off the history
                            // stack once the user leaves it.
                            openGooglePlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                            // The flag is written before startActivity, so it persists even if the
                            // launch then throws.
                            sharedPref.preferences.edit().putBoolean("rate_app", true).apply()
                            startActivity(openGooglePlay)
                            ViewUtils.hide(binding.rateApp)
                        }
                        else -> {
                            Intent(this@SettingActivity, ReviewInAppActivity::class.java).run {
                                putExtra(RATING_SCORE, ratingScore)
                                startActivityForResult(this, REQUEST_CODE_DEFAULT)
                                ViewUtils.hide(binding.rateApp)
                                finish()
                            }
                        }
                    }
                }
            })
        }

        binding.proVersion.setOnClickListener {
            // This screen finishes as the upgrade screen starts, so pressing back there does not
            // return here.
            Intent(this@SettingActivity, LifeTimeSubscriptionActivity::class.java).run {
                putExtra(KEY_BACK_TO_MAIN, true)
                startActivity(this)
                finish()
            }
        }

        binding.suggestion.setOnClickListener {
            // The result callback ignores both of its arguments.
            showFeedBackBottomSheet(this@SettingActivity) { _, _ -> }
        }

        binding.personalization.setOnClickListener {
           // The lambda passed to showRequestDialog preloads a native ad under KEY_NATIVE_FILES.
           showRequestDialog(this@SettingActivity,
                {
                    MaxAdsManager.preloadNativeAd(
                        this,
                        KEY_NATIVE_FILES
                    )
                }
            )
        }

        binding.txtFb.setOnClickListener {
            val fbIntent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/me"))
            val fbBrowser = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://social.example/page")
            )
            // getApplicationInfo throws NameNotFoundException when the named package is not
            // installed. That exception, or any exception from starting the app intent, falls back
            // to opening the web URL.
            try {
                App.instance.packageManager.getApplicationInfo("com.facebook.katana", 0)
                startActivity(fbIntent)
            } catch (eb: Exception){
                startActivity(fbBrowser)
            }
        }

        binding.privacyPolicy.setOnClickListener {
            gotoPrivacyPolicy()
        }

        binding.languageLayout.setOnClickListener {
            // Each click creates a new LanguageContentFragment, tagged with its simple class name.
            val languageFragment = LanguageContentFragment()
            languageFragment.show(
                supportFragmentManager,
                LanguageContentFragment::class.java.simpleName
            )
        }

        ViewUtils.setOnSafeClickListener(binding.btnShare) {
            shareApp()
        }

        // Every change to the checked state, including one made in code after this listener is
        // attached, plays the fade animation on darkModeLayout and passes the new state to
        // changeTheme.
        binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            val descendSheet: Animation =
                AnimationUtils.loadAnimation(this, R.anim.fade_in_image_anim)
            binding.darkModeLayout.startAnimation(descendSheet)
            changeTheme(this, isChecked)
        }

        binding.manageConsent.setOnClickListener {
            // The completion callback is empty, so nothing on this screen is refreshed after the
            // form closes.
            googleMobileAdsConsentManager.showPrivacyConsentForm(this@SettingActivity) {}
        }


    }

    override fun onResume() {
        super.onResume()
        // The update info is queried again on each resume, and nowStartUpdate runs only when
        // isUpdateDownloaded returns true. A download that finishes while the screen is in the
        // background is therefore acted on when the user comes back.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            if (isUpdateDownloaded(appUpdateInfo)) {
                nowStartUpdate(this,appUpdateManager,appUpdateInfo)
            }
        }
    }


}
