package com.util;

import android.app.Activity;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * STAND-IN for the Google Play billing connection, which can't be had here. It answers as a
 * store where nothing is paid: setup succeeds, the inventory holds only what was bought and not
 * yet consumed, and a purchase request ends unbought (user cancelled, no payment) unless a test's
 * own call to markBought has marked that SKU as paid. Nothing else marks a SKU paid.
 */
public class BillingService
{
	/** SKUs a test has marked as paid; each mark pays for one purchase request. */
	private static final Set<String> sPaid = new HashSet<String>();
	/** Bought and not yet consumed, kept across connections as the store keeps them. */
	private static final Set<String> sOwned = new HashSet<String>();

	private boolean mConnected = false;

	public BillingService(Activity activity, String base64PublicKey)
	{
	}

	/** For tests only: the next purchase request for this SKU completes as paid. */
	public static void markBought(String sku)
	{
		sPaid.add(sku);
	}

	public void connectBillingService(OnIabSetupFinishedListener listener)
	{
		mConnected = true;
		listener.onIabSetupFinished(new ResultBillingOperations(DialogClient.BILLING_RESULT_OK));
	}

	public void queryInventoryAsync(boolean querySkuDetails, java.util.List<String> moreSkus,
			QueryInventoryFinishedListener listener)
	{
		if (!mConnected)
		{
			listener.onQueryInventoryFinished(
					new ResultBillingOperations(DialogClient.BILLING_RESULT_BILLING_UNAVAILABLE), null);
			return;
		}
		Inventory inventory = new Inventory();
		for (String sku : sOwned)
			inventory.addPurchase(new Purchase(sku));
		listener.onQueryInventoryFinished(new ResultBillingOperations(DialogClient.BILLING_RESULT_OK), inventory);
	}

	public void requestPurchase(Activity activity, String sku, OnIabPurchaseFinishedListener listener)
	{
		if (!mConnected)
			listener.onIabPurchaseFinished(
					new ResultBillingOperations(DialogClient.BILLING_RESULT_BILLING_UNAVAILABLE), null);
		else if (sOwned.contains(sku))
			listener.onIabPurchaseFinished(
					new ResultBillingOperations(DialogClient.BILLING_RESULT_ITEM_ALREADY_OWNED), null);
		else if (sPaid.remove(sku))
		{
			sOwned.add(sku);
			listener.onIabPurchaseFinished(new ResultBillingOperations(DialogClient.BILLING_RESULT_OK), new Purchase(sku));
		}
		else
			listener.onIabPurchaseFinished(
					new ResultBillingOperations(DialogClient.BILLING_RESULT_USER_CANCELED), null);
	}

	public void consumePurchase(Purchase purchase, OnConsumeFinishedListener listener)
	{
		boolean owned = mConnected && sOwned.remove(purchase.getSku());
		listener.onConsumeFinished(purchase, new ResultBillingOperations(
				owned ? DialogClient.BILLING_RESULT_OK : DialogClient.BILLING_RESULT_ITEM_NOT_OWNED));
	}

	/** No purchase screen is ever opened, so no activity result belongs to billing. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}

	public void disconectBillingService()
	{
		mConnected = false;
	}

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(ResultBillingOperations result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(ResultBillingOperations result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(ResultBillingOperations result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, ResultBillingOperations result);
	}
}
