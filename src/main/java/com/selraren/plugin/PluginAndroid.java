/*
 * Bridges a game host to Android services: in-app billing, sharing and store intents, and
 * Scoreloop leaderboards and terms of service. Billing starts with initInap or initInapAds, which
 * create the BillingService that the other billing calls use, so those calls need one of them
 * first. Inventory and purchase results arrive in listener fields. SKUs registered through
 * setInapValue are consumed when owned or bought, and the SKU set by setInapRemoveADS is kept.
 * Each credited SKU is reported to the host through IPlugin. Intents and Scoreloop work are posted
 * to the activity's UI thread with runOnUiThread.
 */
package com.selraren.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.util.BillingService;
import com.util.Inventory;
import com.util.Purchase;
import com.util.ResultBillingOperations;

import java.util.ArrayList;

public class PluginAndroid
{

    /**
     * Activity used for intents, billing flows, system services and UI-thread posting; it is set
     * once in the constructor.
     */
    public Activity mActivity;
    /**
     * Host callback that receives each SKU the player is credited with.
     */
    private IPlugin pIPlugin;
    /**
     * Null until initInap or initInapAds runs, and null again after destroyBilling; setRemoveAds,
     * getInap, disconectBilling and onPluginActivityResult use it without a null check.
     */
    private  BillingService mBillingService;
    
    /**
     * Public key handed to every BillingService this class creates.
     */
    private String base64EncodedPublicKey =  "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * SKUs treated as consumables: consumed when found in the inventory, and reported and then
     * consumed after a purchase. Duplicates are kept, so an SKU added twice is handled twice per
     * pass.
     */
    private ArrayList<String> arrInapValue ;
    /**
     * SKU treated as a kept purchase; it stays null until setInapRemoveADS is called.
     */
    private String InapRemoveADS = null;


    public PluginAndroid(Activity pActivity, IPlugin pIPlugin)
    {
    	this.mActivity = pActivity;
    	this.pIPlugin = pIPlugin;
    	this.arrInapValue = new ArrayList<String>();
    }
        
    
    /**
     * Appends one consumable SKU; call it before initInap so the inventory pass sees it.
     */
    public void setInapValue(String pInapValue)
    {
    	arrInapValue.add(pInapValue);
    }
    
    public void setInapRemoveADS(String pInapValue)
    {
    	InapRemoveADS = pInapValue;
    }
    
    
	/**
	 * Creates a fresh BillingService and connects it; on success it queries the inventory with
	 * mGotInventoryListener so owned consumables get consumed. A failed setup ends silently.
	 */
	public void initInap()
	{
		
		mBillingService = new BillingService(mActivity,base64EncodedPublicKey);
		// connect to billing service, then query owned purchases
		mBillingService.connectBillingService(new BillingService.OnIabSetupFinishedListener()
		{
			@Override
			public void onIabSetupFinished(ResultBillingOperations result)
			{
				if ( result.isSuccess() )
				{
					mBillingService.queryInventoryAsync(true, null , mGotInventoryListener );
				}
			}
		});
		
	}
	
	/**
	 * Same setup as initInap, but the inventory goes to mGotInventoryListenerAds, which either
	 * reports the owned remove-ads SKU or starts buying it, so calling this can open the purchase
	 * flow.
	 */
	public void initInapAds()
	{
		
		mBillingService = new BillingService(mActivity,base64EncodedPublicKey);
		// connect to billing service, then query owned purchases
		mBillingService.connectBillingService(new BillingService.OnIabSetupFinishedListener()
		{
			@Override
			public void onIabSetupFinished(ResultBillingOperations result)
			{
				if ( result.isSuccess() )
				{
					mBillingService.queryInventoryAsync(true, null , mGotInventoryListenerAds );
				}
			}
		});
		
	}	
	
	/**
	 * Consumes every registered consumable the inventory holds, and each consume reports to
	 * mConsumeFinishedListener. With two registered SKUs of which one is owned, one consume
	 * request is made. No host message is sent here.
	 */
	BillingService.QueryInventoryFinishedListener mGotInventoryListener = new BillingService.QueryInventoryFinishedListener()
	{
		public void onQueryInventoryFinished(ResultBillingOperations result, Inventory inv)
		{
			
			for(int c = 0; c < arrInapValue.size(); c ++)
			{
	            if ( inv.hasPurchase(arrInapValue.get(c)) )
	            {
	            	mBillingService.consumePurchase(inv.getPurchase(arrInapValue.get(c)), mConsumeFinishedListener);
	            }
			}
		}
	};

