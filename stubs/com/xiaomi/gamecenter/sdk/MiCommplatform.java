/*
 * Stand-in for Xiaomi's game center SDK, which no registry serves. Login answers 0 with an
 * account; a payment answers -18004 (cancel) unless a test calls setPayStatus.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

	private static final MiCommplatform instance = new MiCommplatform();

	private static int payStatus = -18004;

	public static MiCommplatform getInstance() {
		return instance;
	}

	/**
	 * For tests only: the status of the next payments.
	 */
	public static void setPayStatus(int status) {
		payStatus = status;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(0, new MiAccountInfo());
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.i("Stub", "Xiaomi pay: " + buyInfo);
		listener.finishPayProcess(payStatus);
	}

}
