/*
 * Marks a host (the snap editor) that saves the picture under the name ScreenshotNameFragment asks for.
 */
package app.ui.dialog;

public interface ScreenshotNameListener {
}
