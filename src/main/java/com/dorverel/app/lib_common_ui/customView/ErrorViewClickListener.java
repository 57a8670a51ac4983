/*
 * Single-method callback an error view calls when the user taps to retry.
 */
package com.dorverel.app.lib_common_ui.customView;

/**
 * 错误页点击重试
 */
public interface ErrorViewClickListener {
    void refreshClick();
}
