/*
 * Click handler for the settings screen buttons, dispatching on the action code fixed at
 * construction. The actions are purchase, language, update check, back, privacy options, rating,
 * feedback and share, and any other code opens the privacy policy link. Most branches simply start
 * an activity or dialog on the settings activity. The update check hands its async result to
 * SettingCallback kind 2. The privacy options branch works on the consent state directly and
 * reports back through ResultCallback kind 0, which shows any error as a toast.
 */
package app.ui;

import app.listeners.SuccessListener;

import app.consent.ConsentComponent;
import app.consent.ConsentProvider;
import app.consent.ConsentState;
import app.consent.FormManager;
import app.consent.InfoUpdateRunnable;
import app.consent.LoadRunnable;
import app.consent.LoadedForm;
import app.consent.MainThreadUtil;
import app.consent.ResultRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.RateAppDialog;
import app.billing.BillingManager;

import app.tasks.TaskRunners;

import app.callbacks.FailureCallback;
import app.callbacks.SuccessCallback;

import app.content.ContentInfoBuilder;

import app.update.UpdateManager;

import app.requirement.RequirementStatus;

import app.util.text.TextCompatUtils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;

import java.util.concurrent.Executor;

public final class SettingClickListener implements View.OnClickListener {
  public final int action;

  public final SettingActivity activity;

  public SettingClickListener(SettingActivity settingActivity, int i) {
    this.action = i;
    this.activity = settingActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        // billingManager is late-initialised; if it is unset, this throws an uninitialised
        // property exception instead of launching billing.
        BillingManager iapManager = activity.billingManager;
        if (iapManager != null) {
          iapManager.launchBillingFlow(activity, "premium_user_annual_new");
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("billingManager");
          throw null;
        }
        break;
      } case 1: {
        SettingActivity p0 = activity;
        Intent intent = new Intent(p0, LanguageActivity.class);
        intent.putExtra("is_start_app", false);
        intent.setData(null);
        p0.startActivity(intent);
        break;
      } case 2: {
        UpdateManager updateManager = activity.appUpdateManager;
        if (updateManager != null) {
          // The update info arrives asynchronously on the main thread executor and goes to
          // SettingCallback kind 2, which completes the update whatever its status.
          updateManager.getAppUpdateInfo().addOnSuccessListener(TaskRunners.MAIN_THREAD, new SuccessListener(26, new SettingCallback(activity, 2)));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
          throw null;
        }
        break;
      } case 3: {
        activity.onBackPressed();
        break;
      } case 4: {
        // show the privacy options form, or report why it can't be shown
        SettingActivity p0 = activity;
        // The consent manager must have been assigned; otherwise this throws before any consent
        // work starts.
        if (p0.googleMobileAdsConsentManager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
          throw null;
        }
        ResultCallback resultCallback = new ResultCallback(0, p0);
        FormManager formManager = (FormManager) ((ConsentProvider) ConsentComponent.get(p0).formManagerProvider).get();
        MainThreadUtil.checkMainThread();
        ConsentState consentState = (ConsentState) ((ConsentProvider) ConsentComponent.get(p0).consentInformationProvider).get();
        // Outcomes reach resultCallback as ResultRunnable codes posted to the main handler. Code 0
        // is posted when there is no consent state, 2 when privacy options are NOT_REQUIRED, and 3
        // when a form reference exists but no loaded form is available. Code 1 is posted when
        // there is neither a form reference nor a NOT_REQUIRED status.
        if (consentState == null) {
          MainThreadUtil.handler.post(new ResultRunnable(resultCallback, 0));
        } else if (consentState.formStore.formReference.get() != null
            || consentState.getPrivacyOptionsRequirementStatus() == RequirementStatus.NOT_REQUIRED) {
          if (consentState.getPrivacyOptionsRequirementStatus() == RequirementStatus.NOT_REQUIRED) {
            MainThreadUtil.handler.post(new ResultRunnable(resultCallback, 2));
          } else {
            // With a form reference present and options required, the loaded form is shown, and
            // then a LoadRunnable with 1 is queued on the form manager's executor.
            LoadedForm loadedForm = (LoadedForm) formManager.loadedForm.get();
            if (loadedForm == null) {
              MainThreadUtil.handler.post(new ResultRunnable(resultCallback, 3));
            } else {
              loadedForm.show(p0, resultCallback);
              formManager.executor.execute(new LoadRunnable(1, formManager));
            }
          }
        } else {
          // The code 1 result is posted first; the rest of this block only decides whether to also
          // start a background retry of the info update.
          MainThreadUtil.handler.post(new ResultRunnable(resultCallback, 1));
          if (consentState.consentInfoUpdateHasBeenCalled()) {
            // The in-progress flag is read under consentState.lock, so a retry that is already
            // running is seen and no second request is started.
            boolean retryInProgress;
            synchronized (consentState.lock) {
              retryInProgress = consentState.retryRequestInProgress;
            }
            if (!retryInProgress) {
              // The flag is set before the request is queued, so a click that arrives while the
              // request runs falls through to the warning.
              consentState.setRetryRequestInProgress(true);
              ConsentComponent component = consentState.component;
              ContentInfoBuilder requestParameters = consentState.requestParameters;
              SuccessCallback successCallback = new SuccessCallback(4, consentState);
              FailureCallback failureCallback = new FailureCallback(3, consentState);
              InfoUpdateRunnable infoUpdateRunnable = new InfoUpdateRunnable(component, p0, requestParameters, successCallback, failureCallback, 0);
              ((Executor) component.backgroundExecutor).execute(infoUpdateRunnable);
              // This break skips the warning. The warning is therefore logged only when no retry
              // was started, either because the info update was never called before or because a
              // retry is already running.
              break;
            }
          }
          Log.w("UserMessagingPlatform",
              "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentState.consentInfoUpdateHasBeenCalled()
              + ", retryRequestIsInProgress=" + consentState.retryRequestIsInProgress());
        }
        break;
      } case 5: {
        SettingActivity settingActivity = activity;
        RateAppDialog dialog = new RateAppDialog();
        TextCompatUtils.showDialog(settingActivity, dialog);
        break;
      } case 6: {
        SettingActivity p0 = activity;
        Intent intent = new Intent(p0, FeedbackActivity.class);
        intent.putExtra("key_type_feedback", "");
        p0.startActivity(intent);
        break;
      } case 7: {
        SettingActivity settingActivity = activity;
        // Building and launching the share chooser are both inside the try, so a failure is
        // printed and the click does nothing more.
        try {
          Intent intent = new Intent("android.intent.action.SEND");
          intent.setType("text/plain");
          String string = settingActivity.getString(R.string.text_share, settingActivity.getString(R.string.app_name), settingActivity.getString(R.string.url_app_to_share, "com.officereader.fileviewer.alldocumentreader"));
          Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
          intent.putExtra("android.intent.extra.TEXT", string);
          settingActivity.startActivity(Intent.createChooser(intent, settingActivity.getString(R.string.app_name)));
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        break;
      } default: {
        SettingActivity settingActivity = activity;
        String string = settingActivity.getString(R.string.privacy_policy_link);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(string));
        settingActivity.startActivity(intent);
      break;
      }
    }
  }
}
