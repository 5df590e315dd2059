/*
 * Stand-in for the closed document SDK's slideshow variant that the app extends
 * (com.artifex.sonui.editor.SlideShowActivityS).
 */
package com.artifex.sonui.editor;

public class SlideShowActivityS extends SlideShowActivity {
}
