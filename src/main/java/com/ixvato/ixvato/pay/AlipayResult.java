/*
 * Copies the three known entries of a raw result map into fields. Other keys are ignored, and a
 * null map leaves every field null.
 */
package com.ixvato.ixvato.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of an Alipay payV2 call: "resultStatus" (9000 paid, 8000 being confirmed, other
 * values failed or cancelled), "result" and "memo".
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A key missing from the map leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Returns the raw "result" entry without parsing it.
     */
    public String getResultInfo() {
        return result;
    }

    @Override
    public String toString() {
        // Wraps each field in braces, so a missing field prints as {null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
