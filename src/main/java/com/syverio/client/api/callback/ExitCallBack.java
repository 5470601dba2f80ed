/*
 * Exit outcomes handed back to the game; MainActivity finishes on either one.
 */
package com.syverio.client.api.callback;

public interface ExitCallBack {
	void doExit();

	void onNoChannelExiter();
}
