/*
 * Receives the result of consent gathering and routes it by kind. Kind 0 treats the target as a
 * SettingActivity and shows any error's message as a short toast, doing nothing on null. Any other
 * kind passes the error, null or not, to a CctTransportFetcher.
 */
package app.ui;

import android.widget.Toast;

import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;

import consent.ConsentError;
import app.transport.CctTransportFetcher;

public final class ResultCallback {
  public final Object target;

  public final int kind;

  public ResultCallback(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  public final void showResult(ConsentError consentError) {
    switch (kind) {
      case 0: {
        SettingActivity activity = (SettingActivity)target;
        if (consentError != null) {
          String message = consentError.message;
          Toast.makeText(activity, message, 0).show();
        }
        return;
      }
      default:
        ((CctTransportFetcher)target).onConsentGatheringComplete(consentError);
        return;
    }
  }
}
