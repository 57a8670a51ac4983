/*
 * Runs a keyword product search inside one store and shows the results in a refreshable list that
 * can switch between one column and a two-column grid. initView reads a JSON argument holding
 * keyword and spid, sets up the search box, both adapters and the child StoreSearchListFragment,
 * and then fetches the first page if a keyword is present. Every fetch goes through getData, which
 * sends the current keyword, page, sort field and direction, and spid, then feeds the same result
 * list to both adapters. The IME search action, the sort tabs and the base class's paging
 * callbacks change that shared state before the next fetch.
 */
package com.dorverel.app.mall.base.store.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.util.KeyboardUtil;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_common_ui.activity.bean.Pages;
import com.dorverel.app.lib_common_ui.base.fragment.NewBasePageFragment;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.R2;
import com.dorverel.app.mall.base.goodslist.adapter.GoodsListAdapter;
import com.dorverel.app.mall.base.goodslist.adapter.GoodsListType2Adapter;
import com.dorverel.app.mall.base.goodslist.bean.GoodsListItemBean;
import com.dorverel.app.mall.base.goodslist.decoration.SpaceItemDecoration;
import com.dorverel.app.mall.base.store.modle.StoreService;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the fragment with ARouter under this path, so callers can reach it by path string
 * rather than by class.
 */
