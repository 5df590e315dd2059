/*
 * Base viewer activity that lazily builds one ComponentManager per activity, exposes its generated
 * component, and routes the default view-model factory through TextCompatUtils. In onCreate, if
 * the application is a ComponentHolder, it fetches a TypedDelegate from the manager and, when the
 * delegate reports isReleased, sets its target to the activity's default creation extras.
 * onDestroy clears target again, so the delegate keeps no reference to those extras after the
 * activity is destroyed.
 */
package app.viewer;

import dagger.hilt.internal.GeneratedComponentManager;
import app.coroutines.ContextListener;
import app.injection.ComponentManager;
import app.injection.SavedStateHandleHolder;
import viewmodels.ViewModelFactories;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.artifex.sonui.editor.AppNUIActivityEx;

public abstract class ViewerBaseActivity extends AppNUIActivityEx implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder viewModel;

    public ViewerBaseActivity() {
        // The constructor casts this to ViewDocumentActivity, so every instance of a subclass must
        // be one.
        addOnContextAvailableListener(new ContextListener((ViewDocumentActivity) this, 4));
    }

    /**
     * Double-checked locking. The volatile field makes the unsynchronized first read see a fully
     * built manager, and the second check under componentLock stops two threads from each creating
     * one.
     */
    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a ComponentHolder, viewModel stays null. onDestroy checks
        // for null for that reason.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModel = componentManager().getDelegate();
            this.viewModel = viewModel;
            if (viewModel.isReleased()) {
                this.viewModel.target = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.target = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
