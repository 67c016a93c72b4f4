/*
 * Decodes one advertising packet from a body-fat scale into a weight in kilograms and a resistance
 * value, doing all parsing in the constructor so later calls only read stored fields.
 * onWeightReceived forwards the weight. Once the flag byte marks the reading as final,
 * handleUserInfo feeds the user's height, age and gender into the body-composition calculator and
 * dispatches the result with a rebuilt 21-byte packet and the raw bytes.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.quanolin.vtble.body.BodyCompositionCalculator;
import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.UserInfo2;

import org.json.JSONObject;

/**
 * 从广播数据中解析体重和阻抗值的体脂秤
 */
public class AdvXhsicScale extends VTDeviceScale {
    private byte[] advData; // 体脂仪广播包数据
    private int finalFlag;
    private int decimalPlaces;
    private int unit;
    private double weight;
    private int deviceType;
    private double rValue;
    private BluetoothDevice device;

    public AdvXhsicScale(BluetoothDevice device, Context context, AdvPacket advPacket) {
        super(device, context);

        this.device = device;
        advData = advPacket.getData();
        Log.d("VTDeviceScaleAdvXHSic", "VTDeviceScaleAdvXHSic: " + ByteUtils.toHexString(advData));
        // Index 8 is the highest byte read, hence the 9-byte minimum; on early return every field
        // stays 0, so isFinalWeight is false and nothing is dispatched.
        if (advData == null || advData.length < 9) {
            return;
        }
        // 标志字节: Bit0=最终数据, Bit1-Bit2=小数位, Bit3-Bit4=单位, Bit5=设备类型
        finalFlag = advData[8] & 0x01;
        // The byte is sign-extended before shifting, but the two-bit mask discards the extended
        // bits, so the result is always 0 to 3; the same holds for unit and deviceType.
        decimalPlaces = advData[8] >> 1 & 0x03;
        unit = advData[8] >> 3 & 0x03;
        deviceType = advData[8] >> 5 & 0x01;
        // Big-endian unsigned 16-bit raw weight from bytes 2 and 3: 0x01 and 0xF4 give 500, which
        // decimalPlaces 0 turns into 50.0 and decimalPlaces 2 into 5.0; other values leave it
        // unscaled.
        weight = (advData[2] & 0xFF) << 8 | advData[3] & 0xFF;
        if (decimalPlaces == 0) {
            weight = weight / 10;
        } else if (decimalPlaces == 2) {
            weight = weight / 100;
        }
        switch (unit) {
            case 0:
                break;
            case 1:
                weight = UnitConverter.lbToKg(weight);
                break;
            case 2:
                weight = UnitConverter.jinToKg(weight);
                break;
            case 3:
                // The stone case ignores the scaling above and builds "st:lb" from the signed
                // byte 2 and the unsigned byte 3. For example, 10 and 45 give "10:4.5".
                weight = UnitConverter.stLbToKg(advData[2] + ":" + (advData[3] & 0xFF) / 10.0);
                break;
            default:
        }

        // Resistance is the unsigned 16-bit big-endian value of bytes 4 and 5, so it lies between
        // 0 and 65535.
        rValue = (advData[4] & 0xFF) << 8 | advData[5] & 0xFF;
        Logger.debug("VTDeviceScaleAdvXHSic", " type: " + finalFlag + ", mRvalue: " + rValue +
                ", pot: " + decimalPlaces + ", unit: " + unit + ", deviceType: " + deviceType + ", weight: " + weight);
    }

    void onWeightReceived() {
        Logger.debug("VTDeviceScaleAdvXHSic", "onScaleWeightReceived: ");
        dispatchWeight(weight, decimalPlaces);
    }

    /**
     * Two 0xFF header bytes, command 0x30, two 0x03 bytes, the low bytes of vendor and product id,
     * six MAC bytes, a 0xAA marker, decimalPlaces, four weight bytes and two resistance bytes fill
     * the 21 bytes exactly.
     */
    private byte[] buildPacket() {
        byte[] res = new byte[21];
        int index = 0;
        int cmd = 0x30;
        int type = 0x03;
        int pickup = 0x03;

        res[index++] = (byte) 0xFF; // 包头
        res[index++] = (byte) 0xFF; // 包头
        res[index++] = (byte) cmd; // 命令ID
        res[index++] = (byte) type;
        res[index++] = (byte) pickup;

        int vid = getDeviceInfo().getVendorId();
        int pid = getDeviceInfo().getProductId();

        res[index++] = (byte) vid;
        res[index++] = (byte) pid;
        byte[] mac = ByteUtils.macToBytes(device.getAddress()); // MAC
        res[index++] = mac[0];
        res[index++] = mac[1];
        res[index++] = mac[2];
        res[index++] = mac[3];
        res[index++] = mac[4];
        res[index++] = mac[5];
        res[index++] = (byte) 0xAA;
        res[index++] = (byte) decimalPlaces;

        // Rescales the kilogram weight to an integer with decimalPlaces digits, truncating any
        // remainder; 50.0 with decimalPlaces 1 becomes 500.
        int weight_ = (int) (weight * Math.pow(10, decimalPlaces));
        byte[] b = ByteUtils.intToBytes(weight_); // 重量
        res[index++] = b[0];
        res[index++] = b[1];
        res[index++] = b[2];
        res[index++] = b[3];

        byte[] rVal = ByteUtils.intToShortBytes((int) rValue); // R值
        res[index++] = rVal[0];
        res[index++] = rVal[1];
        return res;
    }

    @Override
    public void handleUserInfo(JSONObject data) {
        if (data == null) {
            return;
        }
        // optInt yields 0 and optDouble yields NaN for a missing key, so absent fields reach the
        // calculator as those values.
        int height = data.optInt("height");
        double age = data.optDouble("age");
        int sex = data.optInt("gender");
        if(isFinalWeight()) {
            BodyAnalysis result = BodyCompositionCalculator.forCode(1000)
                    .calculateWithDefaultResistance(new UserInfo2().setAge(age).setGender(sex).setHeight(height), weight, rValue, decimalPlaces, "advxhsic");
            dispatchResult(result, new UserInfo2().setAge(age).setGender(sex).setHeight(height), buildPacket(), advData, decimalPlaces);
        }
    }
    public boolean isFinalWeight() {
        Log.d("VTDeviceScaleAdvXHSic", "isFinalWeight: ");
        return finalFlag == 1;
    }
}
