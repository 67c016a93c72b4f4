package aicare.net.cn.iweightlibrary.bleprofile;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the AiCare iweight SDK's BLE profile service (vendor SDK, not served; obfuscated
 * member names kept as the app calls them). No radio: nothing connects, so the connection-state
 * listener hears nothing unless the service is told a state by a host or test (a(address, state)).
 */
public class BleProfileService extends Service {

    /** Connection-state listener: a(deviceAddress, state), state 0 disconnected, 1 connected. */
    public interface b_2 {
        void a(String deviceAddress, int state);
    }

    private b_2 stateListener;
    private String deviceAddress;
    private int state;

    /** Sets the connection-state listener. */
    public void a(b_2 listener) {
        this.stateListener = listener;
    }

    /** Reports a connection state change, as the radio would. */
    public void a(String deviceAddress, int state) {
        this.deviceAddress = deviceAddress;
        this.state = state;
        if (stateListener != null) {
            stateListener.a(deviceAddress, state);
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
