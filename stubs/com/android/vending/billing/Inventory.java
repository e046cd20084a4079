package com.android.vending.billing;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Part of the Google Play in-app billing stand-in: the products that a query found. */
public class Inventory {
	private final Set<String> skus;

	public Inventory(List<String> skus) {
		this.skus = new HashSet<String>(skus);
	}

	/**
	 * Every requested SKU counts as found, unlike Google Play, which lists only products the store
	 * knows.
	 */
	public boolean hasDetails(String sku) {
		return skus.contains(sku);
	}
}
