/*
 * Provider whose get() builds a new StatusHolder on every call.
 */
package app.di;

import javax.inject.Provider;
import app.hilt.StatusHolder;

public final class StatusProvider implements Provider {
  @Override
  public final Object get() {
    return new StatusHolder();
  }
}
