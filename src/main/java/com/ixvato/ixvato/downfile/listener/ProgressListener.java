/*
 * Progress callback used by ProgressResponseBody: cumulative bytes, a total that may be -1, and an
 * end flag.
 */
package com.ixvato.ixvato.downfile.listener;

public interface ProgressListener {
    void onProgress(long bytesRead, long totalLength, boolean done);
}
