/*
 * Describes a path lookup failure as a PathErrorType plus an optional RootInfo. The static block
 * builds two shared instances for the no-permission and other cases, leaving their pathInfo null.
 * equals treats the root info as significant only for INVALID_ROOT, and toString renders JSON
 * through LookupErrorSerializer.
 */
package app.dropbox;

import java.util.Arrays;

public final class LookupError {
    public static final LookupError noPermission;
    public static final LookupError other;
    public PathErrorType errorType;
    public RootInfo pathInfo;

    static {
        PathErrorType pathErrorType = PathErrorType.NO_PERMISSION;
        LookupError lookupError = new LookupError();
        lookupError.errorType = pathErrorType;
        noPermission = lookupError;
        PathErrorType pathErrorType2 = PathErrorType.OTHER;
        LookupError lookupError2 = new LookupError();
        lookupError2.errorType = pathErrorType2;
        other = lookupError2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof LookupError) {
                LookupError lookupError = (LookupError) obj;
                PathErrorType pathErrorType = this.errorType;
                PathErrorType pathErrorType2 = lookupError.errorType;
                if (pathErrorType != pathErrorType2) {
                    return false;
                }
                // Branches on declaration order. Ordinal 0 is INVALID_ROOT, whose pathInfo must
                // also match; 1 and 2 (NO_PERMISSION, OTHER) match on type alone. Reordering
                // PathErrorType therefore changes this result.
                int ordinal = pathErrorType.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        return true;
                    }
                    return false;
                }
                RootInfo rootInfo = this.pathInfo;
                RootInfo rootInfo2 = lookupError.pathInfo;
                // The same reference, including both being null, counts as equal before equals is
                // called.
                if (rootInfo != rootInfo2) {
                    return rootInfo.equals(rootInfo2);
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements, so the shared instances with a null pathInfo hash
        // without error.
        return Arrays.hashCode(new Object[]{this.errorType, this.pathInfo});
    }

    @Override
    public final String toString() {
        return LookupErrorSerializer.INSTANCE.toJson(this, false);
    }
}
