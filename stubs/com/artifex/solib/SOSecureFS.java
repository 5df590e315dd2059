/*
 * Stand-in for the closed document SDK's secure file system (com.artifex.solib.SOSecureFS).
 * The stand-in has none: k_2.a() returns null, so callers keep to ordinary files.
 */
package com.artifex.solib;

public interface SOSecureFS {
    String getSecurePath();
    String getSecurePrefix();
}
