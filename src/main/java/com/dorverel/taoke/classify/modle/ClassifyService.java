/*
 * Singleton network service that builds a parameter map for each request and sends it through the
 * inherited call method, together with the response class to parse into.
 */
package com.dorverel.taoke.classify.modle;

import android.content.Context;
import android.text.TextUtils;

import com.dorverel.app.lib_network.BaseServiceImp;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.classify.bean.VipshopClassifyBean;
import com.dorverel.taoke.goodlist.bean.GoodListCallBackBean;
import com.dorverel.taoke.skycat.SkyCatBean;

import java.util.HashMap;

public class ClassifyService extends BaseServiceImp {
    private static ClassifyService classifyService;

    public ClassifyService(Context context) {
        super(context);
    }

    public static ClassifyService getInstance(Context context) {
        // The first call with a non-null context creates the instance and later contexts are
        // ignored; before that, a null context returns null. The inner check stops two threads
        // from both creating it.
        if (context != null && classifyService == null) {
            synchronized (ClassifyService.class) {
                if (classifyService == null) {
                    classifyService = new ClassifyService(context);
                }
            }
        }
        return classifyService;
    }

    /**
     * 分类数据详情
     */
    public void postForClassify(String type, String level, String pid, OnLoadListener loadListener) {
        HashMap<String,String> params=new HashMap<>();
        params.put("type",type);
        params.put("level",level);
        params.put("pid",pid);
        call(UrlClassifyConstants.CLASSIFY,params,loadListener,VipshopClassifyBean.class);
    }


    /**
     * 获取商品数据源
     * */
    public void getGoodDataSouce(String type, String  page, String  categoryId,String sortBy ,OnLoadListener loadListener) {
        HashMap<String,String> params=new HashMap<>();
        params.put("key",type);
        // The page size is fixed at 15, and the type argument is sent under the name key.
        params.put("pageSize","15");
        params.put("page",page);
        // TextUtils.isEmpty treats null and empty alike, so category and sort are left out of the
        // request rather than sent blank.
        if(!TextUtils.isEmpty(categoryId)){
            params.put("category",categoryId);
        }
        if(!TextUtils.isEmpty(sortBy)){
            params.put("sort",sortBy);
        }
        call(UrlClassifyConstants.GOOD_DATA_SOUCE,params,loadListener,GoodListCallBackBean.BaseCallback.class);
    }

    /**
     * 天猫超市
     * */
    public void getSkyCat(String type, String  page,OnLoadListener loadListener) {
        HashMap<String,String> params=new HashMap<>();
        // This list uses a fixed page size of 20.
        params.put("pageSize","20");
        params.put("page",page);
        params.put("type",type);
        call(UrlClassifyConstants.SKY_CAT,params,loadListener,SkyCatBean.class);
    }
}
