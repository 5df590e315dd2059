/*
 * Stand-in for the closed document SDK's custom-save callback type (com.artifex.sonui.editor.SOCustomSaveComplete).
 * The app's custom-save handlers leave it uncalled.
 */
package com.artifex.sonui.editor;

public interface SOCustomSaveComplete {
}
