package com.ixvato.ixvato.utils;

import com.ixvato.ixvato.config.AppConstants;

import java.io.File;

/**
 * Lazily created singleton; the first getInstance call opens the cache.
 */
public class CacheManager {
    private ObjectCache cache;
    private static CacheManager instance;
    private File cacheDir;

    /**
     * Instantiates a new cache manager.
     */
    private CacheManager() {
        initCache();

    }

    /**
     * Gets the single instance of CacheManager.
     *
     * @return single instance of CacheManager
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void initCache() {
        if (cache != null) {
            return;
        }
        // cachePath is concatenated directly, so it must end with a path separator.
        cacheDir = new File(AppConstants.cachePath + "Acache/");
        // Ensure existence of the cache directory.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        cache = ObjectCache.open(cacheDir);

    }

    /**
     * Gets the object cache.
     *
     * @return the object cache
     */
    public ObjectCache getCache() {
        // Recreates the directory if it was deleted after the cache was opened. The cache itself
        // is not reopened.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cache;
    }
}
