/*
 * Applies a fixed set of boolean switches to the object from ConfigOptions.a() at startup, then
 * stores the application in a static field for code that has no Context.
 */
package com.artifex.sonui;

import android.content.Context;

import android.app.Application;
import com.artifex.solib.ConfigOptions;

public class MainApp extends Application
{
    private static Context context;


    private void configureOptions()
    {
        ConfigOptions opts = ConfigOptions.a();
        opts.a(true);
        opts.n(true);
        opts.b(true);
        opts.c(true);
        opts.o(false);
        opts.d(true);
        opts.e(true);
        opts.f(true);
        opts.g(true);

        opts.h(true);
        opts.i(true);
        opts.j(true);
        opts.k(true);

        opts.l(false);
        opts.m(true);

        opts.r(true);
        opts.p(true);
        opts.q(true);

        opts.t(false);
    }

    public static Context getAppContext() {
        // Null until onCreate has run.
        return context;
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate() so the base startup already sees these options.
        configureOptions();
        super.onCreate();
        MainApp.context = this;
    }


}
