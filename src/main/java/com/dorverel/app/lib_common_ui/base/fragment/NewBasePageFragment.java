/*
 * Drives a paged list held in a SmartRefreshLayout. Pull-to-refresh asks the subclass for page 1,
 * pull-up asks for the page after mCurrentPage, and the subclass answers each load by calling
 * setListData. fillPage then records the page, replaces or appends adapter data, ends both the
 * refresh and load-more animations, and sets the no-more-data state. Without initRefreshLayout
 * there are no listeners, so reFresh falls back to a direct onReLoad(1).
 */
package com.dorverel.app.lib_common_ui.base.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_common_ui.activity.bean.Pages;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 分页列表页基类: 下拉刷新调 onReLoad(1), 上拉加载调 loadNextPage(下一页),
 * setListData 按页填充适配器并结束刷新/加载。
 */
public abstract class NewBasePageFragment extends NewBaseFragment {
    protected SmartRefreshLayout mRefreshLayout;
    /** 最近一次填充的页码 */
    protected int mCurrentPage = 1;

    /** 加载第 page 页 */
    public abstract void loadNextPage(int page);

    /** 重新加载(下拉刷新时 page 为 1) */
    public abstract void onReLoad(int page);

    /**
     * @param recyclerView    不为 null 时给它设置 layoutManager
     * @param layoutManager   列表布局管理
     * @param refreshLayoutId 内容布局中 SmartRefreshLayout 的 id
     */
    public void initRefreshLayout(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, int refreshLayoutId) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // The id is looked up inside mContentView, so the content view must already be inflated
        // when this runs.
        mRefreshLayout = mContentView.findViewById(refreshLayoutId);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onReLoad(1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the last filled page, so if page 2 never arrives, the next pull-up asks for
                // page 2 again.
                loadNextPage(mCurrentPage + 1);
            }
        });
    }

    /**
     * 第 1 页替换数据, 之后的页追加; 到最后一页后不再加载更多
     */
    public void setListData(Pages pages, CommonAdapter adapter, List list) {
        // Example: current page 3 with last page 3 turns further loading off; current page 2 of 3
        // keeps it on.
        fillPage(pages.getCurrentPage(), adapter, list, pages.getCurrentPage() >= pages.getLastPage());
    }

    /**
     * 只知页码时: 空页表示没有更多
     */
    public void setListData(int page, CommonAdapter adapter, List list) {
        fillPage(page, adapter, list, list == null || list.isEmpty());
    }

    @SuppressWarnings("unchecked")
    private void fillPage(int page, CommonAdapter adapter, List list, boolean noMore) {
        // A page of 1 or lower replaces all items, so a refresh drops every page loaded before it.
        mCurrentPage = page;
        if (page <= 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (mRefreshLayout != null) {
            // Both finishes run whatever started the load, so this one path ends either a refresh
            // or a load-more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setNoMoreData(noMore);
        }
    }

    @Override
    public void reFresh() {
        if (mRefreshLayout != null) {
            // autoRefresh shows the refresh header and fires the refresh listener, which leads to
            // onReLoad(1).
            mRefreshLayout.autoRefresh();
        } else {
            onReLoad(1);
        }
    }
}
