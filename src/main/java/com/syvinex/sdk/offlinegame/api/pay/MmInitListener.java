/*
 * Forwards the MM SDK init outcome to MobilePayment as mode 1. There, success sets mmReady and
 * makes the MM backend the current payment, and failure clears mmReady.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.os.Bundle;

import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.util.SdkUtils;

class MmInitListener implements SyvinexListener {

	@Override
	public void onSuccess(Bundle args) {
		SdkUtils.log("MMSDK初始化成功.");

		this.owner.onInitResult(1, true);
	}

	@Override
	public void onFailure(int code, String message) {
		SdkUtils.log("MMSDK初始化失败: " + code + " -> " + message);

		this.owner.onInitResult(1, false);
	}

	final MobilePayment owner;

	MmInitListener(MobilePayment owner) {
		super();
		this.owner = owner;
	}

}
