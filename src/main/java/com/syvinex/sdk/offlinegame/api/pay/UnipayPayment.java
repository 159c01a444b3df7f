/*
 * Pays through the Unicom SDK by handing each pay call to an UnicomPayTask run on the Activity's
 * UI thread; init only marks the payment ready and answers success, and most other calls answer at
 * once or do nothing.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.api.Payment;
import com.syvinex.sdk.offlinegame.util.SdkUtils;

/**
 * Make payment use Unicom API. The fee code is the Unicom pay code.
 */
public class UnipayPayment implements Payment {

	private boolean initialized = false;

	/**
	 * The Unicom SDK needs no init call.
	 */
	@Override
	public boolean init(Context context, SyvinexListener listener) {
		// init can't fail, and it calls the listener without a null check, so the listener must
		// not be null.
		this.initialized = true;
		listener.onSuccess(new Bundle());
		return this.initialized;
	}

	@Override
	public boolean isInit() {
		return this.initialized;
	}

	@Override
	public void pay(Context context, String feeCode, String orderId, int payType, SyvinexListener listener) {
		// payType is ignored.
		this.pay(context, feeCode, orderId, listener);
	}

	@Override
	public void gamePause(Context context) {
		/* Ignore */
	}

	@Override
	public void exit(Context context, SyvinexListener listener) {
		// Exit is confirmed at once, without any call to the SDK.
		listener.onSuccess(new Bundle());
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public String getUserId(Context context) {
		return SdkUtils.getUserId(context);
	}

	@Override
	public void login(Context context, SyvinexListener listener) {
		listener.onSuccess(new Bundle());
	}

	@Override
	public Boolean isMusicEnable() {
		// Music is always reported as on; the SDK is not asked.
		return true;
	}

	@Override
	public void moreGame(Context context) {
		/* Ignore */
	}

	/**
	 * context must be an Activity; the payment starts on its UI thread.
	 */
	@Override
	public void pay(Context context, String feeCode, String orderId, SyvinexListener listener) {
		// pay does not check isInit, so it works before init too, as UnipayPaymentTest.resultFlags
		// shows; the fee code goes to the SDK unchanged.
		SdkUtils.log("使用联通支付, 计费点 -> " + feeCode);
		((Activity) context).runOnUiThread(new UnicomPayTask(this, context, feeCode, listener, orderId));
	}

	@Override
	public String getFeeTips(String feeCode) {
		return null;
	}

}
