package com.syverio.client.core.entity;

/**
 * The XG order that the order server created.
 */
public class CreateOrderResponse {
	private final String tradeNo;

	public CreateOrderResponse(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTradeNo() {
		return tradeNo;
	}
}
