/*
 * Base RecyclerView adapter that owns a copied data list, with at most one header item at adapter
 * position 0. The header is a vertical LinearLayout that collects every view passed to
 * addHeadView. Each adapter position is shifted by getHeaderLayoutCount() before it reaches the
 * data list, so getDefItemViewType and convert see plain data indices. ViewHolder caches
 * findViewById results by id.
 */
package com.dorverel.app.lib_common_ui.recycleviewadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器: 持有数据列表, 可加头部布局(位置0), 子类给出条目布局并填充条目。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    /**
     * Reserved view type for the header; data types from getDefItemViewType must avoid -1 or they
     * would be treated as the header.
     */
    public static final int TYPE_HEADER = -1;

    protected List<T> mData = new ArrayList<>();
    /** 头部容器, addHeadView 的 View 依次加在其中 */
    private LinearLayout mHeaderLayout;

    /** 条目布局 */
    protected abstract int getLayoutId(int viewType);

    /** 填充条目, position 为数据下标(不含头部) */
    protected abstract void convert(ViewHolder holder, T item, int position);

    /** 数据条目的 viewType, 子类按需覆盖 */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mData;
    }

    /** 替换全部数据 */
    public void setNewData(List<T> data) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null becomes an empty list.
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** 追加一页数据 */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Example: a header plus 3 items gives start 4, so adding 2 items notifies positions 4 and
        // 5.
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addHeadView(View view) {
        // Only the first call creates the container and inserts position 0. Later views go into
        // the container already on screen, so no notify is needed.
        boolean first = mHeaderLayout == null;
        if (first) {
            mHeaderLayout = new LinearLayout(view.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(view);
        if (first) {
            notifyItemInserted(0);
        }
    }

    public boolean hasHeaderLayout() {
        return mHeaderLayout != null;
    }

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so when the RecyclerView asks for a new header
            // holder, the container is first detached from its old parent.
            if (mHeaderLayout.getParent() != null) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return new ViewHolder(mHeaderLayout);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header is already filled by its own views, so there is nothing to bind.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, mData.get(index), index);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            // A null result from findViewById is stored but reads back as null, so that id is
            // looked up again on the next call.
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }
    }
}
