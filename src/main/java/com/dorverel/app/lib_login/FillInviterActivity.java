/*
 * Screen for binding an invite code to the logged-in user. The data extra can change the submit
 * button text and show a skip link. Submitting checks the code and the login state, then calls
 * LoginService.bindCode with the user's token. On success the returned user info replaces the
 * stored one and the screen closes; on failure a message is shown and the screen stays open.
 */
package com.dorverel.app.lib_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.ft_login.model.user.UserContent;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_login.modle.LoginService;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写邀请码; 参数 data: {is_skip: 1 可跳过, submit_btn_title: 提交按钮文字}
 */
@Route(path = "/login/fillnlnviter")
public class FillInviterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_inviter);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        EditText codeEdit = findViewById(R.id.et_invite_code);
        Button submitBtn = findViewById(R.id.btn_invite_submit);
        View skipTxt = findViewById(R.id.tv_invite_skip);
        try {
            // A missing extra becomes the text "null", which fails to parse, so the catch hides
            // the skip link.
            JSONObject data = new JSONObject(String.valueOf(getIntent().getStringExtra("data")));
            // Without submit_btn_title, the text from the layout is kept.
            submitBtn.setText(data.optString("submit_btn_title", submitBtn.getText().toString()));
            // optInt gives 0 for a missing or non-numeric value, so only an explicit 1 shows the
            // skip link.
            skipTxt.setVisibility(data.optInt("is_skip") == 1 ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            skipTxt.setVisibility(View.GONE);
        }
        // Skipping closes the screen without binding anything.
        skipTxt.setOnClickListener(v -> finish());
        submitBtn.setOnClickListener(v -> {
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入邀请码");
                return;
            }
            UserInfo userInfo = LoginImpl.getInstance().getUserInfo();
            if (userInfo == null) {
                ToastUtils.show("请先登录");
                return;
            }
            LoginService.getInstance(this).bindCode(userInfo.getToken(), code, new OnLoadListener<UserContent>() {
                @Override
                public void success(UserContent bean) {
                    LoginImpl.getInstance().saveUserInfo(bean.getUserInfo());
                    ToastUtils.show("绑定成功");
                    finish();
                }

                @Override
                public void fail(Object o) {
                    // OkHttpException carries the server's error text; any other failure shows the
                    // generic message.
                    ToastUtils.show(o instanceof OkHttpException ? ((OkHttpException) o).getEmsg() : "绑定失败");
                }
            });
        });
    }
}
