/*
 * Stand-in for the closed document SDK's feature switches (com.artifex.solib.ConfigOptions).
 * One process-wide set of boolean switches, each set by x(boolean) and read by x(); all start off.
 * The named readers used by the explorer map to the same switches: share h, printing m, secure printing t.
 */
package com.artifex.solib;

public class ConfigOptions {
    private static ConfigOptions instance;
    private final boolean[] flags = new boolean[20];

    public static synchronized ConfigOptions a() {
        if (instance == null)
            instance = new ConfigOptions();
        return instance;
    }

    public static ConfigOptions getInstance() { return a(); }

    public void a(boolean v) { flags[0] = v; }
    public void b(boolean v) { flags[1] = v; }
    public void c(boolean v) { flags[2] = v; }
    public void d(boolean v) { flags[3] = v; }
    public void e(boolean v) { flags[4] = v; }
    public void f(boolean v) { flags[5] = v; }
    public void g(boolean v) { flags[6] = v; }
    public void h(boolean v) { flags[7] = v; }
    public void i(boolean v) { flags[8] = v; }
    public void j(boolean v) { flags[9] = v; }
    public void k(boolean v) { flags[10] = v; }
    public void l(boolean v) { flags[11] = v; }
    public void m(boolean v) { flags[12] = v; }
    public void n(boolean v) { flags[13] = v; }
    public void o(boolean v) { flags[14] = v; }
    public void p(boolean v) { flags[15] = v; }
    public void q(boolean v) { flags[16] = v; }
    public void r(boolean v) { flags[17] = v; }
    public void s(boolean v) { flags[18] = v; }
    public void t(boolean v) { flags[19] = v; }

    /** save as */
    public boolean d() { return flags[3]; }
    /** save as PDF */
    public boolean e() { return flags[4]; }
    /** open in another app */
    public boolean f() { return flags[5]; }
    /** open as PDF in another app */
    public boolean g() { return flags[6]; }
    /** share */
    public boolean h() { return flags[7]; }
    /** insert an image */
    public boolean k() { return flags[10]; }
    /** insert a photo */
    public boolean l() { return flags[11]; }
    /** print */
    public boolean m() { return flags[12]; }
    /** open links */
    public boolean o() { return flags[14]; }
    /** offer to reopen the last document */
    public boolean s() { return flags[18]; }

    public boolean isShareEnabled() { return h(); }
    public boolean isPrintingEnabled() { return m(); }
    public boolean isSecurePrintingEnabled() { return flags[19]; }
}
