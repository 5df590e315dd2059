/*
 * Stand-in for the Box Android SDK (not served by any registry here): what hears a request's
 * answer or its failure, under the name that app/box uses.
 */
package app.box.callback;

import app.box.model.BoxResult;

public interface BoxCallback {
    void onResult(BoxResult result);

    void onFailure(Exception e);
}
