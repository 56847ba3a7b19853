/*
 * Saved state for a suspended BleConnector.scanForDevices call. It holds the connector, the
 * scanner, the last result and a label between suspensions, and invokeSuspend calls scanForDevices
 * again with this object as its continuation.
 */
package app.billing;

import android.bluetooth.le.BluetoothLeScanner;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BleScanContinuation extends ContinuationImpl {
	public BleConnector connector;
	public BluetoothLeScanner scanner;
	public final BleConnector $this;
	public Object result;
	public int label;

	public BleScanContinuation(BleConnector $receiver, ContinuationImpl completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// The set sign bit lets scanForDevices tell a resumed call apart from a new one.
		this.label |= 0x80000000;
		return this.$this.scanForDevices(false, this);
	}
}
