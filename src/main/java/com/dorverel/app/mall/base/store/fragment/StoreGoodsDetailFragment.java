/*
 * Shows one goods item without a layout file. The item JSON from the data argument is parsed back
 * into a ListBean. A vertical LinearLayout then gets a square picture followed by four text lines:
 * title, prices, sales and score, and shop name. reFresh does nothing, so the page stays as first
 * built.
 */
package com.dorverel.app.mall.base.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dorverel.app.lib_base.activity.BaseFragment;
import com.dorverel.app.mall.base.goodslist.bean.GoodsListItemBean;
import com.google.gson.Gson;

/**
 * 店铺商品详情: data 为列表条目 GoodsListItemBean.DataBean.ListBean 的 JSON
 */
@Route(path = "/mall/goodsdetail_fragment")
public class StoreGoodsDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Requires a data argument holding item JSON; with no arguments at all, getArguments() is
        // null and this line throws.
        GoodsListItemBean.DataBean.ListBean goods = new Gson().fromJson(getArguments().getString("data"), GoodsListItemBean.DataBean.ListBean.class);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView pic = new ImageView(inflater.getContext());
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The height equals the screen width in pixels, making the picture a full-width square
        // cropped to fit.
        layout.addView(pic, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels);
        Glide.with(this).load(goods.getPic()).into(pic);
        // Doubles print as Java formats them, so price 19.9 and line_price 29 give ¥19.9  原价
        // ¥29.0.
        for (String line : new String[]{goods.getTitle(), "¥" + goods.getPrice() + "  原价 ¥" + goods.getLine_price(),
                "销量 " + goods.getSale_num() + "  评分 " + goods.getScore(), goods.getShop_name()}) {
            TextView text = new TextView(inflater.getContext());
            text.setText(line);
            text.setPadding(24, 12, 24, 0);
            layout.addView(text);
        }
        return layout;
    }

    @Override
    public void reFresh() {
    }
}
