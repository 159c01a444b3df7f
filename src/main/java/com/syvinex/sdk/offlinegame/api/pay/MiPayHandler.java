/*
 * Turns Xiaomi pay outcomes, posted as message codes, into calls on the owning MiPayment's current
 * listener: 2 succeeds, 1 fails with 205, and 3 cancels with 206; other codes do nothing.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MiPayHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			this.owner.listener.onSuccess(new Bundle());
			break;
			
		case 1:
			this.owner.listener.onFailure(205, "支付失败");
			break;
			
		case 3:
			this.owner.listener.onFailure(206, "取消支付");
			break;
		}
	}
	
	final MiPayment owner;
	
	MiPayHandler(MiPayment owner) {
		super();
		this.owner = owner;
	}
	
}
