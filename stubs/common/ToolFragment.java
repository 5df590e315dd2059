/*
 * Stand-in for the document SDK sample's settings helper that the code names common.ToolFragment:
 * it names the preferences store that the cloud sign-in keeps its account name in.
 */
package common;

import android.content.Context;

public class ToolFragment {
    public static String getPreferencesName(Context context) {
        return context.getPackageName() + ".sonui";
    }
}
