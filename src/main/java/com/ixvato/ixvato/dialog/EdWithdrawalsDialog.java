/*
 * Centered wait dialog that the password dialog shows after the sixth digit and hides again from
 * showError or its own dismiss. It handles no clicks and initView is empty. Only code can close
 * it, since outside taps are off and every key event is consumed.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.databinding.JoinWorldPromptDialogBinding;

public class EdWithdrawalsDialog extends BaseDialogFragment<JoinWorldPromptDialogBinding> {
    private static final String TAG = "EdWithdrawalsDialog";
    /**
     * Set by showDialog and cleared by dismiss, so repeated calls from the password dialog do
     * nothing.
     */
    private boolean shown;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.dialog_ed_withdrawals_layout, viewGroup, false);

        return rootView;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        if (shown) {
            return;
        }
        show(fragmentManager, TAG);
        shown = true;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    public void dismiss() {
        // The password dialog dismisses this one on each of its closes, even when it was never
        // shown; this check makes that a no-op.
        if (!shown) {
            return;
        }
        super.dismiss();
        shown = false;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(false);

        // swallow all keys so the dialog cannot be closed by the user
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        // Sized to its content in the middle of the screen.
        win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
