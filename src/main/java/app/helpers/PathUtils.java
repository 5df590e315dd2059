/*
 * String-joining helpers that the Box API copies and TransitionValues use to build URLs and
 * descriptions: join and joinAll concatenate their parts in order, newBuilder starts a
 * StringBuilder with two parts already appended.
 */
package app.helpers;

public abstract class PathUtils {
    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinAll(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
