package com.ixvato.ixvato.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * 提示打开蓝牙的对话框: the common confirm dialog, reporting the pressed button's index as the
 * action (1 the first button, 2 the second).
 */
public class BluetoothDialog extends ConfirmDialog {

    public interface OnDialogActionListener {
        void onAction(int action);
    }

    public void init(Context context, FragmentManager fm) {
        showDialog(context, fm);
    }

    public void setOnDialogActionListener(final OnDialogActionListener listener) {
        setListener(new ConfirmDialogListener() {
            @Override
            public void onButtonClick(int buttonIndex) {
                listener.onAction(buttonIndex);
            }
        });
    }
}
