package aicare.net.cn.iweightlibrary.utils;

/**
 * Stand-in for the AiCare iweight SDK's scan-record check (vendor SDK, not served):
 * isAicareDevice(scanRecord) tells whether an advertisement may come from one of its scales.
 * Without the vendor's format, any non-empty advertisement is accepted.
 */
public class AicareBleConfig {
    public static boolean isAicareDevice(byte[] scanRecord) {
        return scanRecord != null && scanRecord.length > 0;
    }
}
