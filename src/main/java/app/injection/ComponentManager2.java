/*
 * Lazily builds and caches one generated component for its host, in one of two modes fixed by the
 * constructor. Mode 0 wraps an UndoRedoCallback and builds a SingletonComponent from its
 * application. Mode 1 wraps a Fragment and builds a ViewModelComponent from the entry point of the
 * activity the fragment is attached to. generatedComponent chooses the path by mode. Both paths
 * share componentInstance and lock through double-checked locking, so concurrent first calls build
 * only one instance.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.context.Lifecycle;
import callback.UndoRedoCallback;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.AppComponent;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;
import dagger.hilt.EntryPoints;
import app.config.AppModule;

public final class ComponentManager2 implements GeneratedComponentManager {
    public final Object host;
    public final Object lock;
    /**
     * Volatile so that a thread reading a non-null value in the unlocked first check also sees the
     * component's fields as they were written.
     */
    public volatile GeneratedComponent componentInstance;
    public final int mode;

    public ComponentManager2(final UndoRedoCallback callback) {
        super();
        this.mode = 0;
        this.lock = new Object();
        this.host = callback;
    }

    public ComponentManager2(final Fragment fragment) {
        super();
        this.mode = 1;
        this.lock = new Object();
        this.host = fragment;
        this.componentInstance = null;
    }

    /**
     * Mode 0 path: host must be an UndoRedoCallback whose application is an App, or the casts
     * throw ClassCastException.
     */
    private final SingletonComponent createComponent() {
        if (this.componentInstance == null) {
            synchronized (this.lock) {
                if (this.componentInstance == null) {
                    final UndoRedoCallback callback = (UndoRedoCallback) this.host;
                    final Lifecycle contextModule = new Lifecycle(callback.application, false);
                    final AppModule appModule = new AppModule();
                    this.componentInstance = new SingletonComponent(appModule, contextModule);
                }
            }
        }
        return (SingletonComponent) this.componentInstance;
    }

    // Unwraps context wrappers until an Activity or a non-wrapper context is reached.
    public static final Context findBaseContext(Context contextFromThis) {
        // An Activity is itself a ContextWrapper, so the check inside the loop is what stops on
        // it. A non-wrapper context ends the loop, and so does a null base context, in which case
        // null is returned.
        while (contextFromThis instanceof ContextWrapper) {
            if (contextFromThis instanceof Activity) {
                break;
            }
            contextFromThis = ((ContextWrapper) contextFromThis).getBaseContext();
        }
        return contextFromThis;
    }

    public ViewModelComponent createActivityComponent() {
        final Fragment fragment = (Fragment) this.host;
        final Object host = fragment.getHost();
        // The fragment must be attached: without a host, a NullPointerException is thrown
        // before any entry point is read.
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        dagger.hilt.internal.Preconditions.checkState(host instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", host.getClass());
        final AppComponent appComponent = EntryPoints.get(host, AppComponent.class);
        return new ViewModelComponent(appComponent.singletonComponent, appComponent.appComponent);
    }

    @Override
    public final Object generatedComponent() {
        final int mode = this.mode;
        if (mode != 0) {
            if (this.componentInstance == null) {
                synchronized (this.lock) {
                    if (this.componentInstance == null) {
                        this.componentInstance = this.createActivityComponent();
                    }
                }
            }
            return this.componentInstance;
        }
        else {
            return this.createComponent();
        }
    }
}
