/*
 * Shows the detail page for goods of type 2 and handles its buy event. initData starts an
 * asynchronous detail request, and if detail is already set it builds the sections at once. The
 * success callback stores the response in detail and either builds every section or, when detail
 * was already set, rebuilds four of them. Event 5502 requires a login, then fetches a goods link
 * and opens its short URL while a StartAppDialog is shown.
 */
package com.dorverel.taoke.details.activity;

import android.app.Dialog;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.R;
import com.dorverel.taoke.auth.AuthService;
import com.dorverel.taoke.auth.GoodLinkBean;
import com.dorverel.taoke.auth.StartAppDialog;
import com.dorverel.taoke.auth.jd.KaipuleUtils;
import com.dorverel.taoke.details.base.fragment.BaseDetailsFragment;
import com.dorverel.taoke.details.bean.GoodDetailsBean;
import com.dorverel.taoke.goodlist.bean.JdGoodsDetail;
import com.dorverel.taoke.goodlist.model.GoodListService;

/**
 * 京东
 */
@Route(path = "/taoke/jd_detail_fragment")
public class Jd_GooddetailsFragment extends BaseDetailsFragment {
    @Override
    public int getType() {
        // Passed to getGoodDetails as the goods type, so the detail request asks for type-2 goods.
        return 2;
    }

    @Override
    public void reFresh() {

    }

    @Override
    protected void initData() {
        loadDetails();
        // The request above returns asynchronously, so this branch only runs when the fragment
        // already holds a detail. Otherwise addViews waits for the success callback.
        if (detail != null) {
            addViews();
        }
    }

    private void addViews() {
        addLoveGoodsView(detail);
        addBaseInfoView(detail);
        addUpdateVipView(detail);
        addCouponView(detail);
        addRecommendedReasonView(detail);
        addShopInfoView(detail);
        addGoodDetailsView(detail);
        addBottomTabView(detail);
    }

    private void loadDetails() {
        GoodListService.getInstance(getContext()).getGoodDetails(getType(), goods_id,
                GoodDetailsBean.JdDetailsCallback.class, new OnLoadListener<GoodDetailsBean.JdDetailsCallback>() {

                    @Override
                    public void success(GoodDetailsBean.JdDetailsCallback jdDetailsCallback) {
                        if (detail == null) {
                            detail = jdDetailsCallback.getData();
                            addViews();
                        } else {
                            detail = jdDetailsCallback.getData();
                            addBaseInfoView(detail);
                            addGoodDetailsView(detail);
                            addBottomTabView(detail);
                            addUpdateVipView(detail);
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        Log.i("ASD", "===============");
                    }
                });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            case 5502:
                //点击购买按钮
                if (!LoginImpl.getInstance().hasLogin()) {
                    //未登录的话，跳转登录页面
                    RouterManger.startActivity(getContext(), "/login/index", false, "", "");
                    return;
                }
                // Both this dialog and the link request read detail, so event 5502 must arrive
                // after the details have loaded.
                Dialog startAppDialog = new StartAppDialog(getContext(), R.style.dialog, detail.type, detail.estimated_earnings);
                startAppDialog.show();
                // The cast to JdGoodsDetail relies on detail having come from this fragment's JD
                // detail request.
                AuthService.getInstance(getContext()).getGoodsLink(
                        detail.type, detail.goodsid, detail.coupon_url, ((JdGoodsDetail) detail).goods_link, new OnLoadListener<GoodLinkBean>() {
                            @Override
                            public void success(GoodLinkBean goodLinkBean) {
                                try {
                                    // A response with no data throws inside the try and is
                                    // ignored, but the dialog is still dismissed below.
                                    if (goodLinkBean != null) {
                                        String short_url = goodLinkBean.getData().getShort_url();
                                        KaipuleUtils.getInstance(getContext()).gotoUrl(short_url);
                                    }
                                } catch (Exception e) {
                                }
                                startAppDialog.dismiss();
                            }

                            @Override
                            public void fail(Object o) {
                                // Dismissing on failure too keeps the dialog from staying up when
                                // no link comes back.
                                startAppDialog.dismiss();
                            }
                        });

                break;
        }
    }
}
