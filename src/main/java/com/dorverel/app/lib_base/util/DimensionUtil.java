/*
 * Converts dp to whole pixels using the system density, for example 10dp at density 2.75 gives 28.
 */
package com.dorverel.app.lib_base.util;

import android.content.res.Resources;

/**
 * 尺寸换算(按屏幕密度)
 */
public class DimensionUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
