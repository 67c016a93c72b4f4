package aicare.net.cn.iweightlibrary.c;

/**
 * Stand-in for the AiCare iweight SDK's scan-record check (vendor SDK, not served; obfuscated name
 * kept as the app calls it): a(scanRecord) tells whether an advertisement may come from one of its
 * scales. Without the vendor's format, any non-empty advertisement is accepted.
 */
public class a_2 {
    public static boolean a(byte[] scanRecord) {
        return scanRecord != null && scanRecord.length > 0;
    }
}
