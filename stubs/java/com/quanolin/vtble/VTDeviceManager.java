package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the quanolin vtble SDK's device manager (SDK not in the repo). There is no radio
 * here: a scan finds nothing unless an advertisement of a model it scans for is fed to it with
 * onAdvertisement (as a host or test would), which makes the scale object the first commit's
 * parsers decode (CompAccScale for vendor 0x10, AdvXhsicScale for any other) and reports it like a
 * found broadcast scale, followed by its weight reading.
 */
public class VTDeviceManager {

    /**
     * Stand-in for the manager's listener; the method names are those the app's own log lines give
     * them.
     */
    public interface VTDeviceManagerListener {
        void onDeviceDiscovered(VTDevice device);

        void onDeviceConnected(VTDevice device);

        void onDeviceDisconnected(VTDevice device);

        void onDeviceServiceDiscovered(VTDevice device);

        void onDevicePaired(VTDevice device);

        void onDeviceAdvDiscovered(VTDevice device);

        void onDeviceAdvDisappeared(VTDevice device);

        void onInited();

        void onScanStop();
    }

    private static VTDeviceManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VTDeviceManagerListener listener;
    private Context context;
    private String appKey;
    private boolean debug;
    private boolean scanning;
    private ArrayList<VTModelIdentifier> scanModels = new ArrayList<>();

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    /** The shared manager. */
    public static synchronized VTDeviceManager getInstance() {
        if (instance == null) {
            instance = new VTDeviceManager();
        }
        return instance;
    }

    /** Sets the SDK app key. */
    public void setKey(String appKey) {
        this.appKey = appKey;
    }

    /** Turns SDK logging on or off. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Sets the listener of device events. */
    public void setDeviceManagerListener(VTDeviceManagerListener listener) {
        this.listener = listener;
    }

    /** Starts the manager with a context; the listener hears onInited. */
    public void startBle(Context context) {
        this.context = context.getApplicationContext();
        if (listener != null) {
            listener.onInited();
        }
    }

    /** Scans for the given kinds of device for timeoutSeconds seconds. */
    public void startScan(int timeoutSeconds, ArrayList<VTModelIdentifier> models) {
        scanModels = models == null ? new ArrayList<VTModelIdentifier>() : models;
        scanning = true;
        handler.removeCallbacks(scanTimeout);
        handler.postDelayed(scanTimeout, timeoutSeconds * 1000L);
    }

    /** Stops the scan; the listener hears onScanStop. */
    public void stopScan() {
        handler.removeCallbacks(scanTimeout);
        if (scanning) {
            scanning = false;
            if (listener != null) {
                listener.onScanStop();
            }
        }
    }

    /** Stops scanning and lets go of the listener and context. */
    public void releaseBleManager() {
        stopScan();
        listener = null;
        context = null;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * A scale's broadcast, as the radio would deliver it: while a scan for its model runs, the scale
     * is decoded from advData, reported with onDeviceAdvDiscovered and its reading sent to its
     * listener; a model the scan did not ask for is passed over.
     */
    public VTDeviceScale onAdvertisement(BluetoothDevice device, VTModelIdentifier model, byte[] advData, int rssi) {
        if (!scanning || listener == null || !scannedFor(model)) {
            return null;
        }
        AdvPacket packet = new AdvPacket(advData);
        VTDeviceScale scale = model.getVendorId() == 0x10
                ? new CompAccScale(device, context, packet)
                : new AdvXhsicScale(device, context, packet);
        scale.setDeviceInfo(model);
        scale.setRssi(rssi);
        listener.onDeviceAdvDiscovered(scale);
        scale.onWeightReceived();
        return scale;
    }

    private boolean scannedFor(VTModelIdentifier model) {
        for (VTModelIdentifier wanted : scanModels) {
            if (wanted.getProtocolVersion() == model.getProtocolVersion() && wanted.getDeviceType() == model.getDeviceType()
                    && wanted.getProductId() == model.getProductId() && wanted.getVendorId() == model.getVendorId()) {
                return true;
            }
        }
        return false;
    }
}
