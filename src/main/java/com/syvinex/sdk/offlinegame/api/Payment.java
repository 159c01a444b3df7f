/*
 * Defines what each operator backend offers the game: init is called first and answers through its
 * listener, pay answers later through its own listener with success or a failure code, and the
 * Activity forwards its pause, stop and resume events.
 */
package com.syvinex.sdk.offlinegame.api;

import android.content.Context;

/**
 * A payment that the game calls from its Activity.
 */
public interface Payment {

	boolean init(Context context, SyvinexListener listener);

	boolean isInit();

	/**
	 * The implementations in this package ignore payType and call the four-argument pay.
	 */
	void pay(Context context, String feeCode, String orderId, int payType, SyvinexListener listener);

	void pay(Context context, String feeCode, String orderId, SyvinexListener listener);

	void gamePause(Context context);

	void exit(Context context, SyvinexListener listener);

	void onPause();

	void onStop();

	void onResume();

	String getUserId(Context context);

	void login(Context context, SyvinexListener listener);

	Boolean isMusicEnable();

	void moreGame(Context context);

	String getFeeTips(String feeCode);

}
