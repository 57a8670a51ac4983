/*
 * Non-cancellable waiting dialog. It fills the tip string with the platform name from
 * taoke_platform_names, and shows the estimated earnings line only when a value is given.
 */
package com.dorverel.taoke.auth;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorverel.taoke.R;

/**
 * 转链时的等待框: "正在前往xx", 有预估收益时一并显示
 */
public class StartAppDialog extends Dialog {

    /**
     * @param type 1 淘宝 2 京东 3 拼多多 4 唯品会
     */
    public StartAppDialog(Context context, int themeResId, int type, String estimated_earnings) {
        super(context, themeResId);
        setContentView(R.layout.taoke_dialog_start_app);
        // Back presses and outside taps cannot close it, so the caller has to dismiss it.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_start_app_tip)).setText(context.getString(R.string.taoke_start_app, getPlatformName(context, type)));
        TextView earnings = findViewById(R.id.tv_start_app_earnings);
        if (TextUtils.isEmpty(estimated_earnings)) {
            earnings.setVisibility(View.GONE);
        } else {
            earnings.setText(context.getString(R.string.taoke_estimated_earnings, estimated_earnings));
        }
    }

    /**
     * 平台名
     */
    public static String getPlatformName(Context context, int type) {
        String[] names = context.getResources().getStringArray(R.array.taoke_platform_names);
        // Out-of-range types fall back to names[0]; with a five-entry array, for example, type 9
        // or -1 returns names[0].
        return type >= 0 && type < names.length ? names[type] : names[0];
    }
}
