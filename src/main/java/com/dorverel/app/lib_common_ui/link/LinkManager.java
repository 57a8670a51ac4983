/*
 * Turns a link description, a Gson LinkedTreeMap, into an action: opening an in-app route, one of
 * our own or a third-party web page, another shopping app, a WeChat mini program, or running a UI
 * event. startLink copies the map into a Link bean through a JSON round trip. It first diverts to
 * the invite-code page when a key-2 control applies, then runs the platform-auth and
 * link-conversion checks, and only then dispatches on the link type. The access_control.sys items
 * drive the checks: key 1 marks a login requirement, key 2 invite-code binding, and key 3 platform
 * authorisation. Link conversion is asynchronous: its callback calls startLink again with the
 * converted URL, while the first call has already dispatched the original link.
 */
package com.dorverel.app.lib_common_ui.link;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.activity.BaseFragment;
import com.dorverel.app.lib_base.activity.Error404Activity;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.app.lib_base.openservice.LibComponentService;
import com.dorverel.app.lib_base.openservice.TaokeOpenService;
import com.dorverel.app.lib_base.openservice.TaokeOpenServiceCallBack;
import com.dorverel.app.lib_base.util.PackageUtils;
import com.dorverel.app.lib_base.util.PermissionSettingPage;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.util.WxiaochengxuUrtils;
import com.dorverel.app.lib_common_ui.R;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;
import com.dorverel.app.lib_common_ui.dialog.CommonDialog;
import com.dorverel.app.lib_common_ui.link.bean.Link;
import com.dorverel.app.lib_common_ui.systemset.SetingIPDialog;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkManager {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one
     * instance.
     */
    private static LinkManager manager;

    private LinkManager() {
    }

    public static LinkManager getInstance() {
        if (null == manager) {
            manager = new LinkManager();
        }
        return manager;
    }

    /**
     * A null map does nothing. Type values 0 to 6 select a handler, and any other type is silently
     * ignored.
     */
    public void startLink(Context context, LinkedTreeMap link) {
        if (null != link) {
            // Serialising and re-parsing turns the untyped map into a Link; numbers inside
            // LinkedTreeMap params stay Doubles, so 2 arrives as 2.0.
            Link linkBean = new Gson().fromJson(new Gson().toJson(link), Link.class);
            // When the invite-code binding applies, the user goes to the fill-in page and the link
            // itself is not opened at all.
            if (checkHasBindCode(linkBean)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("is_skip", 0);
                    jsonObject.put("submit_btn_title", context.getResources().getString(R.string.bind_ljbd));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // False sits in the position where checkHasLogin's result is passed elsewhere, so
                // this page needs no login; the JSON carries is_skip 0 and the button title.
                RouterManger.startActivity(context, "/login/fillnlnviter", false, jsonObject.toString(), "邀请码");
                return;
            }
            // Both checks run for every link type before the switch below, and the switch does not
            // wait for checkZhuanLian's asynchronous callback.
            checkAuth(linkBean,context);
            checkZhuanLian(context, linkBean);
            switch (linkBean.getType()) {
                case 0:
                    //app内部路由
                    startAppPage(context, linkBean);
                    break;
                case 1:
                    //我方H5页面
                    startWebViewForMyUrl(context, linkBean);
                    break;
                case 2:
                    //第三方APP收拾，
                    startOtherApp(context, linkBean);
                    break;
                case 3:
                    //去往第三方H5
                    startWebViewForOtherUrl(context, linkBean);
                    break;
                case 4:
                    //微信小程序
                    startWx_xcx(context, linkBean);
                    break;
                case 5:
                    //来自转链系统
                    startChangLink(context, linkBean);
                    break;
                case 6:
                    //公用事件
                    startEvent(context, linkBean);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * True as soon as any sys item has key 1. Any exception, such as a null access_control, is
     * swallowed and gives false.
     */
    private boolean checkHasLogin(Link linkBean) {
        boolean hasLogin = false;
        try {
            ArrayList<Link.ControlItem> sys = linkBean.getAccess_control().getSys();
            if (null != sys) {
                for (int i = 0, len = sys.size(); i < len; i++) {
                    if (sys.get(i).getKey() == 1) {
                        hasLogin = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return hasLogin;
    }

    /**
     * Key 2 alone is not enough: the stored user must also have is_skip equal to 1. For example,
     * key 2 with no stored user gives false, so the link opens normally.
     */
    private boolean checkHasBindCode(Link linkBean) {
        boolean hasBindCode = false;
        try {
            ArrayList<Link.ControlItem> sys = linkBean.getAccess_control().getSys();
            if (null != sys) {
                for (int i = 0, len = sys.size(); i < len; i++) {
                    if (sys.get(i).getKey() == 2) {
                        hasBindCode = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (hasBindCode) {
            UserInfo userInfo = LoginImpl.getInstance().getUserInfo();
            if (null != userInfo && userInfo.getIs_skip() == 1) {
                hasBindCode = true;
            } else {
                hasBindCode = false;
            }
        }
        return hasBindCode;
    }

    /**
     * Only the first sys item with key 3 is handled, and the break stops the loop there. Its data
     * names an addon and a need list, and any exception, such as an empty need list, is swallowed.
     */
    private void checkAuth(Link linkBean, Context context) {
        try {
            ArrayList<Link.ControlItem> sys = linkBean.getAccess_control().getSys();
            if (null != sys) {
                for (int i = 0, len = sys.size(); i < len; i++) {
                    if (sys.get(i).getKey() == 3) {
                        HashMap data = sys.get(i).getData();
                        String addon = String.valueOf(data.get("addon"));
                        if ("ByTbk".equals(addon)) {
                            ArrayList need = (ArrayList) data.get("need");
                            if (null != need) {
                                LibComponentService mService = (LibComponentService) ARouter.getInstance().build("/compon/component").navigation();
                                // Gson delivers the number as a Double, so it is parsed through a
                                // string: 1.0 becomes 1 and asks for Taobao auth, 3.0 becomes 3
                                // and asks for Pinduoduo auth, and any other value does nothing.
                                int need_type = Double.valueOf(String.valueOf(need.get(0))).intValue();
                                if (1 == need_type) {
                                    //淘宝
                                    mService.setTaobaoAuth(context, null);
                                }else if(3==need_type){
                                    //拼多多
                                    mService.setPddAuth(context, null);
                                }
                            }
                        } else {
                            // Any addon other than ByTbk only shows this toast and requests no
                            // auth.
                            ToastUtils.show("未配置模块");
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs only when the link carries user_cps_link with addon ByTbk and non-null params;
     * otherwise the link is left as it is.
     */
    private void checkZhuanLian(Context context, Link linkBean) {
        if (null != linkBean) {
            Link.UserCpsLink userCpsLink = linkBean.getUser_cps_link();
            if (null != userCpsLink) {
                String addon = userCpsLink.getAddon();
                // The service is looked up before the addon is checked, so the lookup happens even
                // when no conversion follows.
                TaokeOpenService service = (TaokeOpenService) ARouter.getInstance().build("/taoke/openservice").navigation();
                if ("ByTbk".equals(addon)) {
                    LinkedTreeMap params = linkBean.getParams();
                    if (null != params) {
                        // bytype may be an integer string such as "2" or a JSON number that
                        // arrives as 2.0. Without a bytype the link is not converted.
                        int bytype;
                        try {
                            bytype = Double.valueOf(String.valueOf(params.get("bytype"))).intValue();
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // A missing key becomes the four-letter string "null" through
                        // String.valueOf and is passed on like that.
                        String goodsid = String.valueOf(params.get("goodsid"));
                        String couponurl = String.valueOf(params.get("couponurl"));
                        service.getGoodsLink(bytype, goodsid, couponurl, "", new TaokeOpenServiceCallBack() {
                            @Override
                            public void taokeOpenServiceCallBack(String linkStr) {
                                // An empty result leaves the link alone, and the original link
                                // opened by the first call is the only one.
                                if (!TextUtils.isEmpty(linkStr)) {
                                    linkBean.setUrl(linkStr);
                                    // The updated bean is turned back into a LinkedTreeMap so it
                                    // can go through startLink again with the converted URL in
                                    // place of the original one, without user_cps_link so it is
                                    // not converted (and opened) again and again.
                                    LinkedTreeMap m= new Gson().fromJson(new Gson().toJson(linkBean), LinkedTreeMap.class);
                                    m.remove("user_cps_link");
                                    LinkManager.this.startLink(context, m);
                                }
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * 获取Fragment
     */
    public BaseFragment getFragment(Context context, LinkedTreeMap link) {
        // Returns null for types other than 0 and 1. Type 2 launches the other app as a side
        // effect and still returns null.
        BaseFragment fragment = null;
        if (null != link) {
            String linkJson = new Gson().toJson(link);
            Link linkBean = new Gson().fromJson(linkJson, Link.class);
            switch (linkBean.getType()) {
                case 0:
                    //app内部路由
                    fragment = RouterManger.getFragment(linkBean.getUrl() + "_fragment", checkHasLogin(linkBean), new Gson().toJson(linkBean.getParams()));
                    break;
                case 1:
                    //H5页面(特殊处理，web支持含有参数)
                    LinkedTreeMap params = null != linkBean.getParams() ? linkBean.getParams() : new LinkedTreeMap();
                    params.put("url", linkBean.getUrl());
                    fragment = RouterManger.getFragment("/web/dsbridge_fragment", checkHasLogin(linkBean), new Gson().toJson(params));
                    break;
                case 2:
                    //第三方APP收拾，
                    startOtherApp(context, linkBean);
                    break;
            }
        }
        return fragment;
    }

    /**
     * app内部路由
     */
    private void startAppPage(Context context, Link linkBean) {
        String title = linkBean.getName();
        // Both branches open the same route. The home route first posts event 3002 so that
        // listeners can react before the page starts.
        if ("/home/index".equals(linkBean.getUrl())) {
            EventBusUtils.post(new EventMessage<String>(3002, ""));
            RouterManger.startActivity(context, linkBean.getUrl(), checkHasLogin(linkBean), new Gson().toJson(linkBean.getParams()), title);
        }else{
            RouterManger.startActivity(context, linkBean.getUrl(), checkHasLogin(linkBean), new Gson().toJson(linkBean.getParams()), title);
        }
    }


    /**
     * WebView打开我方的页面
     */
    private void startWebViewForMyUrl(Context context, Link linkBean) {
        if (null != linkBean) {
            HashMap map = new HashMap();
            // A null URL becomes the string "null" here rather than throwing.
            String myUrl = String.valueOf(linkBean.getUrl());
            LinkedTreeMap params = linkBean.getParams();
            if (null != params) {
                if (params.containsKey("id")) {
                    //商品ID
                    // A JSON number arrives as a Double, so it is written as a whole number.
                    Object id = params.get("id");
                    myUrl = myUrl + "&id=" + (id instanceof Number ? String.valueOf(((Number) id).longValue()) : id);
                }
            }
            String title = "";
            map.put("url", myUrl);
            RouterManger.startActivity(context, "/web/dsbridge", checkHasLogin(linkBean), new Gson().toJson(map), title);
        }
    }

    /**
     * WebView打开来自第三方的URL
     */
    private void startWebViewForOtherUrl(Context context, Link linkBean) {
        if (null != linkBean) {
            HashMap map = new HashMap();
            map.put("url", String.valueOf(linkBean.getUrl()));
            // The title is empty, and the only param is the URL wrapped in a map for the web page.
            RouterManger.startActivity(context, "/web/dsbridge", checkHasLogin(linkBean), new Gson().toJson(map), "");
        }
    }

    /**
     * 打开第三方APP
     */
    private void startOtherApp(Context context, Link linkBean) {

        if (null != linkBean) {
            //检测登录
            if (checkHasLogin(linkBean)&&!LoginImpl.getInstance().hasLogin()) {
                // The login page gets login=true and the link params as a JSON string under
                // "data".
                Postcard postcard = ARouter.getInstance().build("/login/index").withBoolean("login", true).withString("data", new Gson().toJson(linkBean.getParams()));
                postcard.navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        // Only a route that cannot be found leads here; onArrival above takes no
                        // action.
                        Intent intent = new Intent(context, Error404Activity.class);
                        intent.putExtra("title", "");
                        context.startActivity(intent);

                    }
                });
            } else {
                //拼多多 pdd
                //淘宝 taobao
                //京东 jd
                //唯品会 wph
                String type = "";
                String url = "";
                try {
                    // Null params throw here and are swallowed, so type stays empty, no branch
                    // below matches, and nothing opens.
                    type = String.valueOf(linkBean.getParams().get("open_app"));
                    url = String.valueOf(linkBean.getUrl());
                } catch (Exception e) {

                }
                TaokeOpenService service = (TaokeOpenService) ARouter.getInstance().build("/taoke/openservice").navigation();
                // The same numeric app code goes to both the install check and jumpApp: 1 for
                // Taobao, 3 for Pinduoduo, 2 for JD and 5 for Vipshop. Any other open_app value
                // does nothing.
                if ("taobao".equals(type)) {
                    if (PackageUtils.checkHasApp(context, 1)) {
                        //打开淘宝
                        service.jumpApp(context, 1, url);
                    } else {
                        //提示未安装APp
                        ToastUtils.show("请安装淘宝app");
                    }
                } else if ("pdd".equals(type)) {
                    if (PackageUtils.checkHasApp(context, 3)) {
                        //打开拼多多
                        service.jumpApp(context, 3, url);
                    } else {
                        //提示未安装APp
                        ToastUtils.show("请安装拼多多app");
                    }
                } else if ("jd".equals(type)) {
                    if (PackageUtils.checkHasApp(context, 2)) {
                        //打开京东
                        service.jumpApp(context, 2, url);
                    } else {
                        //提示未安装APp
                        ToastUtils.show("请安装京东app");
                    }
                } else if ("wph".equals(type)) {
                    if (PackageUtils.checkHasApp(context, 5)) {
                        //打开唯品会
                        service.jumpApp(context, 5, url);
                    } else {
                        //提示未安装APp
                        ToastUtils.show("请安装唯品会app");
                    }
                }
            }
        }
    }

    /**
     * 打开open_wx_xcx 微信小程序
     */
    private void startWx_xcx(Context context, Link linkBean) {
        if (null != linkBean) {
            try {
                // A missing appid or page becomes "null" through String.valueOf, which is why the
                // check below rejects that literal.
                String appid = String.valueOf(linkBean.getParams().get("appid"));
                String page = String.valueOf(linkBean.getParams().get("page"));
                if (!TextUtils.isEmpty(appid) && !"null".equals(appid)) {
                    WxiaochengxuUrtils.startWx(context, appid, page);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 来自转联系统的URL
     */
    private void startChangLink(Context context, Link linkBean) {
        // Acts only when a key-1 item exists and the user is not logged in; the URL is then routed
        // with the login requirement set. In every other case nothing opens.
        try {
            ArrayList<Link.ControlItem> sys = linkBean.getAccess_control().getSys();
            if (null != sys) {
                for (int i = 0, len = sys.size(); i < len; i++) {
                    if (sys.get(i).getKey() == 1) {
                        //登录
                        if (!LoginImpl.getInstance().hasLogin()) {
                            RouterManger.startActivity(context, linkBean.getUrl(), checkHasLogin(linkBean), new Gson().toJson(linkBean.getParams()), "");
                            return;
                        }
                        // A logged-in user stops at the first key-1 item and nothing is started.
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * 公用事件
     */
    private void startEvent(Context context, Link linkBean) {
        if (null != linkBean) {
            // The link URL is used here as an event name rather than an address; an unknown name
            // does nothing.
            if ("refresh".equals(linkBean.getUrl())) {
                //刷新事件
                if (context instanceof NewBaseActivity) {
                    ((NewBaseActivity) context).reFresh();
                }
            } else if ("goback".equals(linkBean.getUrl())) {
                //回退
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else if ("scan".equals(linkBean.getUrl())) {
                //弹风测试状态
                SetingIPDialog setingIPDialog = new SetingIPDialog(context, R.style.dialog);
                setingIPDialog.show();
            } else if ("systemSet".equals(linkBean.getUrl())) {
                try {
                    PermissionSettingPage.toSelfAppSetting(context);
                } catch (Exception e) {

                }
            } else if ("toast".equals(linkBean.getUrl())) {
                //toast
                String msg = String.valueOf(linkBean.getParams().get("msg"));
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(context, msg);
                }
            } else if ("alert".equals(linkBean.getUrl())) {
                //alert
                String msg = String.valueOf(linkBean.getParams().get("msg"));
                // Only the confirm button dismisses the dialog, and setCancel(true) below also
                // lets it be cancelled.
                CommonDialog dialog = new CommonDialog(context, R.style.dialog, msg, new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }

                    }
                });
                dialog.setPositiveButton("确定",  "#FF0000");
                dialog.setCancel(true);
                dialog.show();
            }else if ("home".equals(linkBean.getUrl())) {
                //首页
                EventBusUtils.post(new EventMessage<String>(3002, ""));
                RouterManger.startActivity(context, "/home/index", false, "", "主页");
                if(!((BaseActivity)context).isMainActivity()){
                    ((Activity)context).finish();
                }

            }else if ("my".equals(linkBean.getUrl())) {
                //个人中心
                EventBusUtils.post(new EventMessage<String>(3005, ""));
                RouterManger.startActivity(context, "/home/index", false, "", "gertn");
                if(!((BaseActivity)context).isMainActivity()){
                    ((Activity)context).finish();
                }
            }
        }
    }
}
