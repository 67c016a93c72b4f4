/*
 * Wraps an OkHttp response body so that each read from its source reports the cumulative byte
 * count to a ProgressListener. Content type and length are passed through from the wrapped body.
 * source() creates the counting wrapper once and caches it, so all reads share one running total.
 */
package com.ixvato.ixvato.downfile.body;

import com.ixvato.ixvato.downfile.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    // 实际的待包装响应体
    private ResponseBody responseBody;
    // 进度回调接口
    private ProgressListener listener;
    // 包装完成的BufferedSource
    private BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     * @param listener     进度回调接口
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // Caching matters: a second wrapper would restart the count from zero.
        if (bufferedSource == null) {
            // 包装
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装
     *
     * @param source 实际
     * @return ForwardingSource
     */
    private Source wrapSource(Source source) {
        // Reads of 8192, 8192 and 1000 bytes, followed by end of stream, report 8192, 16384, 17384
        // and then 17384 with done true. The callback runs on whatever thread reads the stream.
        return new ForwardingSource(source) {
            // 当前读取字节数
            long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read()返回读取的字节数，如果读完了就返回-1
                totalRead += bytesRead != -1 ? bytesRead : 0;
                // 回调，如果contentLength()不知道长度，会返回-1
                if (listener != null)
                    listener.onProgress(totalRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
