package com.alivc.player;

import android.text.TextUtils;

/**
 * Stand-in for the Aliyun player SDK's CacheRuleChecker (SDK not served): a stream may be cached
 * when a cache dir is given and it fits the limits (duration in seconds, size in MB).
 */
public class CacheRuleChecker {

    private final String saveDir;
    private final int maxDuration;
    private final long maxSizeMB;

    public CacheRuleChecker(String saveDir, int maxDuration, long maxSizeMB) {
        this.saveDir = saveDir;
        this.maxDuration = maxDuration;
        this.maxSizeMB = maxSizeMB;
    }

    public boolean canCache(long duration, long size) {
        if (TextUtils.isEmpty(saveDir)) {
            return false;
        }
        return duration <= maxDuration && size <= maxSizeMB * 1024 * 1024;
    }
}
