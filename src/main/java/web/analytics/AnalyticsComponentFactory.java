/*
 * Acts as a component factory whose create call hands the lazy container to the analytics
 * connector registrar, and as a UI-thread time source that never supplies a value.
 */
package web.analytics;

import components.Lazy;

import factories.ComponentFactory;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements UiThreadTimeSource,
        ComponentFactory {
    public static final AnalyticsComponentFactory FACTORY =
            new AnalyticsComponentFactory();

    public static final AnalyticsComponentFactory FACTORY_LEGACY =
            new AnalyticsComponentFactory();

    @Override public Object create(Lazy container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    @Override public Long getTotalTimeInUiThreadMillis() {
        // Always null, so this source never reports any UI-thread time.
        return null;
    }
}