	BillingService.QueryInventoryFinishedListener mGotInventoryListenerAds = new BillingService.QueryInventoryFinishedListener()
	{
		public void onQueryInventoryFinished(ResultBillingOperations result, Inventory inv)
		{
			
			// A failed query does nothing.
			if ( !result.isFailure() )
			{
	            // If the SKU is owned, the host is told on each call; if not, the purchase flow
	            // starts.
	            if ( inv.hasPurchase(InapRemoveADS) )
	            {
	            	sendMsg(InapRemoveADS);
	            }
	            else
	            {
	            	mBillingService.requestPurchase (mActivity, InapRemoveADS, mPurchaseFinishedListener);
	            }
				
			}
		}
	};
	
	
	/**
	 * Handles the outcome of every purchase this class starts.
	 */
	BillingService.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new BillingService.OnIabPurchaseFinishedListener()
	{
        public void onIabPurchaseFinished(ResultBillingOperations result, Purchase purchase)
        {
        	
            if ( result.isFailure() )
            {
            	// Every failure code, user cancel included, reaches the default branch: billing is
            	// disconnected and rebuilt with initInap, which also reruns the consumable
            	// inventory pass.
            	switch (result.getResponse()) {
				default:
					// reconnect billing after a failed purchase
					disconectBilling();
					initInap();
					 break;
				}
            	return;
            }
            else
            {
            	
                // InapRemoveADS is the argument of equals, so a null value never matches.
                if ( purchase.getSku().equals( InapRemoveADS ) )
                {
                	sendMsg(InapRemoveADS);                	
                }
            	
            	// The host is messaged before consumption is requested, so the message does not
            	// wait on the consume result.
            	for(int c = 0; c < arrInapValue.size(); c ++)
    			{
                    if ( purchase.getSku().equals( arrInapValue.get(c) ) )
                    {
                    	sendMsg(arrInapValue.get(c));
                    	mBillingService.consumePurchase(purchase,mConsumeFinishedListener);
                    }
    			}
            }
        }
	};


	BillingService.OnConsumeFinishedListener mConsumeFinishedListener = new BillingService.OnConsumeFinishedListener()
	{
		public void onConsumeFinished(Purchase purchase, ResultBillingOperations result)
		{
			if ( result.isSuccess() )
			{
				
			}
			else
			{
				
			}
		}
		
	};
	
    /**
     * Starts buying the remove-ads SKU; the outcome goes to mPurchaseFinishedListener.
     */
    public void setRemoveAds()
    {
    	mBillingService.requestPurchase (mActivity, this.InapRemoveADS, mPurchaseFinishedListener);
    }
    
    public void restorePurchase()
    {
		
    }

    /**
     * Starts buying any SKU, but only one matching the remove-ads value or a registered consumable
     * produces a host message on success.
     */
    public void getInap(String INAP_VALUE) 
    {
    	mBillingService.requestPurchase (mActivity, INAP_VALUE, mPurchaseFinishedListener);
    }

    public void disconectBilling() 
    {
    	mBillingService.disconectBillingService();
    }

    /**
     * Teardown that checks for null; clearing the field means billing calls need initInap or
     * initInapAds again.
     */
    public void destroyBilling()
    {
    	if(mBillingService != null)
    		mBillingService.disconectBillingService();
    	
		mBillingService = null;    	
    }
    
    public void openFacebook()
    {
    	
    	// Starting the activity is posted to the UI thread, so this method can be called from
    	// another thread.
    	mActivity.runOnUiThread(new Runnable()
    	{
    	  public void run()
    	  {
    		    String url = Dynamics.SHARE_FACEBOOK_URL;
    			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    			mActivity.startActivity(browserIntent);
    	  }
    	});    	
    }

    public void openTwitter()
    {
    	
    	mActivity.runOnUiThread(new Runnable()
    	{
    	  public void run()
    	  {
    		    String url = Dynamics.SHARE_TWITTER_URL;
    			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    			mActivity.startActivity(browserIntent);
    	  }
    	});
    	
    }
    
