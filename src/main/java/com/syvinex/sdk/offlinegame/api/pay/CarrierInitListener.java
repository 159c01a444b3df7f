package com.syvinex.sdk.offlinegame.api.pay;

import android.os.Bundle;

import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.util.SdkUtils;

/**
 * Feeds the carrier payment's init result as mode 2, which only sets carrierReady and never
 * changes the current payment.
 */
class CarrierInitListener implements SyvinexListener {

	@Override
	public void onSuccess(Bundle args) {
		this.owner.onInitResult(2, true);
	}

	@Override
	public void onFailure(int code, String message) {
		SdkUtils.log("运营商SDK初始化失败: " + code + ", " + message);
		this.owner.onInitResult(2, false);
	}

	final MobilePayment owner;

	CarrierInitListener(MobilePayment owner) {
		super();
		this.owner = owner;
	}

}
