/*
 * Horizontal tab strip tied to a ViewPager2. setViewPager builds the pager's FragmentStateAdapter
 * from the fragment list, creates one clickable TextView per title, and listens for page changes.
 * A tab click moves the pager, and the page callback stores mCurrentTab, recolours every tab and
 * scrolls the selected tab toward the middle. onDraw then paints a short bar under the tab at
 * mCurrentTab. The colour setters only recolour tabs that already exist.
 */
package com.dorverel.app.lib_common_ui.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * 横向滑动的标签栏: 每个标题一个 TextView, 选中项下方画指示条, 与 ViewPager2 联动。
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    /**
     * The indicator starts in the default selected colour but is kept apart from mTextSelectColor;
     * change it with setIndicatorColor.
     */
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextSelectColor = Color.parseColor("#FF0250");
    private int mTextUnselectColor = Color.parseColor("#333333");
    private int mCurrentTab;
    private ViewPager2 mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab container to at least the width of this view.
        setFillViewport(true);
        // Makes sure onDraw is called, which is where the indicator is painted.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(mTextSelectColor);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * 用 fragments 建 FragmentStateAdapter 给 vp, 每个标题建一个标签(按下标对应)
     */
    public void setViewPager(ViewPager2 vp, String[] titles, FragmentActivity act, final ArrayList<Fragment> fragments) {
        mViewPager = vp;
        vp.setAdapter(new FragmentStateAdapter(act) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the same Fragment instances from the list, matched to the titles by
                // position.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        mTabsContainer.removeAllViews();
        // Converts 12 dp to pixels; at density 3 this is 36 px on each side of a tab.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager; colours and scrolling follow from the page callback.
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                updateTabStyles();
                View tab = mTabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab. With a strip 400 px wide and a tab at left 500 that is 100
                    // wide, it scrolls to 500 - (400 - 100) / 2 = 350; smoothScrollTo keeps the
                    // value inside the scroll range.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
        // Reads the pager's current page so the right tab is coloured before any swipe.
        mCurrentTab = vp.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        // Redraws so the indicator moves along with the colours.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        // Nothing is drawn before tabs exist or when the index is past the last tab.
        if (tab == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = 16 * density;
        // Example at density 2: the bar is 32 px wide, and a tab at left 100 that is 80 wide gives
        // left 124, so the bar spans 124 to 156 over the bottom 6 px.
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        canvas.drawRect(left, getHeight() - 3 * density, left + width, getHeight(), mIndicatorPaint);
    }
}
