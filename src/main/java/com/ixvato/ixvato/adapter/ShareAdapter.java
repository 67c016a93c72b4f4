/*
 * Shows one row per ShareTypeInfo and, on a click, shares an image to that row's platform. setData
 * supplies the rows and refreshes the list. setShareContent supplies a title, a description and a
 * bitmap, and the constructor supplies the URL. A click first tells the ItemSelectListener, then
 * captures the screen of the hosting Activity, using it as the share bitmap only if none was set.
 * QQ saves the bitmap to the gallery. EMAIL asks for storage permission and opens the system
 * chooser. Every other type builds a Umeng ShareAction. The context must be an Activity because
 * each click casts it.
 */
package com.ixvato.ixvato.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ShareTypeInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.PermissionManager;
import com.ixvato.ixvato.utils.ScreenshotUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.Random;

import junit.framework.Assert;

/**
 * 分享的适配器
 */

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

    private static final int                MAX_PIXELS  = 2764800;
    private              Context            context;
    private              LayoutInflater     inflater;
    private              List<ShareTypeInfo> shareTypes;
    /**
     * Receives the result callbacks of the platform shares started in the default branch.
     */
    private              UMShareListener    shareListener;
    private              String             logTag      = "share_tag";
    private              ItemSelectListener listener;
    private              String             shareUrl;
    private              String             shareTitle;
    private              String             shareDesc;
    /**
     * Set by setShareContent. If it is still null on the first click, the screenshot taken then is
     * stored here and reused by every later click.
     */
    private              Bitmap             shareBitmap;
    /**
     * Requested before the EMAIL branch writes the image into the device's image store.
     */
    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * shareUrl must be non-null before a row of any type other than QQ or EMAIL is clicked,
     * because the default branch calls contains on it.
     */
    public ShareAdapter(Context context, UMShareListener shareListener, String shareUrl) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.shareListener = shareListener;
        this.shareUrl = shareUrl;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (shareTypes != null) {
            return shareTypes.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    public ShareViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_share, parent, false);
        ShareViewHolder holder = new ShareViewHolder(view);
        return holder;
    }

    public void bindHolder(@NonNull final ShareViewHolder holder, int position) {
        // The share type is captured for the click handler, while the position sent to the
        // listener is read at click time.
        final ShareTypeInfo shareType = shareTypes.get(position);
        holder.bind(shareType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener is told before any sharing starts, whatever the type.
                    listener.onItemSelected(holder.getAdapterPosition());
                }

                // A screenshot is taken on every click, even when a bitmap is already set; in that
                // case it goes unused.
                Bitmap screenshot = ScreenshotUtils.captureScreen((Activity) context);

                // With no setShareContent call, for example, the first click stores screenshot A.
                // A second click captures B but still shares A.
                if (shareBitmap == null) {
                    shareBitmap = screenshot;
                }

                switch (shareType.getType()) {
                    // QQ skips ShareAction: the bitmap is saved to the gallery under a name made
                    // from a random number between 0 and 99, so names can repeat.
                    case QQ:
                        /**
                         * QQ分享图片处理
                         */
                        ImageUtil.saveBitmapToGallery(context, shareBitmap, new Random().nextInt(100) + "");
                        ToastUtils.showShortToast("");
                        break;
                    case EMAIL:
                        // The EMAIL share runs only after the storage permission is granted. On
                        // denial a toast is shown and nothing is shared.
                        PermissionManager.getInstance().requestPermissions((Activity) context, PERMISSIONS, new PermissionManager.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // shareBitmap is read when the callback runs, not when the
                                // permission request is made.
                                shareImage(shareBitmap);
                            }

                            @Override
                            public void onDenied(String str) {
                                AppUtils.showToast(AppContext.context, "");
                            }
                        });
                        break;
                    default:
                        ShareAction shareAction = null;
                        // Text containing "http" is shared as a web link, with the title, the
                        // description and the bitmap as its thumbnail. Any other text, such as a
                        // plain caption, is shared as a bare image.
                        if (shareUrl.contains("http")) {
                            UMWeb web = new UMWeb(shareUrl);
                            web.setTitle(shareTitle);//标题
                            web.setDescription(shareDesc);//描述
                            UMImage thumb = new UMImage(context, shareBitmap);
                            web.setThumb(thumb);
                            // In both forms shareUrl is also sent as the accompanying text.
                            shareAction = new ShareAction((Activity) context).setPlatform(shareType.getType()).withText(shareUrl).withMedia(web).setCallback(shareListener);
                        } else {
                            UMImage image = new UMImage(context, shareBitmap);
                            // The image serves as its own thumbnail.
                            image.setThumb(new UMImage(context, shareBitmap));
                            shareAction = new ShareAction((Activity) context).setPlatform(shareType.getType()).withText(shareUrl).withMedia(image).setCallback(shareListener);
                        }
                        // Both branches above assign shareAction, so it is never null here.
                        shareAction.share();
                        break;
                }
            }
        });
    }

    /**
     * 调用系统的弹框分享图片
     */
    private void shareImage(Bitmap finalBitmap) {
        // insertImage writes the bitmap into the device's image store and returns a content URI
        // string for it, which the send intent then carries as its stream.
        String imgUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), finalBitmap, null, null);
        Uri uri = Uri.parse(imgUrl);
        Intent share = new Intent(Intent.ACTION_SEND);
        // The image/jpeg type limits the chooser to apps that accept JPEG images.
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Wrapping the intent in createChooser always shows the app picker rather than jumping to
        // a default app.
        context.startActivity(Intent.createChooser(share, ""));
    }


    /**
     * 根据文件的路径+长宽创建位图
     *
     * @param file      文件路径
     * @param height    目标高度
     * @param width     目标宽度
     * @param crop      是否裁剪
     * @return 新的位图
     */
    private Bitmap decodeThumbnail(String file, int height, int width, boolean crop) {
        Assert.assertTrue(file != null && !"".equals(file) && height > 0 && width > 0);
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(file, options);
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = null;
            Log.d(logTag, "extractThumbNail: round=" + width + "" + height + ", crop=" + crop);
            final double beX = options.outHeight * 1.0 / height;
            final double beY = options.outWidth * 1.0 / width;
            Log.d(logTag, "extractThumbNail: extract beX = " + beY + "" + beX);

            options.inSampleSize = (int) (crop ? ((beX > beY ? beY : beX)) : ((beX < beY ? beY : beX)));
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }
            // NOTE: out of memory error
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_PIXELS) {
                options.inSampleSize++;
            }
            int newHeight = height;
            int newWidth = width;
            if (crop) {
                if (beX > beY) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            } else {
                if (beX < beY) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            }
            options.inJustDecodeBounds = false;
            Log.i(logTag, "bitmap required size=" + newWidth + "" + newHeight + ", orig=" + options.outWidth + "" + options.outHeight + ", sample=" + options.inSampleSize);
            bitmap = BitmapFactory.decodeFile(file, options);
            if (bitmap == null) {
                Log.e(logTag, "bitmap decode failed");
                return null;
            }
            Log.i(logTag, "bitmap decoded size=" + bitmap.getWidth() + "" + bitmap.getHeight());
            final Bitmap scale = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            if (scale != null) {
                bitmap.recycle();
                bitmap = scale;
            }
            if (crop) {
                final Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) >> 1, (bitmap.getHeight() - height) >> 1, width, height);
                if (cropped == null) {
                    return bitmap;
                }
                bitmap.recycle();
                bitmap = cropped;
                Log.i(logTag, "bitmap croped size=" + bitmap.getWidth() + "" + bitmap.getHeight());
            }
            return bitmap;
        } catch (final OutOfMemoryError e) {
            Log.e(logTag, "decode bitmap failed: " + e.getMessage());
            options = null;
            bitmap = null;
            return null;
        }
    }


    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Only stores the values; no refresh is needed because the rows do not show them, and the next
     * click uses them.
     */
    public void setShareContent(String title, String desc, Bitmap bitmap) {
        this.shareTitle = title;
        this.shareDesc = desc;
        this.shareBitmap = bitmap;
    }


    /**
     * Replaces the row list and refreshes every row.
     */
    public void setData(List<ShareTypeInfo> shareTypes) {
        this.shareTypes = shareTypes;
        notifyDataSetChanged();
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        ImageView      iconView;
        TextView       nameView;

        public ShareViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.layout_rlv_item_share);
            iconView = (ImageView) view.findViewById(R.id.img_rlv_item_share);
            nameView = (TextView) view.findViewById(R.id.tv_rlv_item_share);
        }

        public void bind(ShareTypeInfo shareTypeInfo) {
            String name = shareTypeInfo.getName();
            // An empty or null name leaves the text view untouched.
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
            }
            // Each type carries its own icon resource id.
            iconView.setImageResource(shareTypeInfo.getTypeImgId());
        }
    }
}
