/*
 * One page of the store home pager. getInstance stores a tab's JSON, and onCreateView returns an
 * empty FrameLayout with a freshly generated id. onViewCreated reads the tab's spid and adds a
 * StoreProductFragment with hasTab true into that frame. The child is tagged product so that it is
 * added only once.
 */
package com.dorverel.app.mall.base.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorverel.app.mall.base.store.bean.StoreTabBean;
import com.google.gson.Gson;

/**
 * 店铺首页的一页: 显示该标签(spid)下的商品列表 StoreProductFragment
 */
public class StoreHomeChildFragment extends Fragment {
    private FrameLayout container;

    /**
     * @param tabJson 一个 StoreTabBean.DataDTO 的 JSON
     */
    public static StoreHomeChildFragment getInstance(String tabJson) {
        StoreHomeChildFragment fragment = new StoreHomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", tabJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // The child fragment transaction needs a container id, and a generated one avoids clashing
        // with the frames of other pages.
        container.setId(View.generateViewId());
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager has already restored the product fragment, and adding
        // another would stack two lists.
        if (getChildFragmentManager().findFragmentByTag("product") != null) {
            return;
        }
        // Needs the data argument set by getInstance.
        StoreTabBean.DataDTO tab = new Gson().fromJson(getArguments().getString("data"), StoreTabBean.DataDTO.class);
        StoreProductFragment productFragment = new StoreProductFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasTab", true);
        bundle.putString("spid", tab.getSpid());
        productFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction()
                .add(container.getId(), productFragment, "product")
                .commit();
    }
}
