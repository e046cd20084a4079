package com.android.vending.billing;

/** Part of the Google Play in-app billing stand-in: a paid order. */
public class Purchase {
	private final String sku;
	private final String orderId;

	public Purchase(String sku, String orderId) {
		this.sku = sku;
		this.orderId = orderId;
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}
}
