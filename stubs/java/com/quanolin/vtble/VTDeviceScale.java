package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.quanolin.vtble.body.BodyCompositionCalculator;
import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.UserInfo2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the quanolin vtble SDK's scale device (SDK class absent from the repo). A scale
 * subclass decodes its readings (AdvXhsicScale, CompAccScale) and hands them to dispatchWeight /
 * dispatchResult, which report them to the app's listener (VTDeviceScaleListener) as JSON replies:
 * code 200 with details.weight and details.deviceInfo when a weight is read, then, once the app
 * passes the user's age, height and gender (setScaleUserInfo), code 0 with the body composition in
 * details, or the calculator's error code (4006 to 4009) with no details. Each figure the scale's
 * calculator leaves at -10000 is computed, in the same slot, by
 * BodyCompositionCalculator.forCode(1002) from the same user, weight and impedance (the SDK's reply
 * carries every figure the app reads); the figures the scale's calculator computes stay its own.
 */
public class VTDeviceScale extends VTDevice {

    /**
     * Stand-in for the scale listener; the method names are those the app's own log lines give
     * them.
     */
    public static class VTDeviceScaleListener {
        public void onRssiReceived(int rssi) {
        }

        public void onDataAvailable(String response) {
        }
    }

    private VTDeviceScaleListener scaleListener;

    public VTDeviceScale(BluetoothDevice device, Context context) {
        super(device, context);
    }

    /** Sets the listener the scale's replies go to. */
    public void setScaleDataListener(VTDeviceScaleListener listener) {
        this.scaleListener = listener;
    }

    /** Passes the user's "age", "height" and "gender" (0 male, 1 female) for the body composition. */
    public void setScaleUserInfo(JSONObject userInfo) {
        handleUserInfo(userInfo);
    }

    public void handleUserInfo(JSONObject data) {
    }

    /** Called by the manager when the scale's reading has been received. */
    void onWeightReceived() {
    }

    protected void dispatchWeight(double weight, int decimalPlaces) {
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("dataScale", decimalPlaces);
            deviceInfo.put("deviceMac", getAddress());
            VTModelIdentifier model = getDeviceInfo();
            if (model != null) {
                deviceInfo.put("deviceType", String.valueOf(model.getDeviceType()));
                deviceInfo.put("deviceSubType", String.valueOf(model.getProductId()));
                deviceInfo.put("deviceVendor", String.valueOf(model.getVendorId()));
            }
            JSONObject details = new JSONObject();
            details.put("weight", value(weight, 2));
            details.put("deviceInfo", deviceInfo);
            JSONObject reply = new JSONObject();
            reply.put("code", 200);
            reply.put("msg", "weight");
            reply.put("details", details);
            send(reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The calculators' slots carry these figures (as their formulas show, in the 1000 calculator of
     * AdvXhsicScale as in the 1002 one of CompAccScale): waterPercent the muscle rate, boneRate the
     * water rate, metabolicRate the bone mass, bodyAge the basal metabolism, skeletalScore the body
     * age, bodyScore the visceral-fat level, proteinRatio the subcutaneous fat rate and bodyAgeValue
     * the protein rate. A figure the scale's calculator leaves at -10000 (the 1000 calculator's
     * subcutaneous fat and protein) comes from the 1002 calculator.
     */
    protected void dispatchResult(BodyAnalysis result, UserInfo2 userInfo, byte[] packet, byte[] rawData,
                                  int decimalPlaces) {
        try {
            JSONObject reply = new JSONObject();
            int code = result.getErrorCode() != 0 ? result.getErrorCode() : result.getStatus();
            reply.put("code", code);
            if (code != 0) {
                reply.put("msg", "error " + code);
            } else {
                JSONObject details = new JSONObject();
                BodyAnalysis other = BodyCompositionCalculator.forCode(1002).calculateWithDefaultResistance(
                        userInfo, result.getWeight(), result.getImpedance(), decimalPlaces, "1002");
                details.put("weight", value(result.getWeight(), 2));
                details.put("bmi", value(result.getBmi(), 1));
                details.put("ratioOfFat", value(or(result.getFatPercent(), other.getFatPercent()), 1));
                details.put("ratioOfMuscle", value(or(result.getWaterPercent(), other.getWaterPercent()), 1));
                details.put("ratioOfWater", value(or(result.getBoneRate(), other.getBoneRate()), 1));
                details.put("weightOfBone", value(or(result.getMetabolicRate(), other.getMetabolicRate()), 1));
                details.put("bmr", (int) or(result.getBodyAge(), other.getBodyAge()));
                details.put("ageOfBody", (int) or(result.getSkeletalScore(), other.getSkeletalScore()));
                details.put("levelOfVisceralFat", (int) or(result.getBodyScore(), other.getBodyScore()));
                details.put("ratioOfSubcutaneousFat", value(or(result.getProteinRatio(), other.getProteinRatio()), 1));
                details.put("ratioOfProtein", value(or(result.getBodyAgeValue(), other.getBodyAgeValue()), 1));
                details.put("rValue", value(result.getImpedance(), 0));
                reply.put("msg", "ok");
                reply.put("details", details);
            }
            send(reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static double or(double own, double other) {
        return own == BodyAnalysis.INVALID ? other : own;
    }

    private static double value(double v, int scale) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return -10000;
        }
        return v == -10000 ? v : ByteUtils.round(v, scale);
    }

    private void send(JSONObject reply) {
        if (scaleListener != null) {
            scaleListener.onDataAvailable(reply.toString());
        }
    }
}
