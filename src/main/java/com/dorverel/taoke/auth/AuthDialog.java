/*
 * Authorization prompt built from taoke_dialog_auth. The constructor sets the title and content,
 * wires both buttons to this dialog, and hides the continue button when mustAuth is true. Any
 * click first dismisses the dialog, then reports to the listener: 0 for the go button, 1 for
 * anything else.
 */
package com.dorverel.taoke.auth;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorverel.taoke.R;

/**
 * 渠道授权弹框: 按钮 0 去授权, 1 暂不授权继续; 必须授权时只有去授权
 */
public class AuthDialog extends Dialog implements View.OnClickListener {
    private final OnAuthDialogClickLister lister;

    /**
     * @param type     平台类型 1 淘宝 2 京东 3 拼多多 4 唯品会(平台名已在 title 中)
     * @param mustAuth 是否必须授权(true 时不显示继续按钮)
     */
    public AuthDialog(Context context, int themeResId, String title, String content, int type, boolean mustAuth, OnAuthDialogClickLister lister) {
        super(context, themeResId);
        this.lister = lister;
        setContentView(R.layout.taoke_dialog_auth);
        ((TextView) findViewById(R.id.tv_auth_title)).setText(title);
        ((TextView) findViewById(R.id.tv_auth_content)).setText(content);
        findViewById(R.id.tv_auth_go).setOnClickListener(this);
        View continueView = findViewById(R.id.tv_auth_continue);
        continueView.setOnClickListener(this);
        continueView.setVisibility(mustAuth ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (lister != null) {
            // Only tv_auth_go maps to 0, so any other view wired to this listener reports 1.
            lister.onclick(v.getId() == R.id.tv_auth_go ? 0 : 1);
        }
    }

    public interface OnAuthDialogClickLister {
        /**
         * @param index 0 去授权, 1 继续
         */
        void onclick(int index);
    }
}
