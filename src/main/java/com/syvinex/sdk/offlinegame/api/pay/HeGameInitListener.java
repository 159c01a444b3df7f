package com.syvinex.sdk.offlinegame.api.pay;

import android.os.Bundle;

import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.util.SdkUtils;

/**
 * Feeds the He Game init result to MobilePayment as mode 14; on success it becomes the
 * current payment.
 */
class HeGameInitListener implements SyvinexListener {

	@Override
	public void onSuccess(Bundle args) {
		SdkUtils.log("和游戏SDK初始化成功.");

		this.owner.onInitResult(14, true);
	}

	@Override
	public void onFailure(int code, String message) {

		this.owner.onInitResult(14, false);
		SdkUtils.log("和游戏SDK初始化失败: " + code + " -> " + message);
	}

	final MobilePayment owner;

	HeGameInitListener(MobilePayment owner) {
		super();
		this.owner = owner;
	}

}
