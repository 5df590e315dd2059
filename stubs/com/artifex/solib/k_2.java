/*
 * Stand-in for the closed document SDK's library entry (com.artifex.solib.k_2): picks the document
 * kind for a path. a() hands out the secure file system, which the stand-in does not have (null).
 */
package com.artifex.solib;

import android.content.Context;

public class k_2 {
    public static final int KIND_PDF = 1;
    public static final int KIND_TEXT = 2;
    public static final int KIND_OFFICE = 3;

    private final int kind;

    private k_2(int kind) { this.kind = kind; }

    public int getKind() { return kind; }

    /** The library for a path, chosen by its extension; null for a type that no library opens. */
    public static k_2 a(Context context, String path) {
        String ext = a_2.g(path);
        if (ext == null)
            return null;
        switch (ext) {
            case "pdf":
                return new k_2(KIND_PDF);
            case "txt":
            case "csv":
            case "xml":
            case "html":
            case "htm":
            case "json":
            case "log":
                return new k_2(KIND_TEXT);
            case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx":
            case "rtf": case "odt": case "ods": case "odp":
                return new k_2(KIND_OFFICE);
            default:
                return null;
        }
    }

    public static SOSecureFS a() {
        return null;
    }
}
