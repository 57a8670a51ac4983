package com.dorverel.app.lib_common_ui.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成背景 Drawable
 */
public class CreateDrawabeUtils {

    /**
     * 渐变(两色相同即纯色)圆角背景.
     *
     * @param colors 从左到右的颜色
     * @param radius 8 个值: 左上, 右上, 右下, 左下 各 (x, y), 单位 px
     */
    public static GradientDrawable CreateGradientDrawable(int[] colors, float[] radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadii(radius);
        return drawable;
    }
}
