/*
 * A bottom sheet that offers sharing to WeChat friends or WeChat Moments through a horizontal list
 * handled by ShareAdapter. Share text, picture and an optional Bitmap come from the fragment
 * arguments. The Umeng result callback may post a share-count event, shaped by values set through
 * the setters before sharing finishes. Picking an item always closes the dialog, and an isShowing
 * flag guards show and dismiss.
 */
package com.ixvato.ixvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ShareAdapter;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.bean.ShareTypeInfo;
import com.ixvato.ixvato.bean.eventbus.IsShowShareCount;
import com.ixvato.ixvato.databinding.DialogShareBinding;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.LogHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialogFragment<DialogShareBinding> implements ItemSelectListener {
     private static final String TAG = "ShareDialog";
     private boolean isShowing;
     private Context context;
     private LinearLayoutManager layoutManager;
     private ShareAdapter adapter;
     private List<ShareTypeInfo> shareTypes;
    private ShareFinishedListener listener;
    /**
     * When true, a successful share posts IsShowShareCount carrying showCount and shareId. shareId
     * defaults to "0" if setShareId is never called.
     */
    private boolean shouldPostCount = false;
    private boolean showCount = false;
    private String shareId = "0";

     @Override
     protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          return inflater.inflate(R.layout.dialog_share, container, false);
     }

    public void showDialog(Context context, FragmentManager fragmentManager) {
          this.context = context;
          if (!isShowing) {
               show(fragmentManager, TAG);
               isShowing = true;

          }
     }

     @Override
     protected void initView(Bundle savedInstanceState) {
          // The order matters: onItemSelected treats the last entry, here position 1 (Moments), as
          // the one that reports a finished share.
          shareTypes = new ArrayList<>();
          shareTypes.add(new ShareTypeInfo("微信好友", R.mipmap.share_weixin, SHARE_MEDIA.WEIXIN));
          shareTypes.add(new ShareTypeInfo("朋友圈", R.mipmap.share_weixin_p, SHARE_MEDIA.WEIXIN_CIRCLE));
          UMShareListener umShareListener = new UMShareListener() {
               @Override
               public void onStart(SHARE_MEDIA share_media) {

               }

               @Override
               public void onResult(SHARE_MEDIA share_media) {
                    // Fires for any successful share through this listener, from either list
                    // entry.
                    if (shouldPostCount) {
                        EventBus.getDefault().post(new IsShowShareCount(showCount, shareId));
                    }
               }

               @Override
               public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    LogHelper.logErrorFormat("share_error", throwable.getMessage());
                    throwable.printStackTrace();
               }

               @Override
               public void onCancel(SHARE_MEDIA share_media) {
               }
          };
          String picUrl = "示例分享";
          String title = "示例用户";
          String description = "";
        Bitmap view = null;
        // Defaults stay only when there are no arguments at all. If arguments exist but a key is
        // missing, getString returns null. A null pic is reset below, but a null title or content
        // is passed on as is.
        if (getArguments() != null) {
            picUrl = getArguments().getString("pic");
        }
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        if (getArguments() != null) {
            description = getArguments().getString("content");
        }
        if (getArguments() != null) {
            view = getArguments().getParcelable("view");
        }

          // Covers both a missing and an empty "pic" argument, since TextUtils.isEmpty treats null
          // as empty.
          if (TextUtils.isEmpty(picUrl)) {
               picUrl = "示例分享";
          }

          layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
          adapter = new ShareAdapter(getActivity(), umShareListener, picUrl);
        adapter.setShareContent(title, description, view);
          binding.rlvDialogShare.setLayoutManager(layoutManager);
          binding.rlvDialogShare.setAdapter(adapter);
          adapter.setData(shareTypes);
          adapter.setListener(this);
          setClickListeners(binding.layoutDialogShareDismiss);
     }

    public void setListener(ShareFinishedListener listener) {
        this.listener = listener;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShouldPostCount(boolean shouldPostCount) {
        this.shouldPostCount = shouldPostCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    @Override
     public void onItemSelected(int pos) {
        // With two entries, only pos 1 calls onShareFinished(true), and it does so on selection,
        // before any share result arrives. pos 0 reports nothing. Either way the dialog closes.
        if(pos==shareTypes.size()-1&&listener!=null){
            listener.onShareFinished(true);
        }
          dismiss();
     }

     @Override
     public void dismiss() {
          // Skips the call when already dismissed, so a second dismiss from an item click and the
          // close button is harmless.
          if (isShowing) {
               super.dismiss();
               isShowing = false;
          }
     }

     @Override
     public void onCancel(DialogInterface dialogInterface) {
          // Back or a touch outside closes through cancel, not through the dismiss override, so
          // the flag must be cleared here for showDialog to work again.
          super.onCancel(dialogInterface);
          isShowing = false;
     }

     @Override
     public void onClick(View v) {
          switch (v.getId()) {
               case R.id.layout_dialog_share_dismiss:
                    dismiss();
                    break;
          }
     }

     @Override
     @NonNull
     public Dialog onCreateDialog(Bundle savedInstanceState) {
          int style = 2; // no frame
          setStyle(style, R.style.dialog_share_stytle);
          Dialog dialog = super.onCreateDialog(savedInstanceState);
          this.dialog = dialog;
          // Unlike the login dialog, this one may be closed by touching outside, which lands in
          // onCancel.
          dialog.setCanceledOnTouchOutside(true);
          return dialog;
     }

     @Override
     public void onStart() {
          super.onStart();
          Window window = dialog.getWindow();
          // Pins the sheet to the bottom at full width with its own animation; it runs at start
          // because the window is only ready then.
          window.setGravity(Gravity.BOTTOM);
          window.setWindowAnimations(R.style.dialogstyle);
          window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
     }

    public interface ShareFinishedListener {
        void onShareFinished(boolean isFinished);

    }

}
