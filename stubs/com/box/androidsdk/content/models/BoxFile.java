/*
 * Stand-in for the Box Android SDK (not served by any registry here): the model of a Box file,
 * which a rename answers with.
 */
package com.box.androidsdk.content.models;

import app.box.model.BoxResult;

public class BoxFile extends BoxResult {
}
