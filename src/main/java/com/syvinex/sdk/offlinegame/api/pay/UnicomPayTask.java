/*
 * Runnable that starts a Unicom SDK payment for a pay code. It wires the result to a new
 * UnicomPayResultListener that carries the caller's listener, context and order id.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.content.Context;

import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.util.SdkUtils;
import com.unicom.dcLoader.Utils;

/**
 * Task that starts a Unicom payment.
 */
class UnicomPayTask implements Runnable {

	final UnipayPayment owner;

	private final Context context;

	private final String payCode;

	private final SyvinexListener listener;

	private final String orderId;

	UnicomPayTask(UnipayPayment owner, Context context, String payCode, SyvinexListener listener, String orderId) {
		super();
		this.owner = owner;
		this.context = context;
		this.payCode = payCode;
		this.listener = listener;
		this.orderId = orderId;
	}

	public void run() {
		try {
			/* Call payment method */
			Utils.getInstances().pay(this.context, this.payCode, new UnicomPayResultListener(this, this.listener, this.context, this.orderId));
		} catch (Exception e) {
			// If pay throws, the caller gets failure 203, followed by a report with channel 3,
			// result 1 and code 3701.
			SdkUtils.log("支付出错: " + e.getMessage());
			this.listener.onFailure(203, "支付失败，请稍后重试");
			SdkUtils.reportPayResult(this.context, 3, 1, this.orderId, "", "3701");
		}
	}

}
