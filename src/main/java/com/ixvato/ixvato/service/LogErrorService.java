package com.ixvato.ixvato.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.LogHelper;

import io.reactivex.functions.Consumer;

/**
 * A started, non-bindable service that uploads the string in the "dataLog" intent extra through
 * the app API and stops itself when the request succeeds or fails. The upload is asynchronous:
 * onStartCommand only starts it, and the Rx consumers log the outcome and call stopSelf().
 */
public class LogErrorService extends Service {

    private int defaultFlags = 1;

    @SuppressLint("CheckResult")
    private void uploadErrorLog(String dataLog) {
        // The request is composed with RxSchedulers.ioMainTransformer(); code 0 in the response is
        // logged as success, any other code as failure.
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).uploadLog(dataLog)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        LogHelper.logErrorFormat("error_log:",
                                booleanResultInfo.getCode() == 0 ? "错误日志上传成功" : "错误日志上传失败");
                        // stopSelf() with no start id stops the service even when later starts are
                        // still uploading.
                        stopSelf();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogHelper.logErrorFormat("error_log:", "错误日志上传失败");
                        stopSelf();
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads the "dataLog" extra; a sticky restart delivers a null intent with nothing to upload.
        if (intent != null) {
            uploadErrorLog(intent.getStringExtra("dataLog"));
        } else {
            // Stopping with this start id ends the service unless a newer start has arrived since.
            stopSelf(startId);
        }
        return super.onStartCommand(intent, defaultFlags, startId);
    }
}
