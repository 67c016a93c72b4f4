/*
 * Shows a full-screen, frameless dialog with two choice areas, reports a tap to the registered
 * OnChoiceListener as CHOICE_START or CHOICE_STOP, and then dismisses itself. The shown flag
 * connects showDialog, dismiss and onCancel: show is skipped while it is true, and a dismiss or
 * cancel clears it. onCreateDialog builds a window that consumes every key press. onStart
 * stretches that window to match its parent and, in landscape, resizes the texts and icons.
 */
package com.ixvato.ixvato.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.utils.AppUtils;

/**
 * 视频播放结束dialog
 */
public class VideoEndDialog extends BaseDialogFragment {
	private static final String TAG = "VedioEndDialog";
	private Context context;
	private View rootView;
	private LinearLayout startLayout, stopLayout;
	private TextView startText, stopText;
	private ImageView startIcon, stopIcon;
	private String startLabel, stopLabel;
	private int screenWidth;
	private int screenHeight;
	private WindowManager windowManager;
	private Display display;
	private DisplayMetrics metrics;
	private OnChoiceListener listener;
	/**
	 * True from showDialog until dismiss or onCancel, so repeated showDialog or dismiss calls do
	 * nothing.
	 */
	private boolean shown;
	/**
	 * Codes passed to OnChoiceListener.onChoice: 1 for the start area and 2 for the stop area.
	 */
	public final static int CHOICE_START = 1;
	public final static int CHOICE_STOP = 2;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps the inflated root because initView looks up every child view through it, so
		// createView must have run before initView.
		rootView = inflater.inflate(R.layout.dialog_vedio_end, container, false);
		return rootView;
	}

	public interface OnChoiceListener {
		void onChoice(int choice);
	}

	/**
	 * Leaves both labels null, so initView keeps the texts from the layout.
	 */
	@SuppressLint("ValidFragment")
	public VideoEndDialog() {
	}

	@SuppressLint("ValidFragment")
	public VideoEndDialog(String startLabel, String stopLabel) {
		this.startLabel = startLabel;
		this.stopLabel = stopLabel;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		startLayout = rootView.findViewById(R.id.layout_start_player);
		stopLayout = rootView.findViewById(R.id.layout_stop_player);
		startText = rootView.findViewById(R.id.tv_start_palyer);
		stopText = rootView.findViewById(R.id.tv_stop_palyer);
		startIcon = rootView.findViewById(R.id.img_start_palyer);
		stopIcon = rootView.findViewById(R.id.img_stop_palyer);

		startLayout.setOnClickListener(this);
		stopLayout.setOnClickListener(this);

		// TextUtils.isEmpty is true for both null and "", so either value leaves the default text.
		if (!TextUtils.isEmpty(startLabel)) {
			startText.setText(startLabel);
		}

		if (!TextUtils.isEmpty(stopLabel)) {
			stopText.setText(stopLabel);
		}

	}

	public void setOnChoiceListener(OnChoiceListener listener) {
		this.listener = listener;
	}

	/**
	 * A second call before dismissal does not call show again, because shown stays true until
	 * dismiss or cancel clears it.
	 */
	public void showDialog(Context context, FragmentManager manager) {
		this.context = context;
		if (!shown) {
			show(manager, TAG);
			shown = true;
		}
	}

	@Override
	public void dismiss() {
		// onClick always calls dismiss, so without this guard a dismiss after a cancel would call
		// super.dismiss on a dialog that is already closed.
		if (shown) {
			super.dismiss();

			shown = false;
		}

	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		super.onCancel(dialogInterface);
		// A touch outside cancels the dialog without going through dismiss here, so the flag must
		// also be reset here, or a later showDialog would be refused.
		shown = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_start_player:
			if (listener != null) {
				listener.onChoice(CHOICE_START);
			}

			break;

		case R.id.layout_stop_player:
			if (listener != null) {
				listener.onChoice(CHOICE_STOP);
			}
			break;

		default:
			break;
		}

		// Runs after the listener call for any clicked view, including unknown ids, so every tap
		// closes the dialog.
		dismiss();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// setStyle must run before super.onCreateDialog, which builds the Dialog with the chosen
		// style and theme.
		setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
		dialog = super.onCreateDialog(savedInstanceState);

		dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		// Touching outside is one way to close the dialog; the key listener below blocks the back
		// key.
		dialog.setCanceledOnTouchOutside(true);
		// 拦截所有按键（包括返回键）
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes every key, including back, so keys never cancel the
				// dialog.
				return true;
			}
		});

		return dialog;
	}

	/**
	 * 调整dialog大小
	 */
	@Override
	public void onStart() {
		super.onStart();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// Applied in onStart, after super.onStart, once the dialog's window exists; the window
		// fills the screen in both directions.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// Only landscape changes sizes: text goes to 4 in the scaled units setTextSize(float)
		// uses, and both icons become 110 by 110 after AppUtils.dpToPx. Portrait keeps the
		// layout's sizes.
		if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			startText.setTextSize(4);
			stopText.setTextSize(4);
			ViewGroup.LayoutParams startIconParams = startIcon.getLayoutParams();
			startIconParams.width = AppUtils.dpToPx(getActivity(), 110.0F);
			startIconParams.height = AppUtils.dpToPx(getActivity(), 110.0F);
			startIcon.setLayoutParams(startIconParams);

			ViewGroup.LayoutParams stopIconParams = stopIcon.getLayoutParams();
			stopIconParams.width = AppUtils.dpToPx(getActivity(), 110.0F);
			stopIconParams.height = AppUtils.dpToPx(getActivity(), 110.0F);
			stopIcon.setLayoutParams(stopIconParams);

		}

	}
}
