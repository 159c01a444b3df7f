package com.syvinex.sdk.offlinegame.api.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvinex.sdk.offlinegame.Config;
import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.api.Payment;
import com.syvinex.sdk.offlinegame.util.SdkUtils;

/**
 * Enter point of mobile operator payment.
 */
public class MobilePayment implements Payment {

	private boolean initialized = false;

	private SyvinexListener listener;

	private int payType = 0;

	private int payTypeAux = 0;

	private Payment currentPayment;

	private Payment mmPayment;

	private Payment heGamePayment;

	boolean mmReady = false;

	boolean heGameReady = false;

	boolean carrierReady = false;

	private boolean initDone = false;

	private static int instanceCount = 0;

	/**
	 * Mode 14 is He Game, 1 is MM, and any other value is the single carrier
	 * payment. A success for 14 or 1 also makes that payment current, so the last one to succeed
	 * wins.
	 */
	protected void onInitResult(int mode, boolean success) {
		if (14 == mode) {
			if (success) {
				this.currentPayment = this.heGamePayment;
				this.heGameReady = true;
			} else {
				this.heGameReady = false;
			}
		} else if (1 == mode) {
			if (success) {
				this.mmReady = true;
				this.currentPayment = this.mmPayment;
			} else {
				this.mmReady = false;
			}
		} else {
			if (success) {
				this.carrierReady = true;
			} else {
				this.carrierReady = false;
			}

		}

		// The outer listener gets onSuccess once, on the first success. Each failure before that,
		// while nothing is ready, calls onFailure, so failure can be reported before a later
		// success.
		if (!this.initDone) {
			if (!this.mmReady && !this.heGameReady && !this.carrierReady) {
				this.listener.onFailure(200, "运营商支付SDK初始化失败");
			} else {
				this.initialized = true;
				this.initDone = true;
				this.listener.onSuccess(new Bundle());
			}
		}
	}

	@Override
	public boolean init(Context context, SyvinexListener listener) {
		try {
			this.listener = listener;
			this.initPayments(context);
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFailure(200, "运营商初始化出错 MobilePayment init: " + e.getMessage());
		}

		return this.initialized;
	}

	/**
	 * Config.payType picks the backends: 2 is UnipayPayment, 3 is MiPayment, and 1 or any other
	 * value is MM plus OtherPayment. initialized is set true here before any init result arrives.
	 */
	public boolean initPayments(Context context) {
		switch (Config.payType) {
		case 1:
			this.mmPayment = new MmPayment();
			this.heGamePayment = new OtherPayment();
			break;
		case 2:
			this.currentPayment = new UnipayPayment();
			break;
		case 3:
			this.currentPayment = new MiPayment();
			break;
		default:
			this.heGamePayment = new OtherPayment();
			this.mmPayment = new MmPayment();
			break;
		}

		// For payType 2 and 3, only currentPayment is initialised, and its result arrives as mode
		// 2.
		if (2 == Config.payType || 3 == Config.payType) {
			this.currentPayment.init(context, new CarrierInitListener(this));
		} else {
			// Each backend is initialised only if its config string is non-empty. With both empty,
			// no init result arrives and onInitResult never runs.
			if (!TextUtils.isEmpty(Config.cmConfig)) {
				this.heGamePayment.init(context, new HeGameInitListener(this));
			}

			if (!TextUtils.isEmpty(Config.mmConfig)) {
				this.mmPayment.init(context, new MmInitListener(this));
			}
		}

		this.initialized = true;

		return this.initialized;
	}

	@Override
	public boolean isInit() {
		return this.initialized;
	}

	@Override
	public void pay(Context context, String feeCode, String orderId, int payType, SyvinexListener listener) {
		SdkUtils.log(String.format("payType: %s", payType));
		
		this.payType = payType;
		this.pay(context, feeCode, orderId, listener);
	}

	@Override
	public void gamePause(Context context) {
		this.currentPayment.gamePause(context);
	}

	@Override
	public void exit(Context context, SyvinexListener listener) {
		this.currentPayment.exit(context, listener);
	}

	/**
	 * Lifecycle calls are skipped until a payment is current.
	 */
	@Override
	public void onPause() {
		if (null != this.currentPayment) {
			this.currentPayment.onPause();
		}
	}

	@Override
	public void onStop() {
		if (null != this.currentPayment) {
			this.currentPayment.onStop();
		}
	}

	@Override
	public void onResume() {
		if (null != this.currentPayment) {
			this.currentPayment.onResume();
		}
	}

	@Override
	public String getUserId(Context context) {
		return SdkUtils.getUserId(context);
	}

	@Override
	public void login(Context context, SyvinexListener listener) {
		this.currentPayment.login(context, listener);
	}

	@Override
	public Boolean isMusicEnable() {
		return this.currentPayment.isMusicEnable();
	}

	@Override
	public void moreGame(Context context) {
		this.currentPayment.moreGame(context);
	}

	@Override
	public void pay(Context context, String feeCode, String orderId, SyvinexListener listener) {
		SdkUtils.log(String.format("和游戏初始成功? %s, MM初始化成功? %s", this.heGameReady, this.mmReady));

		// In the MM mode, a requested payType picks its backend when that backend is ready.
		// Otherwise He Game is preferred over MM, and if neither is ready
		// currentPayment stays as it was. With no payment current, the pay fails with 203.
		if (2 != Config.payType && 3 != Config.payType) {
			if (this.payType == 14 && this.heGameReady) {
				this.currentPayment = this.heGamePayment;
			} else if (this.payType == 1 && this.mmReady) {
				this.currentPayment = this.mmPayment;
			} else if (this.payType == 0 && this.heGameReady) {
				this.currentPayment = this.heGamePayment;
			} else { // any other pay type
				if (this.heGameReady) {
					this.currentPayment = this.heGamePayment;
				} else if (this.mmReady) {
					this.currentPayment = this.mmPayment;
				}
			}
		}

		if (null == this.currentPayment) {
			listener.onFailure(203, "支付失败，请稍后重试");
			return;
		}

		this.currentPayment.pay(context, feeCode, orderId, listener);
	}

	@Override
	public String getFeeTips(String feeCode) {
		return this.currentPayment.getFeeTips(feeCode);
	}

}
