/*
 * Shows an alert for a billing response code, taking the title and text from two parallel arrays
 * indexed by code minus one. Codes 0 and 1 (success and user cancel) show nothing. messageConnect
 * swaps in replacement arrays.
 */
package com.util;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogBillingService implements DialogClient
{
	private transient final Activity mActivity;
	private transient String[] mTitleConnect =
		{"Google Play","Google Play","Google Play","Google Play","Google Play","Google Play","Google Play","Google Play"};
	
	private transient String[] mTextConnect =
		{"Success.","User pressed back or canceled a dialog.",
		 "Link your account to Google Play at first.",
		 "Requested product is not available for purchase.",
		 "OMG! We have a problem. We solving it right now while you retrying.",
		 "Ups! Something going wrong. You can try again.",
		 "Failure to purchase since item is already owned.",
		 "Failure to consume since item is not owned."};

	public DialogBillingService(Activity activity)
	{
		this.mActivity = activity;
	}

	/**
	 * The replacement arrays are stored by reference, and each must be long enough for the index
	 * that show uses.
	 */
	public void messageConnect(final String[] titleMessage, final String[] textMessage)
	{
		mTitleConnect = titleMessage;
		
		mTextConnect = textMessage;
	}


	public void show(final int resultIap)
	{

		switch (resultIap) {
		case BILLING_RESULT_OK:
			break;
			
		case BILLING_RESULT_USER_CANCELED:
			break;		
		
		default:
			final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			// Code 5 reads slot 4; codes 2 to 8 fit the eight default slots, and any other code
			// here falls outside them.
			builder.setMessage(mTextConnect[resultIap-1]);
			builder.setTitle(mTitleConnect[resultIap-1]);
			builder.setIcon(android.R.drawable.stat_sys_warning);
			builder.setNeutralButton("OK", null);
			builder.create().show();
			break;
		}

	}
}
