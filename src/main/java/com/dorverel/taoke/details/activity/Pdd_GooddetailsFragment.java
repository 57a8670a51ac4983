/*
 * Shows the detail page for goods of type 3, reloading the details each time the fragment resumes.
 * The first successful load builds every section and later loads rebuild four of them. Whenever a
 * response has is_remind equal to 1, a reminder dialog with remind_content is shown. Event 5503
 * requires a login, then hands the goods and its oauth fields to PddAuthUtils.buyGood.
 */
package com.dorverel.taoke.details.activity;

import android.app.Dialog;
import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_base.util.DimensionUtil;
import com.dorverel.app.lib_common_ui.dialog.CommonDialog;
import com.dorverel.app.lib_common_ui.utils.CreateDrawabeUtils;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.R;
import com.dorverel.taoke.auth.pdd.PddAuthUtils;
import com.dorverel.taoke.details.base.component.CouponView;
import com.dorverel.taoke.details.base.fragment.BaseDetailsFragment;
import com.dorverel.taoke.details.bean.GoodDetailsBean;
import com.dorverel.taoke.goodlist.bean.PddGoodsDetail;
import com.dorverel.taoke.goodlist.model.GoodListService;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 拼多多
 */
@Route(path = "/taoke/pdd_detail_fragment")
public class Pdd_GooddetailsFragment extends BaseDetailsFragment {

    @Override
    public int getType() {
        // Passed to getGoodDetails as the goods type, so the request asks for type-3 goods.
        return 3;
    }

    @Override
    public void reFresh() {

    }

    /**
     * Ten dp in pixels, computed once when the fragment is created. It is used for the coupon
     * view's corner radii and bottom padding.
     */
    private int tenDp = DimensionUtil.dp2px(10);

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in initData means each return to the fragment fetches the
        // details again. That can also show the reminder dialog again.
        loadDetails();
    }

    @Override
    protected void initData() {
        // Builds the page only when detail is already set. Otherwise the load started in onResume
        // builds it.
        if (detail != null) {
            addViews();
        }
    }

    private void addViews() {

        addLoveGoodsView(detail);
        addBaseInfoView(detail);
        addUpdateVipView(detail);
        CouponView couponView = (CouponView) addCouponView(detail);
        // Both gradient stops are the same white, so the background is flat white and only the
        // radii shape it.
        int colors[] = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
        couponView.setBackground(CreateDrawabeUtils.CreateGradientDrawable(colors, new float[]{0, 0, 0, 0, tenDp, tenDp, tenDp, tenDp}));
        couponView.setPadding(0, 0, 0, tenDp);

        addShopInfoView(detail);
        // Unlike the type-2 page, this page adds recommended goods and has no recommended-reason
        // section.
        addRecommendedGoodView(detail);
        addGoodDetailsView(detail);
        addBottomTabView(detail);
    }

    private void loadDetails() {
        GoodListService.getInstance(getContext()).getGoodDetails(getType(), goods_id, GoodDetailsBean.PddDetailsCallback.class, new OnLoadListener<GoodDetailsBean.PddDetailsCallback>() {

            @Override
            public void success(GoodDetailsBean.PddDetailsCallback pddDetailsCallback) {
                if (detail == null) {
                    detail = pddDetailsCallback.getData();
                    addViews();
                } else {
                    // Later loads rebuild only the base info, details, bottom tab and VIP
                    // sections, leaving the coupon and shop sections as first built.
                    detail = pddDetailsCallback.getData();
                    addBaseInfoView(detail);
                    addGoodDetailsView(detail);
                    addBottomTabView(detail);
                    addUpdateVipView(detail);
                }
                int is_remind = pddDetailsCallback.getData().is_remind;
                String remind_content = pddDetailsCallback.getData().remind_content;
                // Checked after every successful load, not only the first, so each resume can
                // raise the dialog.
                if (is_remind == 1) {
                    CommonDialog commonDialog = new CommonDialog(getContext(), R.style.dialog, remind_content, new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The negative "说明" button arrives as confirm false. It opens
                            // TAOKE_H5_BIJIA through the /web/dsbridge route, with byType set to
                            // the goods type (for example ?byType=3), and the URL is sent as the
                            // JSON object {"url": ...}.
                            if (!confirm) {
                                //转跳
                                HashMap map = new HashMap();
                                map.put("url", UrlConstants.getInstance().TAOKE_H5_BIJIA + "?byType=" + detail.type);
                                RouterManger.startActivity(getContext(), "/web/dsbridge", false, new Gson().toJson(map), "");
                            }
                            // Both buttons close the dialog, whichever one was pressed.
                            dialog.dismiss();
                        }
                    });
                    commonDialog.setContentTextSize(14);
                    commonDialog.setNegativeButton("说明 ", "#333333", R.drawable.shuoming).setTitle("");
                    commonDialog.setPositiveButton("确认", "#FF0000");
                    commonDialog.setCancel(true);
                    commonDialog.show();
                }
            }

            @Override
            public void fail(Object o) {
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            case 5503:
                //点击专享购买按钮
                //点击购买按钮
                if (!LoginImpl.getInstance().hasLogin()) {
                    //未登录的话，跳转登录页面
                    RouterManger.startActivity(getContext(), "/login/index", false, "", "");
                    return;
                } else {
                    // The cast to PddGoodsDetail relies on detail having come from this fragment's
                    // type-3 request. The oauth flag, URL and content go to buyGood unchanged,
                    // along with the goods id, coupon URL and estimated earnings.
                    int is_oauth = ((PddGoodsDetail) detail).getIs_oauth();
                    String oauth_url = ((PddGoodsDetail) detail).getOauth_url();
                    String oauth_content = ((PddGoodsDetail) detail).getOauth_content();
                    PddAuthUtils.buyGood(getContext(), detail.type, detail.goodsid, detail.coupon_url, oauth_url, is_oauth, oauth_content, detail.estimated_earnings, null);
                }
                break;
        }
    }
}
