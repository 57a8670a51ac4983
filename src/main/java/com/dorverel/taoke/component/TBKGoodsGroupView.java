/*
 * Renders a configurable goods group block from a TBKGoodsGroupBean and ignores other bean types.
 * updateView reads the global settings to choose span count, scroll direction and adapter view
 * type. It copies content_style into GoodListStyleParams for BaseGoodListAdapter, then requests
 * goods for the first configured category. goods_type selects one of four list requests in
 * getGoodsData, and each response's list is handed to the adapter field. Missing goods settings, a
 * failing lookup, or a failed or unreadable response hide the RecyclerView.
 */
package com.dorverel.taoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_base.util.ColorUtil;
import com.dorverel.app.lib_base.util.DimensionUtil;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.R;
import com.dorverel.taoke.goodlist.adapter.BaseGoodListAdapter;
import com.dorverel.taoke.goodlist.bean.GoodListCallBackBean;
import com.dorverel.taoke.goodlist.bean.GoodListStyleParams;
import com.dorverel.taoke.goodlist.model.GoodListService;
import com.callario.lib_component.base.exception.ComponnentException;
import com.callario.lib_component.bean.base.BaseViewObject;
import com.callario.lib_component.bean.template.TBKGoodsGroupBean;
import com.callario.lib_component.view.base.BaseVewLinearlayout;

import java.util.List;

/**
 * 商品组合
 */
public class TBKGoodsGroupView extends BaseVewLinearlayout {
    private RelativeLayout tbk_goodsgroup_root_layout;
    private RecyclerView tbk_listview;
    /**
     * Replaced on every updateView; response callbacks read this field when they run, so they fill
     * whichever adapter was set last.
     */
    private BaseGoodListAdapter adapter;
    /**
     * Goods source from the last bound bean, 1 to 4 as handled in getGoodsData; other values make
     * no request.
     */
    private int type = 0;

    public TBKGoodsGroupView(Context context) {
        super(context);
        // Each constructor inflates the layout before initView, because the lookups there find
        // children of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.tbkgoodsgroupview_layout, this);
        initView();
    }

