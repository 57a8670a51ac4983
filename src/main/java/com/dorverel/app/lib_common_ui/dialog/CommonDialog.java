/*
 * A confirm dialog built from dialog_common. The constructor fills the content text and sends both
 * button clicks to one handler, and chained setters return the same dialog to adjust the title,
 * buttons, cancel behaviour and content text. A click only tells OnCloseListener whether the
 * positive button was pressed. The dialog does not dismiss itself, so the listener closes it
 * through the Dialog it receives.
 */
package com.dorverel.app.lib_common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorverel.app.lib_common_ui.R;

/**
 * 通用提示框: 标题, 内容, 取消/确定按钮; 点击按钮回调 OnCloseListener(confirm: 是否点了确定)
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private final TextView titleTxt;
    private final TextView contentTxt;
    private final TextView negativeTxt;
    private final TextView positiveTxt;
    private final OnCloseListener listener;

    /**
     * The caller picks the theme; content is set here, while the title and buttons keep their
     * layout values until the setters run.
     */
    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        setContentView(R.layout.dialog_common);
        titleTxt = findViewById(R.id.tv_dialog_title);
        contentTxt = findViewById(R.id.tv_dialog_content);
        negativeTxt = findViewById(R.id.tv_dialog_negative);
        positiveTxt = findViewById(R.id.tv_dialog_positive);
        contentTxt.setText(content);
        negativeTxt.setOnClickListener(this);
        positiveTxt.setOnClickListener(this);
    }

    /**
     * 标题为空时不显示标题
     */
    public CommonDialog setTitle(String title) {
        titleTxt.setText(title);
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setPositiveButton(String name, String color) {
        positiveTxt.setText(name);
        // Color.parseColor takes strings such as "#FF0250" and throws IllegalArgumentException for
        // text it cannot parse.
        positiveTxt.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * 名称为空时不显示取消按钮
     */
    public CommonDialog setNegativeButton(String name) {
        negativeTxt.setText(name);
        negativeTxt.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 取消按钮带颜色和左侧图标
     */
    public CommonDialog setNegativeButton(String name, String color, int drawableId) {
        setNegativeButton(name);
        negativeTxt.setTextColor(Color.parseColor(color));
        // The drawable goes on the left of the text; 0 for the other sides means no drawable
        // there.
        negativeTxt.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        return this;
    }

    /**
     * 是否可以点返回键或外部关闭
     */
    public CommonDialog setCancel(boolean cancel) {
        // The back key and touching outside are switched on or off together.
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog setContentGravity(int gravity) {
        contentTxt.setGravity(gravity);
        return this;
    }

    public CommonDialog setContentTextSize(int size) {
        // TextView.setTextSize with a plain number reads the value as sp.
        contentTxt.setTextSize(size);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any click that is not on the positive id counts as false, which covers the negative
            // button.
            listener.onClick(this, v.getId() == R.id.tv_dialog_positive);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
