/*
 * Checks MmPayment directly: the mapped pay code and callback order, getFeeTips giving the
 * hotline, lifecycle calls reaching MobileAgent, paid and failed results, an unmapped fee code,
 * and configs that fail init.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvinex.sdk.offlinegame.Config;

import java.util.Arrays;

import mm.purchasesdk.Purchase;

import org.junit.Test;

public class MmPaymentTest extends PaymentTestBase {

	@Test
	public void initsAndPaysTheMappedProduct() {
		Config.mmConfig = MM;
		MmPayment payment = new MmPayment();
		assertTrue(payment.init(this.activity, this.listener));
		idle();
		payment.pay(this.activity, "b", "o1", this.listener);
		idle();
		assertEquals(Arrays.asList("success", "206 取消支付"), this.results);
		// Fee code "b" maps to pay code 30000101 through the feeinfo of MM.
		assertTrue(stubLog().contains("MM order: paycode=30000101, count=1, orderid=o1"));
		// getFeeTips gives the hotline value of the config.
		assertEquals("400-000", payment.getFeeTips("b"));
		payment.onPause();
		payment.onResume();
		assertTrue(stubLog().endsWith("MobileAgent onPause\nMobileAgent onResume\n"));
	}

	@Test
	public void paidFailedAndUnknownFeeCode() {
		Config.mmConfig = MM;
		MmPayment payment = new MmPayment();
		payment.init(this.activity, this.listener);
		Purchase.setBillingResult(Purchase.OK);
		payment.pay(this.activity, "a", "o1", this.listener);
		idle();
		Purchase.setBillingResult(Purchase.FAILED);
		payment.pay(this.activity, "a", "o2", this.listener);
		idle();
		// The unmapped "x" fails with 205 before any idle, and no order for it reaches the SDK.
		payment.pay(this.activity, "x", "o3", this.listener);
		assertEquals(Arrays.asList("success", "success", "205 支付失败", "205 暂未开放"), this.results);
		assertFalse(stubLog().contains("orderid=o3"));
	}

	@Test
	public void badConfigFailsInit() {
		Config.mmConfig = "";
		// An empty or non-JSON config fails and makes init return false.
		assertFalse(new MmPayment().init(this.activity, this.listener));
		Config.mmConfig = "no json";
		assertFalse(new MmPayment().init(this.activity, this.listener));
		// Blanking the appkey keeps the JSON valid, yet init still ends with 200.
		Config.mmConfig = MM.replace("KEY", "");
		new MmPayment().init(this.activity, this.listener);
		idle();
		assertEquals(Arrays.asList("200 初始化出错", "200 初始化出错", "200 初始化出错"), this.results);
	}

}
