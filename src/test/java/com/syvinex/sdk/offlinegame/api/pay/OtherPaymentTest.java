/*
 * Checks OtherPayment alone: billing result 1 succeeds, 2 fails with 205, and an unmapped fee code
 * fails with 205 without billing.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.cmgame.billing.api.GameInterface;

import com.syvinex.sdk.offlinegame.Config;

import java.util.Arrays;

import org.junit.Test;

/**
 * He Game's results, and a fee code it does not map.
 */
public class OtherPaymentTest extends PaymentTestBase {

	@Test
	public void billingResults() {
		Config.cmConfig = CM;
		OtherPayment payment = new OtherPayment();
		payment.init(this.activity, this.listener);
		GameInterface.setBillingResult(1);
		// The result is in the list without idle, since runOnUiThread runs at once when called on
		// the main thread.
		payment.pay(this.activity, "a", "o1", this.listener);
		GameInterface.setBillingResult(2);
		payment.pay(this.activity, "a", "o2", this.listener);
		payment.pay(this.activity, "x", "o3", this.listener);
		assertEquals(Arrays.asList("success", "success", "205 支付失败", "205 暂未开放"), this.results);
		assertFalse(stubLog().contains("orderid=o3"));
	}

}
