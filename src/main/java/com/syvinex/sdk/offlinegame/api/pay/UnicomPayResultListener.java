/*
 * Turns a Unicom pay result into a call on the caller's listener, followed by a pay report with
 * channel 2 and the order id.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.content.Context;
import android.os.Bundle;

import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.util.SdkUtils;
import com.unicom.dcLoader.Utils;

class UnicomPayResultListener implements Utils.UnipayPayResultListener {

	final UnicomPayTask owner;

	private final SyvinexListener listener;

	private final Context context;

	private final String orderId;

	UnicomPayResultListener(UnicomPayTask owner, SyvinexListener listener, Context context, String orderId) {
		this.owner = owner;
		this.listener = listener;
		this.context = context;
		this.orderId = orderId;
	}

	/**
	 * @flag 支付结果标识
	 *       1：代表支付成功，2：代表支付失败，3：代表取消支付
	 */
	@Override
	public void PayResult(String payCode, int flag, int flag2, String desc) {
		/* Logging */
		SdkUtils.log(String.format("paycode: %s, flag: %s, flag2: %s, desc: %s", payCode, flag, flag2, desc));

		// The report result is 2 for success, 1 for failure and 3 for cancel. Failures report
		// flag2 as the code, and the other cases report "0". An unknown flag is handled as a
		// failure: flag 7 with flag2 12 calls onFailure(205) and reports result 1 with code "12".
		switch (flag) {
		case 1:
			SdkUtils.log("支付成功");
			// The listener runs before the report, so an exception thrown by it skips the report.
			this.listener.onSuccess(new Bundle());
			SdkUtils.reportPayResult(this.context, 2, 2, this.orderId, null, "0");
			break;

		case 2:
			SdkUtils.log("支付失败");
			this.listener.onFailure(205, "支付失败");
			SdkUtils.reportPayResult(this.context, 2, 1, this.orderId, null, flag2 + "");
			break;

		case 3:
			SdkUtils.log("取消支付");
			this.listener.onFailure(206, "取消支付");
			SdkUtils.reportPayResult(this.context, 2, 3, this.orderId, null, "0");
			break;

		default:
			SdkUtils.log("未知状态[flag=" + flag + "]");
			this.listener.onFailure(205, "支付失败");
			SdkUtils.reportPayResult(this.context, 2, 1, this.orderId, null, flag2 + "");
			break;

		}

	}
}
