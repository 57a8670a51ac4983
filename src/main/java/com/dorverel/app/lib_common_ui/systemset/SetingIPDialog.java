/*
 * Test dialog that edits the business id and the API base URL, opening with the values currently
 * in use. Save checks the input, stores it as JSON along with the CUSTOM_SYSTEM flag in shared
 * preferences, and applies it at once to UrlConstants and AppUtils. Reset only clears the flag.
 */
package com.dorverel.app.lib_common_ui.systemset;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_common_ui.R;
import com.google.gson.Gson;

/**
 * 测试用: 设置业务id和接口地址, 存为 CUSTOM_SYSTEM / SYSTEM_SETTING_IP_INFO(启动时 AppApplication 读取);
 * "恢复默认" 清除自定义, 回到 manifest 里的配置
 */
public class SetingIPDialog extends Dialog {

    public SetingIPDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_seting_ip);
        EditText bizidEdit = findViewById(R.id.et_seting_bizid);
        EditText urlEdit = findViewById(R.id.et_seting_base_url);
        bizidEdit.setText(String.valueOf(AppUtils.getBizid()));
        urlEdit.setText(UrlConstants.getInstance().BASE_URL);
        findViewById(R.id.tv_seting_save).setOnClickListener(v -> {
            String bizid = bizidEdit.getText().toString().trim();
            String baseUrl = urlEdit.getText().toString().trim();
            // isDigitsOnly returns true for an empty string, so the empty check is also needed.
            // "12" passes, while "12a" or a blank field shows the hint.
            if (!TextUtils.isDigitsOnly(bizid) || TextUtils.isEmpty(bizid) || TextUtils.isEmpty(baseUrl)) {
                ToastUtils.show("请输入业务id(数字)和接口地址");
                return;
            }
            SharedPreferencesUtils.put(getContext(), "SYSTEM_SETTING_IP_INFO", new Gson().toJson(new SystemConfigBean(bizid, baseUrl)));
            SharedPreferencesUtils.put(getContext(), "CUSTOM_SYSTEM", true);
            // The HTML base URL is passed back unchanged, so only the business id and API address
            // change.
            UrlConstants.getInstance().init(Integer.parseInt(bizid), baseUrl, UrlConstants.getInstance().HTML_BASE_URL);
            AppUtils.setBizid(Integer.parseInt(bizid));
            ToastUtils.show("设置成功, 重启应用后全部生效");
            dismiss();
        });
        findViewById(R.id.tv_seting_reset).setOnClickListener(v -> {
            // The stored JSON stays in preferences; only the flag turns off.
            SharedPreferencesUtils.put(getContext(), "CUSTOM_SYSTEM", false);
            ToastUtils.show("已恢复默认, 重启应用后生效");
            dismiss();
        });
    }
}
