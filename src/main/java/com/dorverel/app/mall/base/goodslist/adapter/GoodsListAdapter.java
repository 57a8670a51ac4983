/*
 * Binds store goods items to a single-column row: picture via Glide, title, price with a ¥ prefix,
 * and a cart button. Cart taps go to the listener set through setOnAddShoppingCartListener. A tap
 * anywhere on the row serializes the whole item to JSON and routes to /mall/goodsdetail with the
 * title. Subclasses change only the layout.
 */
package com.dorverel.app.mall.base.goodslist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.goodslist.bean.GoodsListItemBean;
import com.google.gson.Gson;

/**
 * 店铺商品单列列表: 图片, 标题, 价格, 加购; 点击条目打开商品详情
 */
public class GoodsListAdapter extends CommonAdapter<GoodsListItemBean.DataBean.ListBean> {
    private OnAddShoppingCartListener onAddShoppingCartListener;

    public interface OnAddShoppingCartListener {
        void addShoppingCartClick(int position);
    }

    public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
        this.onAddShoppingCartListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.store_goods_item_list;
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsListItemBean.DataBean.ListBean item, final int position) {
        ImageView pic = holder.getView(R.id.store_goods_pic);
        Glide.with(pic.getContext()).load(item.getPic()).into(pic);
        TextView title = holder.getView(R.id.store_goods_title);
        title.setText(item.getTitle());
        TextView price = holder.getView(R.id.store_goods_price);
        // The double is appended as Java prints it, so 9.9 shows as ¥9.9 and 10 as ¥10.0.
        price.setText("¥" + item.getPrice());
        holder.getView(R.id.store_goods_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets taps;
                // without a listener the tap is ignored. The position passed is the one captured
                // when the row was bound.
                if (onAddShoppingCartListener != null) {
                    onAddShoppingCartListener.addShoppingCartClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManger.startActivity(v.getContext(), "/mall/goodsdetail", false, new Gson().toJson(item), item.getTitle());
            }
        });
    }
}
