/*
 * Stand-in for the Box Android SDK (not served by any registry here): the empty answer of a
 * delete.
 */
package com.box.androidsdk.content.models;

import app.box.model.BoxResult;

public class BoxVoid extends BoxResult {
}
