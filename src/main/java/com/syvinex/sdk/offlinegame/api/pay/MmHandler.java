/*
 * Turns PurchaseListener's message codes into calls on the owning MmPayment's listener and, for
 * billing messages, posts a channel 1 report with the order id the owner holds. Because it uses
 * the no-argument Handler constructor, its messages run on the Looper of the thread that built it.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syvinex.sdk.offlinegame.util.SdkUtils;

/**
 * Turns PurchaseListener's messages into listener callbacks and pay-result reports: 10 is init
 * success, 11 init failure 200, 2 is paid, 1 is failure 205, 3 is cancel 206.
 */
class MmHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		// Init messages carry no obj, so their trade id is empty; arg1 holds the SDK's result
		// code, which goes into the report as code.
		String tradeId = null == msg.obj ? "" : (String) msg.obj;
		String code = String.valueOf(msg.arg1);
		// Any other what value is dropped with no callback and no report.
		switch (msg.what) {
		case 10:
			this.owner.listener.onSuccess(new Bundle());
			break;

		case 11:
			this.owner.listener.onFailure(200, "初始化出错");
			break;

		case 2:
			this.owner.listener.onSuccess(new Bundle());
			SdkUtils.reportPayResult(this.owner.context, 1, 2, this.owner.orderId, tradeId, code);
			break;

		case 1:
			this.owner.listener.onFailure(205, "支付失败");
			SdkUtils.reportPayResult(this.owner.context, 1, 1, this.owner.orderId, tradeId, code);
			break;

		case 3:
			this.owner.listener.onFailure(206, "取消支付");
			SdkUtils.reportPayResult(this.owner.context, 1, 3, this.owner.orderId, tradeId, code);
			break;
		}
	}

	final MmPayment owner;

	MmHandler(MmPayment owner) {
		super();
		this.owner = owner;
	}

}
