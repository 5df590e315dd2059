/*
 * Reports total time spent on the UI thread in milliseconds, as a boxed Long that may be null.
 */
package web.analytics;

public interface UiThreadTimeSource {
    Long getTotalTimeInUiThreadMillis();
}
