/*
 * Stand-in for China Mobile's MM purchase SDK, which no registry serves: the listener that gets
 * the init and billing results of Purchase.
 */
package mm.purchasesdk;

public interface OnPurchaseListener {

	/**
	 * code is Purchase.OK or Purchase.FAILED.
	 */
	void onInitFinish(int code);

	/**
	 * code is Purchase.OK, Purchase.FAILED or Purchase.CANCELLED; tradeId is null unless paid.
	 */
	void onBillingFinish(int code, String payCode, String tradeId);

}
