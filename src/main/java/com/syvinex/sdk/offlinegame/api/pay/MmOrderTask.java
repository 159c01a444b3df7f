/*
 * Places a one-unit MM order for the given product code and order id through the owner's Purchase,
 * with results going to the owner's shared purchase listener.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.content.Context;

import com.syvinex.sdk.offlinegame.util.SdkUtils;

/**
 * Task that places an MM order.
 */
class MmOrderTask implements Runnable {

	private final Context context;
	
	private final String productCode;
	
	private final String orderId;
	
	MmOrderTask(MmPayment owner, Context context, String productCode, String orderId) {
		super();
		this.owner = owner;
		this.context = context;
		this.productCode = productCode;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		try {
			this.owner.purchase.order(this.context, this.productCode, 1, this.orderId, false, this.owner.purchaseListener);
		} catch (Exception e) {
			// Also reached through a NullPointerException when initMm never set purchase; it
			// reports code 3701 and fails with 203.
			SdkUtils.reportPayResult(this.context, 1, 1, this.orderId, "", "3701");
			this.owner.listener.onFailure(203, "支付失败，请稍后重试");
		}
	}
	
	final MmPayment owner;
}
