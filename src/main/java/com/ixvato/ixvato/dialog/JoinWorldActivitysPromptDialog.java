/*
 * Centered, content-sized prompt dialog whose only behaviour is closing. initView wires the
 * dismiss text and the close area to onClick, and both call dismiss. Tapping outside also cancels
 * it. The shown flag makes a second showDialog while showing a no-op, and dismiss skips when the
 * flag is clear.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.databinding.JoinWorldPromptDialogBinding;

public class JoinWorldActivitysPromptDialog extends BaseDialogFragment<JoinWorldPromptDialogBinding> {
    private static final String TAG = "JoinWorldActivitysPromptDialog";
    private boolean shown;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View ridinView = layoutInflater.inflate(R.layout.dialog_join_world_activitys_prompt, viewGroup, false);
        return ridinView;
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
        // Uses the data-binding fields for the two close views.
        setClickListeners(binding.tvDialogJoinWorldDismiss, binding.layoutClose);
    }


    @Override
    public void dismiss() {
        if (!shown) {
            return;
        }
        super.dismiss();
        shown = false;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Other ids fall through without action.
        switch (id) {
            case R.id.tv_dialog_join_world_dismiss:
            case R.id.layout_close:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        // Unlike the password and wait dialogs, an outside tap closes this one.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        // Centered and sized to its content.
        win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
