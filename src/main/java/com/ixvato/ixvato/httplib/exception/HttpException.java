/*
 * IOException subclass carrying only a detail message and a cause; ErrorHandler checks
 * retrofit2.HttpException, which is a separate type.
 */
package com.ixvato.ixvato.httplib.exception;

import java.io.IOException;
import java.util.List;

public class HttpException extends IOException {
    private String url;
    private List<?> responseHeaders;
    private List<?> requestHeaders;
    private String body;
    private boolean fatal;

    public HttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }


}
