package com.util;

/**
 * One owned in-app item, known by its SKU.
 */
public class Purchase
{
	private final String mSku;

	public Purchase(String sku)
	{
		// Set once and never checked, so the SKU may be null.
		this.mSku = sku;
	}

	public String getSku()
	{
		return mSku;
	}
}
