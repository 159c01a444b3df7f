/*
 * Stand-in for China Mobile's MM purchase SDK, which no registry serves. It bills nothing: an
 * order answers CANCELLED unless a test calls setBillingResult.
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class Purchase {

	public static final int OK = 0;

	public static final int FAILED = 1;

	public static final int CANCELLED = 2;

	private static final Purchase instance = new Purchase();

	private static int billingResult = CANCELLED;

	private String appId;

	private String appKey;

	public static Purchase getInstance() {
		return instance;
	}

	/**
	 * For tests only: the result of the next orders.
	 */
	public static void setBillingResult(int code) {
		billingResult = code;
	}

	public void setAppInfo(String appId, String appKey, int skin) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		boolean ok = null != this.appId && 0 < this.appId.length() && null != this.appKey && 0 < this.appKey.length();
		listener.onInitFinish(ok ? OK : FAILED);
	}

	public void order(Context context, String payCode, int count, String orderId, boolean needInput, OnPurchaseListener listener) {
		Log.i("Stub", "MM order: paycode=" + payCode + ", count=" + count + ", orderid=" + orderId);
		listener.onBillingFinish(billingResult, payCode, OK == billingResult ? UUID.randomUUID().toString() : null);
	}

}
