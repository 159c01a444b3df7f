/*
 * Shared setup for the payment tests: each test runs under Robolectric with a fresh Activity, one
 * listener appends every callback to results as "success" or "code message", and idle and stubLog
 * let a test deliver queued main-thread work and read what the SDK classes logged.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.syvinex.sdk.offlinegame.Config;
import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Resets Config and the stand-ins to unpaid before each test, and records the callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PaymentTestBase {

	/**
	 * Fee codes a and b map to pay codes 30000100 and 30000101; the hotline 400-000 is what
	 * getFeeTips returns.
	 */
	static final String MM = "{\"appid\":\"300001\",\"appkey\":\"KEY\",\"skin\":\"1\",\"feeinfo\":\"a#30000100|b#30000101\",\"hotline\":\"400-000\"}";

	static final String CM = "{\"feeinfo\":\"a#001|b#002\"}";

	static final String MI = "{\"feeinfo\":\"a#mi.a|b#mi.b\"}";

	Activity activity;

	final List<String> results = new ArrayList<String>();

	final SyvinexListener listener = new SyvinexListener() {

		@Override
		public void onSuccess(Bundle args) {
			results.add("success");
		}

		@Override
		public void onFailure(int code, String message) {
			results.add(code + " " + message);
		}
	};

	@Before
	public void setUp() {
		// Static state outlives a test, so it is reset here; a test that sets no result gets 206
		// from whichever SDK it pays through.
		Config.payType = 0;
		Config.mmConfig = null;
		Config.cmConfig = null;
		Config.miConfig = null;
		Config.reportUrl = null;
		Purchase.setBillingResult(Purchase.CANCELLED);
		Utils.setPayResult(3);
		MiCommplatform.setPayStatus(-18004);
		GameInterface.setBillingResult(3);
		this.activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Runs the messages posted to the main thread.
	 */
	static void idle() {
		// Tests call this after init or pay wherever an answer is posted to the main Looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * What the stand-ins logged, a line each.
	 */
	static String stubLog() {
		StringBuilder log = new StringBuilder();
		// Only the tag "Stub" is read, which leaves out the library's own lines logged under
		// "SyvinexSDK".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Stub")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

}
