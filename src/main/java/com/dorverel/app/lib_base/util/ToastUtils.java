/*
 * Shows short toasts, one through the application context from BaseApplication and one centered on
 * screen using the caller's context.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.dorverel.app.BaseApplication;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
