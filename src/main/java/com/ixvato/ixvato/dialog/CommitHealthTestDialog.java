/*
 * Centered, wrap-content dialog fragment shown when a health-test result is submitted, with one
 * dismiss control. showDialog guards against a second show through isShown, which dismiss and
 * onDismiss clear again. A click on the dismiss control notifies the optional
 * OnDismissClickListener and then closes the dialog. The dialog field set in onCreateDialog is
 * read in onStart to size the window, which works because the fragment lifecycle calls
 * onCreateDialog before onStart.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.databinding.DialogHealthTestResultBinding;

/**
 * Description: 提交检测结果时候的弹窗
 */
public class CommitHealthTestDialog extends BaseDialogFragment<DialogHealthTestResultBinding> {

    private static final String TAG = "CommitHealthTestDialog";

    /**
     * True from show until dismissal; it stops a repeated showDialog from adding a second fragment
     * under the same tag.
     */
    private boolean isShown;

    private Context context;

    private OnDismissClickListener listener;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_health_test_result, container, false);
    }

    /**
     * Shows only once. Later calls do nothing until the dialog has been dismissed and isShown cleared.
     */
    public void showDialog(Context context, FragmentManager fm) {
        this.context = context;
        if (!isShown) {
            show(fm, TAG);
            isShown = true;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.dismissTv.setOnClickListener(this);

    }

    public void setListener(OnDismissClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Clears isShown here; onDismiss also clears it when the dialog closes by another path.
        if (isShown) {
            super.dismiss();
            isShown = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        isShown = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is optional and runs first; the dialog closes whether or not one is
            // set.
            case R.id.tv_dialog_health_result_dismiss:
                if (listener != null) {
                    listener.onDismissClick();
                }
                dismiss();
                break;
            default:
        }
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Style 2 is DialogFragment.STYLE_NO_FRAME; it must be set before super.onCreateDialog,
        // which reads the style and theme when it builds the dialog.
        setStyle(2, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        // A touch outside closes the dialog through onDismiss, which resets isShown.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog window exists; WRAP_CONTENT in both directions sizes the window to
        // the layout, centered on screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface OnDismissClickListener {

        void onDismissClick();
    }
}
