/*
 * Application-wide component holding the lifecycle, whose context several services need, and one
 * provider per service. Each provider wraps a ServiceFactory with kind 0 and the id of its entry.
 * A ServiceFactory builds nothing when it is constructed; its work happens in get(), which reads
 * this component's provider fields. All of these fields must therefore be assigned before the
 * first get(), but their order here does not matter.
 */
package app.di;

import app.config.AppModule;
import app.context.Lifecycle;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SingletonComponent implements GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  public final SingletonComponent singletonComponent = this;

  // Hilt's fragments ask the application component whether their getContext fix is turned off; no module turns it off.
  @Override
  public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return java.util.Collections.emptySet();
  }

  public final Lifecycle lifecycle;

  public final Provider sharedPrefProvider;

  public final Provider synchronizationRepositoryProvider;

  public final Provider databaseProvider;

  public final Provider favoriteDaoProvider;

  public final Provider recentDaoProvider;

  public final Provider iapManagerProvider;

  public final Provider toolStorageProvider;

  public final Provider adLoaderProvider;

  public final Provider consentManagerProvider;

  public SingletonComponent(AppModule appModule, Lifecycle lifecycle) {
    this.lifecycle = lifecycle;

    this.sharedPrefProvider = DoubleCheck.provider(new ServiceFactory(this, 0, 0));
    this.synchronizationRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 1, 0));
    // The database is id 3 while its DAOs are ids 2 and 4, so the field order here does not follow
    // the ids.
    this.databaseProvider = DoubleCheck.provider(new ServiceFactory(this, 3, 0));
    this.favoriteDaoProvider = DoubleCheck.provider(new ServiceFactory(this, 2, 0));
    this.recentDaoProvider = DoubleCheck.provider(new ServiceFactory(this, 4, 0));
    this.iapManagerProvider = DoubleCheck.provider(new ServiceFactory(this, 5, 0));
    this.toolStorageProvider = DoubleCheck.provider(new ServiceFactory(this, 6, 0));
    this.adLoaderProvider = DoubleCheck.provider(new ServiceFactory(this, 7, 0));
    this.consentManagerProvider = DoubleCheck.provider(new ServiceFactory(this, 8, 0));
  }
}
