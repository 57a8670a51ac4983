/*
 * Lists a store's products page by page, with sort tabs for recommended, sales and price, and a
 * switch between one-column and two-column layouts. initView reads hasTab and spid, resets the tab
 * colors, builds both adapters and layout managers, highlights the recommended tab and loads the
 * first page. getData sends page, keyword, sort field and direction to StoreService. It turns the
 * reply into a Pages object and gives the same list to both adapters, so either layout has data
 * when switched. The paging calls from the base class set page and fetch again, while onClick sets
 * page back to 1 and changes field, type and upOrDown before refetching.
 */
package com.dorverel.app.mall.base.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreProductFragment extends NewBasePageFragment {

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
    @BindView(R2.id.price_arrow_up)
    ImageView priceArrowUp;
    @BindView(R2.id.price_arrow_down)
    ImageView priceArrowDown;
    @BindView(R2.id.price_line)
    LinearLayout priceLine;
    @BindView(R2.id.price_style_ima)
    ImageView priceStyleIma;

    /**
     * Page sent to the server; loadNextPage sets it and onClick puts it back to 1.
     */
    private int page = 1;
    /**
     * Items per page, also used below to work out the last page.
     */
    private int pageSize = 10;
    private String spid;
    private String keyword = "";
    /**
     * Sort column and direction sent with every request; "sort"/"desc" match the recommended tab
     * that initView highlights.
     */
    private String field = "sort";
    private String type = "desc";
    /**
     * Picks white or black_3 as the idle tab text color in resetSortTabs.
     */
    private boolean hasTab;


    /**
     * True means price ascending; the recommended and sales taps set it back to false, so the next
     * price tap starts with ascending again.
     */
    private boolean upOrDown = false;//顺逆控制;
    /**
     * True uses linearLayoutManager with goodsListAdapter; false uses the two-column grid with
     * goodsListType2Adapter.
     */
    private boolean singleOrDouble = true;//变换显示布局
    /**
     * Spacing of 5, added only while the grid layout is shown.
     */
    private SpaceItemDecoration spaceItemDecoration;
    private GoodsListType2Adapter goodsListType2Adapter;
    private GoodsListAdapter goodsListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected boolean needHeard() {
        return false;
    }


    @Override
    public void initData() {

    }

    @Override
    protected void initView(View view) {
        hasTab = getArguments().getBoolean("hasTab");
        spid = getArguments().getString("spid");
        // Needs hasTab already read, because it chooses the colors from it.
        resetSortTabs();
        // Both adapters must exist before getData's success handler passes the list to them.
        initGoodsListRecycleView();
        //设置  默认推荐显示颜色
        tuijianText.setTextColor(getResources().getColor(R.color.red_ff0250));
        getData();
    }



    @Override
    protected int getContentViewId() {
        return R.layout.fragment_store_product;
    }

    public void getData() {
        // Uses the current page, keyword, sort field and direction. A sort tap starts again at
        // page 1.
        StoreService.getInstance(getActivity()).getStoreProductList("", keyword, page, pageSize, field, type, spid, new OnLoadListener<GoodsListItemBean>() {
            @Override
            public void success(GoodsListItemBean bean) {
                if (bean != null && bean.getData() != null) {
                    Pages pages = new Pages();

                    // The current page comes from the server reply, not from the local page field.
                    pages.setCurrentPage(bean.getData().getPage());
                    //总记录数
                    int total = bean.getData().getTotal();
                    //总页数
                    int remainder = total % pageSize;
                    int totalPage = total / pageSize;

                    if (remainder == 0) {
                        pages.setLastPage(totalPage);
                    } else {
                        pages.setLastPage(totalPage + 1);
                    }

                    pages.setTotal(total);
                    pages.setPageSize(pageSize);

                    List<GoodsListItemBean.DataBean.ListBean> list = bean.getData().getList();
                    // The same list goes to both adapters, so switching layout shows the loaded
                    // items without a new request.
                    setListData(pages, goodsListAdapter, (ArrayList<GoodsListItemBean.DataBean.ListBean>) list);
                    setListData(pages, goodsListType2Adapter, (ArrayList<GoodsListItemBean.DataBean.ListBean>) list);

                }
            }

            @Override
            public void fail(Object o) {
                // A non-null failure object is cast to OkHttpException and its message is shown as
                // a toast; the error view appears in either case.
                if (o != null) {
                    OkHttpException e = (OkHttpException) o;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }

                // Refresh repeats getData with the current page, field and type.
                showError(500, new ErrorViewClickListener() {
                    @Override
                    public void refreshClick() {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void loadNextPage(int page) {
        // Stored first because getData reads the page field rather than taking a parameter.
        this.page = page;
        getData();
    }

    @Override
    public void onReLoad(int page) {
        // A reload follows the same path as loading a next page, with the page number it is given.
        loadNextPage(page);
    }

    @OnClick({R2.id.tuijian_text, R2.id.xiaoliang_text, R2.id.price_line, R2.id.price_style_ima})
    public void onClick(View view) {
        // Set for every tap, including the layout switch, which changes no query and does not
        // fetch.
        page = 1;
        if (view.getId() == R.id.tuijian_text) {
            resetSortTabs();
            // Clearing upOrDown here means a later price tap flips it to true: after price asc,
            // tapping sales and then price gives asc again.
            upOrDown = false;
            field = "sort";
            type = "desc";
            tuijianText.setTextColor(getResources().getColor(R.color.red_ff0250));
            getData();
        } else if (view.getId() == R.id.xiaoliang_text) {
            resetSortTabs();
            upOrDown = false;
            field = "sale_num";
            type = "desc";
            xiaoliangText.setTextColor(getResources().getColor(R.color.red_ff0250));
            getData();
        } else if (view.getId() == R.id.price_line) {
            // Flipped before resetSortTabs(), which only resets colors and arrows, so the
            // direction survives: the first tap gives "asc", the next "desc".
            upOrDown = !upOrDown;
            resetSortTabs();
            field = "price";
            priceText.setTextColor(getResources().getColor(R.color.red_ff0250));
            if (upOrDown) {
                type = "asc";
                // resetSortTabs has cleared both arrows, so only the arrow for the current
                // direction is selected.
                priceArrowUp.setSelected(true);
            } else {
                type = "desc";
                priceArrowDown.setSelected(true);
            }
            getData();
        } else if (view.getId() == R.id.price_style_ima) {
            // Only swaps the icon and the layout; the loaded list is kept because both adapters
            // already hold it.
            singleOrDouble = !singleOrDouble;
            if (singleOrDouble) {
                priceStyleIma.setImageResource(R.drawable.ic_store_single_list);
            } else {
                priceStyleIma.setImageResource(R.drawable.ic_store_product_style);
            }
            changeAdapterLayout(singleOrDouble);
        }
    }

    /**
     * Swaps layout manager and adapter together so each adapter gets its own layout; the spacing
     * decoration is added for the grid and removed for the list.
     */
    public void changeAdapterLayout(boolean singleOrDouble) {
        if (singleOrDouble) {//单列
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setAdapter(goodsListAdapter);
            if (spaceItemDecoration != null) {
                recycleView.removeItemDecoration(spaceItemDecoration);
            }
        } else {//双列
            recycleView.setLayoutManager(gridLayoutManager);
            recycleView.setAdapter(goodsListType2Adapter);
            recycleView.addItemDecoration(spaceItemDecoration);
        }
    }

    private void initGoodsListRecycleView() {
        spaceItemDecoration = new SpaceItemDecoration(5);
        goodsListAdapter = new GoodsListAdapter();
        goodsListType2Adapter = new GoodsListType2Adapter();

        //初始化条目布局管理
        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // singleOrDouble starts true, so the first layout is the single-column list, and
        // initRefreshLayout gets the layout manager that matches it.
        if (!singleOrDouble) {//双列
            initRefreshLayout(null, gridLayoutManager, R.id.refresg_layout);
            recycleView.setLayoutManager(gridLayoutManager);
            recycleView.setAdapter(goodsListType2Adapter);
        } else {//单列
            initRefreshLayout(null, linearLayoutManager, R.id.refresg_layout);
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setAdapter(goodsListAdapter);
        }


        // Add-to-cart taps in either adapter have empty handlers here, so they do nothing in this
        // fragment.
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

    //重设默认
    private void resetSortTabs() {
        // Sets all three tab texts to the idle color and clears both price arrows; callers then
        // color the chosen tab red_ff0250. It does not touch field, type or upOrDown.
        if (hasTab) {
            tuijianText.setTextColor(getResources().getColor(R.color.white));
            xiaoliangText.setTextColor(getResources().getColor(R.color.white));
            priceText.setTextColor(getResources().getColor(R.color.white));
        } else {
            tuijianText.setTextColor(getResources().getColor(R.color.black_3));
            xiaoliangText.setTextColor(getResources().getColor(R.color.black_3));
            priceText.setTextColor(getResources().getColor(R.color.black_3));
        }
        priceArrowUp.setSelected(false);
        priceArrowDown.setSelected(false);

    }
}
