/*
 * Dialog with a message and a progress bar, laid out as a banner near the top of the screen and
 * sized from the display metrics. The constructor sets up the window and inflates the layout
 * before looking up the two views. setMessage and hideProgressBar do nothing if a view was not
 * found.
 */
package com.ixvato.ixvato.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.AppUtils;

public class LoadingDialog extends Dialog {
	private Context context;
	private TextView messageView;
	private ProgressBar loadingBar;

	public LoadingDialog(Context ctx) {
		super(ctx, 0);
		context = ctx;
		// Order matters: requestFeature has to precede setContentView, and the views exist only
		// after the layout is set.
		this.setupWindow();
		this.initViews();
	}

	private void initViews() {
		messageView = (TextView) findViewById(R.id.tv_message);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
	}

	private void setupWindow() {

		Window win = this.getWindow();
		win.requestFeature(Window.FEATURE_NO_TITLE);
		win.setBackgroundDrawableResource(R.drawable.dialog_loading);
		win.setDimAmount(0.3f);
		this.setContentView(R.layout.dialog_loading);
		win.setWindowAnimations(R.style.LoadingDialogAnim);
		WindowManager manager = win.getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = manager.getDefaultDisplay();
		display.getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		WindowManager.LayoutParams lp = win.getAttributes();
		// Two thirds of the screen width and one eleventh of its height; on a 1080 px wide screen
		// the dialog is 720 px wide and x is 180, centering it. TOP | START gravity makes x and y
		// offsets from the top-left corner, so y places it 24 dp below the top.
		lp.width = 2 * (width) / 3;
		lp.height = (height) / 11;
		lp.gravity = Gravity.TOP | Gravity.START;
		lp.x = (width - lp.width) / 2;
		lp.y = AppUtils.dpToPx(context, 24);
		lp.alpha = 1.0f; // 0~1.0
		win.setAttributes(lp);
		this.setCanceledOnTouchOutside(false);
	}

	public void setMessage(String message) {
		if (messageView != null) {
			messageView.setText(message);
		}
	}

	public void hideProgressBar(boolean hide) {
		// Passing false leaves the bar as it is; nothing here shows it again.
		if (loadingBar != null && hide) {
			loadingBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// Back dismisses only a dialog that is showing.
		if (isShowing()) {
			this.dismiss();
		}
	}

	@Override
	public void show() {
		super.show();

	}
}
