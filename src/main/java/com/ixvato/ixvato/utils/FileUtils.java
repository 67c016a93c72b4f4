/*
 * Independent static file helpers. None of them share state. Most report failure by returning
 * false or a fallback value, except saveStreamToPictures, which lets an IOException reach its
 * caller.
 */
package com.ixvato.ixvato.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixvato.ixvato.config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: existence checks, deleting files and folders, saving a stream, a content Uri's path.
 */
public class FileUtils {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        // Only regular files are deleted; a directory path returns false, and deleteDirectory is
        // the method for folders.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder, and the folder itself when deleteSelf is true.
     */
    public static boolean deleteDirectory(String path, boolean deleteSelf) {
        File dir = new File(path);
        // A missing path or a plain file returns false without touching anything.
        if (!dir.exists() || !dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Each subfolder is emptied before it is deleted, since a folder that still
                    // has files inside cannot be deleted.
                    deleteDirectory(file.getAbsolutePath(), true);
                } else {
                    file.delete();
                }
            }
        }
        // With deleteSelf false the result is true even when some entries failed to delete.
        return !deleteSelf || dir.delete();
    }

    /**
     * Writes the stream to fileName in the app's picture folder (AppConstants.SAVE_IMAGE_PATH).
     */
    public static File saveStreamToPictures(InputStream in, String fileName, Context context) throws IOException {
        File dir = new File(AppConstants.SAVE_IMAGE_PATH);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, fileName);
        // An existing file with the same name is overwritten.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Both streams are closed, including the caller's input, even when copying fails.
            out.close();
            in.close();
        }
        return file;
    }

    /**
     * The file path behind a file:// or content:// Uri.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // The MediaStore DATA column holds the file path of a media row. When there is no cursor,
        // no row or a null value, the Uri's own path part is returned instead.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return uri.getPath();
        try {
            if (cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) return path;
            }
        } finally {
            cursor.close();
        }
        return uri.getPath();
    }
}
