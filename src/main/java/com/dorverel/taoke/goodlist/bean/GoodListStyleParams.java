/*
 * Mutable holder of card and frame styling for goods lists. Values are pixel sizes and ARGB ints
 * that the filler has already converted. Unset colours are 0 (fully transparent) and unset String
 * switches are null (hidden); shop_color is the exception with a grey default. There are two
 * switch styles: String keys compared with "1" and int keys compared with 1. The frame fields have
 * setters but no getters, so they cannot be read back through this class.
 */
package com.dorverel.taoke.goodlist.bean;

/**
 * 商品列表样式参数(由组件模板的 content_style 换算而来). 各 key 为显示开关: 1 显示.
 */
public class GoodListStyleParams {
    //商品卡片圆角(px)
    private int border_radius;
    //商品卡片内边距(px)
    private int padding;
    //商品卡片外边距(px)
    private int padding_top;
    /**
     * Bottom margin of each card, applied by the adapter together with padding_top.
     */
    private int padding_bottom;
    /**
     * Used as both the left and right margin of each card.
     */
    private int padding_left_and_right;
    //商品卡片背景色
    private int good_bg_color;
    //以下为组件外框样式(有头部时不作用于根布局)
    private int margin;
    private int margin_top;
    private int margin_bottom;
    private int topR;
    private int bottomR;
    private int view_bg_color;
    //标题颜色
    private int titleColor;
    //券后价
    private int main_price_color;
    /**
     * The price shows only for exactly "1".
     */
    private String main_price_key;
    //原价
    private String line_price_color_key;
    /**
     * Text placed before "¥" and the original price; null is shown as nothing.
     */
    private String linePriceTxt;
    /**
     * Applied to the struck-through original price.
     */
    private int linePriceColor;
    //销量
    private int soltColor;
    /**
     * Text placed before the sales count; null is shown as nothing.
     */
    private String soltTxt;
    /**
     * The sales count shows only for exactly "1".
     */
    private String soltTxt_key;
    //店铺名(默认灰色)
    private int shop_color = 0xFF999999;
    /**
     * 1 shows the shop line; any other value, including the default 0, hides it.
     */
    private int shop_key;
    /**
     * A null or empty value hides the logo. Otherwise one URL is used for every card.
     */
    private String shop_logo;
    //优惠券, 预估收益显示开关(1 显示)
    private int coupon_key;
    private int estimated_key;

    public void setBorder_radius(int border_radius) {
        this.border_radius = border_radius;
    }

    /**
     * The same radius is applied to all four corners of the card background.
     */
    public int getBorder_radius() {
        return border_radius;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Applied equally to all four sides inside the card.
     */
    public int getPadding() {
        return padding;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public void setPadding_left_and_right(int padding_left_and_right) {
        this.padding_left_and_right = padding_left_and_right;
    }

    public int getPadding_left_and_right() {
        return padding_left_and_right;
    }

    public void setGood_bg_color(int good_bg_color) {
        this.good_bg_color = good_bg_color;
    }

    /**
     * Used as both gradient colours, giving a solid card background.
     */
    public int getGood_bg_color() {
        return good_bg_color;
    }

    /**
     * Stored for the outer frame only; no getter exists here, so the adapter never reads it.
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setTopR(int topR) {
        this.topR = topR;
    }

    public void setBottomR(int bottomR) {
        this.bottomR = bottomR;
    }

    public void setView_bg_color(int view_bg_color) {
        this.view_bg_color = view_bg_color;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * The default 0 is a fully transparent title.
     */
    public int getTitleColor() {
        return titleColor;
    }

    public void setMain_price_color(int main_price_color) {
        this.main_price_color = main_price_color;
    }

    public int getMain_price_color() {
        return main_price_color;
    }

    public void setMain_price_key(String main_price_key) {
        this.main_price_key = main_price_key;
    }

    public String getMain_price_key() {
        return main_price_key;
    }

    public void setLine_price_color_key(String line_price_color_key) {
        this.line_price_color_key = line_price_color_key;
    }

    public String getLine_price_color_key() {
        return line_price_color_key;
    }

    public void setLinePriceTxt(String linePriceTxt) {
        this.linePriceTxt = linePriceTxt;
    }

    public String getLinePriceTxt() {
        return linePriceTxt;
    }

    public void setLinePriceColor(int linePriceColor) {
        this.linePriceColor = linePriceColor;
    }

    public int getLinePriceColor() {
        return linePriceColor;
    }

    public void setSoltColor(int soltColor) {
        this.soltColor = soltColor;
    }

    public int getSoltColor() {
        return soltColor;
    }

    public void setSoltTxt(String soltTxt) {
        this.soltTxt = soltTxt;
    }

    public String getSoltTxt() {
        return soltTxt;
    }

    public void setSoltTxt_key(String soltTxt_key) {
        this.soltTxt_key = soltTxt_key;
    }

    public String getSoltTxt_key() {
        return soltTxt_key;
    }

    public void setShop_color(int shop_color) {
        this.shop_color = shop_color;
    }

    public int getShop_color() {
        return shop_color;
    }

    public void setShop_key(int shop_key) {
        this.shop_key = shop_key;
    }

    public int getShop_key() {
        return shop_key;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setCoupon_key(int coupon_key) {
        this.coupon_key = coupon_key;
    }

    public int getCoupon_key() {
        return coupon_key;
    }

    public void setEstimated_key(int estimated_key) {
        this.estimated_key = estimated_key;
    }

    public int getEstimated_key() {
        return estimated_key;
    }
}
