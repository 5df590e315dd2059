/*
 * Hands out objects assembled from the singleton and activity components passed to its
 * constructor. getBannerHelper builds a new BannerHelper on every call, taking its context and
 * preferences store from the singleton component. getSyncRepository builds a new SyncRepository
 * around a flag map and a ComponentBuilder that reaches both components. Neither method keeps its
 * result, so a caller that needs one shared instance must hold on to it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.sync.SyncRepository;
import ads.BannerHelper;
import app.view.ComponentBuilder;
import java.util.Map;
import app.prefs.PrefsStore;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class AppComponent implements GeneratedComponent {
  public final AppComponent appComponent = this;

  public final SingletonComponent singletonComponent;

  public final ActivityComponent activityComponent;

  public AppComponent(SingletonComponent singletonComponent,
      ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  public final BannerHelper getBannerHelper() {
    SingletonComponent singletonComponent = this.singletonComponent;
    Context context = singletonComponent.lifecycle.context;
    // The preferences store comes from sharedPrefProvider, and the null check throws before any
    // helper is built if that provider yields null.
    PrefsStore prefsStore = (PrefsStore) singletonComponent.sharedPrefProvider.get();
    Intrinsics.checkNotNullParameter(prefsStore, "sharedPref");
    // The helper is built with the literal 0 and then has its fields assigned directly, so both
    // context and sharedPref are set before it is returned.
    BannerHelper bannerHelper = new BannerHelper(0);
    bannerHelper.context = context;
    bannerHelper.sharedPref = prefsStore;
    return bannerHelper;
  }

  public final SyncRepository getSyncRepository() {
    Boolean enabled = Boolean.TRUE;
    // keys are the class names of the view models built by ServiceFactory
    Map flagMap = Map.of("C2.c", enabled, "O2.b", enabled, "Y2.b", enabled, "Q2.b", enabled, "X2.e", enabled);
    // All five entries in the flag map carry TRUE. The map is wrapped in a MapFactory and passed
    // to the repository with the literal 1 and a builder holding both components.
    ComponentBuilder componentBuilder = new ComponentBuilder(singletonComponent, activityComponent);
    return new SyncRepository(flagMap, 1, componentBuilder);
  }
}
