/*
 * A base fragment binds to WBYService, keeps its binder, and runs a BLE scan that hands matching
 * scale devices to subclasses. onCreateView registers a receiver for adapter power changes,
 * fetches the adapter and binds the service unless shouldAutoConnect returns false. onDestroyView
 * undoes this: it unregisters the receiver, stops the scan and unbinds. serviceConnection stores
 * the binder and registers the fragment as device-state and data listener, and the receiver routes
 * adapter changes to overridable hooks, rebinding when Bluetooth turns on. Methods that use the
 * binder do nothing, or return false, while service is null.
 */
package com.ixvato.ixvato.ble;

import aicare.net.cn.iweightlibrary.bleprofile.BleProfileService;
import aicare.net.cn.iweightlibrary.utils.AicareBleConfig;
import aicare.net.cn.iweightlibrary.utils.L;
import aicare.net.cn.iweightlibrary.utils.ParseData;
import aicare.net.cn.iweightlibrary.wby.WBYService;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.RequiresPermission;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.dialog.BluetoothDialog;

public abstract class BleScaleFragment<E extends WBYService.WBYBinder, T extends  ViewDataBinding> extends BaseFragment<T>  implements BleProfileService.OnDeviceStateListener, WBYService.OnDeviceDataChangeListener {

    /**
     * Compared with the action the dialog listener receives in showEnableBluetoothDialog; when
     * they are equal, system Bluetooth settings open.
     */
    protected static final int REQUEST_ENABLE_BLUETOOTH = 2;

    /**
     * Set by startScan and cleared by stopScan, so a second scan is not started with the same
     * callback and a scan that never started is not stopped.
     */
    private boolean scanning = false;

    /**
     * The binder from serviceConnection. It is null before binding, after unbinding, after a
     * state-0 report and after the service connection is lost, so every use checks for null.
     */
    private E service;

    /**
     * Filled by initBluetooth during onCreateView. startScan and stopScan use this adapter, while
     * isBluetoothEnabled looks up its own.
     */
    private BluetoothManager bluetoothManager = null;
    private BluetoothAdapter bluetoothAdapter = null;

    private static final String TAG = "BleProfileServiceReadyFragment";



