/*
 * Lets the user pick videos from the device media store and returns the picks to the calling
 * screen as an activity result. initView binds the views, attaches the adapter and starts
 * loadLocalVideos. That method queries MediaStore on a worker thread, adds one FileVedioBean per
 * video to vedioList, then messages handler so the main thread can replace the progress bar with
 * the list or the empty view. The adapter's selection callback keeps selectedList in step with
 * each bean's select flag and recolors the send label. Pressing send returns selectedList under
 * "sendSelectedFiles".
 */
package com.ixvato.ixvato.rongyun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.MyVedioListAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.FileVedioBean;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MyVedioManagerActivity extends BaseActivity {

    private RecyclerView vedioRecyclerView;
    private ProgressBar progressBar;
    private LinearLayoutManager layoutManager;
    private MyVedioListAdapter vedioAdapter;
    private RelativeLayout noDataLayout;
    private RelativeLayout groupOkLayout,backLayout;
    private TextView groupOkText,titleText;
    /**
     * Written only by the loader thread; the adapter receives it in handleMessage, once loading
     * has finished.
     */
    private List<FileVedioBean> vedioList = new ArrayList<>();
    /**
     * Beans currently marked selected, in the order they were picked; this is the list the send
     * button returns.
     */
    private List<FileVedioBean> selectedList = new ArrayList<FileVedioBean>();

    /**
     * Built without a Looper argument, so it binds to the thread that creates the activity and
     * runs handleMessage there. Any message, whatever its what value, ends loading: hide the
     * progress bar, pick empty view or list by vedioList size, and hand the list to the adapter.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            progressBar.setVisibility(View.GONE);
            if (vedioList.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                vedioRecyclerView.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                vedioRecyclerView.setVisibility(View.VISIBLE);
            }
            vedioAdapter.setVideos(vedioList);
        };
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vedio_manager_layout;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {

        titleText = (TextView) findViewById(R.id.tv_title);
        groupOkLayout = (RelativeLayout) findViewById(R.id.layout_group_ok);
        groupOkText = (TextView) findViewById(R.id.tv_group_ok);
        backLayout = (RelativeLayout) this.findViewById(R.id.layout_arrow_back);
        vedioRecyclerView = (RecyclerView) findViewById(R.id.rlv_my_vedio_manager);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        noDataLayout = (RelativeLayout) findViewById(R.id.rlv_no_data);

        titleText.setText("视频");
        groupOkText.setText("发送");
        // Gray marks send as inactive until something is selected; the selection listener switches
        // the color.
        groupOkText.setTextColor(getResources().getColor(android.R.color.darker_gray));
        groupOkLayout.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(MyVedioManagerActivity.this, LinearLayoutManager.VERTICAL, false);
        vedioRecyclerView.setLayoutManager(layoutManager);
        vedioAdapter = new MyVedioListAdapter(MyVedioManagerActivity.this);
        vedioRecyclerView.setAdapter(vedioAdapter);
        // Loading starts only after the adapter and views exist, because the handler touches them
        // when the loader finishes.
        loadLocalVideos();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads the bean's select flag as already updated and mirrors it into selectedList: a set
        // flag adds the bean, a cleared flag removes it if present.
        vedioAdapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                if (vedioList.get(position).isSelect()) {
                    selectedList.add(vedioList.get(position));
                }else{
                    if (selectedList.contains(vedioList.get(position))){
                        selectedList.remove(vedioList.get(position));
                    }
                }


                // For example, selecting one video gives the visitor_bg color, and deselecting the
                // last one turns the label gray again.
                if (selectedList.size()>0){
                    groupOkText.setTextColor(getResources().getColor(R.color.visitor_bg));
                }else{
                    groupOkText.setTextColor(getResources().getColor(android.R.color.darker_gray));

                }
                // Redraws only the tapped row, not the whole list.
                vedioAdapter.notifyItemChanged(position);
            }
        });
        groupOkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, a toast is shown and the screen stays open.
                if (selectedList.size() == 0) {
                    AppUtils.showToastNow(AppContext.context, "请选择要发送的视屏!");
                    return;
                }
                Intent data  = new Intent();
                // The cast is needed because putExtra takes a Serializable; selectedList is an
                // ArrayList, which implements it.
                data.putExtra("sendSelectedFiles",(Serializable) selectedList);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
    /**
     * 扫描相应的视频资源
     */
    public void scanVideoFiles(File file){
        // Lists the entries of file, keeping names ending in .mp4 or .avi, compared without case,
        // and recursing into subdirectories.
        file.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                String name = file.getName();
                // The extension starts at the last dot, so "a.b.MP4" gives ".MP4". Recursion only
                // happens for directories whose names have no dot.
                int i = name.lastIndexOf('.');
                if (i != -1) {
                    name = name.substring(i);
                    if (name.equalsIgnoreCase(".mp4")
                            || name.equalsIgnoreCase(".avi")) {
                        return true;
                    }
                } else if (file.isDirectory()) {
                    scanVideoFiles(file);

                }
                return false;
            }
        });
    }

    //获取扫描到的视频文件
    public void loadLocalVideos() {
        // Runs off the main thread because it makes one media query plus one thumbnail query for
        // every video row.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String videoThumpPath;
                String videoUrl;
                String videoName;
                String videoSize;
                String[] thumbColumns = new String[] { MediaStore.Video.Thumbnails.DATA,
                        MediaStore.Video.Thumbnails.VIDEO_ID };

                String[] videoColumns = { MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
                // No selection or sort order is given, so every external video comes back in the
                // provider's default order.
                Cursor videoCursor = getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoColumns, null, null, null);

                if (videoCursor == null) {
                    return;
                }
                // Start time for the duration that is logged after the loop.
                long k = System.currentTimeMillis();
                while (videoCursor.moveToNext()) {
                    videoThumpPath = "";
                    videoUrl = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    File sigleFile = new File(videoUrl);
                    videoName = sigleFile.getName();
                    // The size is read from the file on disk, kept as a string, and parsed back to
                    // a long when the bean is built.
                    videoSize = sigleFile.length() + "";

                    int videoId = videoCursor.getInt(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
                    // Looks up thumbnails by this video's id. The first match's path is used;
                    // otherwise the path stays an empty string.
                    Cursor thumbCursor = getContentResolver().query(
                            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns,
                            MediaStore.Video.Thumbnails.VIDEO_ID + "=" + videoId, null, null);
                    if (thumbCursor.moveToFirst()) {
                        videoThumpPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    }
                    thumbCursor.close();

                    if (!TextUtils.isEmpty(videoUrl)) {
                        String suffix = "";
                        // s > 0 means a name that starts with a dot, such as ".mp4", gets an empty
                        // suffix. "clip.MP4" gives "MP4": no dot, case kept.
                        int s = sigleFile.getName().lastIndexOf(".");
                        if (s > 0) {
                            suffix = sigleFile.getName().substring(s + 1);
                        }
                        // Every bean starts unselected; the adapter's selection flow changes the
                        // flag later.
                        FileVedioBean fileBean = new FileVedioBean(videoName,videoThumpPath,videoUrl,false,suffix,Long.parseLong(videoSize));
                        vedioList.add(fileBean);
                   }
                }
                LogHelper.logErrorFormat("get localtion vedio time :", System.currentTimeMillis() - k);
                // The loop stops only when moveToNext fails, which leaves the cursor past its last
                // row, so loading is signalled here.
                if (videoCursor.isAfterLast()) {
                    handler.sendEmptyMessage(1);
                }
                videoCursor.close();
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A result for request code 730 is read from "selectedFiles" as a HashSet and passed on
        // under "sendSelectedFiles". The caller therefore reads the same key that the send button
        // uses.
        if (requestCode == 730 && data != null) {
            HashSet<FileVedioBean> sendSelectedFiles = (HashSet<FileVedioBean>) data.getSerializableExtra("selectedFiles");
            Intent intent  = new Intent();
            intent.putExtra("sendSelectedFiles",sendSelectedFiles);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


}
