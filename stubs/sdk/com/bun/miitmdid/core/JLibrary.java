// Stand-in for the MSA OAID library entry (com.bun.miitmdid.core.JLibrary, not served on Maven Central).
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    private static Context context;

    /** Binds the library to the application; the OAID is read through it afterwards. */
    public static void InitEntry(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
