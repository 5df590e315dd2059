/*
 * Immutable event carrying a single flag for whether the network is connected. Events compare by
 * that flag alone.
 */
package app.event;

public final class NetworkChangedEvent {
    public final boolean isConnected;

    public NetworkChangedEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkChangedEvent)) {
            return false;
        }
        return this.isConnected == ((NetworkChangedEvent) obj).isConnected;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this matches
        // hashing the boxed flag.
        return this.isConnected ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "NetworkChangedEvent(isConnect=" + this.isConnected + ")";
    }
}
