/*
 * Full-screen-flagged dialog offering one option, the save location. A tap on that option reports
 * SELECT_SAVE_LOCATION to the SelectionListener, and any click closes the dialog. createView keeps
 * the inflated view so that initView can find its children, and showDialog stores the context that
 * onStart uses to size the window. isShown blocks a second show until dismiss or onDismiss clears
 * it.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.utils.AppUtils;

public class OptionsDialog extends BaseDialogFragment {

    private static final String TAG = "CommonListDialog";
    /**
     * The only index this class passes to onItemSelected.
     */
    public static final int SELECT_SAVE_LOCATION = 1;

    private boolean isShown;

    private Context context;

    private SelectionListener listener;

    private View view;
    private TextView saveLocationText;
    private RelativeLayout saveLocationLayout;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_list_select, container, false);

        return view;
    }

    public void showDialog(Context context, FragmentManager fm) {
        // Must be non-null by onStart, which passes it to getScreenWidth2.
        this.context = context;
        if (!isShown) {
            show(fm, TAG);
            isShown = true;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // view comes from createView, so that method must have run before initView.
        saveLocationText = (TextView) view.findViewById(R.id.tv_save_location);
        saveLocationLayout = (RelativeLayout) view.findViewById(R.id.layout_save_location);
        saveLocationLayout.setOnClickListener(this);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        if (isShown) {
            super.dismiss();
            isShown = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShown = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view skip the listener but still dismiss.
        if (id == R.id.layout_save_location) {
            if (listener != null) {
                listener.onItemSelected(SELECT_SAVE_LOCATION);
            }
        }
        dismiss();
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(2, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;

        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN//全屏，隐藏状态栏
        );

        dialog.setCanceledOnTouchOutside(true);
        // Returning true consumes every key, including back, so only a tap outside or on the
        // option closes the dialog.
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
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 60% of getScreenWidth2, truncated to an int; for example, 1080 gives 648.
        // The height wraps the content.
        window.setLayout((int) (AppUtils.getScreenWidth2(context) * 0.6),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface SelectionListener {

        public void onItemSelected(int index);
    }
}
