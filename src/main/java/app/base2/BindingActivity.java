/*
 * Base activity that applies the app locale to its context, inflates the subclass's binding and
 * drives the BindingHost setup calls. onCreate sets the content view from the binding, creates a
 * LoadingDialog and optionally registers with the Pa.d_2 event bus. It adjusts window insets on
 * SDK 35 and later, then runs initialize, setupListeners and observeData. onDestroy undoes the
 * registration, dismisses the dialog and cancels any DocumentIndex scan. stateSaved records
 * whether instance state has been saved since the last create or resume.
 */
package app.base2;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import app.bitmap.AppContextWrapper;
import document.files.DocumentIndex;
import insets.InsetsListener;
import loading.LoadingDialog;

import com.google.android.gms.internal.measurement.AppContextHolder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;

import java.util.Locale;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * An activity which automatically handles view binding, locale context wrapping, and lifecycle management.
 */
public abstract class BindingActivity<T extends androidx.viewbinding.ViewBinding> extends AppCompatActivity implements BindingHost {

    public boolean stateSaved;

    /**
     * Inflated on first use by inflateBinding. getBinding2 casts whatever its getValue returns,
     * and onCreate reads it twice, once for the content view and once for the insets.
     */
    private final kotlin.Lazy binding = LazyKt.lazy(this::inflateBinding);

    /**
     * Inflates the screen's binding; called once, by the lazy binding.
     */
    public abstract Object inflateBinding();

    /**
     * The screen's one binding, inflated on first use.
     */
    @Override
    public T getBinding() {
        return (T) binding.getValue();
    }

    public final androidx.viewbinding.ViewBinding getBinding2() {
        return (androidx.viewbinding.ViewBinding) binding.getValue();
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
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        final Locale locale = AppContextHolder.locale;
        final Resources resources = newBase.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        final Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        // From API 24 the locale goes in as a one-item LocaleList, set both as the default and on
        // the configuration. Older releases only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final LocaleList ll = new LocaleList(new Locale[]{ locale });
            LocaleList.setDefault(ll);
            configuration.setLocales(ll);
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
            EventBus.getDefault().register(this);
        }
        setContentView(getBinding2().getRoot());
        if (Build.VERSION.SDK_INT >= 35) {
            final View mainView = getBinding2().getRoot();
            final InsetsListener insetsListener = new InsetsListener(6);
            ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
            final Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            try {
                WindowCompat.setDecorFitsSystemWindows(window, false);
                final View rootView = window.getDecorView();
                final WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, rootView);
                controller.setAppearanceLightStatusBars(true);
                controller.setAppearanceLightNavigationBars(true);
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
            EventBus.getDefault().unregister(this);
        }
        // dialogLoading is only set in onCreate. If it is missing, j_2.l is called, and otherwise
        // throw null ends the call before super.onDestroy runs.
        if (dialogLoading != null) {
            dialogLoading.dismissDialog();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
            throw null;
        }
        final boolean active = DocumentIndex.scanning;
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
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Set after super so it becomes true once state is saved; onResume clears it again.
        stateSaved = true;
    }
}
