/*
 * Maps a Xiaomi pay status to a pay report and a handler message for MiPayment. Each known status
 * is first reported with channel 16, the order id and the raw status as text. Then the matching
 * message code is sent, so that MiPayHandler calls the listener.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.content.Context;

import com.syvinex.sdk.offlinegame.util.SdkUtils;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class MiPayResultListener implements OnPayProcessListener {

	private final Context context;

	private final String orderId;

	MiPayResultListener(MiPayTask owner, Context context, String orderId) {
		this.owner = owner;
		this.context = context;
		this.orderId = orderId;
	}

	@Override
	public void finishPayProcess(int status) {
		// The report result and the message share one code: 1 failure, 2 success, 3 cancel. For
		// status 0 this reports (16, 2, orderId, "", "0") and sends message 2, which MiPayHandler
		// turns into onSuccess; unlisted statuses report and send nothing.
		switch (status) {
		case -18006:
			SdkUtils.reportPayResult(this.context, 16, 1, this.orderId, "", status+"");
			this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(1));
			break;

		case -18005:
			SdkUtils.reportPayResult(this.context, 16, 2, this.orderId, "", status+"");
			this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(2));
			break;

		case -18004:
		case -12:
			SdkUtils.reportPayResult(this.context, 16, 3, this.orderId, "", status+"");
			this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(3));
			break;

		case -18003:
			SdkUtils.reportPayResult(this.context, 16, 1, this.orderId, "", status+"");
			this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(1));
			break;

		case -102:
			SdkUtils.reportPayResult(this.context, 16, 1, this.orderId, "", status+"");
			this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(1));
			break;

		case 0:
			SdkUtils.reportPayResult(this.context, 16, 2, this.orderId, "", status+"");
			this.owner.owner.handler.sendMessage(this.owner.owner.handler.obtainMessage(2));
			break;

		default:
			break;

		}
	}

	final MiPayTask owner;

}
