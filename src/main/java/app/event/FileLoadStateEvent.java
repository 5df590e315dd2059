/*
 * Immutable event carrying an int load state. Two events are equal exactly when their states
 * match, and the state itself serves as the hash.
 */
package app.event;

public final class FileLoadStateEvent {
    public final int state;

    public FileLoadStateEvent(int state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FileLoadStateEvent) {
                FileLoadStateEvent fileLoadStateEvent = (FileLoadStateEvent) obj;
                return this.state == fileLoadStateEvent.state;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Using the state directly keeps equal events on equal hashes. For example, state 3 hashes
        // to 3.
        return this.state;
    }

    @Override
    public final String toString() {
        return "FileLoadStateEvent(state=" + this.state + ")";
    }
}
