/*
 * A goods-list component that shows a TBKGoodsGroupBean template as a one- or two-column
 * RecyclerView and fills it from one of four goods list requests. Each constructor inflates the
 * layout and then calls initView, which wires a BaseGoodListAdapter to a single-column grid.
 * updateView later replaces the layout manager, pushes the template's style into the adapter and
 * starts the first page request. getGoodsData saves the query in fields so nextpage can repeat it.
 * Each success callback hands the list to pageFragment and moves mPage to the page the server
 * reports as next.
 */
package com.dorverel.taoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.callario.lib_component.view.base.BaseGoodListView;

/**
 * 淘宝组件模板
 */
public class TBKGoodsListView extends BaseGoodListView {
    public TBKGoodsListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tbkgoodslistview_layout, this);
        initView();
    }

    public TBKGoodsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tbkgoodslistview_layout, this);
        initView();
    }

    public TBKGoodsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tbkgoodslistview_layout, this);
        initView();
    }

    public TBKGoodsListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.tbkgoodslistview_layout, this);
        initView();
    }

    /**
     * Selects the list request in getGoodsData: 1, 2, 3 and 4 each pick one call. The start value
     * 0 makes no request.
     */
    private int type = 0;
    /**
     * Page sent with the next request. It starts at 1, updateView resets it to 1, and each
     * successful response replaces it with next_page.
     */
    private int mPage = 1;
    /**
     * getGoodsData overwrites this with its limit, so after updateView it holds the template's
     * limit, or 20 when that limit was not positive.
     */
    private int pageSize = 20;
    private int sort;
    private String level;
    private String category_id;
    private LinearLayout root_layout;
    /**
     * Either 1 or 2. The span lookup reads this field at layout time, so its full-width rows
     * always match the current column count.
     */
    private int spanCount = 1;
    private GridLayoutManager gridLayoutManager;

    /**
     * Must run after inflation because it finds both views by id. listview and adapter are
     * inherited fields that every later method reuses. The one-column grid set here only lasts
     * until updateView installs its own.
     */
    private void initView() {
        root_layout = findViewById(R.id.tbk_goodslist_root_layout);
        listview = findViewById(R.id.tbk_goodslist_listview);
        listview.setNestedScrollingEnabled(true);
        adapter = new BaseGoodListAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        listview.setLayoutManager(gridLayoutManager);
        listview.setAdapter(adapter);
    }

    /**
     * Left empty: this component takes its data from updateView, not from a template id.
     */
    @Override
    public void initData(String templateId) {

    }

    @Override
    public void nextpage(int page) {
        // The page argument is not read. The request uses mPage, which the last successful
        // response set, together with the type, sort, level and category saved by the previous
        // getGoodsData call.
        getGoodsData(mPage, pageSize, type, sort, String.valueOf(level), category_id);
    }

    @Override
    public void updateView(BaseViewObject object) throws ComponnentException {
        // Objects of any other type leave the view unchanged.
        if (object instanceof TBKGoodsGroupBean) {
            TBKGoodsGroupBean bean = (TBKGoodsGroupBean) object;
            /**
             * 样式
             */
            TBKGoodsGroupBean.ContentStyleBean content_style = bean.getContent_style();
            /**
             * 商品的属性
             */
            TBKGoodsGroupBean.GlobalElementBean global_element = bean.getGlobal_element();
            /**
             * 商品类型
             */
            type = global_element.getGoods_type();
            // A list type of 1 gives two columns and any other value gives one. The same count
            // goes to the adapter through setViewType.
            spanCount = global_element.getList_type() == 1 ? 2 : 1;
            gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            listview.setLayoutManager(gridLayoutManager);
            ((BaseGoodListAdapter) adapter).setViewType(spanCount);
            // A new manager is built here. This one, not the one set just above, is what listview
            // holds when the method ends, and only it can receive the span lookup.
            gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            if (((BaseGoodListAdapter) adapter).hasHeaderLayout()) {
                // With a header, position 0 is the header and data item i sits at position i+1, so
                // positions run from 1 to the data size.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The header always fills a whole row.
                        if (position == 0) {
                            return spanCount;
                        }

                        // 根据position返回所占个数

                        //数据要为单数的不然会出现空白魔方
                        if (adapter.getData().size() % 2 != 0 && adapter.getData().size() == position) {
                            // Because of the header offset, a position equal to the data size is
                            // the last item. With an odd count in two columns, it takes the whole
                            // row. For example, with 5 items at positions 1 to 5, items 1–4 fill
                            // two rows and item 5 spans both columns.
                            return spanCount;
                        } else {
                            // All other items take one column. In a one-column grid that is
                            // already a full row.
                            return 1;
                        }
                    }
                });
            } else {
                // Without a header, no span lookup is installed, so every cell takes one column,
                // and the style is applied to root_layout instead.
                updateRootLayout(content_style, root_layout);
            }
            listview.setLayoutManager(gridLayoutManager);
            // Collects the template's style for the adapter. Radius and paddings go through dp2px,
            // while margins and the view background colour are passed unconverted. Title, goods,
            // price, sales and shop colours go through ColorUtil.formtColor.
            GoodListStyleParams params = new GoodListStyleParams();
            params.setBorder_radius(DimensionUtil.dp2px(content_style.getBorder_radius()));
            params.setPadding(DimensionUtil.dp2px(content_style.getPadding()));
            params.setPadding_bottom(DimensionUtil.dp2px(content_style.getPadding_bottom()));
            params.setPadding_top(DimensionUtil.dp2px(content_style.getPadding_top()));
            params.setPadding_left_and_right(DimensionUtil.dp2px(content_style.getPadding_left_and_right()));
            params.setGood_bg_color(ColorUtil.formtColor(content_style.getGoods_color()));
            params.setMargin(content_style.getMargin_left_and_right());
            params.setMargin_bottom(content_style.getMargin_bottom());
            params.setBottomR(content_style.getBorder_radio_bottom());
            params.setTopR(content_style.getBorder_radio_top());
            params.setMargin_top(content_style.getMargin_top());
            params.setView_bg_color(content_style.getBg_color());
            params.setTitleColor(ColorUtil.formtColor(content_style.getTitle_color()));
            params.setMain_price_color(ColorUtil.formtColor(content_style.getSell_price_color().getColor()));
            params.setMain_price_key(String.valueOf(content_style.getSell_price_color().getKey()));
            params.setLine_price_color_key(String.valueOf(content_style.getLine_price_color().getKey()));
            params.setLinePriceTxt(content_style.getLine_price_color().getText());
            params.setLinePriceColor(ColorUtil.formtColor(content_style.getLine_price_color().getColor()));
            params.setSoltColor(ColorUtil.formtColor(content_style.getGoods_sales().getColor()));
            params.setSoltTxt(content_style.getGoods_sales().getText());
            params.setSoltTxt_key(String.valueOf(content_style.getGoods_sales().getKey()));
            // The shop name block is optional. Its colour and logo are each set only when present,
            // and otherwise those params stay unset.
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
            ((BaseGoodListAdapter) adapter).setParams(params);
            // The query settings come from use_goods. When it is null or has no category, no
            // request is made and the list keeps what it already shows.
            TBKGoodsGroupBean.GoodsBean.UseGoodsBean use_goods = bean.getGoods().getUse_goods();
            if (use_goods != null) {
                int sort = use_goods.getSort();
                // A limit of 0 or below falls back to 20; for example, -1 becomes 20 and 30 stays
                // 30.
                int limit = use_goods.getLimit() > 0 ? use_goods.getLimit() : 20;
                if (use_goods.getCategory() != null && use_goods.getCategory().size() > 0) {
                    // Only the first category's params are used for the query.
                    TBKGoodsGroupBean.GoodsBean.UseGoodsBean.CategoryBean.ParamsBean categoryParams = use_goods.getCategory().get(0).getParams();
                    try {
                        int level = categoryParams.getLevel();
                        String category_id = categoryParams.getCategory_id();
                        // Reset so that a newly applied template starts from page 1. The success
                        // callbacks then replace mPage with the server's next page.
                        mPage = 1;
                        getGoodsData(mPage, limit, type, sort, String.valueOf(level), category_id);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * 获取商品列表数据
     *
     * @param page
     * @param limit
     * @param type
     * @param sort
     */
    private void getGoodsData(int page, int limit, int type, int sort, String level, String category_id) {
        // Saving every argument lets nextpage repeat the same query with only the page changing.
        pageSize = limit;
        this.type = type;
        this.sort = sort;
        this.level = level;
        this.category_id = category_id;
        // The type picks the request: 1 getTaoBaoList, 2 getJingDongList, 3 getPddList, 4
        // getWphList. Any other type sends nothing.
        switch (type) {
            case 1:
                //淘宝的
                GoodListService.getInstance(getContext()).getTaoBaoList(1, category_id, level, "", sort, page, pageSize, new OnLoadListener<GoodListCallBackBean.TaobaoCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.TaobaoCallback o) {
                        try {
                            // setListData receives mPage before it is advanced. When no
                            // pageFragment is attached, the list is left alone but mPage still
                            // advances.
                            if (pageFragment != null) {
                                pageFragment.setListData(mPage, adapter, o.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            // If the response has no data, the call throws inside the try, so
                            // neither the list nor mPage changes.
                            mPage = o.getData().getNext_page();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(Object o) {

                    }
                });
                break;
            case 2:
                // Same flow as the getTaoBaoList branch: store the list, refresh the adapter, then
                // advance mPage.
                GoodListService.getInstance(getContext()).getJingDongList(1, category_id, level, "", sort, page, pageSize, new OnLoadListener<GoodListCallBackBean.JdCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.JdCallback o) {
                        try {
                            if (pageFragment != null) {
                                pageFragment.setListData(mPage, adapter, o.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            mPage = o.getData().getNext_page();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(Object o) {

                    }
                });
                break;
            case 3:
                GoodListService.getInstance(getContext()).getPddList(1, category_id, level, "", sort, page, pageSize, new OnLoadListener<GoodListCallBackBean.PddCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.PddCallback o) {
                        try {
                            if (pageFragment != null) {
                                pageFragment.setListData(mPage, adapter, o.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            mPage = o.getData().getNext_page();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        // Only this request hides the whole component when it fails. The other
                        // three failure callbacks do nothing.
                        setVisibility(View.GONE);
                    }
                });
                break;
            case 4:
                // Unlike the other three calls, getWphList takes no leading 1 argument. Its
                // success handling is the same.
                GoodListService.getInstance(getContext()).getWphList(category_id, level, "", sort, page, pageSize, new OnLoadListener<GoodListCallBackBean.WphCallback>() {
                    @Override
                    public void success(GoodListCallBackBean.WphCallback o) {
                        try {
                            if (pageFragment != null) {
                                pageFragment.setListData(mPage, adapter, o.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            mPage = o.getData().getNext_page();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(Object o) {

                    }
                });
                break;
        }
    }
}
