/*
 * Lazily created singleton that stores the application context given to init and returns it from
 * getContext. getContext yields null until init has run.
 */
package com.dorverel.app.mall.base.collection;

import android.content.Context;

/**
 * 商城收藏模块入口: 启动时(已授权后)由 init 传入应用 Context, 之后收藏相关功能从这里取 Context。
 */
public class CollectionUtils {
    private static CollectionUtils collectionUtils;
    private Context mContext;

    private CollectionUtils() {
    }

    public static CollectionUtils getInstance() {
        if (collectionUtils == null) {
            collectionUtils = new CollectionUtils();
        }
        return collectionUtils;
    }

    public void init(Context context) {
        // Only the application context is kept, so the Activity passed in is not retained.
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
