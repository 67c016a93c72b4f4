package com.ixvato.ixvato.view.activity;

import android.content.DialogInterface;
import android.app.AlertDialog;

/**
 * 存储权限被拒且不再询问时, 提示框的"取消": 关掉提示框
 */
final class FoodAnalysisActivity$e implements DialogInterface.OnClickListener {
    private final AlertDialog.Builder builder;

    FoodAnalysisActivity$e(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
