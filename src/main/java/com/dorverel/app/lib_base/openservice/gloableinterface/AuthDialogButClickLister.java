package com.dorverel.app.lib_base.openservice.gloableinterface;

/**
 * 授权弹框按钮点击: index 0 去授权, 1 继续
 */
public interface AuthDialogButClickLister {

    void onclick(int index);
}
