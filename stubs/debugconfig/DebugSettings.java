/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentDebugSettings.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package debugconfig;

import java.util.List;

public class DebugSettings {
    public final List testDeviceIds;

    public DebugSettings(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
