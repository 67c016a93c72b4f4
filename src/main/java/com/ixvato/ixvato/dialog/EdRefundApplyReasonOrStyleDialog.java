/*
 * Bottom-sheet picker that lists refund reasons or styles and returns the chosen titles. The
 * caller passes a title and the list through setData before showing. initView hands that list to a
 * RefundReasonAdapter, and the commit handler reads each item's selection back through isSelect.
 * Tapping commit joins the titles of the selected items, hands them to OnReasonSelectListener and
 * closes the dialog.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RefundReasonAdapter;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.bean.EdRefundApplyReasonOrStyleInfo;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EdRefundApplyReasonOrStyleDialog extends BaseDialogFragment {
    private static final String TAG = "EdRefundApplyReasonOrStyleDialog";

    private TextView titleView;
    private TextView commitView;
    private RecyclerView reasonView;
    private LinearLayoutManager layoutManager;
    private RefundReasonAdapter reasonAdapter;
    private boolean shown;
    private OnReasonSelectListener listener;
    private String reason;
    /**
     * Rebuilt on each commit from the titles of selected items.
     */
    private String selectedText = "";
    private Context context;
    /**
     * Starts empty so initView and commit still work when setData was never called.
     */
    private List<EdRefundApplyReasonOrStyleInfo> reasons = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ed_refund_apply_reson_style_layout, container, false);
        titleView = view.findViewById(R.id.tv_reason_style);
        commitView = view.findViewById(R.id.tv_commit);
        reasonView = view.findViewById(R.id.rlv_reason_style);
        // Only the commit view is routed to onClick.
        setClickListeners(commitView);
        return view;
    }

    /**
     * The context is stored even when already shown; a second call while shown does nothing else.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        if (shown) {
            return;
        }
        show(fragmentManager, TAG);
        shown = true;
    }

    @Override
    protected void initView(Bundle bundle) {
        layoutManager = new LinearLayoutManager(context);
        reasonView.setLayoutManager(layoutManager);
        // The adapter gets whichever list setData last set; a later setData replaces the field but
        // not the list already passed here, while commit reads the field.
        reasonAdapter = new RefundReasonAdapter(context, R.layout.rlv_ed_refund_apply_reason_style_item_layout, reasons);
        reasonView.setAdapter(reasonAdapter);
        // The layout's own title stays when setData gave an empty or null reason.
        if (!TextUtils.isEmpty(reason)) {
            titleView.setText(reason);
        }
    }

    public void setListener(OnReasonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Call before showing, since initView reads both values when the view is built.
     */
    public void setData(String reason, List<EdRefundApplyReasonOrStyleInfo> infos) {
        this.reason = reason;
        this.reasons = infos;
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
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                selectedText = "";
                // Titles are concatenated with no separator, e.g. selected "A" and "B" give "AB";
                // with none selected the listener gets an empty string.
                for (int i = 0; i < reasons.size(); i++) {
                    if (reasons.get(i).isSelect()) {
                        selectedText += reasons.get(i).getTitle();
                    }
                }
                // Closes even when no listener is set.
                if (listener != null) {
                    listener.onSelected(selectedText);
                }
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_share_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        // Also when the dialog was restored by the system, not shown by showDialog.
        context = getActivity();
        // Without this, dismiss would return early on a restored instance.
        shown = true;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogstyle);
        // Full width, 34% of screen height at the bottom: a 2000 px screen gives 680 px.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (AppUtils.getScreenHeight(context) * 0.34));
    }

    /**
     * Receives the concatenated titles of the selected items, or an empty string when none were
     * selected.
     */
    public interface OnReasonSelectListener {
        void onSelected(String selected);
    }
}