@Route(path = "/mall/storesearchresult_fragment")
public class StoreSearchResultFragment extends NewBasePageFragment {
    @BindView(R2.id.search_edit)
    EditText searchEdit;
    @BindView(R2.id.search_line)
    LinearLayout searchLine;
    @BindView(R2.id.cancle_but)
    ImageView cancleBut;
    /**
     * initView gives this bar a top margin equal to the status bar height, so the search bar sits
     * below the status bar.
     */
    @BindView(R2.id.search_bar_line)
    LinearLayout barView;//设置view高度用的
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.refresg_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tuijian_text)
    TextView tuijianText;
    @BindView(R2.id.xiaoliang_text)
    TextView xiaoliangText;
    @BindView(R2.id.price_text)
    TextView priceText;
    @BindView(R2.id.store_search_score)
    TextView store_search_score;
    @BindView(R2.id.price_arrow_up)
    ImageView priceArrowUp;
    @BindView(R2.id.price_arrow_down)
    ImageView priceArrowDown;
    @BindView(R2.id.price_line)
    LinearLayout priceLine;
    @BindView(R2.id.price_style_ima)
    ImageView priceStyleIma;//切换图标样式
    /**
     * True means ascending price. Each price tap flips it, and the other sort tabs set it back to
     * false, so the next price tap after any of them gives ascending order.
     */
    private boolean upOrDown=false;//默认是降序(false)，
    /**
     * Read once in initGoodsListRecycleView to pick the starting layout, and flipped by the style
     * icon in onClick.
     */
    private boolean singleOrDouble=true;//默认是单列表(true),还是双列表(false)
    /**
     * One-based page number sent with each request. A new search resets it to 1, the recommended,
     * sales and score tabs reset it too, and loadNextPage overwrites it.
     */
    private int page=1;
    private int pageSize = 10;
    /**
     * Sort key and direction sent with every request. The defaults match the tuijian tab that
     * initView marks as selected.
     */
    private String field="sort";
    private String type="desc";

    private String keyword;
    /**
     * Taken from the launch arguments and passed unchanged with every product request.
     */
    private String spid;

    private StoreSearchListFragment storeFragment;

    private GoodsListAdapter goodsListAdapter;
    private GoodsListType2Adapter goodsListType2Adapter;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private SpaceItemDecoration spaceItemDecoration;


    @Override
    protected boolean needHeard() {
        return false;
    }

    /**
     * Stores the raw string under "data". initView later parses it as a JSON object and expects
     * both a "keyword" and a "spid" key.
     */
    public static StoreSearchResultFragment getInstance(String data){
        StoreSearchResultFragment fragment = new StoreSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Pushes the search bar down by the status bar height, using the bar's existing
        // LinearLayout params.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams barLayoutParams = (LinearLayout.LayoutParams) barView.getLayoutParams();
        barLayoutParams.topMargin=statusBarHeight;
        barView.setLayoutParams(barLayoutParams);


        // The adapters and layout managers must be created before getData runs below, because its
        // success callback hands the results to both adapters.
        initEdit();
        initGoodsListRecycleView();//初始化商品列表

        initStoreFragment();

        String data = getArguments().getString("data");

        try {
            // getString throws JSONException when a key is absent. Because keyword is assigned
            // first, a missing spid leaves keyword set but skips the first fetch.
            keyword = new JSONObject(data).getString("keyword");
            spid = new JSONObject(data).getString("spid");

            // With an empty keyword the screen stays without results until the user submits a
            // search from the edit box.
            if (!TextUtils.isEmpty(keyword)) {
                searchEdit.setText(keyword);
                tuijianText.setSelected(true);
                getData();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Adds a StoreSearchListFragment, with an empty argument bundle, into the fl_store_contain
     * container through the child fragment manager.
     */
    private void initStoreFragment() {
        storeFragment = new StoreSearchListFragment();
        Bundle bundle = new Bundle();

        storeFragment.setArguments(bundle);

        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_store_contain, storeFragment)
                .commit();

    }

    private void initEdit() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input made only of whitespace counts as empty. The toast is shown and the
                    // event is consumed, so no request is sent.
                    if (TextUtils.isEmpty(v.getText().toString().trim())) {
                        ToastUtils.show("请输入搜索内容");
                        return true;
                    }
                    KeyboardUtil.hideSoftInput(getActivity());
                    keyword = v.getText().toString().trim();
                    // A new keyword always starts again from the first page.
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }



    @Override
    protected int getContentViewId() {
        return R.layout.fragment_store_search_result;
    }

    @Override
    public void initData() {


    }

    /**
     * The first argument is always an empty string. The sort field and type come from the last
     * selected tab, so a new search keeps the current sort order.
     */
    public void getData(){
        StoreService.getInstance(getActivity()).getStoreProductList(
                      "",keyword,page, pageSize,field,type,spid,new OnLoadListener<GoodsListItemBean>() {

                    @Override
                    public void success(GoodsListItemBean object) {
                        if (object != null && object.getData() != null) {
                            Pages pages = new Pages();
                            pages.setCurrentPage(object.getData().getPage());
                            int total = object.getData().getTotal();
                            // Rounds the page count up. For example, total 23 with pageSize 10
                            // gives 2 full pages plus remainder 3, so lastPage is 3. Total 20
                            // gives lastPage 2, and total 0 gives 0.
                            int remainder = total % pageSize;
                            int totalPage = total / pageSize;
                            if (remainder == 0) {
                                pages.setLastPage(totalPage);
                            } else {
                                pages.setLastPage(totalPage + 1);
                            }
                            pages.setTotal(total);
                            pages.setPageSize(pageSize);

                            List<GoodsListItemBean.DataBean.ListBean> list = object.getData().getList();

                            // Both adapters receive the same page, so switching between single and
                            // grid layout shows the loaded items without a new request.
                            setListData(pages,goodsListAdapter,(ArrayList<GoodsListItemBean.DataBean.ListBean>) list);
                            setListData(pages,goodsListType2Adapter,(ArrayList<GoodsListItemBean.DataBean.ListBean>) list);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        // The failure object is cast to OkHttpException. When it is null, no toast
                        // or error view is shown.
                        if (object != null) {
                            OkHttpException error = (OkHttpException) object;
                            ToastUtils.showCenter(getActivity(),error.getEmsg());
                            // The error view's retry calls getData again with the same page,
                            // keyword and sort.
                            showError(500, new ErrorViewClickListener() {
                                @Override
                                public void refreshClick() {
                                    getData();
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Called by the base page fragment with the page it wants. The page is stored here so getData
     * sends it.
     */
    @Override
    public void loadNextPage(int page) {
        this.page = page;
        getData();
    }

    @Override
    public void onReLoad(int page) {
        loadNextPage(page);
    }

    /**
     * Swaps both the layout manager and the adapter. The spacing decoration is removed for the
     * single column and added for the grid.
     */
    public void changeAdapterLayout(boolean isOneVertical) {
        if (isOneVertical) {
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setAdapter(goodsListAdapter);
            if (null != spaceItemDecoration) {
                recycleView.removeItemDecoration(spaceItemDecoration);

            }

        } else {
            recycleView.setLayoutManager(gridLayoutManager);
            recycleView.setAdapter(goodsListType2Adapter);
            recycleView.addItemDecoration(spaceItemDecoration);//添加分割线

        }
    }

    /**
     * 初始化产品列表
     */
    private void initGoodsListRecycleView() {

        // Builds both adapters and both layout managers up front, so changeAdapterLayout can later
        // swap them without recreating them.
        spaceItemDecoration = new SpaceItemDecoration(5);
        goodsListAdapter = new GoodsListAdapter();
        goodsListType2Adapter = new GoodsListType2Adapter();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The layout manager matching the starting mode is given to the base class's
        // initRefreshLayout together with the refresh layout's id.
        if(!singleOrDouble){
            initRefreshLayout(null,gridLayoutManager,R.id.refresg_layout);
            recycleView.setLayoutManager(gridLayoutManager);
            recycleView.setAdapter(goodsListType2Adapter);
        }else{
            initRefreshLayout(null,linearLayoutManager,R.id.refresg_layout);
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setAdapter(goodsListAdapter);

        }
      // Both add-to-cart callbacks are registered with empty bodies, so taps on that control do
      // nothing here.
      goodsListAdapter.setOnAddShoppingCartListener(new GoodsListAdapter.OnAddShoppingCartListener() {
          @Override
          public void addShoppingCartClick(int position) {

          }
      });
      goodsListType2Adapter.setOnAddShoppingCartListener(new GoodsListType2Adapter.OnAddShoppingCartListener() {
          @Override
          public void addShoppingCartClick(int position) {

          }
      });

    }
    /**
     * Clears the selected state of every sort label and of both price arrows, so that only the tab
     * just tapped appears selected.
     */
    private void resetSortTabs() {

        tuijianText.setSelected(false);
        xiaoliangText.setSelected(false);
        priceText.setSelected(false);
        store_search_score.setSelected(false);
        priceArrowDown.setSelected(false);
        priceArrowUp.setSelected(false);

    }


    /**
     * One handler for every clickable control. It branches on the view id and compares it against
     * R ids, while the annotation itself uses R2 ids.
     */
    @OnClick({R2.id.back_line,R2.id.tuijian_text, R2.id.xiaoliang_text, R2.id.store_search_score, R2.id.price_line, R2.id.price_style_ima,R2.id.clear_search})
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.back_line){
            getActivity().finish();
        } else if (id == R.id.tuijian_text) {
            // The recommended, sales and score tabs share one pattern: show the list, go back to
            // page 1, select only this tab, set the field with descending order, and start a
            // refresh through the refresh layout rather than calling getData directly.
            refreshLayout.setVisibility(View.VISIBLE);
            page=1;
            resetSortTabs();

            tuijianText.setSelected(true);
            field="sort";
            type="desc";
            upOrDown=false;

            if(null!=refreshLayout){
                refreshLayout.autoRefresh();
            }


        } else if (id == R.id.xiaoliang_text) {
            refreshLayout.setVisibility(View.VISIBLE);
            page=1;
            resetSortTabs();

            xiaoliangText.setSelected(true);
            field="sale_num";
            type="desc";
            upOrDown=false;

            if(null!=refreshLayout){
                refreshLayout.autoRefresh();
            }

        } else if (id == R.id.store_search_score) {
            refreshLayout.setVisibility(View.VISIBLE);
            page=1;
            resetSortTabs();

            store_search_score.setSelected(true);
            field="score";
            type="desc";
            upOrDown=false;

            if(null!=refreshLayout){
                refreshLayout.autoRefresh();
            }

        } else if (id == R.id.price_line) {//按钮升序降序切换
            refreshLayout.setVisibility(View.VISIBLE);

            // This branch does not reset page. Starting from false, the first tap gives type "asc"
            // with the up arrow selected, and a second tap gives "desc" with the down arrow.
            upOrDown=!upOrDown;
            resetSortTabs();

            field="price";
            priceText.setSelected(true);
            if(upOrDown){
                type="asc";
                priceArrowUp.setSelected(true);

            }else{
                type="desc";
                priceArrowDown.setSelected(true);

            }

            if(null!=refreshLayout){
                refreshLayout.autoRefresh();
            }

        } else if (id == R.id.price_style_ima) {
            // Only the layout and the icon change. No new request is made, because both adapters
            // already hold the current results.
            singleOrDouble=!singleOrDouble;
            if(singleOrDouble){//点击之后显示单列
                priceStyleIma.setImageResource(R.drawable.ic_store_single_list);
            }else{
                priceStyleIma.setImageResource(R.drawable.ic_store_product_style);

            }
            changeAdapterLayout(singleOrDouble);


        }else if(id == R.id.clear_search){
            // Clears only the text box. The stored keyword and the results on screen stay until a
            // new search is submitted.
            searchEdit.setText("");
        }
    }
}
