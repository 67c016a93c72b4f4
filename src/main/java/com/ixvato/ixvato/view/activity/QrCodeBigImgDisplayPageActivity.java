/*
 * Shows a full-screen pager of QR codes, with one page per entry of the list passed in the
 * starting Intent, opened at the given position. Each page draws a colored QR bitmap from the
 * entry's qr_code_img, dims it when the status is 1, and shows the status text and goods name.
 * Tapping the save text, or long-pressing the code and choosing a dialog option, requests storage
 * permission. It then renders that page's ScrollView into a PNG under AppConstants.FILE_PATH +
 * "qrcodeimg/" and sends a media-scanner broadcast. saveViewToFile instead crops the PNG from a
 * capture of the whole window.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdSignTainingOrderDetailInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.dialog.OptionsDialog;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.widget.custom.CenterTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 二维码大图
 */

public class QrCodeBigImgDisplayPageActivity extends BaseActivity {
    private final String TAG = "QrCodeBigImgDisplayPageActivity";
    /**
     * Read in initView from the "mDatas" extra. It must be present before the adapter is set,
     * because getCount and every page read from it.
     */
    private List<EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean> qrCodeList;
    private RelativeLayout backLayout;
    private LayoutInflater inflater;
    private ViewPager viewPager;
    private TextView titleView;
    private RxPermissions rxPermissions;
    /**
     * The starting page index comes from the "position" extra and is 0 when the extra is absent.
     */
    private int position;
    /**
     * Passed unchanged to ImageUtil.createColoredQrCode for every page.
     */
    private String qrColor;
    /**
     * The empty default is overwritten in initView by the "goodsName" extra, which is null if the
     * caller did not set it.
     */
    private String goodsName = "";
    /**
     * Passed to RxPermissions in saveScrollWithPermission, which reports one combined Boolean for
     * the whole array.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sizes the bitmap to the ScrollView's width and to the summed heights of its children, so
     * content below the visible area is included. For example, a 1000px child gives a 1000px-tall
     * image even when only 600px are on screen. Before drawing, it sets the shape_btn38 background
     * on the ScrollView and on each child, so the image gets that backdrop and the views keep it
     * afterwards. RGB_565 stores no alpha.
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int h = 0;

        /**
         *  通过 ScrollView的所有 childView 获取 scrollView的真实高度
         * */

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.drawable.shape_btn38);
            scrollView.setBackgroundResource(R.drawable.shape_btn38);
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // draw paints the view tree, including the backgrounds just set, onto the canvas that
        // writes into the bitmap.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Builds the decor view's drawing cache, which holds the whole window as drawn, and cuts out
     * the rectangle rootView covers on screen using its screen location. It writes that rectangle
     * as a PNG named after the current time in milliseconds. It returns the directory path on
     * success and null on failure, and the drawing cache is destroyed in the finally block either
     * way.
     */
    public String saveViewToFile(View rootView) {

        String fileName = (System.currentTimeMillis()) + "_qrCode.png";
        String dirPath = AppConstants.FILE_PATH + "qrcodeimg/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs' result is not checked. If the directory still does not exist, the
            // FileOutputStream below throws and the failure toast is shown.
            dir.mkdirs();
        }


        View cv = getWindow().getDecorView();
        //利用decorview获取view
        cv.setDrawingCacheEnabled(true);
        //开启cache
        cv.buildDrawingCache();
        Bitmap bitmap = cv.getDrawingCache();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        try {
            // If rootView reaches past the cached bitmap, or the cache is empty, createBitmap
            // throws IllegalArgumentException, which is only logged and shows no toast.
            bitmap = Bitmap.createBitmap(bitmap, location[0], location[1], rootView.getWidth(), rootView.getHeight());
            FileOutputStream out = new FileOutputStream(dirPath + fileName);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closing in finally releases the file even if compress throws, and an IOException
                // from close lands in the same catch.
                out.close();
            }
            AppUtils.showToastNow(AppContext.context, "保存二维码图片成功!");
            // The broadcast asks the media scanner to index the new file so that gallery apps can
            // list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dirPath + fileName))));
            // This is the directory, not the full file path.
            return dirPath;
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToastNow(AppContext.context, "保存二维码图片失败!");

        } catch (IllegalArgumentException e) {
            LogHelper.logErrorFormat(TAG, "width is <= 0, or height is <= 0");
        } finally {
            cv.destroyDrawingCache();
        }
        return null;
    }

    @Override
    protected void initView(ViewDataBinding rootView, Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        inflater = LayoutInflater.from(this);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager_qr_code);
        backLayout = (RelativeLayout) this.findViewById(R.id.layout_arrow_back);
        titleView = (TextView) this.findViewById(R.id.tv_title);
        // An unchecked cast, so the caller must put a serializable list of QrCodeListBean under
        // "mDatas".
        qrCodeList = (List<EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean>) getIntent().getSerializableExtra("mDatas");
        position = getIntent().getIntExtra("position", 0);
        qrColor = getIntent().getStringExtra("qrColor");
        goodsName = getIntent().getStringExtra("goodsName");
        // The adapter is set before setCurrentItem so that the requested page exists when the
        // pager moves to it.
        viewPager.setAdapter(new QrCodePagerAdapter());
        viewPager.setCurrentItem(position);
        titleView.setText("二维码");
    }

    /**
     * Follows the same save flow as saveViewToFile, but the image comes from captureScrollView
     * rather than the window. A ScrollView with no children or zero width makes createBitmap throw
     * IllegalArgumentException, which is logged without a toast.
     */
    public String saveScrollToFile(ScrollView scrollView) {
        String fileName = (System.currentTimeMillis()) + "_qrCode.png";
        String dirPath = AppConstants.FILE_PATH + "qrcodeimg/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            Bitmap bitmap = captureScrollView(scrollView);
            FileOutputStream out = new FileOutputStream(dirPath + fileName);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            AppUtils.showToastNow(AppContext.context, "保存二维码图片成功!");
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dirPath + fileName))));
            return dirPath;
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToastNow(AppContext.context, "保存二维码图片失败!");
        } catch (IllegalArgumentException e) {
            LogHelper.logErrorFormat(TAG, "width is <= 0, or height is <= 0");
        }
        return null;
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        setClickListeners(new View[]{backLayout});

    }

    @SuppressLint("CheckResult")
    public void saveScrollWithPermission(final ScrollView scrollView) {
        // The result arrives asynchronously. The save runs only when the permission is granted;
        // otherwise a dialog points the user to the settings.
        rxPermissions.request(storagePermissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    saveScrollToFile(scrollView);
                } else {
                    AppUtils.showPermissionDialog(QrCodeBigImgDisplayPageActivity.this, "健轻需要存储和拍照权限，您需要在设置中打开权限");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_qrcode_bigimg_display_page_layout;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    public class QrCodePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            return QrCodeBigImgDisplayPageActivity.this.qrCodeList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page whenever the adapter
            // reports a data change.
            return PagerAdapter.POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view is inflated with no parent and added to the container below. The same view
            // object is returned as the page key, which isViewFromObject and destroyItem compare
            // against.
            View view = inflater.inflate(R.layout.viewpager_ed_item_qrcode_bigimg_layout, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_qr_code);
            TextView tv_qr_code = (TextView) view.findViewById(R.id.tv_qr_code);
            TextView tv_save_pic = (TextView) view.findViewById(R.id.tv_save_pic);
            CenterTextView titleView = (CenterTextView) view.findViewById(R.id.tv_title);
            // Captured by both listeners below, so each page saves its own ScrollView content.
            final ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
            ((RelativeLayout) view.findViewById(R.id.layout_qr_code)).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OptionsDialog optionsDialog = new OptionsDialog();
                    optionsDialog.setListener(new OptionsDialog.SelectionListener() {
                        @Override
                        public void onItemSelected(int type) {
                            // The selected option type is ignored, so any choice in the dialog
                            // saves the image.
                            saveScrollWithPermission(scrollView);
                        }
                    });
                    optionsDialog.showDialog(QrCodeBigImgDisplayPageActivity.this, fragmentManager);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            tv_save_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveScrollWithPermission(scrollView);
                }
            });
            try {
                Bitmap qr_code = null;
                // Encodes the entry's qr_code_img string at 200dp converted to pixels, in qrColor.
                // If encoding throws WriterException, the image, the status styling and the title
                // below are all skipped.
                qr_code = ImageUtil.createColoredQrCode(qrCodeList.get(position).getQr_code_img(), AppUtils.dpToPx(QrCodeBigImgDisplayPageActivity.this, 200f), qrColor);
                imageView.setImageBitmap(qr_code);

                // Status 0 shows the code at full opacity with visitor_bg text, and status 1 fades
                // it to 20% with blank_bg4 text. Any other status keeps the layout defaults.
                if (qrCodeList.get(position).getStatus() == 0) {
                    imageView.setAlpha(1.0f);
                    tv_qr_code.setTextColor(getResources().getColor(R.color.visitor_bg));
                } else if (qrCodeList.get(position).getStatus() == 1) {
                    imageView.setAlpha(0.2f);
                    tv_qr_code.setTextColor(getResources().getColor(R.color.blank_bg4));
                }
                titleView.setText(goodsName);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // This sits outside the try, so the status text appears even when QR encoding fails.
            String status = qrCodeList.get(position).getStatus_text();
            tv_qr_code.setText(status);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