    public TBKGoodsGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tbkgoodsgroupview_layout, this);
        initView();
    }

    public TBKGoodsGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tbkgoodsgroupview_layout, this);
        initView();
    }

    public TBKGoodsGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.tbkgoodsgroupview_layout, this);
        initView();
    }

    private void initView() {
        tbk_goodsgroup_root_layout = findViewById(R.id.tbk_goodsgroup_root_layout);
        tbk_listview = findViewById(R.id.tbk_listview);
    }

    @Override
    public void updateView(BaseViewObject baseViewObject) throws ComponnentException {
        if (baseViewObject instanceof TBKGoodsGroupBean) {
            TBKGoodsGroupBean tbkGoodsGroupBean = (TBKGoodsGroupBean) baseViewObject;
            TBKGoodsGroupBean.ContentStyleBean content_style = tbkGoodsGroupBean.getContent_style();
            updateRootLayout(content_style, tbk_goodsgroup_root_layout);
            TBKGoodsGroupBean.GlobalElementBean global_element = tbkGoodsGroupBean.getGlobal_element();
            // global_element is used without a null check, so a bean without it makes updateView
            // throw.
            type = global_element.getGoods_type();
            int list_type = global_element.getList_type();
            int show_type = global_element.getShow_type();
            // show_type 2 always gives 1 column; any other show_type gives 2 when list_type is 1
            // and 1 otherwise. For example, show_type 1 with list_type 1 gives a two-column
            // vertical grid, and show_type 2 gives a single horizontal row.
            int spanCount = 1;
            if (show_type == 2) {
                spanCount = 1;
            } else {
                if (list_type == 1) {
                    spanCount = 2;
                }
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            // Only show_type 1 scrolls vertically.
            layoutManager.setOrientation(show_type == 1 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);

            tbk_listview.setLayoutManager(layoutManager);
            adapter = new BaseGoodListAdapter();
            // View type 2 goes with list_type 1, the two-column case, and view type 1 with
            // everything else.
            adapter.setViewType(list_type == 1 ? 2 : 1);
            adapter.setOrientation(show_type);
            GoodListStyleParams params = new GoodListStyleParams();
            // Radius and padding are converted from dp to pixels before reaching the adapter; the
            // margin is passed without conversion.
            params.setBorder_radius(DimensionUtil.dp2px(content_style.getBorder_radius()));
            params.setPadding(DimensionUtil.dp2px(content_style.getPadding()));
            params.setPadding_bottom(DimensionUtil.dp2px(content_style.getPadding_bottom()));
            params.setPadding_top(DimensionUtil.dp2px(content_style.getPadding_top()));
            params.setPadding_left_and_right(DimensionUtil.dp2px(content_style.getPadding_left_and_right()));
            params.setGood_bg_color(ColorUtil.formtColor(content_style.getGoods_color()));
            params.setBorder_radius(DimensionUtil.dp2px(content_style.getBorder_radius()));
            params.setMargin(content_style.getMargin_left_and_right());
            params.setTitleColor(ColorUtil.formtColor(content_style.getTitle_color()));
            // The sell price, line price and sales entries are read without null checks, so
            // content_style must supply all three; only the shop name block is optional, and their
            // keys are stored as strings via String.valueOf.
            params.setMain_price_color(ColorUtil.formtColor(content_style.getSell_price_color().getColor()));
            params.setMain_price_key(String.valueOf(content_style.getSell_price_color().getKey()));
            params.setLine_price_color_key(String.valueOf(content_style.getLine_price_color().getKey()));
            params.setLinePriceTxt(content_style.getLine_price_color().getText());
            params.setLinePriceColor(ColorUtil.formtColor(content_style.getLine_price_color().getColor()));
            params.setSoltColor(ColorUtil.formtColor(content_style.getGoods_sales().getColor()));
            params.setSoltTxt(content_style.getGoods_sales().getText());
            params.setSoltTxt_key(String.valueOf(content_style.getGoods_sales().getKey()));
            // Shop colour and logo are set only when present; otherwise the params keep their
            // defaults.
            if (content_style.getShop_name() != null) {
                if (content_style.getShop_name().getColor() != null) {
                    params.setShop_color(ColorUtil.formtColor(content_style.getShop_name().getColor()));
                }
                params.setShop_key(content_style.getShop_name().getKey());
                if (content_style.getShop_name().getImage() != null) {
                    params.setShop_logo(content_style.getShop_name().getImage().getUrl());
                }
            }
            params.setCoupon_key(content_style.getCoupon_style());
            params.setEstimated_key(content_style.getBrokerage_style());
            adapter.setParams(params);
            // Nested scrolling is turned off, so the list does not take part in nested scrolling
            // with its parent.
            tbk_listview.setNestedScrollingEnabled(false);
            if (show_type == 2) {
                setScrollOrientation(HORIZONTAL);
            }
            tbk_listview.setAdapter(adapter);

            // getGoods() is not null-checked. A null use_goods, an empty category list, or an
            // error reading the first category's params all hide the list instead of requesting
            // goods.
            TBKGoodsGroupBean.GoodsBean.UseGoodsBean use_goods = tbkGoodsGroupBean.getGoods().getUse_goods();
            if (use_goods != null) {
                int sort = 0;
                // If reading the sort value throws, the default sort 0 is sent.
                try {
                    sort = use_goods.getSort();
                } catch (Exception e) {
                }

                // A limit of zero or less falls back to 20; for example, limit 0 requests 20 goods
                // and limit 8 requests 8.
                int limit = use_goods.getLimit() > 0 ? use_goods.getLimit() : 20;
                List<TBKGoodsGroupBean.GoodsBean.UseGoodsBean.CategoryBean> category = use_goods.getCategory();
                if (category != null && category.size() > 0) {
                    // Only the first category is used; its integer level is sent as a string, so
                    // level 2 becomes "2".
                    TBKGoodsGroupBean.GoodsBean.UseGoodsBean.CategoryBean.ParamsBean categoryParams = category.get(0).getParams();
                    try {
                        int level = categoryParams.getLevel();
                        String id = categoryParams.getCategory_id();
                        getGoodsData(limit, type, sort, level + "", id);
                    } catch (Exception e) {
                        tbk_listview.setVisibility(GONE);
                    }
                } else {
                    tbk_listview.setVisibility(GONE);
                }
            } else {
                tbk_listview.setVisibility(GONE);
            }
        }
    }

    private void getGoodsData(int limit, int type, int sort, String level, String id) {
        // Each goods type calls a different list method. The first three take a leading 1 that the
        // fourth lacks, and all pass an empty string, the sort, 1 and the limit in matching
        // positions. Any other type sends nothing and leaves the adapter empty.
        switch (type) {
            case 1:
                GoodListService.getInstance(getContext()).getTaoBaoList(1, id, level, "", sort, 1, limit, new OnLoadListener<GoodListCallBackBean.TaobaoCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.TaobaoCallback taobaoCallback) {
                        try {
                            // An exception while reading the response's data or list hides the
                            // list, the same as a failed request.
                            adapter.setList(taobaoCallback.getData().getList());
                        } catch (Exception e) {
                            tbk_listview.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        tbk_listview.setVisibility(GONE);
                    }
                });
                break;
            case 2:
                GoodListService.getInstance(getContext()).getJingDongList(1, id, level, "", sort, 1, limit, new OnLoadListener<GoodListCallBackBean.JdCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.JdCallback jdCallback) {
                        try {
                            adapter.setList(jdCallback.getData().getList());
                        } catch (Exception e) {
                            tbk_listview.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        tbk_listview.setVisibility(GONE);
                    }
                });
                break;
            case 3:
                GoodListService.getInstance(getContext()).getPddList(1, id, level, "", sort, 1, limit, new OnLoadListener<GoodListCallBackBean.PddCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.PddCallback pddCallback) {
                        try {
                            adapter.setList(pddCallback.getData().getList());
                        } catch (Exception e) {
                            tbk_listview.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        tbk_listview.setVisibility(GONE);
                    }
                });
                break;
            case 4:
                GoodListService.getInstance(getContext()).getWphList(id, level, "", sort, 1, limit, new OnLoadListener<GoodListCallBackBean.WphCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.WphCallback wphCallback) {
                        try {
                            adapter.setList(wphCallback.getData().getList());
                        } catch (Exception e) {
                            tbk_listview.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        tbk_listview.setVisibility(GONE);
                    }
                });
                break;
        }
    }
}
