/*
 * Resolves a lazily created ViewModelStoreOwner and returns either its ViewModelStore (ids 0 and
 * 2) or its default CreationExtras (id 1 and any other id). The owner is fetched through
 * Lazy.getValue on every call, so the first call triggers its creation. When the owner does not
 * implement HasDefaultViewModelProviderFactory, CreationExtras.Empty.INSTANCE is returned instead
 * of failing.
 */
package app.docs.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LazyStoreProvider extends Lambda implements Function0 {
    public final int actionId;
    /**
     * Typed as Object but always holds the Lazy passed to the constructor; each branch casts it
     * back.
     */
    public final Object lazy;

    public LazyStoreProvider(Lazy lazy, int i) {
        super(0);
        this.actionId = i;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                return factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
