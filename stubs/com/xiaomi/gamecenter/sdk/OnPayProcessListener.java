/*
 * Stand-in for Xiaomi's game center SDK, which no registry serves: the payment callback.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

	void finishPayProcess(int status);

}
