/*
 * Dialog fragment that only inflates the permission-check layout and wires nothing: initView is
 * empty, so the layout and base class supply all of its look and behaviour.
 */
package com.ixvato.ixvato.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;

public class CheckPermissionDialog extends BaseDialogFragment {
    private static final String TAG = "LoginAgainCheckPermissionsDialogDialog";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_check_permission, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
