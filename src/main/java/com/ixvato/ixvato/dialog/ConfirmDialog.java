/*
 * Reusable alert dialog fragment with two layouts: TYPE_SINGLE_BUTTON shows type1Layout and
 * TYPE_DOUBLE_BUTTON shows type2Layout. Callers set setContent, setListener and setPreventBack
 * before showDialog or showIfNeeded, because initView and onCreateDialog read those fields when
 * the dialog is built. Either show method is ignored while isShown is true. Every click dismisses
 * first and then reports index 1 or 2 to ConfirmDialogListener. onStart centres the window and, in
 * landscape, applies fixed sizes and text sizes.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.databinding.DialogCommonAlertBinding;
import com.ixvato.ixvato.utils.AppUtils;

public class ConfirmDialog extends BaseDialogFragment<DialogCommonAlertBinding> {

    private static final String TAG = "CommonAlertDialog";
    /**
     * Values for type; any other value leaves both layouts at their XML visibility and sets no
     * text.
     */
    public static final int TYPE_SINGLE_BUTTON = 1;
    public static final int TYPE_DOUBLE_BUTTON = 2;
    /**
     * isShown guards the show methods; preventBack hides the close control and blocks both the
     * back key and outside touch.
     */
    private boolean isShown, preventBack;
    private ConfirmDialogListener listener;
    private Context context;
    private int type;
    private String title, message, confirmText, cancelText;
    private View view;
    private DisplayMetrics displayMetrics;
    private int spareWidth, spareHeight;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_common_alert, container, false);
        return view;
    }

    /**
     * After this call, clicks still dismiss but report nothing.
     */
    public void clearListener() {
        listener = null;
    }

    /**
     * Only stores the values, which take effect when initView next runs, so call it before
     * showing.
     */
    public void setContent(int type, String title, String message, String confirmText, String cancelText) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public void showDialog(Context context, FragmentManager fm) {
        this.context = context;
        if (!isShown) {
            show(fm, TAG);
            isShown = true;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (type == TYPE_SINGLE_BUTTON) {
            binding.type1Layout.setVisibility(View.VISIBLE);
            binding.type2Layout.setVisibility(View.GONE);
            // Each text is applied only when non-empty; for example, a null title leaves the XML
            // title in place.
            if (!TextUtils.isEmpty(title)) {
                binding.dialogTitleTv.setText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                binding.contentTv.setText(message);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                binding.cancelTv.setText(confirmText);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                binding.okTv.setText(cancelText);
            }
        } else if (type == TYPE_DOUBLE_BUTTON) {
            binding.type1Layout.setVisibility(View.GONE);
            binding.type2Layout.setVisibility(View.VISIBLE);

            // The double-button layout has no message view, so message is ignored for this type.
            if (!TextUtils.isEmpty(title)) {
                binding.commonTitleTv.setText(title);
            }

            if (!TextUtils.isEmpty(confirmText)) {
                binding.updatePlanTv.setText(confirmText);
            }

            if (!TextUtils.isEmpty(cancelText)) {
                binding.resetPlanTv.setText(cancelText);
            }
        }

        // Hides only layoutClose; layoutCloseTwo keeps its visibility.
        if (preventBack) {
            binding.layoutClose.setVisibility(View.GONE);
        }

        // Registers the six controls for clicks. The ids of the two close layouts fall to the
        // default case in onClick, so those controls only dismiss.
        setClickListeners(binding.cancelTv, binding.okTv, binding.updatePlanTv, binding.resetPlanTv,
                binding.layoutClose , binding.layoutCloseTwo);
    }

    /**
     * Same guard as showDialog, but leaves the stored context unchanged.
     */
    public void showIfNeeded(FragmentManager fm) {
        if (!isShown) {
            show(fm, TAG);
            isShown = true;
        }
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Read by both initView and onCreateDialog, so it must be set before showing to take effect.
     */
    public void setPreventBack(boolean preventBack) {
        this.preventBack = preventBack;
    }

    @Override
    public void dismiss() {
        // This method and onCancel clear isShown, so a later show is ignored until one has run.
        // view is released here as well.
        if (isShown) {
            super.dismiss();
            isShown = false;
            view = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancel path (back key, or outside touch when allowed) does not go through the
        // dismiss override, so this resets the guard and view is kept.
        super.onCancel(dialog);
        isShown = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissing before the switch clears isShown first, so the listener can show this or
        // another dialog without the guard blocking it.
        dismiss();
        switch (id) {
            // Index 1 comes from cancelTv in the single layout or updatePlanTv in the double
            // layout; index 2 comes from okTv or resetPlanTv.
            case R.id.tv_dialog_common_cancel:
            case R.id.common_update_plan_tv:
                if (listener != null) {
                    listener.onButtonClick(1);
                }
                break;
            case R.id.tv_dialog_common_ok:
            case R.id.common_reset_plan_tv:
                if (listener != null) {
                    listener.onButtonClick(2);
                }
                break;

            default:
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(2, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        if (preventBack) {
            dialog.setCanceledOnTouchOutside(false);
            // Returning true for KEYCODE_BACK consumes it, so the dialog is not cancelled; other
            // keys go on to default handling.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Applies to landscape only; portrait keeps the XML sizes. Text sizes use COMPLEX_UNIT_PX,
        // so 64 and 56 are raw pixels whatever the screen density, and every onStart sets the same
        // values again.
        if (getActivity().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params1 = binding.type1Layout.getLayoutParams();
            params1.width = AppUtils.dpToPx(getActivity(), 268);
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.type1Layout.setLayoutParams(params1);

            ViewGroup.LayoutParams params0 = binding.layoutClose.getLayoutParams();
            params0.width = AppUtils.dpToPx(getActivity(), 20);
            params0.height = AppUtils.dpToPx(getActivity(), 20);
            binding.layoutClose.setLayoutParams(params0);

            // The cast requires dialogTitleTv and contentTv to sit in a RelativeLayout; any other
            // parent throws ClassCastException.
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.dialogTitleTv.getLayoutParams();
            params2.setMargins(0, AppUtils.dpToPx(getActivity(), 16),
                    0, 0);
            binding.dialogTitleTv.setLayoutParams(params2);
            binding.dialogTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    64);

            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.contentTv.getLayoutParams();
            params3.setMargins(AppUtils.dpToPx(getActivity(), 20), AppUtils.dpToPx(getActivity(), 24),
                    AppUtils.dpToPx(getActivity(), 20), AppUtils.dpToPx(getActivity(), 34));
            binding.contentTv.setLayoutParams(params3);
            binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    56);

            ViewGroup.LayoutParams params5 = binding.layoutBottom.getLayoutParams();
            params5.height = AppUtils.dpToPx(getActivity(), 51);
            binding.layoutBottom.setLayoutParams(params5);

            binding.cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    64);
            binding.okTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    64);

            ViewGroup.LayoutParams params4 = binding.imgClose.getLayoutParams();
            params4.width = AppUtils.dpToPx(getActivity(), 12);
            params4.height = AppUtils.dpToPx(getActivity(), 12);
            binding.imgClose.setLayoutParams(params4);

        }
    }

    public interface ConfirmDialogListener {

        /**
         * buttonIndex is 1 or 2, as mapped in onClick.
         */
        void onButtonClick(int buttonIndex);
    }
}
