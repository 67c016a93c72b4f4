package aicare.net.cn.iweightlibrary.wby;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import aicare.net.cn.iweightlibrary.bleprofile.BleProfileService;

/**
 * Stand-in for the AiCare iweight SDK's scale service (vendor SDK, not served; obfuscated member
 * names kept as the app calls them). Bound by the app; its binder (b_2) answers whether a scale is
 * connected and its address, and takes data to send and disconnect requests. No radio: no scale is
 * ever connected unless a host or test reports one through a(address, state).
 */
public class WBYService extends BleProfileService {

    /** The scale's data listener; the app registers it and implements no callbacks. */
    public interface a_2 {
    }

    private a_2 dataListener;
    private String lastSent;

    /** Sets the scale's data listener. */
    public void a(a_2 listener) {
        this.dataListener = listener;
    }

    /** The binder the app gets from bindService. */
    public class b_2 extends Binder {

        /** The service, for registering listeners. */
        public WBYService i() {
            return WBYService.this;
        }

        /** Sends data (a command) to the connected scale. */
        public void a(String data) {
            if (isConnected()) {
                lastSent = data;
            }
        }

        /** Disconnects the scale. */
        public void a() {
            if (isConnected()) {
                WBYService.this.a(getDeviceAddress(), 0);
            }
        }

        /** Whether a scale is connected. */
        public boolean d() {
            return isConnected();
        }

        /** The connected scale's address. */
        public String b() {
            return getDeviceAddress();
        }
    }

    private final b_2 binder = new b_2();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