    public void openMail(String adresMail, String subjectMail, String bodyMail)
    {
    	
    	// Final copies let the anonymous Runnable capture the arguments.
    	final String adresMailFinal = adresMail;
    	final String subjectMailFinal = subjectMail;
    	final String bodyMailFinal = bodyMail;
    	
    	
    	 mActivity.runOnUiThread(new Runnable()
     	{
     	  public void run()
     	  {
     		    // mail
  				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
  				emailIntent.setType("text/html");
  				// EXTRA_EMAIL takes an array of addresses, so the single address is wrapped.
  				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{adresMailFinal});
  				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectMailFinal);
  				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, bodyMailFinal);
  				// If no activity can start for the mail intent, the exception is swallowed and
  				// nothing is shown.
  				try {
  					mActivity.startActivity(emailIntent);
  				} catch (Exception e) {
  					// no app can handle the mail intent
  				}
     	  }
     	});    	
    	
    }

    public void openMarket()
    {
    	 mActivity.runOnUiThread(new Runnable()
     	{
     	  public void run()
     	  {
     		    // If nothing handles this link, the exception is swallowed.
     		    String url = Dynamics.RATE_IT_URL;
     			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
     			try
     			{
     				mActivity.startActivity(browserIntent);
     			}
     			catch (Exception e)
     			{
     				// no app can handle the market link
     			}
     	  }
     	});
    }
    
    public void initScoreLoop(String GameSecret)
    {
		// Captured by the Runnable so Scoreloop is initialised on the UI thread.
		final String GameSecretFinal = GameSecret;
		
    	mActivity.runOnUiThread(new Runnable()
    	{
    	  public void run()
    	  {
    	  	ScoreloopManagerSingleton.init(mActivity,GameSecretFinal);
    	  }
    	});    	

    }
        
    public void openScoreLoop() {
        // Check for internet access

    	ConnectivityManager conMgr = (ConnectivityManager)mActivity.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        
        
        // Only an active network that is available and connected opens the entry screen; null
        // network info, as when there is no active network, shows a toast instead.
        if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected() ) {

        mActivity.runOnUiThread(new Runnable()
    	{
    	  public void run()
    	  {
    		  mActivity.startActivity(new Intent(mActivity, EntryScreenActivity.class));
    	  }
    	}); 

        } else {

        	mActivity.runOnUiThread(new Runnable()
        	{
        	  public void run()
        	  {
                Toast t =  Toast.makeText(mActivity, "You have no Internet connection", Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                
                // The casts assume the toast view is a LinearLayout whose first child is its
                // TextView, whose text is then centred horizontally.
                LinearLayout toastLayout = (LinearLayout) t.getView();
                TextView toastTV = (TextView) toastLayout.getChildAt(0);
                toastTV.setGravity(Gravity.CENTER_HORIZONTAL);
                
                t.show();            

                
        	  }
        	}); 

        }
    }
    
    public void setScore(int score, int zone) {
        // Check for internet access

    	ConnectivityManager conMgr = (ConnectivityManager)mActivity.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        
        // Without a connection the score is dropped, not queued.
        if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected() ) {
        	
		     final int scoreFinal = score;
		     final int zoneFinal = zone;
		    
        	mActivity.runOnUiThread(new Runnable()
        	{
        	  public void run()
        	  {
        		  // The int score is boxed as a Double and the zone as an Integer for
        		  // onGamePlayEnded.
        		  ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(scoreFinal), new Integer(zoneFinal));
        	  }
        	}); 
        	
        }
        
    }
    
    public void showTOS()
    {
    	mActivity.runOnUiThread(new Runnable()
    	{
  		  public void run()
  		  {
  			  // openScoreLoop runs whatever accepted holds, so declining still leads to the
  			  // network check and the entry screen.
  			  TermsOfServiceControllerObserver observer = new TermsOfServiceControllerObserver() {

  				@Override
  				public void termsOfServiceControllerDidFinish(TermsOfServiceController tosController, Boolean accepted) {
  					openScoreLoop();					
  				}
  			  };
  			  
  			  
  			  TermsOfServiceController controller = new TermsOfServiceController(observer);
  			  controller.query(mActivity);
  		  }
    	}); 
    	
    	
    }
    
    public boolean checkTOSStatus()
    {
    	// Reads the current session's terms status; only ACCEPTED yields true.
    	TermsOfService.Status status = Session.getCurrentSession().getUsersTermsOfService().getStatus();       
         if (status == TermsOfService.Status.ACCEPTED) return true;
         else return false;
         
    }
    
    public void destroyScoreLoop()
    {
    	mActivity.runOnUiThread(new Runnable()
    	{
  		  public void run()
  		  {
  			  ScoreloopManagerSingleton.destroy();
  		  }
    	}); 
    }

    public void sendMsg(String pMsg)
    {
    	// The only path by which billing results reach the host.
    	this.pIPlugin.sendPluginMessage(pMsg);
    }
    
    public void sendRemoveAds()
    {
    }
    
	public boolean onPluginActivityResult(int pRequestCode, int pResultCode, Intent pData)
	{
		// Returns true when the billing service did not handle the result, meaning the caller
		// should process it; it needs a live billing service.
		return !mBillingService.handleActivityResult(pRequestCode, pResultCode, pData);
	}
    
}
