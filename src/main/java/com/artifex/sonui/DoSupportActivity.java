/*
 * The explorer's support entry, which it starts by reflection through show. This program has no
 * support service of the SDK's maker to reach, so the screen says so.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.artifex.sonui.editor.BaseActivity;

import resources.ViewBindings;

public class DoSupportActivity extends BaseActivity
{
    public static void show(Activity activity)
    {
        activity.startActivity(new Intent(activity, DoSupportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(ViewBindings.getStringId("sodk_editor_support_unavailable"));
        setContentView(text);
    }
}
