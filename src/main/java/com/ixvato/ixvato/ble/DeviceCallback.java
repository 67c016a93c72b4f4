/*
 * Contract for a device handler that connects to a Bluetooth device, registers a listener of type
 * E, and starts or stops.
 */
package com.ixvato.ixvato.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public interface DeviceCallback<E extends BodyFatCallback>
{
	void connect(final Context context, final BluetoothDevice device);
	void register(final E t);
	void start();
	void stop();
}
