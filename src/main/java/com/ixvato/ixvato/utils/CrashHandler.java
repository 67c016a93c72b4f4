/*
 * Installs a process-wide handler for uncaught exceptions. It shows a toast, gathers the app
 * version and Build fields, appends the stack trace, passes that text to LogErrorService and
 * writes it to a crash file under AppConstants.ROOT_PATH, then kills the process after a pause.
 * init must be called first: it supplies the Context used for the toast, the package lookup and
 * the service start, and it records the previous default handler. The single shared instance keeps
 * its device entries in one map across calls.
 */
package com.ixvato.ixvato.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.service.LogErrorService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    /**
     * The handler that was installed before init ran; it is used only when handleException
     * declines a null throwable.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Map<String, String> deviceInfo = new HashMap<>();
    /**
     * The output contains only digits and hyphens, so the formatted time can go straight into the
     * crash file name.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());


    private CrashHandler () {

    }

    public static CrashHandler getInstance () {
        return INSTANCE;
    }
    /**
     * The report reaches the service as the string extra "dataLog"; this needs the context set by
     * init.
     */
    private void startLogService (String param) {
        // 启动服务上传错误日志
        Intent intent = new Intent(context, LogErrorService.class);
        intent.putExtra("dataLog", param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);

    }

    /**
     * Returns false only for a null throwable. Otherwise it starts the toast thread, fills
     * deviceInfo, saves the report and returns true.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        //必须新开启线程 toast线程否则无效
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(context, "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
        // Must run before saveCrashInfo, because that method builds the report from deviceInfo.
        collectDeviceInfo(context);
        saveCrashInfo(ex);
        return true;
    }

    private String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // deviceInfo is a HashMap, so the key=value lines come out in no fixed order.
        for(Map.Entry<String, String> entry:deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        Throwable cause = ex;
        // Prints the trace of ex, then again for each cause down the chain until getCause returns
        // null.
        do{
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }while(cause != null);

        pw.close();
        String result = writer.toString();
        sb.append(result);
        // The service is started before the file write, so it receives the report even if writing
        // fails.
        startLogService(sb.toString());
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            String fileName = "crash-" + time + "-" + timestamp + "_log.txt";
            // When external storage is not mounted, no file is written but the name is still
            // returned. Null comes back only when writing throws.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = AppConstants.ROOT_PATH+"crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                LogHelper.logErrorFormat("is exit file ? :", FileUtils.fileExists(path));
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }

        return null;
    }

    /**
     * Sends the log text through ApiService.uploadLog, with RxSchedulers.ioMainTransformer
     * choosing the threads; either outcome shows a toast.
     */
    @SuppressLint("CheckResult")
    private void uploadLog (String logcatInfo) {
        // 异常日志上传
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).uploadLog(logcatInfo)
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
            @Override
            public void accept(BooleanResultInfo result) {
                result.getCode();
                AppUtils.showToastNow(AppContext.context,"错误日志上传成功!");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                AppUtils.showToastNow(AppContext.context,"错误日志上传成功!");

            }
        });
    }

    public void init(Context context) {
        this.context = context;
        // Captured before being replaced, so a declined exception can still reach the earlier
        // handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Stores the version name and code, model and release, then every declared Build field read by
     * reflection with get(null). A field whose read or toString throws, such as one holding null,
     * is logged and skipped.
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            //PackageManager 获得PackageInfo类，写着包的各种信息，包括里面的版本  VersionCode ,VersionName
            //PackageManager 又名包管理器，用来管理apk包文件
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                // A missing versionName is stored as the literal text "null".
                String versionName = pi.versionName == null ? "null" : pi
                        .versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
                deviceInfo.put("phoneType", Build.MODEL);
                deviceInfo.put("systemVersion", Build.VERSION.RELEASE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }

        Field[] fields = Build.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }

        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Delegates only when handleException returned false and an earlier handler exists; in
        // every other case the process is killed below.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
            return;
        }
        try {
            // The three-second pause gives the toast thread time to show its message before the
            // process ends.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            Log.e(TAG, "error : ", e);
        }

        //已经捕获了全局异常错误信息，所以有错误直接kill自己
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        ex.printStackTrace();
    }
}
