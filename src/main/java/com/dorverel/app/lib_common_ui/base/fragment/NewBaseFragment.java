/*
 * Fragment base class that builds its view in onCreateView. It wraps the inflated content in a
 * FrameLayout root, optionally adds a title bar on top, binds ButterKnife to the content, then
 * calls initView and initData. showError later lays a clickable full-size error text over the
 * content in that same root. onDestroyView unbinds and clears all view references so that none
 * outlive the view.
 */
package com.dorverel.app.lib_common_ui.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorverel.app.lib_base.activity.BaseFragment;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类: 加载 getContentViewId() 布局, ButterKnife 绑定, 再 initView / initData。
 * 根布局是一层 FrameLayout, showError 在内容上盖一层错误页, 点击重试。
 */
public abstract class NewBaseFragment extends BaseFragment {
    /** getContentViewId() 加载出的内容布局 */
    protected View mContentView;
    /**
     * Children added to this FrameLayout later stack on top, which is how the error view covers
     * the content.
     */
    private FrameLayout mRootView;
    /**
     * Created on the first showError call and reused until the view is destroyed.
     */
    private TextView mErrorView;
    private Unbinder mUnbinder;

    /** 是否显示头部标题栏(标题取所在 Activity 的标题) */
    protected abstract boolean needHeard();

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = new FrameLayout(inflater.getContext());
        // With attachToRoot false, layout params are generated from the root without attaching the
        // view yet, so it can be added directly or inside the title column.
        mContentView = inflater.inflate(getContentViewId(), mRootView, false);
        if (needHeard()) {
            LinearLayout page = new LinearLayout(inflater.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            TextView head = new TextView(inflater.getContext());
            head.setGravity(Gravity.CENTER);
            head.setTextSize(17);
            head.setTextColor(Color.BLACK);
            // The title bar is at least 48dp tall, for example 144 px at density 3.
            head.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            if (getActivity() != null) {
                head.setText(getActivity().getTitle());
            }
            page.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Zero height with weight 1 lets the content fill all the space below the title.
            page.addView(mContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            mRootView.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mRootView.addView(mContentView);
        }
        mUnbinder = ButterKnife.bind(this, mContentView);
        initView(mContentView);
        initData();
        return mRootView;
    }

    /**
     * 显示错误页; 点击后隐藏错误页并回调 listener.refreshClick() 重新加载
     */
    public void showError(int code, final ErrorViewClickListener listener) {
        // Does nothing before onCreateView or after onDestroyView, when the root is null.
        if (mRootView == null) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = new TextView(mRootView.getContext());
            mErrorView.setGravity(Gravity.CENTER);
            mErrorView.setBackgroundColor(Color.WHITE);
            mErrorView.setTextColor(Color.DKGRAY);
            // Clickable so that touches stop at the error view and do not reach the content below.
            mErrorView.setClickable(true);
            mRootView.addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mErrorView.setText("加载失败(" + code + ")\n点击重试");
        // The click listener is replaced on each call, so only the latest listener runs.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.refreshClick();
                }
            }
        });
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Drops the view references so a fragment kept after onDestroyView does not hold the old
        // view tree.
        mRootView = null;
        mErrorView = null;
        mContentView = null;
    }
}
