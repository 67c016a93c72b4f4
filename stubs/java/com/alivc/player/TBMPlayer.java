package com.alivc.player;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Stand-in for the Aliyun player SDK's native TBMPlayer key helpers (native library not served):
 * a random client rand, sent as is (no vendor key to encrypt it with), and a stream key derived
 * from the client rand, the server rand and the plain text by MD5.
 */
public class TBMPlayer {

    private static final int DEFAULT_CIRCLE_COUNT = 10;
    private static String downloadMode;

    public static String getClientRand() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return toHex(bytes);
    }

    public static String getEncryptRand(String clientRand) {
        return clientRand;
    }

    public static String getKey(String clientRand, String rand, String plainText) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String all = (clientRand == null ? "" : clientRand) + (rand == null ? "" : rand)
                    + (plainText == null ? "" : plainText);
            return toHex(md5.digest(all.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    public static int getCircleCount(String clientRand, String rand, String plainText) {
        return DEFAULT_CIRCLE_COUNT;
    }

    public static void setDownloadMode(String mode) {
        downloadMode = mode;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
