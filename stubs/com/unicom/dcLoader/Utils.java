/*
 * Stand-in for China Unicom's pay SDK, which no registry serves. It bills nothing: a payment
 * answers flag 3 (cancel) unless a test calls setPayResult.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {

	public interface UnipayPayResultListener {

		/**
		 * flag: 1 paid, 2 failed, 3 cancelled; flag2: the error code of a failure.
		 */
		void PayResult(String payCode, int flag, int flag2, String desc);

	}

	private static final Utils instance = new Utils();

	private static int payFlag = 3;

	public static Utils getInstances() {
		return instance;
	}

	/**
	 * For tests only: the flag of the next payments.
	 */
	public static void setPayResult(int flag) {
		payFlag = flag;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i("Stub", "Unicom pay: paycode=" + payCode);
		listener.PayResult(payCode, payFlag, 2 == payFlag ? 1 : 0, "stand-in");
	}

}
