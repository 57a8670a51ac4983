/*
 * Same binding as GoodsListAdapter but with a grid layout, which must contain the same view ids
 * that convert looks up.
 */
package com.dorverel.app.mall.base.goodslist.adapter;

import com.dorverel.app.mall.R;

/**
 * 店铺商品双列(网格)列表, 条目内容同单列
 */
public class GoodsListType2Adapter extends GoodsListAdapter {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.store_goods_item_grid;
    }
}
