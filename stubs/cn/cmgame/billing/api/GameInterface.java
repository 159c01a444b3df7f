/*
 * Stand-in for China Mobile's He Game SDK, which no registry serves. It bills nothing: a billing
 * answers 3 (cancelled) unless a test calls setBillingResult; exit is confirmed at once.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {

	public interface BillingCallback {

		/**
		 * result: 1 paid, 2 failed, 3 cancelled.
		 */
		void onResult(int result, String billingIndex);

	}

	public interface ExitCallback {

		void onConfirmExit();

	}

	private static int billingResult = 3;

	/**
	 * For tests only: the result of the next billings.
	 */
	public static void setBillingResult(int result) {
		billingResult = result;
	}

	public static void initializeApp(Activity activity) {
		Log.i("Stub", "He Game initializeApp");
	}

	public static void doBilling(Context context, String billingIndex, String orderId, BillingCallback callback) {
		Log.i("Stub", "He Game billing: index=" + billingIndex + ", orderid=" + orderId);
		callback.onResult(billingResult, billingIndex);
	}

	public static void exit(Context context, ExitCallback callback) {
		Log.i("Stub", "He Game exit");
		callback.onConfirmExit();
	}

	public static boolean isMusicEnabled() {
		Log.i("Stub", "He Game isMusicEnabled");
		return true;
	}

	public static void viewMoreGames(Context context) {
		Log.i("Stub", "He Game viewMoreGames");
	}

}
