/*
 * The app's service module. Its provide methods stand inlined in ServiceFactory, so the module
 * itself carries no state.
 */
package app.config;

public final class AppModule {
}
