/*
 * Acts out a game's side of the library: an Activity sets Config and inits MobilePayment in
 * onCreate, then the test buys three fee codes and prints every callback, with pay results posted
 * to a local ReportServer. Nothing is asserted; the output is read by eye.
 */
package com.syvinex.sdk.offlinegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvinex.sdk.offlinegame.api.Payment;
import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.api.pay.MobilePayment;
import com.syvinex.sdk.offlinegame.stub.ReportServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game using the library, under Robolectric: mvn -q test -Dtest=PaymentExample. Its name keeps
 * it out of the normal test run. The stand-ins answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentExample {

	public static class GameActivity extends Activity {

		/**
		 * One payment object per Activity, kept for the Activity's life so that pay reuses what
		 * init set up.
		 */
		private final Payment payment = new MobilePayment();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Config is static and is filled before init reads it; payType 0 with only mmConfig
			// set gives MobilePayment MM alone, as MobilePaymentTest.mmAloneInitsOnceAndPays
			// shows.
			Config.payType = 0;
			Config.mmConfig = "{\"appid\":\"300001\",\"appkey\":\"KEY\",\"skin\":\"1\",\"feeinfo\":\"coins#30000100|life#30000101\",\"hotline\":\"400-000\"}";
			Config.prices.put("coins", 2f);
			Config.prices.put("life", 4f);
			this.payment.init(this, printer("init"));
		}

		void buy(String feeCode, String orderId) {
			this.payment.pay(this, feeCode, orderId, printer("pay " + feeCode));
		}

		private static SyvinexListener printer(final String call) {
			return new SyvinexListener() {

				@Override
				public void onSuccess(Bundle args) {
					System.out.println(call + ": success");
				}

				@Override
				public void onFailure(int code, String message) {
					System.out.println(call + ": failure " + code + " " + message);
				}
			};
		}
	}

	@Test
	public void run() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for reportUrl; a null queue
		// means reports are only printed.
		HttpServer reports = ReportServer.start(0, null);
		Config.reportUrl = "http://localhost:" + reports.getAddress().getPort() + "/pay";
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// One payment at a time: the next starts once the last has answered.
		String[] feeCodes = { "coins", "life", "sword" };
		for (int i = 0; i < feeCodes.length; i++) {
			// idle() runs the queued main-thread messages, which is where the answer of init or of
			// the previous buy is delivered.
			shadowOf(Looper.getMainLooper()).idle();
			// "sword" is not in feeinfo, so the third buy takes the unmapped path.
			game.buy(feeCodes[i], "order-" + (i + 1));
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Reports go out on their own threads; the pause gives them time to arrive before stop(0)
		// closes the server at once.
		Thread.sleep(2000);
		reports.stop(0);
	}

}
