/*
 * Bundles a pay outcome for the PayCallBack methods: XG code and message, both trade numbers, and
 * the channel's own code and message.
 */
package com.syverio.client.api.entity;

public class PayResult {
	/**
	 * The tests see 200 for success, 2000 for failure and 2100 for cancel.
	 */
	private int code;
	private String msg;
	private String gameTradeNo;
	/**
	 * Null when no XG order exists, as OrderService passes when creating the order fails.
	 */
	private String xgTradeNo;
	private String channelCode;
	/**
	 * Set only by the constructor; unlike the other fields it has no setter.
	 */
	private String channelMsg;

	public PayResult(int code, String msg, String gameTradeNo, String xgTradeNo, String channelCode, String channelMsg) {
		this.code = code;
		this.msg = msg;
		this.gameTradeNo = gameTradeNo;
		this.xgTradeNo = xgTradeNo;
		this.channelCode = channelCode;
		this.channelMsg = channelMsg;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getGameTradeNo() {
		return gameTradeNo;
	}

	public void setGameTradeNo(String gameTradeNo) {
		this.gameTradeNo = gameTradeNo;
	}

	public String getXgTradeNo() {
		return xgTradeNo;
	}

	public void setXgTradeNo(String xgTradeNo) {
		this.xgTradeNo = xgTradeNo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelMsg() {
		return channelMsg;
	}
}
