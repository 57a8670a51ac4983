/*
 * Public-field goods record shared by list rows and detail screens. type selects the detail route
 * and the list request kind. Prices, coupon and earnings are strings, so emptiness decides
 * visibility, while sale_num is an int that defaults to 0.
 */
package com.dorverel.taoke.goodlist.bean;

import java.util.List;

/**
 * 淘客商品(列表项与详情共用). type: 1 淘宝 2 京东 3 拼多多 4 唯品会.
 */
public class GoodsDetail {
    public int type;
    public String goodsid;
    public String title;
    public String pic;
    public List<String> images;
    public String desc;
    public String shop_name;
    //券后价
    public String price;
    //原价
    public String line_price;
    //优惠券金额
    public String coupon_price;
    public String coupon_url;
    public int sale_num;
    //预估收益
    public String estimated_earnings;
    //是否弹出提醒(1 弹出)
    public int is_remind;
    public String remind_content;

    /**
     * The only setter; every other field is assigned directly.
     */
    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }
}
