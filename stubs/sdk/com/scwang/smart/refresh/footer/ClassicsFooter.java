// Stand-in for SmartRefreshLayout's classic footer (io.github.scwang90:refresh-footer-classic, not served on Maven Central).
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Pull-up footer that shows the load state as text, with a progress mark while loading.
 */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    protected TextView mTitleText;
    protected ProgressBar mProgressView;
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER_VERTICAL);
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(View.GONE);
        int size = SmartUtil.dp2px(20);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
        progressParams.rightMargin = SmartUtil.dp2px(10);
        center.addView(mProgressView, progressParams);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setText("上拉加载更多");
        center.addView(mTitleText);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(center, params);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    /** Size (dp) of the progress mark. */
    public ClassicsFooter setDrawableSize(float dp) {
        int size = SmartUtil.dp2px(dp);
        mProgressView.getLayoutParams().width = size;
        mProgressView.getLayoutParams().height = size;
        mProgressView.requestLayout();
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        mProgressView.setVisibility(newState == RefreshState.Loading || newState == RefreshState.LoadReleased ? View.VISIBLE : View.GONE);
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText("上拉加载更多");
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setText("正在加载...");
                break;
            case ReleaseToLoad:
                mTitleText.setText("释放立即加载");
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressView.setVisibility(View.GONE);
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? "加载完成" : "加载失败");
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mProgressView.setVisibility(View.GONE);
            mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return true;
    }

    /** colors[0] background, colors[1] text. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }
}
