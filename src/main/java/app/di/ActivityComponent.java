/*
 * Activity-level component that keeps a reference to the singleton component and a provider of
 * StatusHolder objects. The provider is created in the constructor, so each ActivityComponent gets
 * its own.
 */
package app.di;

import app.injection.ActivityInjector;
import app.injection.FragmentInjector;
import app.component.ComponentHost;
import app.provider.MemoizingProvider;
import app.provider.Provider;

public final class ActivityComponent implements FragmentInjector, ActivityInjector, ComponentHost {
  public final ActivityComponent activityComponent = this;

  public final SingletonComponent singletonComponent;

  public final Provider statusProvider;

  public ActivityComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    this.statusProvider = MemoizingProvider.provider(new StatusProvider());
  }
}
