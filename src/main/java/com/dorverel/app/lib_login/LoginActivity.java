/*
 * Phone number login screen. The button trims and checks the number, then calls
 * LoginService.phoneLogin. On success it stores the user, posts event 2002 carrying the response
 * and closes; on failure it shows a message and stays open.
 */
package com.dorverel.app.lib_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.ft_login.model.user.UserContent;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_login.modle.LoginService;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;

/**
 * 手机号登录: 成功后保存用户, 发出事件 2002(UserContent), 关闭页面
 */
@Route(path = "/login/index")
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        EditText phoneEdit = findViewById(R.id.et_login_phone);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            LoginService.getInstance(this).phoneLogin(phone, new OnLoadListener<UserContent>() {
                @Override
                public void success(UserContent bean) {
                    // Saving comes before posting, so a subscriber that reads the stored user
                    // during the event already sees the new one.
                    LoginImpl.getInstance().saveUserInfo(bean.getUserInfo());
                    EventBusUtils.post(new EventMessage<UserContent>(2002, bean));
                    ToastUtils.show("登录成功");
                    finish();
                }

                @Override
                public void fail(Object o) {
                    // Shows the server's text from OkHttpException when there is one, otherwise a
                    // generic login failure message.
                    ToastUtils.show(o instanceof OkHttpException ? ((OkHttpException) o).getEmsg() : "登录失败");
                }
            });
        });
    }
}
