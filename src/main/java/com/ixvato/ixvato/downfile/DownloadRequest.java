/*
 * Retrofit request for a raw download, used by DownloadApi.
 */
package com.ixvato.ixvato.downfile;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadRequest {
    @Streaming
    @GET
    Flowable<ResponseBody> download(@Url String url);
}