    /**
     * Only ACTION_STATE_CHANGED is matched, so stateReceiver sees adapter power transitions and
     * nothing else.
     */
    private static IntentFilter buildStateChangeFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }


    /**
     * Hook called after the binder is stored and both listeners are set, and before any replayed
     * connected state.
     */
    protected void onServiceBound(final E service) {}

    /**
     * Unbinds the service when the device reports state 0.
     */
    @Override
    public void onStateChanged(String deviceAddress, int state) {
        if (state != 0) {
            return;
        }
        // If the connection is not bound, unbindService throws before service is cleared and the
        // catch swallows it. Unlike unbindBleService, this path calls neither disconnect nor
        // onServiceUnbound.
        try {
            getActivity().unbindService(serviceConnection);
            service = null;
        } catch (IllegalArgumentException e) {
            // service was not bound
        }
    }

    protected void onBluetoothOff() {
    }

    /**
     * Stops scanning and passes the data to the bound service.
     */
    public void sendData(final String data) {
        // The scan stops first even when no service is bound; in that case the data is dropped.
        stopScan();
        if (service != null)
            service.sendData(data);

    }

    protected void onBluetoothTurningOn() {
        // do nothing
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
    protected void onBluetoothTurningOff() {
        // The binder is told to disconnect while the adapter is still turning off, and the scan is
        // stopped after that.
        disconnect();
        stopScan();
    }

    protected void onBluetoothOn() {
        // Rebinds each time the adapter reports STATE_ON. BIND_AUTO_CREATE creates the service if
        // it is not running.
        bindBleService();
    }

    public void disconnect() {
        if (service != null)
            service.disconnect();
    }

    /**
     * Re-attaches this fragment as both listeners. It returns false and does nothing when no
     * binder is held, for example before onServiceConnected has run.
     */
    public boolean registerListeners() {
        if (service != null) {
            service.getService().setOnDeviceStateListener(this);
            service.getService().setOnDeviceDataChangeListener(this);
            return true;
        }
        return false;
    }

    protected boolean shouldAutoConnect() {
        // Whether the service is bound when the view is created.
        return true;
    }


    protected void bindBleService() {
        Intent bindIntent = new Intent(getActivity(), WBYService.class);
        // Binding is asynchronous, so service stays null until
        // serviceConnection.onServiceConnected runs.
        getActivity().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    protected void unbindBleService() {
        // unbindService runs first. If the connection is not bound it throws, and disconnect, the
        // clearing of service and onServiceUnbound are all skipped.
        try {
            getActivity().unbindService(serviceConnection);
            // disconnect still reaches the binder because service is cleared only after this call.
            disconnect();
            if (service != null) {

                service = null;
            }



            // Android delivers onServiceDisconnected only when the service connection is lost, not
            // on unbind, so the hook is called here.
            onServiceUnbound();

        } catch (IllegalArgumentException e) {
        }
    }

    protected void initBluetooth(){
        // Must run before startScan, because startLeScan is called on this field.
        bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    protected void onServiceUnbound() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered on the application context, so onDestroyView must unregister on that same
        // context.
        getActivity().getApplication().registerReceiver(stateReceiver, buildStateChangeFilter());
        initBluetooth();
        if (shouldAutoConnect()) {
            bindBleService();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onCreateView; until this runs the receiver stays attached to
        // the application.
        getActivity().getApplication().unregisterReceiver(stateReceiver);
        stopScan();
        unbindBleService();


    }

    protected boolean isConnected() {
        if (service != null)
            return service.isConnected();
        return false;
    }

    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // -1 is the default when the extra is absent. It matches no case, so the broadcast
                // is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        onBluetoothOff();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        onBluetoothTurningOn();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        onBluetoothOn();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        onBluetoothTurningOff();
                        break;
                }
            }
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // The binder must be a WBYService.WBYBinder; anything else throws ClassCastException here.
            final E bleService = (E) service;

            // Stored before the listeners and hooks run, so methods called from onServiceBound see
            // a non-null service.
            BleScaleFragment.this.service = bleService;
            bleService.getService().setOnDeviceStateListener(BleScaleFragment.this);
            bleService.getService().setOnDeviceDataChangeListener(BleScaleFragment.this);
            onServiceBound(bleService);
            // When isConnected() is already true at bind time, the state callback is replayed with
            // state 1 and the address from getDeviceAddress().
            if (bleService.isConnected()) {
                onStateChanged(bleService.getDeviceAddress(), 1);
            }


        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // Runs only when the service connection is lost. The stored binder is no longer
            // usable, so it is cleared.
            BleScaleFragment.this.service = null;
            onServiceUnbound();
        }
    };

    protected boolean hasBleFeature() {
        PackageManager pm = getActivity().getPackageManager();
        // Reports whether the device supports BLE at all, not whether Bluetooth is currently on.
        return pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

    }

    protected boolean isBluetoothEnabled() {
        // Looks up the adapter again instead of using the field. A device with no adapter counts
        // as disabled.
        final BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    protected void showEnableBluetoothDialog() {
        BluetoothDialog bluetoothDialog = new BluetoothDialog();
        bluetoothDialog.init(activity, getFragmentManager());
        bluetoothDialog.setContent(1,"提示","需要打开蓝牙功能,是否前往设置?","取消","确定");
        bluetoothDialog.setOnDialogActionListener(new BluetoothDialog.OnDialogActionListener() {
            @Override
            public void onAction(int action) {
                // Any other action does nothing here.
                if (REQUEST_ENABLE_BLUETOOTH == action) {
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
            }
        });
    }

    public boolean isScanning() {
        return scanning;
    }
    /**
     * Receives each advertising device whose scan record passes the Aicare check. It may be called
     * many times for the same device as advertisements arrive.
     */
    protected abstract void onDeviceFound(final BluetoothDevice device, int record);

    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, final byte[] scanRecord) {
            L.d(TAG, "onLeScan");

            // Null devices are skipped before the scan record is logged or checked.
            if (device != null) {

                L.d(TAG, ParseData.byteArr2Str(scanRecord));
                if (AicareBleConfig.isAicareDevice(scanRecord)) {
                    L.d(TAG, "name: " + device.getName() + "; address: " + device.getAddress());
                    // The rssi is what subclasses receive as record. Only devices whose scan
                    // record passes AicareBleConfig.isAicareDevice reach this call.
                    onDeviceFound(device, rssi);

                }
            }
        }
    };


    /**
     * Starts an LE scan, or asks the user to turn Bluetooth on when it is disabled.
     */
    protected void startScan() {
        if (isBluetoothEnabled()) {
            if (!scanning) {
                // stopScan passes this same leScanCallback instance to stopLeScan, which is why
                // the callback is held in a final field.
                bluetoothAdapter.startLeScan(leScanCallback);
                scanning = true;
            }
        }else {
            // No scan starts and scanning stays false, so startScan must be called again once
            // Bluetooth is on.
            showEnableBluetoothDialog();
        }

    }

    protected void stopScan() {
        if (scanning) {
            // scanning is cleared even when the adapter is null, so the flag does not stay set.
            if (bluetoothAdapter != null)
                bluetoothAdapter.stopLeScan(leScanCallback);
            scanning = false;
        }
    }

}
