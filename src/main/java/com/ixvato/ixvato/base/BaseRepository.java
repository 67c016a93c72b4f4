/*
 * Base for network repositories. The constructor builds a Retrofit instance with a Gson converter
 * and creates ApiService from it, and the shared callback unwraps each ResponseInfo. A code of "0"
 * hands the data string to the subclass's onDataReceived; other outcomes end in a toast.
 */
package com.ixvato.ixvato.base;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.bean.ResponseInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class BaseRepository {

    //网络请求
    protected Retrofit retrofit;

    protected ApiService apiService;

    //回调
    protected Callback<ResponseInfo> callback = new Callback<ResponseInfo>() {

        @Override
        public void onResponse(@NonNull Call<ResponseInfo> call, Response<ResponseInfo> response) {
            ResponseInfo info = response.body();
            // A response without a parsed body, e.g. an error status, is routed to onFailure with
            // the HTTP code in the exception message.
            if (info == null) {
                onFailure(call, new RuntimeException("HTTP " + response.code()));
                return;
            }
            // "-1" and "-2" only show their own toast; any other non-zero code goes to onFailure,
            // so onDataReceived runs only for "0".
            if ("0".equals(info.getCode())) {
                onDataReceived(info.getData());
            } else {
                //其他状态码为错误
                if (info.getCode().equals("-1")) {
                    Toast.makeText(MyApplication.instance, "服务器哥们，你又写错代码了", Toast.LENGTH_SHORT).show();
                } else if (info.getCode().equals("-2")) {
                    Toast.makeText(MyApplication.instance, "数据为空", Toast.LENGTH_SHORT).show();
                } else {
                    onFailure(call, new RuntimeException("严重错误"));
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseInfo> call, @NonNull Throwable t) {
            // Every failure, including the missing bodies and unknown codes passed in from
            // onResponse, shows the same no-connection toast; t is never inspected.
            Toast.makeText(MyApplication.instance, "压根没有连上服务器", Toast.LENGTH_SHORT).show();
        }
    };

    public BaseRepository() {
        this.retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        this.apiService = retrofit.create(ApiService.class);
    }


    /**
     * @param json
     */
    protected abstract void onDataReceived(String json);
}
