/*
 * Holds one cart entry: product code, name, quantity, source type and value, and an optional pack
 * id.
 */
package com.android.app.lib.utils;

public class CartTable {
	public long productCode;
	public String name;
	public int buyCount;
	public String sourceType;
	public String sourceValue;
	public long packId;

	public CartTable() {
	}

	/**
	 * Leaves packId at its default 0, so use the six-argument constructor for packed items.
	 */
	public CartTable(String name, long productCode, int buyCount,String sourceType, String sourceValue) {
		this.productCode = productCode;
		this.name = name;
		this.buyCount = buyCount;
		this.sourceType = sourceType;
		this.sourceValue = sourceValue;
	}
	
	public CartTable(String name, long productCode, int buyCount,String sourceType, String sourceValue, long packId) {
		this.productCode = productCode;
		this.name = name;
		this.buyCount = buyCount;
		this.sourceType = sourceType;
		this.sourceValue = sourceValue;
		this.packId = packId;
	}
}
