/*
 * Creates the cloud storage entries (Google Drive type 2, Box type 3, Dropbox type 4) by class
 * name, so that a provider whose class is not part of the program is simply not offered: each
 * create or new call then returns null and the explorer leaves that location out.
 */
package com.artifex.sonui;

class CloudProvider
{
    private static final String DRIVE = "com.artifex.sonui.AppFileGoogleDrive";
    private static final String BOX = "com.artifex.sonui.AppFileBox";
    private static final String DROPBOX = "com.artifex.sonui.AppFileDropbox";

    private static AppFile create(String className, String id, String name, boolean folder, boolean readOnly)
    {
        try {
            return (AppFile) Class.forName(className)
                    .getConstructor(String.class, String.class, boolean.class, boolean.class)
                    .newInstance(id, name, folder, readOnly);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    private static AppFile newOf(String className)
    {
        try {
            return (AppFile) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static AppFile createGoogleDrive(String id, String name, boolean folder, boolean readOnly)
    {
        return create(DRIVE, id, name, folder, readOnly);
    }

    public static AppFile createBox(String id, String name, boolean folder, boolean readOnly)
    {
        return create(BOX, id, name, folder, readOnly);
    }

    public static AppFile createDropbox(String id, String name, boolean folder, boolean readOnly)
    {
        return create(DROPBOX, id, name, folder, readOnly);
    }

    public static AppFile newSecondType() { return newOf(DRIVE); }

    public static AppFile newThirdType() { return newOf(BOX); }

    public static AppFile newFourthType() { return newOf(DROPBOX); }

    /** Whether file is an entry of the provider class with this simple name. */
    public static boolean matchesType(String simpleName, AppFile file)
    {
        return file != null && file.getClass().getSimpleName().equals(simpleName);
    }
}
