/*
 * Wraps one billing response code; success means exactly BILLING_RESULT_OK (0), and every other
 * code, user cancel included, counts as failure.
 */
package com.util;

public class ResultBillingOperations
{
	private final transient int mResponse;

    public ResultBillingOperations(int response)
    {
    	this.mResponse = response;
    }
    
    public int getResponse()
    {
        return mResponse;
    }
    
    public boolean isSuccess()
    {
        return mResponse == DialogClient.BILLING_RESULT_OK;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }

}
