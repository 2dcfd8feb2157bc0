/*
 * Holds the purchases a query found, keyed by SKU: adding a second purchase with the same SKU
 * replaces the first, and an absent SKU gives false or null.
 */
package com.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases a billing query found owned, by SKU.
 */
public class Inventory
{
	private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public void addPurchase(Purchase purchase)
	{
		mPurchaseMap.put(purchase.getSku(), purchase);
	}

	public boolean hasPurchase(String sku)
	{
		return mPurchaseMap.containsKey(sku);
	}

	public Purchase getPurchase(String sku)
	{
		return mPurchaseMap.get(sku);
	}
}
