/*
 * Downloads a file over HTTP and saves it, along with a frame image taken from the same URL. The
 * constructor builds an OkHttp client whose interceptor wraps each response body, so the listener
 * hears about every read. The request, streaming and saving run on RxJava background schedulers,
 * and only the final callbacks reach the subscriber on the Android main thread.
 */
package com.ixvato.ixvato.downfile;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.ixvato.ixvato.downfile.interceptor.ProgressInterceptor;
import com.ixvato.ixvato.downfile.listener.ProgressListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.FileUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.LogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadApi {

    private final static String TAG = "DownloadAPI";

    private static final int TIMEOUT_SECONDS = 15;

    /**
     * A new Retrofit instance is built for each DownloadApi, each with its own progress listener.
     */
    public Retrofit retrofit;

    public DownloadApi( String baseUrl, ProgressListener listener) {

        ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);  //创建下载拦截器实例

        // Only the connect timeout is set to 15 seconds. Connection failures are retried by
        // OkHttp.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // No converter factory is added; the download method returns a raw ResponseBody.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }
    @SuppressLint("CheckResult")
    public void downloadFile(@NonNull final String url, final String fileName, final Subscriber<Object> subscriber){
        LogHelper.logErrorFormat(TAG, "downloadAPK: "+url);
        // The full URL passed through @Url replaces the base URL when it is absolute.
        retrofit.create(DownloadRequest.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody)  {

                        // The stream is read lazily, so progress callbacks fire later while
                        // saveStreamToPictures consumes it on the computation thread.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws IOException {

                        //保存截图
                        String imgName = fileName.substring(0,fileName.lastIndexOf("."));
                        //android端保存1.png,请求背景1.mp4,截图保存1
                        LogHelper.logErrorFormat("imgName:",imgName);
                        FileUtils.saveStreamToPictures(inputStream,fileName, AppContext.appContext);
                        // Runs only after the stream has been saved. The frame is fetched
                        // separately from the same URL at 100 by 100.
                        ImageUtil.saveBitmapToDir(AppUtils.getVideoFrame(url,100,100),imgName);
                    }
                })
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
