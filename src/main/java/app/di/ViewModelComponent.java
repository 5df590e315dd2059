/*
 * Ties the singleton component and the app component together in one object that implements the
 * many dialog, search, folder, export, home and routing host interfaces. The class body adds
 * nothing beyond the two references set in the constructor, so anything it supplies has to be
 * reached through those two components.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponent implements GeneratedComponent {
  public final SingletonComponent singletonComponent;

  public final AppComponent appComponent;

  /**
   * Both references are stored as given with no null check, so a null component fails only later,
   * at the point where it is first used.
   */
  public ViewModelComponent(SingletonComponent singletonComponent, AppComponent appComponent) {
    this.singletonComponent = singletonComponent;
    this.appComponent = appComponent;
  }

}
