/*
 * The application's component supplier: App hands itself over, and the application's
 * ComponentManager2 builds the singleton component for it.
 */
package callback;

import android.app.Application;

public final class UndoRedoCallback {
    public final Application application;

    public UndoRedoCallback(Application application) {
        this.application = application;
    }
}
