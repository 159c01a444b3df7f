/*
 * Checks the Unicom route: payType 2 makes MobilePayment pass the fee code straight to the Unicom
 * SDK, and result flag 1 succeeds while 2 or any other flag fails with 205.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvinex.sdk.offlinegame.Config;
import com.unicom.dcLoader.Utils;

import java.util.Arrays;

import org.junit.Test;

/**
 * payType 2: Unicom.
 */
public class UnipayPaymentTest extends PaymentTestBase {

	@Test
	public void initsAndPaysThroughUnicom() {
		Config.payType = 2;
		MobilePayment payment = new MobilePayment();
		payment.init(this.activity, this.listener);
		payment.pay(this.activity, "P1", "o1", 0, this.listener);
		assertTrue(stubLog().contains("Unicom pay: paycode=P1"));
		assertEquals(Arrays.asList("success", "206 取消支付"), this.results);
	}

	@Test
	public void resultFlags() {
		// No init is called, since pay works without it; each result is in the list without idle.
		UnipayPayment payment = new UnipayPayment();
		Utils.setPayResult(1);
		payment.pay(this.activity, "P1", "o1", this.listener);
		Utils.setPayResult(2);
		payment.pay(this.activity, "P1", "o2", this.listener);
		Utils.setPayResult(9);
		payment.pay(this.activity, "P1", "o3", this.listener);
		assertEquals(Arrays.asList("success", "205 支付失败", "205 支付失败"), this.results);
	}

}
