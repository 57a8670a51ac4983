/*
 * Parses a configured color string into an ARGB int, handling rgb() and rgba() itself and passing
 * hex forms on to Color.parseColor.
 */
package com.dorverel.app.lib_base.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 组件配置颜色转 int: 支持 "#RRGGBB", "#AARRGGBB", "rgb(r,g,b)", "rgba(r,g,b,a)"(a 为 0~1); 空值为透明
 */
public class ColorUtil {

    public static int formtColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        String c = color.trim();
        if (c.startsWith("rgb")) {
            // Takes the text between the first '(' and the first ')' and splits it on commas.
            String[] parts = c.substring(c.indexOf('(') + 1, c.indexOf(')')).split(",");
            int r = Integer.parseInt(parts[0].trim());
            int g = Integer.parseInt(parts[1].trim());
            int b = Integer.parseInt(parts[2].trim());
            // An alpha of 0 to 1 is scaled to 0 to 255, for example 0.5 gives 128 after rounding;
            // without a fourth part the color is opaque.
            int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return Color.argb(a, r, g, b);
        }
        return Color.parseColor(c);
    }
}
