/*
 * Full-screen overlay whose window background is a bitmap passed in the arguments under the key
 * "bitmap", with buttons animated in by ButtonSlideAnimator. initView reads the bitmap and
 * schedules the animation 200 ms later on the root layout. It also routes the root, the three open
 * layouts and the dismiss button to onClick, which closes the dialog for any of them. onStart puts
 * the bitmap on the window, and dismiss stops any running animation.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.ixvato.ixvato.databinding.DialogFastBlurBinding;
import com.ixvato.ixvato.widget.animation.ButtonSlideAnimator;

public class FastBlurDialog extends BaseDialogFragment<DialogFastBlurBinding> {
    private static final String TAG = "FastBlurDialog";
    private boolean shown;
    /**
     * Set by showDialog and handed to the animator; null if the dialog is shown some other way.
     */
    private Context context;
    private View contentView;
    /**
     * Read from the arguments in initView; stays null without arguments or a "bitmap" entry.
     */
    private Bitmap blurBitmap;

    /**
     * Null until the delayed runnable runs, which is why dismiss checks it.
     */
    private ButtonSlideAnimator blurAnimation;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        contentView = layoutInflater.inflate(R.layout.dialog_fast_blur, viewGroup, false);
        return contentView;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // The context is stored before the shown check, so a repeated call still updates it.
        if (shown) {
            return;
        }
        show(fragmentManager, TAG);
        shown = true;
    }

    @Override
    protected void initView(Bundle bundle) {
        Bundle args = getArguments();
        if (args != null) {
            blurBitmap = args.getParcelable("bitmap");
        }

        // The animator is built inside the runnable, so it finds its views in contentView only
        // after the 200 ms delay.
        binding.rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                blurAnimation = new ButtonSlideAnimator(context, contentView);
                blurAnimation.findViews();
                blurAnimation.prepareAnimations();
                blurAnimation.startAnimations();
            }
        }, 200);

        // The root layout itself is registered too, so tapping it closes the dialog.
        setClickListeners(binding.rootLayout, binding.openTextLayout, binding.openPictureLayout,
                binding.openCameraLayout, binding.dismissBtn);
    }

    @Override
    public void dismiss() {
        if (!shown) {
            return;
        }
        super.dismiss();

        // The animator may not exist yet if dismiss comes within 200 ms of initView.
        if (blurAnimation != null) {
            blurAnimation.cancelAnimations();
        }

        shown = false;
    }

    @Override
    public void onClick(View view) {
        // The single case does nothing, so every click reaches dismiss whatever the id.
        int vid = view.getId();
        switch (vid) {
            case R.id.dialog_item_rtl_layout:
                break;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_share_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.dialog_anim_stytle);
        // Covers the whole screen so the bitmap background fills it.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Without a bitmap the window keeps the background from the style.
        if (blurBitmap != null) {
            win.setBackgroundDrawable(new BitmapDrawable(blurBitmap));
        }
    }
}
