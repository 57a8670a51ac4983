/*
 * Layout style shared by component templates: margins, an int background color and separate top
 * and bottom corner radii. The fields have no setters, so they keep Java's zero defaults unless
 * something outside the class fills them in, for example by reflection.
 */
package com.callario.lib_component.bean.element;

/**
 * 组件主布局样式: 外边距, 背景色(ARGB int), 上下圆角(px).
 */
public class ContentStyle {
    private int margin_top;
    private int margin_bottom;
    private int margin_left_and_right;
    private int bg_color;
    private int border_radio_top;
    private int border_radio_bottom;

    public int getMargin_top() {
        return margin_top;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left_and_right() {
        return margin_left_and_right;
    }

    public int getBg_color() {
        return bg_color;
    }

    public int getBorder_radio_top() {
        return border_radio_top;
    }

    public int getBorder_radio_bottom() {
        return border_radio_bottom;
    }
}
