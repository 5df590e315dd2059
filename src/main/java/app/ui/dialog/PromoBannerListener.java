/*
 * Marks a host (the editor) whose save and discard PromoBannerFragment's buttons call.
 */
package app.ui.dialog;

public interface PromoBannerListener {
}
