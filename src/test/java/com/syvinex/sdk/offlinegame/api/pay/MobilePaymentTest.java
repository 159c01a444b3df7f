/*
 * Checks MobilePayment for payType 0 and 1, where it sets up MM and He Game side by side: init
 * reports a backend's failure before a later success, the payType argument of pay chooses the
 * backend, and lifecycle, exit, music and more-games calls are passed on, some to He Game and some
 * to MM.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvinex.sdk.offlinegame.Config;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * payType 0 and 1: MM and He Game.
 */
public class MobilePaymentTest extends PaymentTestBase {

	@Test
	public void mmAloneInitsOnceAndPays() {
		Config.mmConfig = MM;
		MobilePayment payment = new MobilePayment();
		payment.init(this.activity, this.listener);
		idle();
		// With only mmConfig set, init gives a single success, not one per backend.
		assertEquals(Collections.singletonList("success"), this.results);
		payment.pay(this.activity, "a", "o1", 0, this.listener);
		idle();
		assertTrue(stubLog().contains("MM order: paycode=30000100, count=1, orderid=o1"));
		assertEquals("206 取消支付", this.results.get(1));
	}

	@Test
	public void payTypePicksHeGameOrMm() {
		Config.payType = 1;
		Config.mmConfig = MM;
		Config.cmConfig = CM;
		MobilePayment payment = new MobilePayment();
		payment.init(this.activity, this.listener);
		idle();
		payment.pay(this.activity, "a", "o14", 14, this.listener);
		payment.pay(this.activity, "b", "o1", 1, this.listener);
		payment.pay(this.activity, "b", "o0", 0, this.listener);
		idle();
		assertEquals(Arrays.asList("success", "206 取消支付", "206 取消支付", "206 取消支付"), this.results);
		// Per the logged order, pay types 14 and 0 bill He Game (index 001 for "a", 002 for "b"),
		// and pay type 1 bills MM (30000101 for "b").
		assertTrue(stubLog().contains("He Game billing: index=001, orderid=o14\nMM order: paycode=30000101, count=1, orderid=o1\nHe Game billing: index=002, orderid=o0\n"));

		payment.exit(this.activity, this.listener);
		// These three go to He Game, as the end of the log shows; the success of exit is the fifth
		// result.
		assertTrue(payment.isMusicEnable());
		payment.moreGame(this.activity);
		assertEquals("success", this.results.get(4));
		assertTrue(stubLog().endsWith("He Game exit\nHe Game isMusicEnabled\nHe Game viewMoreGames\n"));
	}

	@Test
	public void failureIsReportedBeforeALaterSuccess() {
		Config.cmConfig = "{}";
		Config.mmConfig = MM;
		new MobilePayment().init(this.activity, this.listener);
		idle();
		// cmConfig "{}" lacks feeinfo, so the He Game half fails with 200 first and MM's success
		// follows after idle.
		assertEquals(Arrays.asList("200 运营商支付SDK初始化失败", "success"), this.results);
	}

	@Test
	public void payWithNoBackendReadyFails() {
		MobilePayment payment = new MobilePayment();
		payment.init(this.activity, this.listener);
		payment.pay(this.activity, "a", "o1", 0, this.listener);
		// With no config at all, init adds no callback and pay fails at once with 203.
		assertEquals(Collections.singletonList("203 支付失败，请稍后重试"), this.results);
	}

	@Test
	public void handsCallsToTheCurrentPayment() {
		Config.mmConfig = MM;
		MobilePayment payment = new MobilePayment();
		payment.init(this.activity, this.listener);
		idle();
		payment.gamePause(this.activity);
		payment.onPause();
		payment.onStop();
		payment.onResume();
		// gamePause and onStop leave no log; only onPause and onResume reach MobileAgent.
		assertTrue(stubLog().endsWith("MobileAgent onPause\nMobileAgent onResume\n"));
		assertEquals("400-000", payment.getFeeTips("a"));
		payment.login(this.activity, this.listener);
		payment.exit(this.activity, this.listener);
		assertEquals(Arrays.asList("success", "success", "success"), this.results);
		// The user id is kept in preferences, so separate payment objects give the same id.
		assertEquals(payment.getUserId(this.activity), new MmPayment().getUserId(this.activity));
	}

}
