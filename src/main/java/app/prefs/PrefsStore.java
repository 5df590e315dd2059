/*
 * The app's one preference store, made once by the singleton component and injected wherever the
 * code asks for sharedPref. It wraps the app's SharedPreferences; the keys that the screens read
 * directly ("open_app", "language_setting", "is_dark_them", "event_state", "user_data", ...) are
 * the same ones that its methods read and write.
 */
package app.prefs;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;

import app.bitmap.FileOpener;
import app.model.UserData;

import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;

import com.google.gson.Gson;

import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;

public final class PrefsStore {
    public final Context context;
    public final SharedPreferences preferences;
    /** The same SharedPreferences, under the name that the activities and handlers read. */
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("document_reader_prefs", Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    /** Premium access, set from the billing listener's purchase list and after a purchase. */
    public boolean isPremium() {
        return preferences.getBoolean("is_premium", false);
    }

    public void setPremium(boolean premium) {
        PrefsUtils.putBoolean(preferences, "is_premium", premium);
    }

    public boolean isPurchased() {
        return isPremium();
    }

    /** Called once a purchase has gone through. */
    public void setFlag(boolean purchased) {
        setPremium(purchased);
    }

    /** Whether the app may read the device's documents (all-files access from API 30). */
    public boolean isGranted() {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the document scan can run, which needs storage access. */
    public boolean isEnabled() {
        return isGranted();
    }

    /** True until the home screen has been reached once. */
    public boolean isFirstRun() {
        return !preferences.getBoolean("open_app", false);
    }

    /** Premium users see no network notice. */
    public boolean shouldCheckNetwork() {
        return isPremium();
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    /** Read back by the home screen as "event_state". */
    public void setShowLifeTimeState(int state) {
        PrefsUtils.putInt(preferences, "event_state", state);
    }

    /** The open record that the home screen stores as JSON under "user_data"; a first open if none. */
    public UserData getUserData() {
        String json = preferences.getString("user_data", "");
        if (json == null || json.isEmpty()) {
            long now = System.currentTimeMillis();
            return new UserData(true, now, now, 0);
        }
        return new Gson().fromJson(json, UserData.class);
    }

    /** Today's rewarded tool uses, stored as JSON under "user_reward"; null before the first one. */
    public UserReward getUserReward() {
        String json = preferences.getString("user_reward", "");
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, UserReward.class);
    }

    public void setUserReward(UserReward reward) {
        PrefsUtils.putString(preferences, "user_reward", new Gson().toJson(reward));
    }

    /** The chosen app language, or the device language when none has been chosen. */
    public Locale getLocale() {
        return new Locale(preferences.getString("language_setting", defaultLocale().getLanguage()));
    }

    public void setLocale(Locale locale) {
        PrefsUtils.putString(preferences, "language_setting", locale.getLanguage());
    }

    /** The device's own language, unaffected by the app's locale. */
    public Locale defaultLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * The cloud API key that App.saveApiKey stored: the hex of a 12-byte GCM IV and the encrypted
     * key. Empty when none is stored or it can't be decrypted.
     */
    public String apiKey() {
        try {
            String hex = preferences.getString("preference_cloud_api_key", "");
            byte[] bytes = ByteString.decodeHex(hex).toByteArray();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(FileOpener.key, "AES/GCM/NoPadding"),
                    new GCMParameterSpec(128, bytes, 0, 12));
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
