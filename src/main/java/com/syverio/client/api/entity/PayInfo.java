/*
 * A mutable pay request: the game's own trade number and an int amount, which nothing here
 * range-checks.
 */
package com.syverio.client.api.entity;

public class PayInfo {
	private String gameTradeNo;
	/** 金额，单位分 */
	private int payAmount;

	public String getGameTradeNo() {
		return gameTradeNo;
	}

	public void setGameTradeNo(String gameTradeNo) {
		this.gameTradeNo = gameTradeNo;
	}

	public int getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(int payAmount) {
		this.payAmount = payAmount;
	}
}
