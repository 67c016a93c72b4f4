/*
 * Collects a six-digit payment password through a twelve-key pad shown as a bottom sheet. initView
 * binds the six digit views and wires the close, forgot and error views to onClick. It also
 * attaches the completion watcher to the last digit view and builds the keypad. Each digit key
 * fills the next view. When the sixth view gets its digit, digit input is locked, a blocking
 * EdWithdrawalsDialog appears, the digits are joined into password and the ActionListener is told.
 * The caller then reads getPassword and either closes this dialog or calls showError, which
 * unlocks input and hides the blocking dialog.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdAplyPassWordNumberAdapter;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.listener.ActionListener;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.PayPasswordActivity;
import com.ixvato.ixvato.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EdAplyPasswordDialog extends BaseDialogFragment {
    private static final String TAG = "EdAplyPasswordDialog";
    private View rootView;
    private TextView titleView;
    private ImageView iconView;
    private ArrayList<Map<String, String>> keys = new ArrayList<>();
    private EdAplyPassWordNumberAdapter keyboardAdapter;
    private RecyclerView keyboardView;
    /**
     * Index of the last filled digit view, -1 when none; digit keys pre-increment it and delete
     * post-decrements it, keeping it within -1..5.
     */
    private int digitIndex = -1;
    private TextView[] passwordViews = new TextView[6];
    /**
     * Cleared once six digits are in, so digit keys do nothing until showError sets it again; it
     * is public, so outside code can also change it.
     */
    public boolean inputActive;
    /**
     * Guards showDialog and dismiss against a second show or a dismiss while not showing.
     */
    private boolean shown;
    private ActionListener listener;
    /**
     * Assigned only when the sixth digit arrives; null before that.
     */
    private String password;

    private RelativeLayout closeLayout;
    private TextView forgetView;
    private TextView errorView;
    /**
     * Kept from showDialog so the completion watcher can show withdrawalsDialog on the same
     * manager.
     */
    private FragmentManager fragmentManager;
    Context context;
    public EdWithdrawalsDialog withdrawalsDialog;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Both the close area and the error message cancel entry, wiping the digits before the
        // fragment goes away.
        switch (id) {
            case R.id.layout_close:
            case R.id.tv_pws_error_number:
                clearPassword();
                dismiss();
                break;
            case R.id.tv_forget_pws:
                //忘记密码
                startActivity(new Intent(context, PayPasswordActivity.class));
                clearPassword();
                dismiss();
                break;
        }
    }

    private void setupKeyboard() {
        // Rebuilt from scratch so a second call does not append another twelve keys.
        keys.clear();

        // keys 10 and 12 stay without a label
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            keys.add(map);
        }

        // Three columns by four rows, with keys separated by 0.5 dp.
        keyboardView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
        keyboardView.addItemDecoration(
                new GridSpacingItemDecoration(3, AppUtils.dpToPx(context, 0.5f), false));
        keyboardAdapter = new EdAplyPassWordNumberAdapter(context);
        keyboardView.setAdapter(keyboardAdapter);
        keyboardAdapter.setKeys(keys);
        keyboardAdapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Positions 0 to 8 and 10 are digits. Example: with three digits entered
                // digitIndex is 2, so a tap on position 10 writes 0 into passwordViews[3] and
                // leaves digitIndex at 3; with digitIndex at 5, or inputActive false, the tap is
                // ignored.
                if (position < 11 && position != 9) {
                    if (inputActive && digitIndex >= -1 && digitIndex < 5) {
                        passwordViews[++digitIndex].setText(keys.get(position).get("name"));
                    } else {
                        return;
                    }
                } else {
                    // Position 11 deletes: with digitIndex 2 it clears passwordViews[2] and leaves
                    // 1; at -1 the check -2 >= -1 fails and nothing happens. It does not look at
                    // inputActive.
                    if (position == 11) {
                        if (digitIndex - 1 >= -1) {
                            passwordViews[digitIndex--].setText("");
                        }
                    } else if (position == 9) {
                        clearPassword();
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.dialog_ed_aply_password_layout, viewGroup, false);
        return rootView;
    }

    /**
     * Only the sixth view is watched because it is filled last; returns early if initView has not
     * bound the views yet.
     */
    public void addTextWatcher() {
        if (passwordViews[5] == null) {
            return;
        }
        passwordViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // the last digit was entered
                if (s.toString().length() == 1) {
                    // After clearPassword below resets digitIndex to -1, this flag is what keeps
                    // new digits out until showError.
                    inputActive = false;
                    withdrawalsDialog.showDialog(context, fragmentManager);
                    password = "";
                    // Joins the views in order, e.g. 1,2,3,4,5,6 gives "123456".
                    for (int i = 0; i < 6; i++) {
                        password += passwordViews[i].getText().toString().trim();
                    }
                    // Without a listener the digits stay on screen and password is still readable
                    // through getPassword.
                    if (listener != null) {
                        listener.onAction();
                        clearPassword();
                    }
                }
            }
        });
    }

    /**
     * The context and manager stored here are used later by onStart for the height and by the
     * completion watcher.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        if (shown) {
            return;
        }
        this.fragmentManager = fragmentManager;
        this.context = context;
        show(fragmentManager, TAG);
        shown = true;
    }


    @Override
    protected void initView(Bundle bundle) {
        this.inputActive = true;
        // A new blocking dialog per view creation; dismiss and showError call into it, so both
        // need initView to have run.
        withdrawalsDialog = new EdWithdrawalsDialog();

        passwordViews[0] = (TextView) rootView.findViewById(R.id.tv_pass1);
        passwordViews[1] = (TextView) rootView.findViewById(R.id.tv_pass2);
        passwordViews[2] = (TextView) rootView.findViewById(R.id.tv_pass3);
        passwordViews[3] = (TextView) rootView.findViewById(R.id.tv_pass4);
        passwordViews[4] = (TextView) rootView.findViewById(R.id.tv_pass5);
        passwordViews[5] = (TextView) rootView.findViewById(R.id.tv_pass6);

        keyboardView = (RecyclerView) rootView.findViewById(R.id.gv_keybord);
        closeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_close);
        forgetView = (TextView) rootView.findViewById(R.id.tv_forget_pws);
        errorView = (TextView) rootView.findViewById(R.id.tv_pws_error_number);

        closeLayout.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        errorView.setOnClickListener(this);

        addTextWatcher();

        setupKeyboard();

    }


    public void setPasswordListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Called after a failed check: re-enables digits, shows the message in the error view (tapping
     * it clears and closes this dialog) and hides the blocking dialog.
     */
    public void showError(String message) {
        inputActive = true;
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
        withdrawalsDialog.dismiss();
    }

    public String getPassword() {
        return password;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void dismiss() {
        // Skips a second dismiss; closing this dialog also closes the blocking one.
        if (!shown) {
            return;
        }
        super.dismiss();
        shown = false;
        withdrawalsDialog.dismiss();
    }

    public void clearPassword() {
        // Empties all six views and resets digitIndex to -1, the empty state the keypad handler
        // expects.
        for (int i = 0; i < passwordViews.length; i++) {
            passwordViews[i].setText("");
            digitIndex = -1;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        // Outside taps do not close it; closing goes through the keypad, the close views or a key
        // event.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key event, down or up and not only back, wipes the entry and closes the
                // dialog; returning false lets default key handling still run.
                clearPassword();
                dismiss();
                return false;
            }
        });

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        // Full width, 64% of screen height at the bottom: a 1920 px screen gives 1228 px after the
        // int cast.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (AppUtils.getScreenHeight(context) * 0.64));
    }
}
