/*
 * Decodes an advertising packet from a scale in the constructor, keeping weight, resistance and a
 * completion flag for later calls. onWeightReceived passes the scaled weight on. handleUserInfo
 * acts only when byte 10 equals 0xAA: for vendor id 0x10 it computes body composition, and for any
 * other vendor it marks the vendor unsupported in the shared ScaleSettings and sends
 * forCode(0).createResult().
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.quanolin.vtble.body.BodyCompositionCalculator;
import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.UserInfo2;

import org.json.JSONObject;

class CompAccScale extends VTDeviceScale {
    private static final String TAG = "p";
    private float weight;
    private int rValue;
    private int finalFlag;
    private int decimalPlaces;
    private int unit;
    private byte[] advData;

    CompAccScale(BluetoothDevice device, Context context, AdvPacket advPacket) {
        super(device, context);
        advData = advPacket.getData();
        Log.d(TAG, "VTDeviceScaleCompAcc: " + ByteUtils.toHexString(advData));
        // Bytes up to index 17 are read; a shorter packet leaves finalFlag 0, so handleUserInfo
        // sends nothing.
        if (advData == null || advData.length < 18) {
            return;
        }

        finalFlag = advData[10] & 0xFF;
        // The high nibble of byte 11 holds the decimal count and the low nibble the unit, which is
        // only logged.
        decimalPlaces = advData[11] >> 4 & 0x0F;
        unit = advData[11] & 0x0F;
        // For example, 0x02 and 0x58 give 600, which becomes 60.0 with one decimal place and 6.0
        // with two; any other count leaves it raw.
        weight = (advData[12] & 0xFF) << 8 | advData[13] & 0xFF;
        if (decimalPlaces == 1) {
            weight = weight / 10f;
        } else if (decimalPlaces == 2) {
            weight = weight / 100f;
        }
        // Signed 32-bit big-endian value of bytes 14 to 17; a first byte of 0x80 or more makes it
        // negative.
        rValue = (advData[14] & 0xFF) << 24 | (advData[15] & 0xFF) << 16 | (advData[16] & 0xFF) << 8 | advData[17] & 0xFF;
        Logger.debug(TAG, "VTDeviceScaleCompAcc, type: "  + finalFlag + ", mRvalue: " + rValue+ ", unit: " + unit + ", weight: " + weight);
    }

    @Override
    public void handleUserInfo(JSONObject data) {
        if (data == null) {
            return;
        }
        int height = data.optInt("height");
        double age = data.optDouble("age");
        int sex = data.optInt("gender");

        if(isFinalWeight()) {
            BodyAnalysis result;
            UserInfo2 ui2;
            if (getDeviceInfo().getVendorId() == 0x10) {
                //优先计算当前绑定用户数据
                result = BodyCompositionCalculator.forCode(1002)
                        .calculateWithDefaultResistance(new UserInfo2().setAge(age).setGender(sex).setHeight(height), weight, rValue, decimalPlaces, "comp-acc 10");
                ui2 = new UserInfo2();
            } else {
                ScaleSettings.getInstance().setUnsupportedVendor(true);
                result = BodyCompositionCalculator.forCode(0).createResult();
                ui2 = new UserInfo2();
            }
            // The raw advertising bytes serve as both the packet and the raw data.
            dispatchResult(result, ui2.setAge(age).setGender(sex).setHeight(height), advData, advData, decimalPlaces);
        }
    }

    public boolean isFinalWeight() {
        Log.d(TAG, "isFinalWeight: ");
        return finalFlag == 0xAA;
    }

    void onWeightReceived() {
        Logger.debug(TAG, "onScaleWeightReceived: ");
        dispatchWeight(weight, decimalPlaces);
    }
}
