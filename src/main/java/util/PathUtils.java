/*
 * Small helpers that join path pieces: a directory path ends with the separator that is passed
 * last, a file path is the folder, the separator and the name, and an extension is appended as
 * given (with its dot).
 */
package util;

public class PathUtils
{
    public static StringBuilder newPathBuilder(String root)
    {
        return new StringBuilder(root);
    }

    public static String buildDirPath(StringBuilder sb, String sep, String name, String end)
    {
        return sb.append(sep).append(name).append(end).toString();
    }

    public static String buildFilePath(StringBuilder sb, String sep, String name)
    {
        return sb.append(sep).append(name).toString();
    }

    public static String withExtension(String name, String ext)
    {
        return name + ext;
    }

    public static StringBuilder nameWithDot(String name, String dot)
    {
        return new StringBuilder(name).append(dot);
    }
}
