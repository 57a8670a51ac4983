/*
 * Fragment whose whole view is an empty FrameLayout created in code, with no layout file, state or
 * data loading.
 */
package com.dorverel.app.mall.base.store.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 搜索结果上方的店铺列表位置(fl_store_contain)
 */
public class StoreSearchListFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
