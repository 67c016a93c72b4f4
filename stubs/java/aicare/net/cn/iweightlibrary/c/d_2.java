package aicare.net.cn.iweightlibrary.c;

/**
 * Stand-in for the AiCare iweight SDK's data formatter (vendor SDK, not served; obfuscated name
 * kept): a(bytes) is the bytes as hex text, for the log.
 */
public class d_2 {
    public static String a(byte[] data) {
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
