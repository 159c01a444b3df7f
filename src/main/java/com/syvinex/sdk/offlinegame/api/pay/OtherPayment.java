/*
 * Bills through the He Game GameInterface: init parses the feeinfo of Config.cmConfig into a map
 * from fee code to billing index and initializes the SDK, and pay looks the fee code up there and
 * starts doBilling on the UI thread. The billing callback goes through onBillingResult, which
 * reads listener, context and orderId from fields that the latest pay call set, so payments must
 * not overlap. Every billing outcome is also posted as a channel 14 report.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.cmgame.billing.api.GameInterface;

import com.syvinex.sdk.offlinegame.Config;
import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.api.Payment;
import com.syvinex.sdk.offlinegame.util.SdkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Make payment use He Game API, configured by Config.cmConfig.
 */
public class OtherPayment implements Payment {

	/**
	 * Set by init and replaced by every pay; onBillingResult and the failure path of pay answer
	 * through it.
	 */
	SyvinexListener listener;

	private boolean initialized = false;

	Context context = null;

	/**
	 * Maps a game fee code to the He Game billing index, filled from "feeinfo".
	 */
	private Map<String, String> feeInfo = new HashMap<String, String>(2);

	/**
	 * Order id of the latest pay, sent with its report.
	 */
	String orderId = null;

	@Override
	public boolean init(Context context, SyvinexListener listener) {
		this.listener = listener;
		return this.initHeGame(context);
	}

	/**
	 * A config that does not parse or lacks feeinfo fails with 200. context must be an Activity.
	 */
	private boolean initHeGame(Context context) {
		SdkUtils.log("和游戏初始化开始.");
		this.context = context;

		// A config that fails to parse gives null here; the getString call below then throws, so
		// it lands in the catch just like a missing feeinfo.
		JSONObject json = SdkUtils.parseJson(Config.cmConfig);
		try {
			String feeinfo = json.getString("feeinfo");

			this.feeInfo.clear();
			// Example: "a#001|b#002" becomes a→001 and b→002; an item without '#' is skipped, and
			// parts after a second '#' are ignored. clear() drops the codes of any earlier init.
			for (String item : feeinfo.split("\\|")) {
				String pair[] = item.split("#");
				if (2 <= pair.length) {
					this.feeInfo.put(pair[0], pair[1]);
				}
			}

			// A Context that is not an Activity makes this cast throw, which is answered with 200.
			GameInterface.initializeApp((Activity) context);
		} catch (Exception e) {
			SdkUtils.log("和游戏初始化出错了: " + e.getMessage());
			if (null != this.listener) {
				this.listener.onFailure(200, "初始化出错");
			}
			// initialized keeps its earlier value, so a failed init after a successful one still
			// returns true.
			return this.initialized;
		}

		this.initialized = true;
		if (null != this.listener) {
			this.listener.onSuccess(new Bundle());
		}
		return this.initialized;
	}

	@Override
	public boolean isInit() {
		return this.initialized;
	}

	@Override
	public void pay(Context context, String feeCode, String orderId, int payType, SyvinexListener listener) {
		// payType is ignored; He Game is the only route here.
		this.pay(context, feeCode, orderId, listener);
	}

	@Override
	public void gamePause(Context context) {
		/* Ignore */
	}

	@Override
	public void exit(Context context, final SyvinexListener listener) {
		// Only onConfirmExit is handled, so the listener is called only when that fires.
		GameInterface.exit(context, new GameInterface.ExitCallback() {

			@Override
			public void onConfirmExit() {
				listener.onSuccess(new Bundle());
			}
		});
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
		// Answers success at once without calling the SDK.
		listener.onSuccess(new Bundle());
	}

	@Override
	public Boolean isMusicEnable() {
		return GameInterface.isMusicEnabled();
	}

	@Override
	public void moreGame(Context context) {
		GameInterface.viewMoreGames(context);
	}

	/**
	 * A feeCode missing from feeInfo fails with 205 and bills nothing; else the billing runs on the
	 * Activity's UI thread.
	 */
	@Override
	public void pay(final Context context, String feeCode, final String orderId, SyvinexListener listener) {
		// These replace the values that an earlier payment still waiting for its result would
		// report with.
		this.listener = listener;
		this.context = context;
		this.orderId = orderId;

		// An unmapped code, such as "x" with feeinfo "a#001|b#002", fails with 205 right away:
		// nothing is billed and no report is posted.
		final String billingIndex = this.feeInfo.get(feeCode);
		if (null == billingIndex) {
			this.listener.onFailure(205, "暂未开放");
			return;
		}
		SdkUtils.log(String.format("使用和游戏支付, 计费点 -> %s, 运营商计费点 -> %s, 金额 -> %s", feeCode, billingIndex, Config.getPrice(feeCode)));
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					GameInterface.doBilling(context, billingIndex, orderId, new GameInterface.BillingCallback() {

						@Override
						public void onResult(int result, String billingIndex) {
							// The billingIndex passed back is not used; the outcome is mapped from
							// result alone.
							OtherPayment.this.onBillingResult(result);
						}
					});
				} catch (Exception e) {
					// An exception from doBilling posts a channel 14 failure with code "3701" and
					// answers 203, unlike a failure result from the SDK, which gives 205.
					SdkUtils.reportPayResult(context, 14, 1, orderId, "", "3701");
					OtherPayment.this.listener.onFailure(203, "支付失败，请稍后重试");
				}
			}
		});
	}

	/**
	 * 1 is paid, 3 is cancelled, 2 or any other result is a failure.
	 */
	private void onBillingResult(int result) {
		SdkUtils.log("和游戏支付结果: " + result);
		// Reports carry no trade id and the raw result as code; for example, result 3 posts
		// result=3 and code=3, as ReportTest checks.
		if (1 == result) {
			this.listener.onSuccess(new Bundle());
			SdkUtils.reportPayResult(this.context, 14, 2, this.orderId, "", String.valueOf(result));
		} else if (3 == result) {
			this.listener.onFailure(206, "取消支付");
			SdkUtils.reportPayResult(this.context, 14, 3, this.orderId, "", String.valueOf(result));
		} else {
			this.listener.onFailure(205, "支付失败");
			SdkUtils.reportPayResult(this.context, 14, 1, this.orderId, "", String.valueOf(result));
		}
	}

	@Override
	public String getFeeTips(String feeCode) {
		return null;
	}

}
