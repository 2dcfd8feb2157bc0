/*
 * Defines billing response codes 0 to 7, a count of dialog messages, and a hook that replaces
 * dialog titles and texts.
 */
package com.util;

public interface DialogClient
{
    // Billing response codes
    static final int BILLING_RESULT_OK = 0;
    static final int BILLING_RESULT_USER_CANCELED = 1;
    static final int BILLING_RESULT_BILLING_UNAVAILABLE = 2;
    static final int BILLING_RESULT_ITEM_UNAVAILABLE = 3;
    static final int BILLING_RESULT_DEVELOPER_ERROR = 4;
    static final int BILLING_RESULT_ERROR = 5;
    static final int BILLING_RESULT_ITEM_ALREADY_OWNED = 6;
    static final int BILLING_RESULT_ITEM_NOT_OWNED = 7;
    
    /**
     * Matches the eight entries in each default DialogBillingService array.
     */
    static final int COUNT_DIALOG_BILLING_SERVICE = 8;
    
	public void messageConnect(String[] titleMessage, String[] textMessage);
}
