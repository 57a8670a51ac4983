/*
 * Abstract base for component views that show a goods list in a RecyclerView. Subclasses must
 * create listview and adapter, build the list from the string passed to initData, and load later
 * pages in nextpage. The fields are public and are not set here, and the owning page fragment
 * arrives through setPageFragment for subclasses to use.
 */
package com.callario.lib_component.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_common_ui.base.fragment.NewBasePageFragment;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;

/**
 * page: 组建商品列表recycleview封装类
 */
public abstract class BaseGoodListView extends BaseVewLinearlayout {

    public NewBasePageFragment pageFragment;
    public RecyclerView listview;
    public CommonAdapter adapter;

    public BaseGoodListView(Context context) {
        super(context);
    }
    public BaseGoodListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public BaseGoodListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public BaseGoodListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * page: 商品列表接口传入的数据结构串
     */
    public abstract void initData(String dataSourceStr);

    /**
     * page: 商品列表下拉翻页(加载下一页数据)
     */
    public abstract void nextpage(int currentPage);

    /**
     * page:  添加列表头部标签
     */
    public void addHeadView(View view){
        // A subclass must have assigned adapter first, because this class never sets it and a null
        // adapter throws here.
        adapter.addHeadView(view);
    }

    public void setPageFragment(NewBasePageFragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getListview() {
        return listview;
    }
}
