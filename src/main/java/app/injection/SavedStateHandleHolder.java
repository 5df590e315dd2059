/*
 * Holds an injected activity's default view-model creation extras while the activity lives: set in
 * onCreate when the holder is released (empty), cleared in onDestroy.
 */
package app.injection;

public final class SavedStateHandleHolder {
    public Object target;

    public boolean isReleased() {
        return target == null;
    }
}
