/*
 * Callback with four behaviours for the settings screen, picked by the kind code. Kind 0 completes
 * an update only when the info's status is 3, and kind 2 completes it whatever the status. Kind 1
 * forwards a view callback to the language button. Any other kind shows the update layout when
 * status is 2 and hides it otherwise. Every branch returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;

import app.ui.binding.SettingBinding;
import app.update.UpdateInfo;
import app.update.UpdateManager;
import kotlin.Unit;

public final class SettingCallback implements Function1 {
  public final int kind;

  public final SettingActivity activity;

  public SettingCallback(SettingActivity settingActivity, int i) {
    this.kind = i;
    this.activity = settingActivity;
  }

  @Override
  public final Object invoke(Object object) {
    switch (kind) {
      case 0: {
        UpdateInfo updateInfo = (UpdateInfo)object;
        if (updateInfo.status == 3) {
          // appUpdateManager is late-initialised, and reading it before it is assigned throws. The
          // static completeUpdate is called only after the field is known to be set.
          UpdateManager updateManager = activity.appUpdateManager;
          if (updateManager != null) {
            UpdateManager.completeUpdate(updateInfo, activity);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
          }
        }

        return Unit.INSTANCE;
      } case 1: {
        View p0 = (View) object;
        Intrinsics.checkNotNullParameter(p0, "it");

        ((SettingBinding) activity.getBinding()).languageButton.performClick();
        return Unit.INSTANCE;
      } case 2: {
        UpdateInfo updateInfo = (UpdateInfo)object;
        UpdateManager updateManager = activity.appUpdateManager;
        if (updateManager != null) {
          UpdateManager.completeUpdate(updateInfo, activity);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
          throw null;
        }
        return Unit.INSTANCE;
      } default: {
        UpdateInfo updateInfo = (UpdateInfo)object;
        Unit unit = Unit.INSTANCE;
      // Any status other than 2, including 3, hides the layout.
      if (updateInfo.status == 2) {
        ViewUtils.show(((SettingBinding)activity.getBinding()).updateLayout);
        return unit;
      }
      ViewUtils.hide(((SettingBinding)activity.getBinding()).updateLayout);
      return unit;
      }
    }
  }
}
