/*
 * Borderless, undimmed dialog centered on screen that shows a TwoBallRotationProgressBar from its
 * layout, and makes that bar visible on show and hides it on dismiss.
 */
package com.ixvato.ixvato.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvato.ixvato.R;

public class LoadingAnimationDialog extends Dialog {
	private Context context;
	private TwoBallRotationProgressBar progressBar;

	public LoadingAnimationDialog(Context ctx) {
		super(ctx, 0);
		context = ctx;
		// setupWindow must run first: it requests no title before setContentView, as the window
		// requires, and inflates the layout that initViews searches.
		this.setupWindow();
		this.initViews();
	}

	private void initViews() {
		progressBar= (TwoBallRotationProgressBar) findViewById(R.id.progress_data);
	}

	private void setupWindow() {

		Window win = this.getWindow();
		win.requestFeature(Window.FEATURE_NO_TITLE);
		win.setBackgroundDrawableResource(R.drawable.dialog_animation_loading);
		// Zero dim leaves the screen behind the dialog fully visible.
		win.setDimAmount(0f);

		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.alpha = 1.0f; // 0~1.0
		win.setAttributes(lp);
		this.setContentView(R.layout.ed_dialog_animation_loading);
		win.setGravity(Gravity.CENTER);
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public void dismiss() {
		super.dismiss();

		// The null check covers a layout without R.id.progress_data; the bar is then left alone.
		if (progressBar != null) {

			if (progressBar.isShown()) {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void show() {
		super.show();

		if (progressBar != null) {
			if (!progressBar.isShown()) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}
}
