/*
 * Base fragment for a goods detail screen. onCreate reads the goods id from the JSON "data"
 * argument and registers for bus events. initView must run before any builder, because the
 * builders write into the content column and bottom bar it looks up. Each builder stores its
 * section under a fixed key, which keeps the order of the first calls even when sections are
 * rebuilt later. The detail field is never assigned here, so a subclass has to store the loaded
 * goods before the buy or share handlers run.
 */
package com.dorverel.taoke.details.base.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.DimensionUtil;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.R;
import com.dorverel.taoke.auth.pdd.PddAuthUtils;
import com.dorverel.taoke.details.base.component.CouponView;
import com.dorverel.taoke.goodlist.bean.GoodListCallBackBean;
import com.dorverel.taoke.goodlist.bean.GoodsDetail;
import com.dorverel.taoke.goodlist.bean.PddGoodsDetail;
import com.dorverel.taoke.goodlist.model.GoodListService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * 淘客商品详情基类. 参数 data: {"goodsid"} 或 {"id"}.
 * add*View 各建一块详情内容, 同一块再次调用时原位替换; 底部栏的购买按钮发事件 5500 + getType()
 * (京东 5502, 拼多多 5503), 由子类的 onReceiveEvent 处理.
 */
public abstract class BaseDetailsFragment extends NewBaseFragment {
    //相似推荐条数
    private static final int RECOMMENDED_SIZE = 4;

    /**
     * Stays null without a "data" argument or when that argument is not valid JSON. For example,
     * {"id":"42"} gives "42", and {} gives "" because optString returns an empty string for a
     * missing key.
     */
    protected String goods_id;
    /**
     * Read by buy() and share() at click time rather than bound into the listeners, so a later
     * assignment by a subclass is what gets posted.
     */
    protected GoodsDetail detail;
    private LinearLayout contentLayout;
    private FrameLayout bottomLayout;
    /**
     * Section key to current view, so putSection can find and swap the previous view. Keys are
     * literal strings spread over the builders; two builders sharing a key would replace each
     * other.
     */
    private final HashMap<String, View> sections = new HashMap<>();

