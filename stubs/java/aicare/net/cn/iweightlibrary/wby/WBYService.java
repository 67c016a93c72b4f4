package aicare.net.cn.iweightlibrary.wby;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import aicare.net.cn.iweightlibrary.bleprofile.BleProfileService;

/**
 * Stand-in for the AiCare iweight SDK's scale service (vendor SDK, not served). Bound by the app;
 * its binder (WBYBinder) answers whether a scale is connected and its address, and takes data to
 * send and disconnect requests. No radio: no scale is ever connected unless a host or test reports
 * one through reportState(address, state).
 */
public class WBYService extends BleProfileService {

    /** The scale's data listener; the app registers it and implements no callbacks. */
    public interface OnDeviceDataChangeListener {
    }

    private OnDeviceDataChangeListener dataListener;
    private String lastSent;

    /** Sets the scale's data listener. */
    public void setOnDeviceDataChangeListener(OnDeviceDataChangeListener listener) {
        this.dataListener = listener;
    }

    /** The binder the app gets from bindService. */
    public class WBYBinder extends Binder {

        /** The service, for registering listeners. */
        public WBYService getService() {
            return WBYService.this;
        }

        /** Sends data (a command) to the connected scale. */
        public void sendData(String data) {
            if (isConnected()) {
                lastSent = data;
            }
        }

        /** Disconnects the scale. */
        public void disconnect() {
            if (isConnected()) {
                reportState(getDeviceAddress(), 0);
            }
        }

        /** Whether a scale is connected. */
        public boolean isConnected() {
            return WBYService.this.isConnected();
        }

        /** The connected scale's address. */
        public String getDeviceAddress() {
            return WBYService.this.getDeviceAddress();
        }
    }

    private final WBYBinder binder = new WBYBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
