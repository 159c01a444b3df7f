package com.syvinex.sdk.offlinegame.api.pay;

import android.app.Activity;
import android.content.Context;

import com.syvinex.sdk.offlinegame.util.SdkUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Task that starts a Xiaomi payment.
 */
class MiPayTask implements Runnable {
	
	private final String orderId;
	
	private final String feeCode;
	
	private final Context context;
	
	MiPayTask(MiPayment owner, String orderId, String feeCode, Context context) {
		super();
		this.owner = owner;
		this.orderId = orderId;
		this.feeCode = feeCode;
		this.context = context;
	}

	/**
	 * Builds a one-item Xiaomi purchase from the order id and the product code mapped from
	 * feeCode; an unmapped fee code passes null. If starting throws, it is reported with code
	 * "3701" and the listener gets failure 203.
	 */
	public void run() {
		try {
			MiBuyInfo miBuyInfo = new MiBuyInfo();
			miBuyInfo.setCpOrderId(this.orderId);
			miBuyInfo.setProductCode(this.owner.feeInfo.get(this.feeCode));
			miBuyInfo.setCount(1);
			MiCommplatform.getInstance().miUniPay((Activity) this.context, miBuyInfo, new MiPayResultListener(this, this.context, this.orderId));
		} catch (Exception e) {
			e.printStackTrace();
			SdkUtils.log("支付出错了: " + e.getMessage());
			SdkUtils.reportPayResult(this.context, 16, 1, this.orderId, "", "3701");
			this.owner.listener.onFailure(203, "支付失败，请稍后重试");
		}
	}
	
	final MiPayment owner;
	
}
