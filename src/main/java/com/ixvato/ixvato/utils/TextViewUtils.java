/*
 * Reads a TextView's text with surrounding whitespace trimmed, so a view holding only spaces
 * counts as empty.
 */
package com.ixvato.ixvato.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * TextView 相关工具类
 */
public class TextViewUtils {

	public static boolean isEmpty(TextView textView) {
		return TextUtils.isEmpty(getTrimmedText(textView));
	}

	public static String getTrimmedText(TextView textView) {
		return textView.getText().toString().trim();
	}
}
