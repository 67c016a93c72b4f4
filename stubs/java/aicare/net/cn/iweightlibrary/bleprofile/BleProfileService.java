package aicare.net.cn.iweightlibrary.bleprofile;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the AiCare iweight SDK's BLE profile service (vendor SDK, not served). No radio:
 * nothing connects, so the connection-state listener hears nothing unless the service is told a
 * state by a host or test (reportState(address, state)).
 */
public class BleProfileService extends Service {

    /** Connection-state listener: state 0 disconnected, 1 connected. */
    public interface OnDeviceStateListener {
        void onStateChanged(String deviceAddress, int state);
    }

    private OnDeviceStateListener stateListener;
    private String deviceAddress;
    private int state;

    /** Sets the connection-state listener. */
    public void setOnDeviceStateListener(OnDeviceStateListener listener) {
        this.stateListener = listener;
    }

    /** Reports a connection state change, as the radio would. */
    public void reportState(String deviceAddress, int state) {
        this.deviceAddress = deviceAddress;
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChanged(deviceAddress, state);
        }
    }

    protected String getDeviceAddress() {
        return deviceAddress;
    }

    protected boolean isConnected() {
        return state == 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
