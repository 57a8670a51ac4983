/*
 * Horizontal coupon bar for the detail page. A bold red amount on the left takes all free width,
 * and a fixed red "get coupon" label sits on the right. The view installs no click handling of its
 * own. setData only refills the amount text, so it can be called again on the same view.
 */
package com.dorverel.taoke.details.base.component;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorverel.app.lib_base.util.DimensionUtil;
import com.dorverel.taoke.R;
import com.dorverel.taoke.goodlist.bean.GoodsDetail;

/**
 * 详情页优惠券: 左边券额, 右边"立即领券"; 点击由详情页设置(领券购买)
 */
public class CouponView extends LinearLayout {
    private final TextView priceText;

    public CouponView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.taoke_coupon_bg);
        // 12dp converted to pixels once. It is used for the amount's padding, the label's side
        // padding and its right margin.
        int _12 = DimensionUtil.dp2px(12);
        int red = ContextCompat.getColor(context, R.color.red_ff0250);

        priceText = new TextView(context);
        priceText.setTextColor(red);
        priceText.setTextSize(18);
        priceText.setTypeface(Typeface.DEFAULT_BOLD);
        priceText.setPadding(_12, _12, _12, _12);
        // Width 0 with weight 1 makes the amount fill whatever the label leaves, which pushes the
        // label to the right edge.
        addView(priceText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView getText = new TextView(context);
        getText.setText(R.string.taoke_coupon_get);
        getText.setTextColor(ContextCompat.getColor(context, R.color.white));
        getText.setTextSize(14);
        getText.setBackgroundResource(R.drawable.taoke_btn_red);
        getText.setPadding(_12, DimensionUtil.dp2px(6), _12, DimensionUtil.dp2px(6));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = _12;
        addView(getText, lp);
    }

    public void setData(GoodsDetail detail) {
        // coupon_price is inserted into the taoke_coupon_price format string. Callers that hide
        // the bar on an empty amount still call this first.
        priceText.setText(getContext().getString(R.string.taoke_coupon_price, detail.coupon_price));
    }
}
