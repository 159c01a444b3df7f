/*
 * Receives the outcome of a call that answers later: success with a Bundle, or a numeric code and
 * a message.
 */
package com.syvinex.sdk.offlinegame.api;

import android.os.Bundle;

/**
 * Callback of every call that answers later: init, pay, login and exit.
 */
public interface SyvinexListener {

	void onSuccess(Bundle args);

	void onFailure(int code, String message);

}
