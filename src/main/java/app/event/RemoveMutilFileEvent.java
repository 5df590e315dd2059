/*
 * Field-less event. Every instance equals every other and all share the hash 1231, so it signals
 * only that it happened.
 */
package app.event;

public final class RemoveMutilFileEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RemoveMutilFileEvent;
    }

    @Override
    public final int hashCode() {
        return 1231;
    }

    @Override
    public final String toString() {
        return "RemoveMutilFileEvent(isBoolean=true)";
    }
}
