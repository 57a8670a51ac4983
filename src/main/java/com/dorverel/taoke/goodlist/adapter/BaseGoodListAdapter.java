/*
 * List adapter that binds GoodsDetail items into a list-row or grid-cell layout and styles every
 * card from one shared GoodListStyleParams: background, radius, padding, margins, colours and
 * which fields show. convert reads the settings at bind time, so changing them affects only rows
 * bound afterwards. A click on a card opens the detail route that matches the item's type and
 * passes goodsid and bytype as JSON.
 */
package com.dorverel.taoke.goodlist.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.util.DimensionUtil;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.app.lib_common_ui.utils.CreateDrawabeUtils;
import com.dorverel.taoke.R;
import com.dorverel.taoke.goodlist.bean.GoodListStyleParams;
import com.dorverel.taoke.goodlist.bean.GoodsDetail;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘客商品列表适配器: 按 GoodListStyleParams 的样式显示商品, 点击打开对应平台的商品详情.
 */
public class BaseGoodListAdapter extends CommonAdapter<GoodsDetail> {
    //详情路由, 下标为商品 type(1 淘宝 2 京东 3 拼多多 4 唯品会)
    private static final String[] DETAIL_ROUTES = {"", "/taoke/tb_detail", "/taoke/jd_detail", "/taoke/pdd_detail", "/taoke/wph_detail"};
    /**
     * 1 单列(图左文右), 2 双列(图上文下)
     */
    private int viewType = 1;
    /**
     * 1 纵向, 2 横向滑动(条目固定宽度, 图上文下)
     */
    private int orientation = 1;
    /**
     * Until setParams runs, every value is zero or null except shop_color. Cards then have no
     * radius or padding, colour 0 (fully transparent) for background and title, and hidden price,
     * line price and sales.
     */
    private GoodListStyleParams params = new GoodListStyleParams();

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setParams(GoodListStyleParams params) {
        // Must not be null, because convert dereferences params on every bind.
        this.params = params;
    }

    public void setList(List<? extends GoodsDetail> list) {
        // The copy converts the wildcard list to the adapter's element type and detaches the
        // adapter from later changes to the caller's list.
        setNewData(new ArrayList<GoodsDetail>(list));
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every position reports the same type, so all rows use one layout at a time.
        return viewType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The grid layout is used for two columns or horizontal scrolling; the list layout only
        // for one vertical column.
        return viewType == 2 || orientation == 2 ? R.layout.tbk_goods_item_grid : R.layout.tbk_goods_item_list;
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsDetail item, int position) {
        View itemView = holder.itemView;
        int r = params.getBorder_radius();
        // Equal start and end colours give a solid fill. The eight radii are x/y pairs for the
        // four corners, all set to r.
        itemView.setBackground(CreateDrawabeUtils.CreateGradientDrawable(new int[]{params.getGood_bg_color(), params.getGood_bg_color()},
                new float[]{r, r, r, r, r, r, r, r}));
        itemView.setPadding(params.getPadding(), params.getPadding(), params.getPadding(), params.getPadding());
        // The cast relies on the row's layout params supporting margins. padding_left_and_right is
        // applied to both sides.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.setMargins(params.getPadding_left_and_right(), params.getPadding_top(), params.getPadding_left_and_right(), params.getPadding_bottom());
        if (orientation == 2) {
            // Horizontal lists fix each card at 130dp wide; otherwise the layout's own width is
            // kept.
            lp.width = DimensionUtil.dp2px(130);
        }
        itemView.setLayoutParams(lp);

        Glide.with(itemView.getContext()).load(item.pic).into((ImageView) holder.getView(R.id.tbk_goods_img));
        TextView title = holder.getView(R.id.tbk_goods_title);
        title.setText(item.title);
        title.setTextColor(params.getTitleColor());

        TextView price = holder.getView(R.id.tbk_price);
        price.setText("¥" + item.price);
        price.setTextColor(params.getMain_price_color());
        // Shown only when the key equals the string "1"; a null key hides the price.
        price.setVisibility("1".equals(params.getMain_price_key()) ? View.VISIBLE : View.GONE);

        TextView linePrice = holder.getView(R.id.tbk_line_price);
        // A null prefix becomes "" so the literal "null" never appears. For example, prefix "was"
        // and line_price "59" show "was¥59".
        linePrice.setText((params.getLinePriceTxt() == null ? "" : params.getLinePriceTxt()) + "¥" + item.line_price);
        linePrice.setTextColor(params.getLinePriceColor());
        linePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The line price visibility follows line_price_color_key equalling "1".
        linePrice.setVisibility("1".equals(params.getLine_price_color_key()) ? View.VISIBLE : View.GONE);

        TextView sales = holder.getView(R.id.tbk_sales);
        // sale_num is an int, so an unset count shows as "0".
        sales.setText((params.getSoltTxt() == null ? "" : params.getSoltTxt()) + item.sale_num);
        sales.setTextColor(params.getSoltColor());
        sales.setVisibility("1".equals(params.getSoltTxt_key()) ? View.VISIBLE : View.GONE);

        // The shop switches are int keys compared with 1, while the price and sales switches are
        // strings compared with "1".
        holder.getView(R.id.tbk_shop_line).setVisibility(params.getShop_key() == 1 ? View.VISIBLE : View.GONE);
        TextView shopName = holder.getView(R.id.tbk_shop_name);
        shopName.setText(item.shop_name);
        shopName.setTextColor(params.getShop_color());
        ImageView shopLogo = holder.getView(R.id.tbk_shop_logo);
        // A null or empty shop_logo hides the logo. Otherwise the same image URL is loaded on
        // every card.
        if (TextUtils.isEmpty(params.getShop_logo())) {
            shopLogo.setVisibility(View.GONE);
        } else {
            shopLogo.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(params.getShop_logo()).into(shopLogo);
        }

        TextView coupon = holder.getView(R.id.tbk_coupon);
        coupon.setText("券¥" + item.coupon_price);
        // The coupon needs both the switch and a non-empty amount. The same applies to estimated
        // earnings below.
        coupon.setVisibility(params.getCoupon_key() == 1 && !TextUtils.isEmpty(item.coupon_price) ? View.VISIBLE : View.GONE);
        TextView estimated = holder.getView(R.id.tbk_estimated);
        estimated.setText("预估收益¥" + item.estimated_earnings);
        estimated.setVisibility(params.getEstimated_key() == 1 && !TextUtils.isEmpty(item.estimated_earnings) ? View.VISIBLE : View.GONE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types outside 1 to 4 do nothing. Index 0 of the route table is unused, so the
                // route index equals the type.
                if (item.type < 1 || item.type >= DETAIL_ROUTES.length) {
                    return;
                }
                // 详情页从 data 中读取 goodsid 和 bytype
                JsonObject data = new JsonObject();
                data.addProperty("goodsid", item.goodsid);
                // bytype goes into the JSON as a number and goodsid as a string, e.g.
                // {"goodsid":"123","bytype":2}.
                data.addProperty("bytype", item.type);
                RouterManger.startActivity(v.getContext(), DETAIL_ROUTES[item.type], false, data.toString(), "商品详情");
            }
        });
    }
}
