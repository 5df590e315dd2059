/*
 * Activity-level component that keeps a reference to the singleton component and a provider of
 * StatusHolder objects. The provider is created in the constructor, so each ActivityComponent gets
 * its own.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityComponent implements GeneratedComponent {
  public final ActivityComponent activityComponent = this;

  public final SingletonComponent singletonComponent;

  public final Provider statusProvider;

  public ActivityComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    this.statusProvider = DoubleCheck.provider(new StatusProvider());
  }
}
