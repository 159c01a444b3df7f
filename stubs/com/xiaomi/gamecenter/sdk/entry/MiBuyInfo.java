/*
 * Stand-in for Xiaomi's game center SDK, which no registry serves: what a payment buys.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {

	private String cpOrderId;

	private String productCode;

	private int count;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return "cporderid=" + this.cpOrderId + ", productcode=" + this.productCode + ", count=" + this.count;
	}

}
