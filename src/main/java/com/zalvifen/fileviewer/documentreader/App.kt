/*
 * Starts the application's shared services and holds them for the rest of the app. On first start
 * it pulls the preference store, DAOs, billing manager and consent manager from the dependency
 * component, then sets night mode, locale, a task runner, a billing listener and the static DAOs
 * on DirectoryFile. initComponents must run before any lateinit field is read, so onCreate calls
 * it first. saveApiKey either stores a new key in encrypted hex form or reloads the stored one,
 * then applies it to the shared API client with five-minute timeouts.
 */
package com.zalvifen.fileviewer.documentreader

import callback.UndoRedoCallback
import app.docs.list.TaskRunner
import app.ui.dialog.BillingResultDispatcher
import app.billing.BillingManager
import androidx.appcompat.app.AppCompatDelegate
import app.network.ApiClientFactory
import com.cloudmersive.client.invoker.auth.ApiKeyAuth
import app.injection.ComponentManager2
import com.artifex.sonui.MainApp
import com.google.android.gms.internal.measurement.AppContextHolder
import com.squareup.okhttp.OkHttpClient
import app.di.SingletonComponent
import consent.GoogleMobileAdsConsentManager as ConsentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.bitmap.FileOpener
import config.AppConstants
import app.notify.NotificationCenter
import dao.FileStore
import dao.RecentStore as RecentDao
import app.prefs.PrefsUtils
import app.prefs.PrefsStore
import document.files.DocumentIndex as DirectoryFile
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class App : MainApp(), GeneratedComponentManager<Any> {

    companion object {
        /**
         * Set in onCreate, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    /**
     * Built when the app object is constructed; both initComponents and componentInstance read
     * from this one instance.
     */
    val component = ComponentManager2(UndoRedoCallback(this))
    lateinit var sharedPref: PrefsStore
        private set
    lateinit var settingsStore: NotificationCenter
        private set
    lateinit var favoriteDAO: FileStore
        private set
    lateinit var recentDAO: RecentDao
        private set
    lateinit var billingManager: BillingManager
        private set
    lateinit var googleMobileAdsConsentManager: ConsentManager
    var debugFlag = false
    @JvmField var analyticsEnabled = false
    lateinit var locale: Locale
    /**
     * Guards initComponents so the fields are filled only on its first call.
     */
    var initialized = false

    /**
     * Needs googleMobileAdsConsentManager, which initComponents sets.
     */
    fun canShowAds() = googleMobileAdsConsentManager.consentInformation.canShowAds()

    override fun onCreate() {
        // Must come first because every later step reads a field that initComponents sets.
        initComponents()
        App.instance = this

        // Uses the stored "is_dark_them" flag, which defaults to false when absent.
        if (sharedPref.preferences.getBoolean("is_dark_them", false)) {
            AppCompatDelegate.setDefaultNightMode(2)
        } else {
            AppCompatDelegate.setDefaultNightMode(1)
        }

        AppContextHolder.context = this
        // Falls back to the language of sharedPref.defaultLocale() when no "language_setting" is
        // stored.
        locale = Locale(
            sharedPref.preferences.getString(
                "language_setting",
                sharedPref.defaultLocale().getLanguage()
            ).toString()
        )
        AppContextHolder.locale = locale

        AppConstants.fetchToken(
            TaskRunner(17, this)
        )

        billingManager.addListener(BillingResultDispatcher(2, this))

        // These fields are static on DirectoryFile, so every DirectoryFile sees these DAOs once
        // onCreate has finished.
        DirectoryFile.favoriteDao = favoriteDAO
        DirectoryFile.recentDao = this.recentDAO
    }

    fun initComponents() {
        if (!initialized) {
            initialized = true
            val appComponent = component.generatedComponent() as SingletonComponent

            sharedPref = appComponent.sharedPrefProvider.get() as PrefsStore
            settingsStore = appComponent.synchronizationRepositoryProvider.get() as NotificationCenter
            favoriteDAO = appComponent.favoriteDaoProvider.get() as FileStore
            recentDAO = appComponent.recentDaoProvider.get() as RecentDao
            billingManager = appComponent.iapManagerProvider.get() as BillingManager
            googleMobileAdsConsentManager = appComponent.consentManagerProvider.get() as ConsentManager
        }
        // Sits outside the guard, so MainApp's onCreate runs on every call, even after the fields
        // are filled.
        super.onCreate()
    }

    fun saveApiKey(param: String) {
        // For a non-empty param, the encrypted form is saved and the plain param becomes the key.
        // For an empty param, the stored key is read back through sharedPref.apiKey().
        val apiKey = if (param.isNotEmpty()) {
            val prefs = sharedPref.preferences
            val encoded = SecretKeySpec(FileOpener.key, "AES/GCM/NoPadding").encoded
            val bytes = param.toByteArray()
            val keySpec = SecretKeySpec(encoded, "AES/GCM/NoPadding")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            // The random IV that init picked goes first, so that the key can be decrypted later
            val encrypted: ByteArray? = cipher.iv + cipher.doFinal(bytes)
            // Upper-case hex form of the IV and the encrypted key
            val hex = if (encrypted == null) {
                ""
            } else {
                // Each byte becomes two hex digits, high nibble first. For example, 0x3A gives
                // "3A", and byte -1 gives 15 for both nibbles after masking, so "FF".
                val buffer = StringBuffer(encrypted.size * 2)
                for (b in encrypted) {
                    buffer.append("0123456789ABCDEF"[(b.toInt() shr 4) and 0xf])
                    buffer.append("0123456789ABCDEF"[b.toInt() and 0xf])
                }
                buffer.toString()
            }
            PrefsUtils.putString(prefs, "preference_cloud_api_key", hex)
            param
        } else sharedPref.apiKey()

        val apiClient = ApiClientFactory.client
        val authentications = apiClient.authentications as Map<*, *>
        val httpClient = apiClient.httpClient as OkHttpClient
        val auth = authentications["Apikey"] as ApiKeyAuth
        // 5 × 60 × 1000 = 300000 ms, which is five minutes and well under Int.MAX_VALUE.
        val timeout = 5 * 60 * 1000L
        val unit = TimeUnit.MILLISECONDS
        httpClient.setReadTimeout(toTimeoutMillis(timeout, unit).toLong(), TimeUnit.MILLISECONDS)
        httpClient.setWriteTimeout(toTimeoutMillis(timeout, unit).toLong(), TimeUnit.MILLISECONDS)
        httpClient.setConnectTimeout(toTimeoutMillis(timeout, unit).toLong(), TimeUnit.MILLISECONDS)
        // Sets the key on the entry named "Apikey"; the cast above throws if that entry is absent.
        auth.apiKey = apiKey
    }

    // Validates a timeout and converts it to whole milliseconds
    private fun toTimeoutMillis(timeout: Long, unit: TimeUnit?): Int {
        // A timeout of zero passes. A positive value that rounds down to 0 ms, such as 500
        // microseconds, is rejected below.
        if (timeout < 0L) {
            throw IllegalArgumentException("timeout < 0")
        }
        if (unit == null) {
            throw IllegalArgumentException("unit == null")
        }
        val millis = unit.toMillis(timeout)
        if (millis > Int.MAX_VALUE) {
            throw IllegalArgumentException("Timeout too large.")
        }
        if (millis == 0L && timeout > 0L) {
            throw IllegalArgumentException("Timeout too small.")
        }
        return millis.toInt()
    }

    override fun generatedComponent(): Any = component.generatedComponent()
}
