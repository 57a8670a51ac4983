/*
 * Supplies PictureSelector with its image loader and a fallback result listener. createEngine
 * returns an ImageEngine whose methods each hand the URL to Glide, bound to the given context. The
 * listener from getResultCallbackListener only writes to the log.
 */
package com.dorverel.app.lib_common_ui.pictureselector;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * PictureSelector 的全局引擎: 图片用 Glide 加载; 页面被回收后恢复时的默认结果回调
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {
    private static final String TAG = "PictureSelectorEngine";

    @Override
    public ImageEngine createEngine() {
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
                // Loads into the plain ImageView exactly as the three-argument form does.
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadFolderImage(Context context, String url, ImageView imageView) {
                // asBitmap decodes a single frame, so an animated cover shows as a still image,
                // cropped to fill the view.
                Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
            }

            @Override
            public void loadGridImage(Context context, String url, ImageView imageView) {
                // Grid cells are center-cropped but, unlike folder covers, are not forced to a
                // bitmap.
                Glide.with(context).load(url).centerCrop().into(imageView);
            }
        };
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Logs only how many items were selected.
                Log.i(TAG, "onResult: " + result.size());
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel");
            }
        };
    }
}
