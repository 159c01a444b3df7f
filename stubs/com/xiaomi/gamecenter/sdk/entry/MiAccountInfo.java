/*
 * Stand-in for Xiaomi's game center SDK, which no registry serves: the account of a login.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
