/*
 * Holds five public, mutable ServiceFactory slots that stay null until outside code assigns them.
 */
package app.di;

import app.hilt.ProviderScope;
import app.component.ComponentHost;

public final class ProviderHolder implements ProviderScope, ComponentHost {
  public ServiceFactory firstProvider;

  public ServiceFactory secondProvider;

  public ServiceFactory thirdProvider;

  public ServiceFactory fourthProvider;

  public ServiceFactory fifthProvider;
}
