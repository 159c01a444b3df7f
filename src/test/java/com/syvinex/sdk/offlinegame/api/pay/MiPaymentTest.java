/*
 * Checks the Xiaomi route: payType 3 makes MobilePayment bill through MiPayment, fee codes map
 * through the feeinfo of miConfig, each pay status maps to success, 205 or 206, and a config
 * without feeinfo fails init with 200.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvinex.sdk.offlinegame.Config;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.Arrays;

import org.junit.Test;

/**
 * payType 3: Xiaomi.
 */
public class MiPaymentTest extends PaymentTestBase {

	@Test
	public void initsAndPaysThroughXiaomi() {
		Config.payType = 3;
		Config.miConfig = MI;
		MobilePayment payment = new MobilePayment();
		payment.init(this.activity, this.listener);
		payment.pay(this.activity, "b", "o3", 0, this.listener);
		idle();
		// Fee code "b" reaches the SDK as product code "mi.b", taken from "b#mi.b" in MI.
		assertTrue(stubLog().contains("Xiaomi pay: cporderid=o3, productcode=mi.b, count=1"));
		assertEquals(Arrays.asList("success", "206 取消支付"), this.results);
	}

	@Test
	public void statusMapping() {
		Config.miConfig = MI;
		MiPayment payment = new MiPayment();
		payment.init(this.activity, this.listener);
		// Per the expected list, statuses 0, -18005 and -18006 count as paid, -102 and -12 as
		// failed, and 1 as cancelled.
		for (int status : new int[] { 0, -18005, -18006, -102, -12, 1 }) {
			MiCommplatform.setPayStatus(status);
			payment.pay(this.activity, "a", "o" + status, this.listener);
			idle();
		}
		assertEquals(Arrays.asList("success", "success", "success", "205 支付失败", "205 支付失败", "206 取消支付"), this.results);
	}

	@Test
	public void configWithoutFeeinfoFailsInit() {
		Config.miConfig = "{}";
		new MiPayment().init(this.activity, this.listener);
		assertTrue(this.results.get(0).startsWith("200 "));
	}

}
