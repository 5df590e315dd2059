/*
 * Holds five public, mutable ServiceFactory slots that stay null until outside code assigns them.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public final class ProviderHolder implements GeneratedComponent {
  public ServiceFactory firstProvider;

  public ServiceFactory secondProvider;

  public ServiceFactory thirdProvider;

  public ServiceFactory fourthProvider;

  public ServiceFactory fifthProvider;
}
