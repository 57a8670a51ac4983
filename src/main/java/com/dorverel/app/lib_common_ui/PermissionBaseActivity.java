/*
 * Activity base class that builds its page in onCreate and offers one runtime-permission flow.
 * requestPermission checks each permission, may show a CommonDialog explanation and then asks the
 * system; onRequestPermissionsResult reports the outcome to the stored CallBack. Only one request
 * is tracked at a time, since a new call replaces the stored callback.
 */
package com.dorverel.app.lib_common_ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_common_ui.dialog.CommonDialog;

/**
 * 需要申请运行时权限的页面基类: setContentView(getContentViewId()), initView(), initData()
 */
public abstract class PermissionBaseActivity extends BaseActivity {
    /**
     * Request code that ties the system result back to requestPermission; results with other codes
     * are ignored.
     */
    private static final int REQUEST_PERMISSION_CODE = 1001;
    private CallBack callBack;

    public abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initView();
        initData();
    }

    /**
     * 申请权限: 都已授予时直接回调 hasPermission; 用户之前拒绝过时先用 explain 说明原因再申请
     */
    public void requestPermission(String explain, CallBack callBack, String... permissions) {
        // Stored so that onRequestPermissionsResult can answer the same caller after the system
        // dialog closes.
        this.callBack = callBack;
        boolean granted = true;
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // The rationale flag is set if any denied permission was refused before; for
                // example, one previously refused among three missing permissions shows the
                // dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showRationale = true;
                }
            }
        }
        // All granted, which includes an empty permissions list, answers at once without asking
        // the system.
        if (granted) {
            callBack.hasPermission();
        } else if (showRationale) {
            CommonDialog dialog = new CommonDialog(this, R.style.dialog, explain, new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        ActivityCompat.requestPermissions(PermissionBaseActivity.this, permissions, REQUEST_PERMISSION_CODE);
                    } else {
                        // Cancelling the explanation reports loss without asking the system.
                        callBack.lossPermission();
                    }
                }
            });
            dialog.setTitle("权限说明");
            dialog.show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores other request codes and any result that arrives while no callback is stored.
        if (requestCode != REQUEST_PERMISSION_CODE || callBack == null) {
            return;
        }
        // An empty result array counts as denied, and any single denied entry also means loss.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callBack.hasPermission();
        } else {
            callBack.lossPermission();
        }
    }

    /**
     * Receives the outcome: hasPermission only when every requested permission is granted,
     * otherwise lossPermission.
     */
    public interface CallBack {
        void hasPermission();

        void lossPermission();
    }
}
