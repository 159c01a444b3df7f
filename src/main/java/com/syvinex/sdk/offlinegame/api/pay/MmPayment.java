/*
 * Payment backend for the MM purchase SDK. Init reads the app id, app key, skin, fee map and
 * hotline from Config.mmConfig. It then sets up the Purchase singleton with a PurchaseListener
 * bound to this object's handler. pay maps the game's fee code to an MM product code and posts an
 * MmOrderTask to the UI thread, storing the listener, context and order id in fields shared with
 * that task. Pause and resume go to MobileAgent with the stored context.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.chinaMobile.MobileAgent;
import com.syvinex.sdk.offlinegame.Config;
import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.api.Payment;
import com.syvinex.sdk.offlinegame.util.SdkUtils;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.json.JSONObject;

/**
 * Make payment use MM API.
 */
public class MmPayment implements Payment {

	SyvinexListener listener;

	private boolean initialized = false;

	Context context = null;

	Purchase purchase = null;

	PurchaseListener purchaseListener = null;

	/**
	 * Static, so the app id and key are shared by every MmPayment and overwritten each time initMm
	 * reads them.
	 */
	public static String appId = null;

	private static String appKey = null;

	private int skin = 3;
	
	private String hotline = "";

	private Map<String, String> feeInfo = new HashMap<String, String>(2);

	String orderId = null;
	
	private Handler handler = new MmHandler(this);
	
	@Override
	public boolean init(Context context, SyvinexListener listener) {
		this.listener = listener;
		return this.initMm(context);
	}

	private boolean initMm(Context context) {
		SdkUtils.log("MM初始化开始.");
		this.context = context;

		/* Check parameters */
    	if (null == Config.mmConfig || 0 == Config.mmConfig.length()) {
    		// An empty or absent config reports failure 200 and returns false, since initialized
    		// is still false.
    		if (null != this.listener) {
    			this.listener.onFailure(200, "初始化出错");
    		}
    		return this.initialized;
    	}

    	/* Parse passed string */
    	JSONObject json = SdkUtils.parseJson(Config.mmConfig);
    	SdkUtils.log("json -> " + (null != json ? json.names() : null));
    	// If json is null, the first getString throws NullPointerException into the outer catch,
    	// which reports failure 200.
    	try {
    		/* Read app id, app key and skin */
    		MmPayment.appId = json.getString("appid");
    		MmPayment.appKey = json.getString("appkey");
    		// skin must parse as an int; a missing key or non-numeric text throws into the outer
    		// catch, which gives failure 200.
    		this.skin = Integer.parseInt(json.getString("skin"));
 
    		String feeinfo = json.getString("feeinfo");
    		
    		hotline = json.getString("hotline");

    		// With an empty feeinfo the method returns false and MM stays unused, though the app
    		// id, key and hotline have already been stored.
    		if (null != feeinfo && 0 < feeinfo.length()) {
    			/* Clear old strings */
    			this.feeInfo.clear();

    			for (String item : feeinfo.split("\\|")) {
    				try {
    					String pair[] = item.split("#");
    					this.feeInfo.put(pair[0], pair[1]);
    				} catch (Exception e) {

    				}
    			}

    			/* Initialize Purchase instance */
    			this.purchase = Purchase.getInstance();

    			try {
    				// If setAppInfo or purchase.init throws, initMm returns false with initialized
    				// left false.
    				this.purchase.setAppInfo(MmPayment.appId, MmPayment.appKey, this.skin);
    			} catch (Exception e) {
    				e.printStackTrace();
    				return this.initialized;
    			}

    			/* Initialize purchase listener */
    			this.purchaseListener = new PurchaseListener(this.context, this.handler);

    			/* Initialize MM SDK */
    			try {
    				this.purchase.init(this.context, this.purchaseListener);
    			} catch (Exception e) {
    				e.printStackTrace();
    				return this.initialized;
    			}

    			/* Mark MM SDK as initialized */
    			this.initialized = true;

    			return this.initialized;
    		} else {

    			/* If feeinfo was empty, do not use MM */
    			return this.initialized;
    		}
    	} catch (Exception e) {
    		SdkUtils.log("MM初始化出错了: " + e.getMessage());

    		/* Call failure callback */
    		if (null != this.listener) {
    			this.listener.onFailure(200, "初始化出错");
    		}

    		return false;
    	}
	}

	@Override
	public boolean isInit() {
		return this.initialized;
	}

	@Override
	public void pay(Context context, String feeCode, String orderId, int payType, SyvinexListener listener) {
		this.pay(context, feeCode, orderId, listener);
	}

	@Override
	public void gamePause(Context context) {
		/* Ignore */
	}

	@Override
	public void exit(Context context, SyvinexListener listener) {
		listener.onSuccess(new Bundle());
	}

	@Override
	public void onPause() {
		try {
			// Uses the context saved by init or by the latest pay; exceptions are printed and
			// swallowed.
			MobileAgent.onPause(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		/* Do nothing */
	}

	@Override
	public void onResume() {
		try {
			MobileAgent.onResume(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getUserId(Context context) {
		return SdkUtils.getUserId(context);
	}

	@Override
	public void login(Context context, SyvinexListener listener) {
		listener.onSuccess(new Bundle());
	}

	@Override
	public Boolean isMusicEnable() {
		return true;
	}

	@Override
	public void moreGame(Context context) {
		/* Ignore */
	}

	@Override
	public void pay(Context context, String feeCode, String orderId, SyvinexListener listener) {
		// price is read only for the log line below.
		float price = Config.getPrice(feeCode);

		// These fields are overwritten on every call, so they describe the latest pay request.
		this.listener = listener;
		this.context = context;
		this.orderId = orderId;
		
		String productCode = this.feeInfo.get(feeCode);
		// A fee code missing from feeinfo fails with 205 without contacting MM. For example,
		// feeinfo "a#p1" with feeCode "b" gives null here.
		if (null == productCode) {
			this.listener.onFailure(205, "暂未开放");
		} else {
			SdkUtils.log(String.format("使用MM支付, 计费点 -> %s, 运营商计费点 -> %s, 金额 -> %s", feeCode, productCode, price));
			this.startPay(context, productCode, this.orderId);
		}
	}

	@Override
	public String getFeeTips(String feeCode) {
		// Returns the config hotline whatever feeCode is, or "" if init never read it.
		return this.hotline;
	}
	
	private void startPay(Context context, String productCode, String orderId) {
		((Activity) context).runOnUiThread(new MmOrderTask(this, context, productCode, orderId));
	}

}
