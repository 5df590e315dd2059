/*
 * A one-method callback type, so implementations can be lambdas.
 */
package app.analytics;

import android.os.Bundle;

/** Receives a name together with a bundle of values. */
public interface AnalyticsListener {
  void logEvent(String name, Bundle params);
}
