/*
 * Checks that pay outcomes become report posts: an MM payment that succeeds and a He Game payment
 * left cancelled each reach a local ReportServer with the expected form body.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.syvinex.sdk.offlinegame.Config;
import com.syvinex.sdk.offlinegame.stub.ReportServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mm.purchasesdk.Purchase;

import org.junit.Test;

public class ReportTest extends PaymentTestBase {

	@Test
	public void payOutcomesReachTheReportServer() throws Exception {
		BlockingQueue<String> reports = new LinkedBlockingQueue<String>();
		HttpServer server = ReportServer.start(0, reports);
		try {
			Config.reportUrl = "http://localhost:" + server.getAddress().getPort() + "/pay";
			Config.mmConfig = MM;
			Config.cmConfig = CM;
			// MM is set to succeed, while He Game keeps the cancelled answer from setUp.
			Purchase.setBillingResult(Purchase.OK);
			MobilePayment payment = new MobilePayment();
			payment.init(this.activity, this.listener);
			idle();
			payment.pay(this.activity, "a", "o1", 1, this.listener);
			payment.pay(this.activity, "a", "o2", 14, this.listener);
			idle();
			// Reports come from separate threads in either order; each poll waits up to 20 s, and
			// sorting puts "channel=1&" ahead of "channel=14&" because '&' sorts before '4'.
			List<String> got = Arrays.asList(reports.poll(20, TimeUnit.SECONDS), reports.poll(20, TimeUnit.SECONDS));
			Collections.sort(got);
			// The MM report carries a 36-character trade id and code 0; the He Game one has an
			// empty trade id and its raw result 3 as code.
			assertTrue(got.get(0).matches("channel=1&result=2&orderid=o1&tradeid=[-0-9a-f]{36}&code=0&userid=.+"));
			assertEquals("channel=14&result=3&orderid=o2&tradeid=&code=3&userid=" + payment.getUserId(this.activity), got.get(1));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

}
