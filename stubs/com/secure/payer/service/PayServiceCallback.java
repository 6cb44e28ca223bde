// Stand-in for the secure-pay service's callback interface (outside code, not the real one).
package com.secure.payer.service;

/**
 * Told by the service when a pay ends.
 */
public interface PayServiceCallback {

	void payEnd(boolean paid, String memo);
}
