/*
 * Adds nothing to ContextWrapper; every call goes to the wrapped Context.
 */
package app.bitmap;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context context) {
        super(context);
    }
}
