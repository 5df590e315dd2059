/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentDebugSettings.Builder (the name is the code's).
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package debugsettings;

import android.content.Context;

import debugconfig.DebugSettings;

import java.util.ArrayList;
import java.util.List;

public class SnapDialogListener {
    public final List testDeviceIds = new ArrayList<>();

    public SnapDialogListener(Context context) {
    }

    public DebugSettings build() {
        return new DebugSettings(new ArrayList<>(testDeviceIds));
    }
}
