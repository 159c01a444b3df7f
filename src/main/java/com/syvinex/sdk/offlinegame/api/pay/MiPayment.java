/*
 * Payment backend that drives the Xiaomi game center SDK. Init parses Config.miConfig into a
 * fee-code map and starts a Xiaomi login, reporting success as soon as the login call returns.
 * Each pay stores the caller's listener and posts a MiPayTask to the UI thread. Results come back
 * through MiPayResultListener as messages to the shared handler, which reports them to whichever
 * listener the latest pay stored.
 */
package com.syvinex.sdk.offlinegame.api.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.syvinex.sdk.offlinegame.Config;
import com.syvinex.sdk.offlinegame.api.SyvinexListener;
import com.syvinex.sdk.offlinegame.api.Payment;
import com.syvinex.sdk.offlinegame.util.SdkUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MiPayment implements Payment {
	
	SyvinexListener listener;
	
	private boolean initialized = false;

	private Context context;
	
	MiAccountInfo accountInfo;
	
	Map<String, String> feeInfo = new HashMap<String, String>(2);
	
	/**
	 * Created with the default Handler constructor, so it binds to the Looper of the thread that
	 * constructs MiPayment, and that thread must have one.
	 */
	Handler handler = new MiPayHandler(this);

	@Override
	public boolean init(Context context, SyvinexListener listener) {
		this.listener = listener;
		return this.initMi(context);
	}
	
	public boolean initMi(Context context) {
		SdkUtils.log("开始初始化小米.");
		this.context = context;
    	
    	JSONObject json = SdkUtils.parseJson(Config.miConfig);
    	SdkUtils.log("json -> " + json);
    	try {
    		String feeinfo = json.getString("feeinfo");
    		
    		if (null != feeinfo && 0 < feeinfo.length()) {
    			this.feeInfo.clear();
    			
    			// feeinfo holds pipe-separated code#product pairs: "a#p1|b#p2" gives {a=p1, b=p2}.
    			// An item without '#' throws inside the inner try and is skipped.
    			for (String item : feeinfo.split("\\|")) {
    				try {
    					String pair[] = item.split("#");
        				this.feeInfo.put(pair[0], pair[1]);
    				} catch (Exception e) {
    				}
    			}
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		if (null != this.listener) {
    			this.listener.onFailure(200, "初始化出错, Mi init: " + e.getMessage());
    		}
    		return false;
    	}
		
		// The listener's onSuccess fires right after miLogin returns, not after MiLoginListener
		// receives the login outcome.
		try {
			MiCommplatform.getInstance().miLogin((Activity) this.context, new MiLoginListener(this));
			this.initialized = true;
			if (null != this.listener) {
	    		this.listener.onSuccess(new Bundle());
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (null != this.listener) {
				this.listener.onFailure(200, "初始化出错: " + "Mi Commplatform init: " + e.getMessage());
			}
		}
		
		return this.initialized;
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
		
	}

	@Override
	public void exit(Context context, SyvinexListener listener) {
		listener.onSuccess(new Bundle());
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public String getUserId(Context context) {
		return null;
	}

	@Override
	public void login(Context context, SyvinexListener listener) {

	}

	@Override
	public Boolean isMusicEnable() {
		return true;
	}

	@Override
	public void moreGame(Context context) {

	}

	@Override
	public void pay(Context context, String feeCode, String orderId, SyvinexListener listener) {
		SdkUtils.log("使用小米支付.");
		// Overwrites the listener that MiPayHandler calls, so results go to the most recent pay's
		// listener; context must be an Activity for the cast below.
		this.listener = listener;
		((Activity) context).runOnUiThread(new MiPayTask(this, orderId, feeCode, context));
	}

	@Override
	public String getFeeTips(String feeCode) {
		return null;
	}
	
}
