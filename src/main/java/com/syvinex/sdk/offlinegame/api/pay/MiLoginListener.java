/*
 * Receives the Xiaomi login outcome for a MiPayment. Code 0 stores the account info on it, and any
 * other code becomes an empty message on its handler.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import com.syvinex.sdk.offlinegame.util.SdkUtils;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class MiLoginListener implements OnLoginProcessListener {

	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		if (code == 0) {
			this.owner.accountInfo = accountInfo;
			SdkUtils.log("登录成功");
		} else if (-18006 == code) {
			this.owner.handler.sendEmptyMessage(70000);
		} else {
			this.owner.handler.sendEmptyMessage(40000);
			SdkUtils.log("登录失败");
		}
	}
	
	final MiPayment owner;
	
	MiLoginListener(MiPayment owner) {
		super();
		this.owner = owner;
	}

}
