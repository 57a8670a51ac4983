/*
 * Goods share page. It parses the data extra with Gson into a GoodsDetail, shows its title, price
 * and coupon_url, and on the share button sends one formatted text through the system chooser. An
 * optional title extra replaces the page title.
 */
package com.dorverel.taoke.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.taoke.R;
import com.dorverel.taoke.goodlist.bean.GoodsDetail;
import com.google.gson.Gson;

/**
 * 商品分享页, 参数 data 为商品 JSON(coupon_url 已换成转链后的短链): 标题, 价格, 链接, 用系统分享发出
 */
@Route(path = "/taoke/share")
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoke_activity_share);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Gson returns null for a null or empty string, so the field reads below depend on the
        // data extra being present.
        GoodsDetail goods = new Gson().fromJson(getIntent().getStringExtra("data"), GoodsDetail.class);
        // The text is built once, from title, price and coupon_url in that argument order, so the
        // string resource's placeholders must follow that order.
        final String shareText = getString(R.string.taoke_share_text, goods.title, goods.price, goods.coupon_url);
        ((TextView) findViewById(R.id.tv_share_title)).setText(goods.title);
        ((TextView) findViewById(R.id.tv_share_price)).setText(getString(R.string.taoke_price, goods.price));
        ((TextView) findViewById(R.id.tv_share_link)).setText(goods.coupon_url);
        findViewById(R.id.tv_share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser shows the app picker each time, even when a default app for
                // text/plain exists.
                startActivity(Intent.createChooser(intent, getString(R.string.taoke_share)));
            }
        });
    }
}
