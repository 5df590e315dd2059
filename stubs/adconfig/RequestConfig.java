/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentRequestParameters.Builder.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package adconfig;

import debugconfig.DebugSettings;

public class RequestConfig {
    public DebugSettings debugSettings;

    public RequestConfig(int kind) {
    }
}
