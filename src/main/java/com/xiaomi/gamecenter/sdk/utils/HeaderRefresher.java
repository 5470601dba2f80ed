package com.xiaomi.gamecenter.sdk.utils;

/**
 * The header refresher handed to DataSDK: brings time, network, uid and sdkType into the header.
 */
class HeaderRefresher implements Runnable {
	@Override
	public void run() {
		ReportData.refreshHeader();
	}
}
