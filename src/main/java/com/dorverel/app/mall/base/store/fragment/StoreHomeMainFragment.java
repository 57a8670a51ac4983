/*
 * Shows a store's home page as swipeable child pages under a tab strip. initView reads hasTab,
 * spid and single_setting from the fragment arguments, colors the tab strip, shows it only when
 * single_setting is 1, and then calls getTab. getTab asks StoreService for the store's tabs by
 * spid. On success it builds one StoreHomeChildFragment per tab entry, uses the entry's tag name
 * as the title, and hands both lists to the tab strip along with the ViewPager2. On failure it
 * shows an error view whose refresh click runs getTab again.
 */
package com.dorverel.app.mall.base.store.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.dorverel.app.lib_common_ui.tablayout.SlidingTabLayout;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.R2;
import com.dorverel.app.mall.base.store.bean.StoreTabBean;
import com.dorverel.app.mall.base.store.modle.StoreService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeMainFragment extends NewBaseFragment {
    @BindView(R2.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R2.id.tab_indictor)
    SlidingTabLayout tabIndictor;
    /**
     * Store id sent to getStoreHomeTab; the empty default is replaced from the arguments before
     * getTab runs.
     */
    private String spid = "";
    /**
     * Only the value 1 shows the tab strip; the default 0 and any other value hide it.
     */
    private int single_setting = 0;
    /**
     * Filled in step with titleList, so index i in both belongs to the same tab entry.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] titleList;

    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    public void reFresh() {

    }

    @Override
    protected void initView(View view) {
        // With hasTab, text and indicator are all white; without it, only the unselected text
        // color changes to black_3.
        boolean hasTab = getArguments().getBoolean("hasTab");
        spid = getArguments().getString("spid");
        single_setting = getArguments().getInt("single_setting");
        if (hasTab) {
            tabIndictor.setTextUnselectColor(getResources().getColor(R.color.white));
            tabIndictor.setTextSelectColor(getResources().getColor(R.color.white));
            tabIndictor.setIndicatorColor(getResources().getColor(R.color.white));
        } else {
            tabIndictor.setTextUnselectColor(getResources().getColor(R.color.black_3));
        }

        if (single_setting == 1) {
            tabIndictor.setVisibility(View.VISIBLE);
        } else {
            tabIndictor.setVisibility(View.GONE);
        }

        // Called last because getTab needs spid from the arguments.
        getTab();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_store_home_main;
    }

    @Override
    protected void initData() {

    }

    private void getTab(){
        StoreService.getInstance(getContext()).getStoreHomeTab(spid, new OnLoadListener<StoreTabBean>() {
            @Override
            public void success(StoreTabBean bean) {
                if (bean != null) {
                    // Cleared so a retry from the error view rebuilds the pages instead of adding
                    // to the old ones; with a null or empty data list nothing new is bound to the
                    // pager.
                    fragmentList.clear();
                    List<StoreTabBean.DataDTO> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        titleList = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            StoreTabBean.DataDTO tempBean = data.get(i);
                            // Each tab entry is handed to its child page as a Gson JSON string.
                            StoreHomeChildFragment instance = StoreHomeChildFragment.getInstance(new Gson().toJson(tempBean));
                            fragmentList.add(instance);
                            titleList[i] = tempBean.getTag_name();
                        }
                        tabIndictor.setViewPager(viewPager, titleList, getActivity(), fragmentList);
                    }
                }

            }

            @Override
            public void fail(Object o) {
                // The error view's refresh click calls getTab again, which goes back through this
                // same success path.
                showError(500, new ErrorViewClickListener() {
                    @Override
                    public void refreshClick() {
                        getTab();
                    }
                });
            }
        });
    }
}
