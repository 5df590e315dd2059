/*
 * Base activity that applies the app locale to its context, inflates the subclass's binding and
 * drives the BindingHost setup calls. onCreate sets the content view from the binding, creates a
 * LoadingDialog and optionally registers with the Pa.d_2 event bus. It adjusts window insets on
 * SDK 35 and later, then runs initialize, setupListeners and observeData. onDestroy undoes the
 * registration, dismisses the dialog and cancels any DocumentIndex scan. stateSaved records
 * whether instance state has been saved since the last create or resume.
 */
package app.base2;

import C9.j_2;

import F.k_2;

import app.docs.list.TaskRunner;
import app.bitmap.AppContextWrapper;
import compat.LocaleHelper;
import document.files.DocumentIndex;
import insets.InsetsListener;
import loading.LoadingDialog;

import com.zalvifen.fileviewer.documentreader.App;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.p_2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;

import java.util.Locale;
import java.util.WeakHashMap;

import q0.J_2;
import q0.T_2;
import q0.v0_2;
import q0.w0_2;
import q0.y0;

/**
 * An activity which automatically handles view binding, locale context wrapping, and lifecycle management.
 */
public abstract class BindingActivity extends k_2 implements BindingHost {

    public boolean stateSaved;

    /**
     * Built with a TaskRunner holding this activity. getBinding2 casts whatever its getValue
     * returns, and onCreate reads it twice, once for the content view and once for the insets.
     */
    public final n9.k_2 binding = new n9.k_2(new TaskRunner(21, this));

    public final s1.a_2 getBinding2() {
        return (s1.a_2) binding.getValue();
    }

    /**
     * Loading dialog, created in onCreate.
     */
    public LoadingDialog dialogLoading;

    /**
     * Override this to register the activity with the event bus.
     */
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        j_2.f(newBase, "newBase");
        final App app = App.instance;
        final Locale locale = c2_2.w().c();
        final Resources resources = newBase.getResources();
        j_2.e(resources, "getResources(...)");
        final Configuration configuration = resources.getConfiguration();
        j_2.e(configuration, "getConfiguration(...)");
        // From API 24 the locale goes in as a one-item LocaleList, set both as the default and on
        // the configuration. Older releases only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            p_2.q();
            final LocaleList ll = p_2.g(new Locale[]{ locale });
            LocaleHelper.applyDefault(ll);
            LocaleHelper.setLocales(configuration, ll);
        } else {
            configuration.locale = locale;
        }
        Context context = newBase;
        // From API 25 a new configuration context carries the locale. Before that, the shared
        // resources are updated in place and the original context is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context = newBase.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        super.attachBaseContext(new AppContextWrapper(context));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding();

        // Created before initialize so subclass setup can use it; onDestroy assumes it exists.
        dialogLoading = new LoadingDialog(this);

        if (usesEventBus()) {
            Pa.d_2.b().i(this);
        }
        setContentView(getBinding2().getRoot());
        if (Build.VERSION.SDK_INT >= 35) {
            final View mainView = getBinding2().getRoot();
            final InsetsListener insetsListener = new InsetsListener(6);
            final WeakHashMap viewProperties = T_2.a;
            J_2.l(mainView, insetsListener);
            final Window window = getWindow();
            j_2.e(window, "getWindow(...)");
            try {
                com.bumptech.glide.c_2.A(window, false);
                final View rootView = window.getDecorView();
                final i7.c_2 windowFeedbackController = new i7.c_2(rootView);
                final v0_2 controller;
                final int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 35) {
                    controller = new y0(window.getInsetsController(), windowFeedbackController);
                    controller.d = window;
                } else if (sdk >= 30) {
                    controller = new v0_2(window.getInsetsController(), windowFeedbackController);
                    controller.d = window;
                } else if (sdk >= 26) {
                    controller = new w0_2(window, windowFeedbackController);
                } else {
                    controller = new v0_2(window, windowFeedbackController);
                }
                controller.w();
                controller.F();
            } catch (final Exception re) {
                re.printStackTrace();
            }
        }
        initialize(savedInstanceState);
        stateSaved = false;
        setupListeners();
        observeData();
    }

    @Override
    public void onDestroy() {
        if (usesEventBus()) {
            Pa.d_2.b().k(this);
        }
        // dialogLoading is only set in onCreate. If it is missing, j_2.l is called, and otherwise
        // throw null ends the call before super.onDestroy runs.
        if (dialogLoading != null) {
            dialogLoading.dismissDialog();
        } else {
            j_2.l("dialogLoading");
            throw null;
        }
        final boolean active = DocumentIndex.active;
        DocumentIndex.cancelScan();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        j_2.f(outState, "outState");
        super.onSaveInstanceState(outState);
        // Set after super so it becomes true once state is saved; onResume clears it again.
        stateSaved = true;
    }
}
