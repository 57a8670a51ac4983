/*
 * Checked exception carrying only a message, so any caller of updateView must catch or declare it.
 */
package com.callario.lib_component.base.exception;

/**
 * 组件更新异常: updateView 无法使用传入的数据时抛出.
 */
public class ComponnentException extends Exception {

    public ComponnentException(String message) {
        super(message);
    }
}
