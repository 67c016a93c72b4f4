package aicare.net.cn.iweightlibrary.utils;

/**
 * Stand-in for the AiCare iweight SDK's data formatter (vendor SDK, not served): byteArr2Str(bytes)
 * is the bytes as hex text, for the log.
 */
public class ParseData {
    public static String byteArr2Str(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }
}