    /**
     * 商品类型: 1 淘宝 2 京东 3 拼多多 4 唯品会
     */
    public abstract int getType();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString is checked separately because JSONObject cannot parse null. Malformed JSON is
        // swallowed below, leaving goods_id null.
        if (getArguments() != null && getArguments().getString("data") != null) {
            try {
                JSONObject data = new JSONObject(getArguments().getString("data"));
                // "goodsid" wins whenever the key is present, even with an empty value.
                goods_id = data.has("goodsid") ? data.optString("goodsid") : data.optString("id");
            } catch (JSONException e) {
            }
        }
        // Registration lasts from onCreate to onDestroy, so onReceiveEvent can also run between
        // onDestroyView and onDestroy, when no view exists.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.taoke_fragment_goods_details;
    }

    @Override
    protected void initView(View view) {
        // Both containers must exist before putSection or addBottomTabView run, or those calls
        // throw on a null layout.
        contentLayout = view.findViewById(R.id.ll_details_content);
        bottomLayout = view.findViewById(R.id.fl_details_bottom);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed hierarchy. A recreated view then starts empty, and
        // every section is appended again in call order.
        sections.clear();
    }

    /**
     * 子类按 event.getCode() 处理自己的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * 商品主图
     */
    protected View addLoveGoodsView(GoodsDetail detail) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The height is set to the screen width in pixels, which gives a square, full-width,
        // centre-cropped image.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels));
        Glide.with(this).load(detail.pic).into(imageView);
        return putSection("loveGoods", imageView);
    }

    /**
     * 标题, 券后价, 原价, 销量
     */
    protected View addBaseInfoView(GoodsDetail detail) {
        LinearLayout layout = newSection();
        TextView title = newText(detail.title, 16, R.color.black_3);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);
        LinearLayout priceRow = new LinearLayout(getContext());
        // Bottom gravity lines up the 20sp price and the 12sp texts along their bottoms.
        priceRow.setGravity(Gravity.BOTTOM);
        priceRow.addView(newText(getString(R.string.taoke_after_coupon_price, detail.price), 20, R.color.red_ff0250));
        TextView linePrice = newText(getString(R.string.taoke_line_price, detail.line_price), 12, R.color.base_text_9);
        // setFlags replaces all paint flags, so anti-aliasing is re-added alongside the
        // strike-through.
        linePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        linePrice.setPadding(dp(8), 0, 0, 0);
        // Weight 1 on the middle text pushes the sales count to the right end of the row.
        priceRow.addView(linePrice, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        priceRow.addView(newText(getString(R.string.taoke_sale_num, detail.sale_num), 12, R.color.base_text_9));
        layout.addView(priceRow);
        return putSection("baseInfo", layout);
    }

    /**
     * 升级会员提示与本单预估收益
     */
    protected View addUpdateVipView(GoodsDetail detail) {
        TextView textView = newText(getString(R.string.taoke_update_vip, detail.estimated_earnings), 13, R.color.white);
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_3));
        textView.setPadding(dp(12), dp(8), dp(12), dp(8));
        // The section is hidden rather than skipped when estimated_earnings is empty, so it keeps
        // its slot and a later call with earnings shows it in the same place.
        textView.setVisibility(TextUtils.isEmpty(detail.estimated_earnings) ? View.GONE : View.VISIBLE);
        return putSection("updateVip", textView);
    }

    /**
     * 优惠券, 点击领券购买
     */
    protected View addCouponView(GoodsDetail detail) {
        CouponView couponView = new CouponView(getContext());
        couponView.setData(detail);
        // A click posts the same purchase event as the bottom bar's buy button.
        couponView.setOnClickListener(v -> buy());
        // Hidden for a null or empty coupon_price, but still registered under "coupon".
        couponView.setVisibility(TextUtils.isEmpty(detail.coupon_price) ? View.GONE : View.VISIBLE);
        return putSection("coupon", couponView);
    }

    /**
     * 推荐理由
     */
    protected View addRecommendedReasonView(GoodsDetail detail) {
        LinearLayout layout = newSection();
        layout.addView(newText(getString(R.string.taoke_recommended_reason), 14, R.color.black_3));
        layout.addView(newText(detail.desc, 13, R.color.base_text_9));
        return putSection("recommendedReason", layout);
    }

    /**
     * 店铺
     */
    protected View addShopInfoView(GoodsDetail detail) {
        LinearLayout layout = newSection();
        layout.addView(newText(getString(R.string.taoke_shop, detail.shop_name), 14, R.color.black_3));
        return putSection("shopInfo", layout);
    }

    /**
     * 相似推荐: 同平台销量靠前的商品(除本商品), 点击打开其详情
     */
    protected View addRecommendedGoodView(GoodsDetail detail) {
        // The section is inserted at once with only its heading; rows are appended when the list
        // request answers.
        final LinearLayout layout = newSection();
        layout.addView(newText(getString(R.string.taoke_recommended_good), 14, R.color.black_3));
        OnLoadListener<GoodListCallBackBean.ListCallback<? extends GoodsDetail>> listener = new OnLoadListener<GoodListCallBackBean.ListCallback<? extends GoodsDetail>>() {
            @Override
            public void success(GoodListCallBackBean.ListCallback<? extends GoodsDetail> bean) {
                // The answer arrives asynchronously. If the fragment has been detached (getContext
                // null) or the response has no list, only the heading remains.
                if (getContext() == null || bean.getData() == null || bean.getData().getList() == null) {
                    return;
                }
                // The limit check runs before the skip check. Up to RECOMMENDED_SIZE rows are
                // added, excluding the current goods. For example, [A, current, B, C, D] yields A,
                // B, C, D.
                int count = 0;
                for (GoodsDetail item : bean.getData().getList()) {
                    if (count == RECOMMENDED_SIZE) {
                        break;
                    }
                    if (TextUtils.equals(item.goodsid, detail.goodsid)) {
                        continue;
                    }
                    count++;
                    TextView row = newText(item.title + "  " + getString(R.string.taoke_after_coupon_price, item.price), 13, R.color.black_3);
                    row.setPadding(0, dp(6), 0, dp(6));
                    layout.addView(row);
                }
            }

            @Override
            public void fail(Object o) {
            }
        };
        GoodListService service = GoodListService.getInstance(getContext());
        // Only type 2 uses getJingDongList. Every other type, including 1 and 4, uses getPddList.
        if (getType() == 2) {
            // No coupon filter; empty category, level and keyword; sort 1 (sales in the service's
            // codes); page 1; RECOMMENDED_SIZE + 1 items, so four remain if the current goods is
            // among them. The raw cast lets one wildcard listener serve both callback types.
            service.getJingDongList(0, "", "", "", 1, 1, RECOMMENDED_SIZE + 1, (OnLoadListener) listener);
        } else {
            service.getPddList(0, "", "", "", 1, 1, RECOMMENDED_SIZE + 1, (OnLoadListener) listener);
        }
        return putSection("recommendedGood", layout);
    }

    /**
     * 商品详情图
     */
    protected View addGoodDetailsView(GoodsDetail detail) {
        LinearLayout layout = newSection();
        layout.addView(newText(getString(R.string.taoke_good_details), 14, R.color.black_3));
        List<String> images = detail.images;
        // With no image list, the section shows only its heading.
        if (images != null) {
            for (String image : images) {
                ImageView imageView = new ImageView(getContext());
                // Adjusting the view bounds with wrap_content height lets each full-width image
                // take the height its aspect ratio needs.
                imageView.setAdjustViewBounds(true);
                layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(this).load(image).into(imageView);
            }
        }
        return putSection("goodDetails", layout);
    }

    /**
     * 底部栏: 分享, 领券购买(发事件 5500 + getType())
     */
    protected View addBottomTabView(GoodsDetail detail) {
        // The bar is not kept in sections. removeAllViews below clears the previous bar, so a
        // repeat call replaces it.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(dp(12), dp(6), dp(12), dp(6));
        TextView share = newText(getString(R.string.taoke_share), 15, R.color.black_3);
        share.setGravity(Gravity.CENTER);
        share.setOnClickListener(v -> share());
        // Share is fixed at 80dp x 44dp, and buy takes the remaining width through weight 1.
        layout.addView(share, new LinearLayout.LayoutParams(dp(80), dp(44)));
        TextView buy = newText(getString(R.string.taoke_buy), 16, R.color.white);
        buy.setGravity(Gravity.CENTER);
        buy.setBackgroundResource(R.drawable.taoke_btn_red);
        buy.setOnClickListener(v -> buy());
        layout.addView(buy, new LinearLayout.LayoutParams(0, dp(44), 1));
        bottomLayout.removeAllViews();
        bottomLayout.addView(layout);
        return layout;
    }

    private void buy() {
        // The code is 5500 plus getType(), so type 2 posts 5502. The payload is the detail field
        // as it stands at click time, possibly null.
        EventBusUtils.post(new EventMessage<GoodsDetail>(5500 + getType(), detail));
    }

    /**
     * 拼多多商品先走授权, 其余直接转链后打开分享页
     */
    private void share() {
        // The sharing path is chosen by the runtime class of detail, not by getType().
        if (detail instanceof PddGoodsDetail) {
            PddAuthUtils.shareGood(getContext(), detail);
        } else {
            PddAuthUtils.gotoSharePage(getContext(), detail);
        }
    }

    /**
     * 放入内容区: key 对应的旧视图存在时原位替换, 否则加在最后
     */
    private View putSection(String key, View view) {
        // put returns the view that was previously under the key. The index is -1 when there was
        // none or when it is not a child of contentLayout. Example: rebuilding "baseInfo" while it
        // sits at index 1 removes it and inserts the new view at index 1.
        View old = sections.put(key, view);
        int index = old == null ? -1 : contentLayout.indexOfChild(old);
        if (index >= 0) {
            contentLayout.removeViewAt(index);
            contentLayout.addView(view, index);
        } else {
            contentLayout.addView(view);
        }
        return view;
    }

    private LinearLayout newSection() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        layout.setPadding(dp(12), dp(10), dp(12), dp(10));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        // The params are set on the view itself because putSection adds it without params; the 8dp
        // top margin separates stacked sections.
        layout.setLayoutParams(lp);
        return layout;
    }

    /**
     * sizeSp is interpreted in sp, the default unit of setTextSize. colorRes must be a color
     * resource id, not an ARGB value.
     */
    private TextView newText(String text, int sizeSp, int colorRes) {
        Context context = getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        return textView;
    }

    private int dp(float dp) {
        return DimensionUtil.dp2px(dp);
    }
}
