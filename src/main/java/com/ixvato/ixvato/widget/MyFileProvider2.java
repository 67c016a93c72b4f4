package com.ixvato.ixvato.widget;

import android.support.v4.content.FileProvider;

/**
 * The app's own FileProvider (authority: package name + ".MyFileProvider2"), through which the
 * downloaded apk is handed to the installer.
 */
public class MyFileProvider2 extends FileProvider {
}
