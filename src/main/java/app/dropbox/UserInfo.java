/*
 * A RootInfo subtype with no fields of its own. It is told apart from a plain RootInfo by its
 * exact class and by the user tag its serializer writes.
 */
package app.dropbox;

public final class UserInfo extends RootInfo {
    public UserInfo(String rootNamespaceId, String homeNamespaceId) {
        super(rootNamespaceId, homeNamespaceId);
    }

    @Override
    public final String toJsonString() {
        return RootInfoSerializer.userSerializer.toJson(this, true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj == null) {
                return false;
            }
            // Requires the exact class, then compares both ids, each by reference before equals.
            if (obj.getClass().equals(UserInfo.class)) {
                UserInfo userInfo = (UserInfo) obj;
                String str = this.rootNamespaceId;
                String str2 = userInfo.rootNamespaceId;
                if (str != str2 && !str.equals(str2)) {
                    return false;
                }
                String str3 = this.homeNamespaceId;
                String str4 = userInfo.homeNamespaceId;
                if (str3 != str4 && !str3.equals(str4)) {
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
        // Hashes the text of the class object, so every UserInfo gets the same value. Equal
        // instances therefore always share a hash, whatever their ids.
        return UserInfo.class.toString().hashCode();
    }

    @Override
    public final String toString() {
        return RootInfoSerializer.userSerializer.toJson(this, false);
    }
}
