/*
 * A RootInfo that also carries a home path. It compares and hashes through all three strings, and
 * its JSON forms come from the team serializer.
 */
package app.dropbox;

import java.util.Arrays;

public final class TeamInfo extends RootInfo {
    public final String homePath;

    public TeamInfo(String rootNamespaceId, String homeNamespaceId, String homePath) {
        super(rootNamespaceId, homeNamespaceId);
        this.homePath = homePath;
    }

    @Override
    public final String toJsonString() {
        // Differs from toString only in the true flag passed to toJson.
        return RootInfoSerializer.teamSerializer.toJson(this, true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj == null) {
                return false;
            }
            // Matches the exact class, so a TeamInfo never equals a plain RootInfo or a UserInfo
            // with the same ids.
            if (obj.getClass().equals(TeamInfo.class)) {
                TeamInfo teamInfo = (TeamInfo) obj;
                String str = this.rootNamespaceId;
                String str2 = teamInfo.rootNamespaceId;
                // Each string is compared by reference first, then with equals, and any mismatch
                // among the three fails.
                if ((str != str2 && !str.equals(str2)) || ((this.homeNamespaceId != teamInfo.homeNamespaceId && !this.homeNamespaceId.equals(teamInfo.homeNamespaceId)) || (this.homePath != teamInfo.homePath && !this.homePath.equals(teamInfo.homePath)))) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 plus the element's hash, or 31 for null.
        // For example, a home path hashing to 4 adds 35 to super.hashCode() times 31.
        return super.hashCode() * 31 + Arrays.hashCode(new Object[]{this.homePath});
    }

    @Override
    public final String toString() {
        return RootInfoSerializer.teamSerializer.toJson(this, false);
    }
}
