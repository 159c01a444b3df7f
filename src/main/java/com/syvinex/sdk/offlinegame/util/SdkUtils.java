/*
 * Gathers helpers shared by the payment classes: debug logging under one tag, lenient JSON
 * parsing, a per-install user id, and posting pay results to Config.reportUrl. reportPayResult
 * reads the user id and builds the form body on the caller's thread, then sends it from a new
 * thread, so the caller does not wait for the network.
 */
package com.syvinex.sdk.offlinegame.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.syvinex.sdk.offlinegame.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONObject;

public class SdkUtils {

	private static final String TAG = "SyvinexSDK";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	/**
	 * Returns null when text is not a JSON object.
	 */
	public static JSONObject parseJson(String text) {
		// Any exception gives null; OtherPayment relies on its next access to the result throwing,
		// which it catches.
		try {
			return new JSONObject(text);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * An id of this install, kept in the app's preferences.
	 */
	public static String getUserId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("syvinex_sdk", Context.MODE_PRIVATE);
		String userId = prefs.getString("user_id", null);
		// The first call creates a random UUID and commit() writes it synchronously, so later
		// calls and later launches return the same id until the app's data is cleared.
		if (null == userId) {
			userId = UUID.randomUUID().toString();
			prefs.edit().putString("user_id", userId).commit();
		}
		return userId;
	}

	/**
	 * Posts a pay result to Config.reportUrl off the calling thread. channel: 1 MM, 2 and 3 Unicom,
	 * 14 He Game, 16 Xiaomi; result: 1 failure, 2 success, 3 cancel.
	 */
	public static void reportPayResult(Context context, int channel, int result, String orderId, String tradeId, String code) {
		final String url = Config.reportUrl;
		if (TextUtils.isEmpty(url)) {
			log("未设置上报地址, 不上报支付结果");
			return;
		}
		// Example: channel 14, result 3, order "o 2", a null trade id and code "3" give
		// channel=14&result=3&orderid=o+2&tradeid=&code=3&userid=...; strings are URL-encoded, the
		// numbers are not.
		final String body = "channel=" + channel + "&result=" + result + "&orderid=" + encode(orderId)
				+ "&tradeid=" + encode(tradeId) + "&code=" + encode(code) + "&userid=" + encode(getUserId(context));
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Both timeouts are 10 s, so a server that does not answer ends the thread
					// instead of holding it.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(body.getBytes("UTF-8"));
					out.close();
					// The response code is only logged; a non-200 answer is not retried, and any
					// exception is logged and dropped.
					log("支付结果上报: " + conn.getResponseCode());
					conn.disconnect();
				} catch (Exception e) {
					log("支付结果上报失败: " + e.getMessage());
				}
			}
		}).start();
	}

	private static String encode(String value) {
		try {
			// null becomes an empty field rather than the text "null".
			return null == value ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

}
