/*
 * Gives every item the same margin on all four sides, so neighbouring items end up twice the
 * margin apart and the outer edges once.
 */
package com.dorverel.app.mall.base.goodslist.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 双列商品的间距: 每个条目四周留 space dp
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Converts dp to px with rounding. For example, space 5 at density 2.75 gives 13.75 + 0.5,
        // which truncates to 14.
        int px = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.set(px, px, px, px);
    }
}
