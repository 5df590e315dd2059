/*
 * Stand-in for the closed document SDK's presentation view (com.artifex.sonui.editor.NUIDocViewSPpt):
 * onClickSlideshow hands the session to the slideshow and starts the app's slideshow activity (the
 * activity of this app that extends SlideShowActivity).
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class NUIDocViewSPpt extends NUIDocViewS {
    public NUIDocViewSPpt(Context context) {
        super(context);
    }

    public void onClickSlideshow() {
        Context context = getContext();
        SlideShowActivity.setSession(getSession());
        SlideShowActivity.setStartPage(getCurrentPage());
        Class<?> target = SlideShowActivity.class;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    Class<?> c = Class.forName(a.name);
                    if (SlideShowActivity.class.isAssignableFrom(c) && c != SlideShowActivity.class && c != SlideShowActivityS.class) {
                        target = c;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // fall back to the plain slideshow
        }
        context.startActivity(new Intent(context, target));
    }
}
