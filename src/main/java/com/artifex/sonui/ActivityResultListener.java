/*
 * Receives the outcome of a ChoosePathActivity started for a copy or move.
 */
package com.artifex.sonui;

import android.content.Intent;

interface ActivityResultListener
{
    void onResult(int resultCode, Intent result);
}
