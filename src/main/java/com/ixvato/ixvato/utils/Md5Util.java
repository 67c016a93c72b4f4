package com.ixvato.ixvato.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A class used to compare a md5 digest of a previously calculated digest and a
 * digest being generated using a file
 */
public class Md5Util {

    private static final String ALGORITHM_MD5 = "MD5";
    String expectedDigest;

    public Md5Util() {

    }

    public Md5Util(String expectedDigest) {
        this.expectedDigest = expectedDigest;
    }

    /**
     * To calculate digest of a file
     *
     * @param input File whose md5 digest is required
     * @return digest in hexadecimal format
     */
    public static String getFileMd5(File input) {
        String errorMsg = "Exception while getting digest";
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(ALGORITHM_MD5);
            // errorMsg is reassigned before each stage so the catch blocks log which step failed.
            errorMsg = "Exception while getting FileInputStream";
            InputStream is = new FileInputStream(input);
            byte[] buffer = new byte[8192];
            int read;
            try {
                while ((read = is.read(buffer)) > 0) {
                    digest.update(buffer, 0, read);
                }
                byte[] md5sum = digest.digest();
                // Signum 1 makes the bytes read as a positive number, so a first byte of 0x80 or
                // more does not yield a minus sign.
                BigInteger bigInt = new BigInteger(1, md5sum);
                String output = bigInt.toString(16);
                // BigInteger drops leading zeros, so a digest whose first byte is 0x0a gives 31
                // hex digits. Left-padding with '0' restores the fixed 32-character form that the
                // digest comparison expects.
                output = String.format("%32s", output).replace(' ', '0');
                return output;
            } catch (IOException e) {
                throw new RuntimeException("Unable to process file for MD5", e);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(ALGORITHM_MD5, "Exception on closing MD5 input stream", e);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(ALGORITHM_MD5, errorMsg, e);
        } catch (FileNotFoundException e) {
            Log.e(ALGORITHM_MD5, errorMsg, e);
        }
        // Null means MD5 was unavailable or the file could not be opened. A failure while reading
        // throws RuntimeException instead.
        return null;
    }

    public static String getStringMd5(String _string) {
        // Null or empty input returns null rather than a digest.
        if (_string == null || _string.length() == 0) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM_MD5);
            // ISO-8859-1 encodes one byte per char, so _string.length() equals the byte array
            // length.
            messageDigest.update(_string.getBytes("iso-8859-1"), 0, _string.length());
            String md5 = toHexString(messageDigest.digest());
            return md5;
        } catch (Exception e) {
            return null;
        }
    }

    private static final String toHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        char hexDigits[] = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 1; j >= 0; j--) {
                // The high nibble comes first (j = 1), then the low one. The sign-extended shift
                // is masked with 0xF, so byte 0xA5 becomes "a5".
                buf.append(hexDigits[(bytes[i] >>> (4 * j)) & 0xF]);
            }
        }
        return buf.toString();
    }

    /**
     * To verify if a given digest is same as that being generated from the file
     *
     * @param digest     MD5 digest which previously created
     * @param updateFile File whose digest is needed
     * @return True if file's digest and the digest provided are the same,
     * false otherwise
     */
    public static boolean verifyFileMd5(String digest, File updateFile) {
        if (!TextUtils.isEmpty(digest) && updateFile != null) {
            String calculatedDigest = getFileMd5(updateFile);
            if (calculatedDigest != null) {
                Log.v(ALGORITHM_MD5, "Calculated digest: " + calculatedDigest);
                Log.v(ALGORITHM_MD5, "Provided digest: " + digest);
                // The calculated digest is lowercase hex, so the case-insensitive compare also
                // accepts an uppercase expected digest.
                return calculatedDigest.equalsIgnoreCase(digest);
            } else {
                Log.e(ALGORITHM_MD5, "calculatedDigest null");
            }
        } else {
            Log.e(ALGORITHM_MD5, "MD5 string empty or updateFile null");
        }
        return false;
    }

}
