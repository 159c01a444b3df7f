/*
 * Receives MM's init and billing results and only forwards them as messages to the handler, so
 * MmHandler acts on the handler's thread.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.content.Context;
import android.os.Handler;

import com.syvinex.sdk.offlinegame.util.SdkUtils;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Hands MM's results to the handler: init as 10 (success) or 11 (failure), billing as 2 (paid), 1
 * (failed) or 3 (cancelled), with the SDK's code in arg1 and the trade id in obj.
 */
class PurchaseListener implements OnPurchaseListener {

	private final Handler handler;

	PurchaseListener(Context context, Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onInitFinish(int code) {
		SdkUtils.log("MM初始化结果: " + code);
		// Any init code other than Purchase.OK counts as a failure; the code itself rides in arg1.
		this.handler.sendMessage(this.handler.obtainMessage(Purchase.OK == code ? 10 : 11, code, 0));
	}

	@Override
	public void onBillingFinish(int code, String payCode, String tradeId) {
		SdkUtils.log(String.format("MM支付结果: %s, 计费点 -> %s, 交易号 -> %s", code, payCode, tradeId));
		// Defaults to failed: any code other than OK or CANCELLED becomes what 1, which MmHandler
		// answers with 205.
		int what = 1;
		if (Purchase.OK == code) {
			what = 2;
		} else if (Purchase.CANCELLED == code) {
			what = 3;
		}
		this.handler.sendMessage(this.handler.obtainMessage(what, code, 0, tradeId));
	}

}
