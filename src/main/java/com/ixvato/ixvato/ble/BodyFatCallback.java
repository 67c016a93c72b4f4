/*
 * Listener methods for measurement stages, a result tied to a connection id, and status changes.
 */
package com.ixvato.ixvato.ble;

public interface BodyFatCallback
{
	void onReady();
	void onBegin();
	void onMeasuring();
	void onComplete();
	void onResult(final String connectionId, final int value);
	void onEnd();
	void onCancel();

	void onStatusChanged(final boolean status);
}
