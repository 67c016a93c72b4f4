package com.ixvato.ixvato.httplib.codec;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    private StringUtils() {
        // Throws so the class cannot be instantiated, even through reflection.
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * Return whether the string is empty or not.
     *
     * @param str The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(final String str) {
        // trim() also removes control characters below space, so "\t\n" counts as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Return the length of string.
     *
     * @param str The string.
     * @return the length of string
     */
    public static int length(final CharSequence str) {
        return str == null ? 0 : str.length();
    }

    /**
     * Return the string, of which null becomes "".
     *
     * @param s The string.
     * @return the string
     */

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Capitalize the first letter.
     *
     * @param str The string.
     * @return the string with first letter capitalized.
     */
    public static String capitalize(final String str) {
        if (isEmpty(str)) {
            return str;
        }
        char c = str.charAt(0);
        // Shifts the first char down by 32, so 'a' (97) becomes 'A' (65) and "abc" gives "Abc". If
        // the first char is not lowercase, the input is returned as is.
        return (!Character.isLowerCase(c)) ? str
                : String.valueOf((char) (c - 32)) + str.substring(1);
    }

    /**
     * De-capitalize the first letter.
     *
     * @param str The string.
     * @return the string with first letter de-capitalized.
     */
    public static String decapitalize(final String str) {
        if (isEmpty(str)) {
            return str;
        }
        char c = str.charAt(0);
        // Shifts the first char up by 32, so 'A' (65) becomes 'a' (97). If the first char is not
        // uppercase, the input is returned unchanged.
        return (!Character.isUpperCase(c)) ? str
                : String.valueOf((char) (c + 32)) + str.substring(1);
    }

    /**
     * Return the reversed string.
     *
     * @param str The string.
     * @return the reversed string
     */
    public static String reverse(final String str) {
        int len = length(str);
        if (len <= 1) {
            return str;
        }
        // Swaps mirrored pairs up to the middle. For "abcde", mid = 2, so indexes 0↔4 and 1↔3 are
        // swapped and 'c' stays put.
        int mid = len >> 1;
        char[] chars = str.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * Convert the full-width string to half-width string.
     *
     * @param str The string.
     * @return the half-width string
     */
    public static String toHalfWidth(final String str) {
        if (isEmpty(str)) {
            return str;
        }
        char[] cs = str.toCharArray();
        int len = cs.length;
        for (int i = 0; i < len; ++i) {
            // 12288 (U+3000) becomes a plain space. U+FF01..U+FF5E shift down by 65248, so 'Ａ'
            // (65313) becomes 'A' (65). Other chars are kept.
            if (cs[i] == 12288) {
                cs[i] = 32;
            } else if (65281 <= cs[i] && cs[i] <= 65374) {
                cs[i] = (char) (cs[i] - 65248);
            } else {
                cs[i] = (char) cs[i];
            }
        }
        return new String(cs);
    }

    /**
     * Convert the half-width string to full-width string.
     *
     * @param str The string.
     * @return the full-width string
     */
    public static String toFullWidth(final String str) {
        if (isEmpty(str)) {
            return str;
        }
        char[] cs = str.toCharArray();
        int len = cs.length;
        for (int i = 0; i < len; ++i) {
            // Inverse of toHalfWidth: a space becomes 12288, and ASCII 33..126 shift up by 65248.
            if (cs[i] == 32) {
                cs[i] = (char) 12288;
            } else if (33 <= cs[i] && cs[i] <= 126) {
                cs[i] = (char) (cs[i] + 65248);
            } else {
                cs[i] = (char) cs[i];
            }
        }
        return new String(cs);
    }


    public static String md5(String path){
        // Null or empty input gives "", not the digest of an empty string.
        if(TextUtils.isEmpty(path)){
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes per that
            // charset.
            byte[] bytes = md5.digest(path.getBytes());
            String result = "";
            for(byte b : bytes){
                String temp = Integer.toHexString(b & 0xff);
                // Pads single-digit bytes: 0x0a gives "a", which is stored as "0a", so the result
                // is always 32 hex characters.
                if(temp.length() == 1){
                    temp = '0' + temp;
                }
                result += temp;
            }
            return result;
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return "";
    }

}
