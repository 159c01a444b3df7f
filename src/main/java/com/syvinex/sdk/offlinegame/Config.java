/*
 * Holds static settings that the game must fill in before calling a Payment's init: which operator
 * to use, each operator's JSON config, the report address, and fee-code prices read through
 * getPrice.
 */
package com.syvinex.sdk.offlinegame;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings that the game sets before init.
 */
public class Config {

	/**
	 * 0 or 1 is MM plus He Game, 2 is Unicom, 3 is Xiaomi.
	 */
	public static int payType = 0;

	/**
	 * JSON of MM: appid, appkey, skin, feeinfo ("code#product|..."), hotline.
	 */
	public static String mmConfig = null;

	/**
	 * JSON of He Game: feeinfo ("code#billingIndex|...").
	 */
	public static String cmConfig = null;

	/**
	 * JSON of Xiaomi: feeinfo ("code#productCode|...").
	 */
	public static String miConfig = null;

	/**
	 * Address that pay results are posted to; null reports nothing.
	 */
	public static String reportUrl = null;

	/**
	 * Price of each fee code, in yuan.
	 */
	public static Map<String, Float> prices = new HashMap<String, Float>();

	public static float getPrice(String feeCode) {
		// A fee code with no entry gives 0 rather than null: with prices {coins=2},
		// getPrice("coins") is 2.0 and getPrice("sword") is 0.0.
		Float price = prices.get(feeCode);
		return null == price ? 0 : price;
	}

}
