/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentRequestParameters.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package requests;

import adconfig.RequestConfig;

import debugconfig.DebugSettings;

public class ContentInfoBuilder {
    public final DebugSettings debugSettings;

    public ContentInfoBuilder(RequestConfig builder) {
        this.debugSettings = builder.debugSettings;
    }
}
