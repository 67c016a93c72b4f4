/*
 * A bound BLE service that scans with the legacy LeScanCallback, connects GATT to one device, and
 * reconnects by itself after a drop. Scan hits from onLeScan are handled on new threads: in
 * auto-connect mode they are matched against the stored device and trigger a delayed
 * connectDevice, otherwise they are de-duplicated and posted over EventBus. Progress lives in the
 * int connectionState, which scanFor, connectByAddress, connectDevice, the GATT callbacks and the
 * Bluetooth-off receiver overwrite, and which the scan stopper, the watchdog and the auto-connect
 * loop test. delayHandler runs the delayed scan stop, service discovery and reconnect steps, so
 * onCreate must have run before any scan or connect call.
 */
package com.ixvato.ixvato.service;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.eventbus.EventBleAddrBean;
import com.ixvato.ixvato.bean.eventbus.EventBleConnectBean;
import com.ixvato.ixvato.bean.eventbus.EventBleScanBean;
import com.ixvato.ixvato.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BleService extends Service implements BluetoothAdapter.LeScanCallback {
    /**
     * 标准BLE连接流程 三个步骤  扫描——用Mac连接——判断状态 扫描 ——————连接(连接多久一直无法断开)————————状态（连接成功，可以数据通信等其他操作）
     */
    private BluetoothAdapter defaultAdapter = null;
    private BluetoothDevice device;
    public BluetoothGatt gatt;
    private BluetoothDevice bondDevice;
    private AppCompatActivity hostActivity;
    private BluetoothGatt activeGatt;
    BluetoothManager bluetoothManager;
    BluetoothAdapter bleAdapter;
    private List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();
    private IBinder binder=new LocalBinder();
    /**
     * Starts at BLE_STATE_INIT and is overwritten by scans, connect attempts and GATT callbacks;
     * it is read from several threads without locking.
     */
    private int connectionState = AppConstants.BLE_STATE_INIT;
    /**
     * Addresses reported in the current scan window; guarded by its own monitor because each
     * onLeScan result runs on its own thread.
     */
    private List<BluetoothDevice> scannedDevices = new ArrayList<>();

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    public int getConnectionState(){
        return connectionState;
    }

    /**
     * Lets an in-process client get the service object from onBind and call beginScan, connect or
     * startAutoConnect directly.
     */
    public class LocalBinder extends Binder{
        public BleService getService(){
            return  BleService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e("mBinder is: ",""+binder);
        return binder;
    }


    @Override
    public void onCreate() {
        Log.e("BleService is ","onCreate: BleService");
        Log.d("L-WL", "onCreate: BleService");
        super.onCreate();
        initAdapter();
        // Replaces the handler made by the field initializer; later delayed tasks are posted to
        // this one.
        delayHandler=new Handler();
        // Posts the initial state with null name and address so subscribers can show it before any
        // scan.
        EventBus.getDefault().post(new EventBleConnectBean(null,null,connectionState));

        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Only adapter on/off changes are watched; stateReceiver must be unregistered in
        // onDestroy.
        registerReceiver(stateReceiver,intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order matters: clearing mAutoConnect ends the auto-connect loop, removing handler
        // callbacks cancels a pending scan stop, discovery or reconnect, and only then are the
        // scan and GATT client shut down.
        unregisterReceiver(stateReceiver);
        mAutoConnect = false;
        delayHandler.removeCallbacksAndMessages(null);
        stopLeScanIfRunning();
        closeGatt();
        connectionState = AppConstants.BLE_STATE_DISCONNECTED;
    }

    private void initAdapter(){
           bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
           defaultAdapter = bluetoothManager.getAdapter();
           Log.e("mBleAdapter is ",""+defaultAdapter);
    }

    /**
     * 蓝牙开关状态变更监听
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to STATE_OFF, so such an intent is treated as Bluetooth
            // turned off; other states are ignored and do not change connectionState.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            if (state == BluetoothAdapter.STATE_OFF) {
                connectionState = AppConstants.BLE_STATE_DISCONNECTED;
                EventBus.getDefault().post(new EventBleConnectBean(null, null, connectionState));

            }
        }
    };


    private ScanCallback scanCallback=new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
        }
    };





    /**
     * Counts strong sightings of the stored device across scans; it is only reset when an
     * auto-connect is triggered, under the BleService monitor.
     */
    private int strongSignalCount = 0;
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
        Log.e("L-WL", "onScanResult: scan_device:--------->   " + device.getName() + "              Mac:------> " + device.getAddress() + " rssi:----> " + rssi);

        // Work is moved off the scan callback thread, one new thread per result, so the shared
        // fields below need the synchronized blocks.
        new Thread() {
            @Override
            public void run() {
                if (mAutoConnect) {
                    // With no stored device, auto-connect mode drops every result; any address
                    // other than the stored one is also ignored.
                    if (BleService.this.device != null) {
                        Log.d("L-WL", "onLeScan: mAutoConnect 1");
                        if (BleService.this.device.getAddress().equals(device.getAddress())) {
                            synchronized (BleService.this) {
                            // Only readings above -95 count, and a connect needs the count to pass
                            // 1. Example: readings -90, -98, -80 give counts 1, 1, 2, so the third
                            // triggers the connect.
                            if (rssi > -95) {
                                strongSignalCount++;
                            }
                            if (mAutoConnect && strongSignalCount > 1) {
                                stopLeScanIfRunning();
                                mAutoConnect = false;
                                strongSignalCount = 0;
                                // mAutoConnect is cleared under the lock first so parallel result
                                // threads stop counting; the connect then runs on delayHandler 500
                                // ms after the scan is stopped.
                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        connectDevice(device);
                                    }
                                },500);
                            }
                            }
                        }
                    }
                } else {
                    Log.d("L-WL", "onLeScan: mAutoConnect 2");
                    String deviceName = device.getName();
                    Log.d("L-WL", "onLeScan: name--------> "+deviceName);
                    Log.d("L-WL", "onLeScan: DEFAULT_DEVICE_NAME "+deviceName);

                    // Each address is reported only once per scan window, because scanFor clears
                    // this list when a new window starts.
                    synchronized (scannedDevices) {
                        for (BluetoothDevice device2 : scannedDevices) {
                            if (device.getAddress().equals(device2.getAddress())) {
                                Log.d("L-WL", "onLeScan: 跳出列表");
                                return;
                            }
                        }
                        Log.d("L-WL", "run: device---------> "+device.getName());
                        scannedDevices.add(device);
                    }
                    // rssi is sent as a String together with name and address.
                    EventBus.getDefault().post(new EventBleScanBean(device.getName(), device.getAddress(), String.valueOf(rssi)));

                }
            }
        }.start();
    }

    private void connectDevice(BluetoothDevice device) {
        // Same state value connectByAddress sets; while it holds, the auto-connect loop starts no
        // new scans.
        connectionState = 993;
        this.device = device;
        // autoConnect is false, so this is a direct attempt; the result arrives in
        // gattCallback.onConnectionStateChange.
        gatt = this.device.connectGatt(this, false, gattCallback);
    }

    private boolean connectInProgress = false;
    /**
     * gatt通信监听器回调
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.d("L-WL", "onConnectionStateChange: State: "+status);
            Log.d("L-WL", "onConnectionStateChange: newState: "+newState);
            // Status 133 closes the failed client and issues a new connectGatt to the stored
            // device at once, skipping the switch below.
            if (status == 133) {
                closeGatt();
                connectDevice(device);
                return;
            }
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    // Discovery is deferred 500 ms on delayHandler and uses the callback's gatt
                    // argument, not the field.
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gatt.discoverServices();
                        }
                    },500);
                    // Clearing mAutoConnect ends the startAutoConnect loop after its current
                    // sleep; connectionState keeps the value set by the connect call.
                    mAutoConnect = false;
                    connectInProgress = false;
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // Subscribers are told about the drop before the client is closed.
                    connectionState = AppConstants.BLE_STATE_DISCONNECTED;
                    EventBus.getDefault().post(new EventBleConnectBean(null, null, connectionState));
                    // Nulls the gatt field, so a later closeGatt call does nothing until a new
                    // connect assigns it.
                    closeGatt();
                    // After 1 s, auto-connect restarts for the stored device only if nothing has
                    // changed the state or flagged a connect in progress; a reconnect that already
                    // began leaves the state at 993, so this check skips it.
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (connectionState == AppConstants.BLE_STATE_DISCONNECTED && !connectInProgress) {
                                startAutoConnect(device.getAddress());
                            }
                        }
                    }, 1000);
                    Log.d("L-WL", "onConnectionStateChange: 断开");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // On success, every characteristic of every discovered service is appended to the
            // shared characteristics list.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt.getServices();
                for (BluetoothGattService gattService : gatt.getServices()) {
                    Log.d("L-WL", "发现服务: " + gattService.getUuid());
                    for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                        characteristics.add(characteristic);
                        Log.i("", characteristic.getUuid().toString());
                    }
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] data = characteristic.getValue();
                String text = new String(data);

                byte[] mBytes = {characteristic.getValue()[0], characteristic.getValue()[1]};
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.d("L-WL", "onDescriptorWrite: 结束");
            // Setting this state keeps the watchdog loop running and lets disconnectIfConnected
            // act.
            connectionState = 992;
            startDataWatchdog(gatt);
            EventBus.getDefault().post(new EventBleAddrBean(device.getAddress()));
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);

        }
    };


    Handler delayHandler=new Handler();
    private int dataCounter = 0;
    private boolean mAutoConnect = false;
    private volatile int autoConnectRound = 0;

    /**
     * 启动看门狗线程，连续多次检查都没有收到新数据时，程序自动断开连接
     */
    private void startDataWatchdog(final BluetoothGatt gatt) {

        new Thread() {
            @Override
            public void run() {
                int lastDataNum = 0;
                int checkTime = 0;
                // The loop runs once a second for as long as the state stays 992; any other state
                // ends it after the current sleep.
                while (connectionState == 992) {
                    //dataCounter接收数据个数
                    if (dataCounter == lastDataNum) {
                        checkTime++;
                        // checkTime counts consecutive seconds with an unchanged dataCounter.
                        // Example: five unchanged checks give checkTime 5, which passes 4 and
                        // disconnects; it is not reset, so each later unchanged check calls
                        // disconnect again while the state is 992.
                        if (checkTime > 4) {
                            Log.d("L-WL", "run: 4次收不到，自动关闭");
                            disconnectIfConnected(gatt);
                        }
                    } else {
                        checkTime = 0;
                    }
                    lastDataNum = dataCounter;
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public void closeGatt() {
        // disconnect comes before close, and the field is nulled so repeated calls are harmless.
        if (gatt != null) {
            Log.d("L-WL", "close: 执行了 Close");
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private void disconnectIfConnected(BluetoothGatt gatt) {
        // Acts only in the connected-and-watched state, so watchdog calls after the state has
        // changed do nothing.
        if (connectionState == 992) {
            gatt.disconnect();
        }
    }

    /**
     * 判断特征是否可读
     */
    private boolean isReadable(BluetoothGattCharacteristic characteristic) {
        // Tests the PROPERTY_READ bit of the characteristic's property mask.
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0;
    }

    private void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        activeGatt.readCharacteristic(characteristic);
    }

    private boolean canNotify(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ||
                (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
    }

    private boolean canIndicate(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ||
                (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
    }

    private void notifyCharacteristic(final BluetoothGattCharacteristic characteristic) {
        delayHandler.post(new Runnable() {

            public void run() {
            }

        });
    }

    private void setNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        // Turns on local delivery first; the remote side is switched by the descriptor writes
        // below.
        activeGatt.setCharacteristicNotification(characteristic, enable);
        //获取descriptor
        List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
        if (descriptorList != null) {
            //循环遍历Descriptor
            for (BluetoothGattDescriptor descriptor : descriptorList) {
                //设置通知开关
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                // One write is issued per descriptor in the loop; each completion is reported in
                // onDescriptorWrite.
                activeGatt.writeDescriptor(descriptor);
            }
        }
    }

    //bond
    private void bondWithDevice() {
        bondDevice.getName();
        bondDevice.getAddress();
        // createBond starts pairing asynchronously; its result is not checked here.
        bondDevice.createBond();
    }

    private void resetState() {
    }

    private void releaseResources() {
    }

    private void startBleScan() {
        bleAdapter.getBluetoothLeScanner().startScan(scanCallback);
    }

    private void stopBleScan() {
        bleAdapter.getBluetoothLeScanner().stopScan(scanCallback);
    }

    /**
     * 开启计时扫描设备功能
     */
    private void scanFor(long time) {
        synchronized (scannedDevices) {
            // Clearing the list opens a new de-duplication window for onLeScan.
            scannedDevices.clear();
        }
        //扫描过程标记
        connectionState = 995;
        defaultAdapter.startLeScan(this);
        // The scan stop is scheduled on delayHandler; because stopLeScanIfRunning only acts in
        // state 995, a connect that changed the state first makes this stop do nothing.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLeScanIfRunning();
            }
        }, time);
    }

    public void stopLeScanIfRunning() {
        // The state check makes this idempotent: the first call moves 995 to 994 and stops the
        // scan, and later calls do nothing.
        if (connectionState == 995) {
            connectionState = 994;
            defaultAdapter.stopLeScan(this);
        }
    }

    public void startTimedScan(long time) {
        scanFor(time);
    }

    /*    设备扫描操作   */
    public void beginScan(Activity ac) {
        // The cast requires the caller to be a BaseActivity; clearing mAutoConnect puts onLeScan
        // back in list mode.
        hostActivity = (BaseActivity) ac;
        mAutoConnect = false;
        Log.d("L-WL", "bleScan: ");
        if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            hostActivity.startActivityForResult(enableBtIntent, AppConstants.REQUEST_ENABLE_BT);
        } else {
            // A 15 s window; when the adapter is missing or off, only the enable request is sent
            // and no scan starts.
            scanFor(15000);
        }
    }

    /**
     * 蓝牙连接
     */
    public void connect(String address) {
        // A running scan is stopped before connecting, so scan results do not overlap the connect
        // attempt.
        if (connectionState == 995) {
            stopLeScanIfRunning();
        }
        connectByAddress(address);
    }

    //不扫描，利用mac连接
    private void connectByAddress(String address) {
        connectionState = 993;
        device = defaultAdapter.getRemoteDevice(address);
        // Connects straight from the MAC address without a scan; connectionState is set to 993
        // first so the auto-connect loop skips scanning.
        gatt = device.connectGatt(this, false, gattCallback);
    }

    /**
     * 自动连接逻辑开启
     */
    public void startAutoConnect(String address) {
        /*
        *这个功能可以针对扫描到的这些设备中没有自己的设备在进行行扫描，知到扫到自己的设备为止
        *
        * */
        mAutoConnect = true;
        final int round = ++autoConnectRound;
        // The stored device is what onLeScan compares scan results against in auto-connect mode.
        device = defaultAdapter.getRemoteDevice(address);
        new Thread() {
            @Override
            public void run() {
                // Every 4 s, a 3 s scan starts unless the state is 993 or 992, leaving a 1 s gap
                // between scans. The loop ends once mAutoConnect is cleared by a match, a
                // STATE_CONNECTED callback or beginScan. Each call starts a new such thread and
                // ends any earlier one.
                while (mAutoConnect && round == autoConnectRound) {
                    if (connectionState != 992 && connectionState != 993) {
                        startTimedScan(3000);
                    }

                    try {
                        super.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.start();

    }






}
