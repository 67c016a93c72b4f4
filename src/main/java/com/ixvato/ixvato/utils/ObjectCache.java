/*
 * Stores values in files, one per key, and reads them back with Java object serialization.
 * Instances are shared per folder: open keeps them in a static map keyed by the folder's absolute
 * path, so each folder gets one cache object. get(Context) and getInstance use the folder
 * "ObjectCache" under the app cache dir. Writes, reads and removals are synchronized on that
 * object. Failures are printed and swallowed, so a failed put gives no sign and a failed read
 * returns null.
 */
package com.ixvato.ixvato.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache: each key is one file in the cache folder, holding a String or a Serializable
 * object (Java serialization). One instance per folder.
 */
public class ObjectCache {

    private static final Map<String, ObjectCache> instances = new HashMap<>();
    private final File dir;

    private ObjectCache(File dir) {
        this.dir = dir;
        if (!dir.exists()) dir.mkdirs();
    }

    public static ObjectCache get(Context context) {
        return open(new File(context.getCacheDir(), "ObjectCache"));
    }

    public static ObjectCache getInstance(Context context) {
        return get(context);
    }

    public static synchronized ObjectCache open(File dir) {
        ObjectCache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ObjectCache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is key.hashCode() as decimal text, so a negative hash gives a name
        // starting with a minus sign, and keys with equal hash codes map to the same file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = file(key);
        // A missing file means nothing was stored under this key, so null is returned without
        // opening a stream.
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object getObject(String key) {
        return getAsObject(key);
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // Any stored object comes back as its toString text, and a missing or unreadable entry
        // stays null.
        return value == null ? null : value.toString();
    }

    public String getString(String key) {
        return getAsString(key);
    }

    public synchronized boolean remove(String key) {
        // Returns false when the file did not exist or could not be deleted.
        return file(key).delete();
    }
}
