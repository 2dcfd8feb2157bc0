/*
 * Hosts the libGDX game inside an Android activity and answers the game's platform requests
 * through IActionResolver: banner and interstitial ads, opening links, and in-app purchases, which
 * are passed to PluginAndroid. The game view and the banner share one RelativeLayout built in
 * onCreate. Ad calls from the game become messages for adHandler, which creates, moves, hides and
 * removes the banner on the thread that built the activity. Text from the plugin and window focus
 * changes reach the game through sendMessage once setGlobal has supplied a resolver.
 */
package com.selraren.basketpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.selraren.plugin.IPlugin;
import com.selraren.plugin.PluginAndroid;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class AndroidActivity extends AndroidApplication implements IActionResolver,
		AdListener {

	private Scene scene;
	private IPlugin pIPlugin;
	private PluginAndroid mPlugin;
	private IGlobalResolver pIGlobalResolver;
	private Activity mActivity;
	
	/**
	 * Set by onReceiveAd when the interstitial has loaded and cleared after it is shown, so
	 * showInterstitialAd does nothing until a fresh ad arrives.
	 */
	private boolean isShowI=false;
	
	// //////////////////////////////////ADS//////////////////////
	private RelativeLayout layout;
	private RelativeLayout.LayoutParams adParams;
	private AdView adView;
	private InterstitialAd interstitialAd;
	private AdRequest adRequest,adRequestI;
	
	// ---------- HANDLER ----------
	public static final int MESSAGE_AD_VISIBLE_OFF = 0;
	public static final int MESSAGE_AD_VISIBLE_ON = 1;
	public static final int MESSAGE_AD_INIT = 2;
	public static final int MESSAGE_AD_SET_POSITION_1 = 3;
	public static final int MESSAGE_AD_SET_POSITION_2 = 4;
	public static final int MESSAGE_AD_SET_POSITION_3 = 5;
	public static final int MESSAGE_INTERSTITIAL_INIT = 6;
	public static final int MESSAGE_INTERSTITIAL_GET = 7;
	public static final int MESSAGE_AD_CLOSE = 8;
	
	/**
	 * The Handler is created while the activity is constructed, so it is bound to that thread's
	 * looper and every view change below runs there, whichever thread called the public ad
	 * methods. Every case except MESSAGE_AD_INIT and MESSAGE_INTERSTITIAL_INIT uses adView or
	 * interstitialAd, so it depends on the matching INIT message having been handled first.
	 */
	protected Handler adHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_AD_VISIBLE_OFF:
				adView.setVisibility(View.GONE);
				break;
			// Showing the banner again also requests a new ad for it.
			case MESSAGE_AD_VISIBLE_ON:
				adView.setVisibility(View.VISIBLE);
				adRequest = new AdRequest();
				adView.loadAd(adRequest);
				break;
			case MESSAGE_AD_INIT:
				adView = new AdView(mActivity, AdSize.BANNER,
						"ca-app-pub-0000000000000000/0000000000");
				adRequest = new AdRequest();
				adView.loadAd(adRequest);
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The banner starts at the bottom centre of the layout, over the game view added
				// in onCreate.
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layout.addView(adView, adParams);
				break;
			// Positions 1 and 3 both place the banner at the top centre; only position 2 puts it
			// at the bottom.
			case MESSAGE_AD_SET_POSITION_1:
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				adView.setLayoutParams(adParams);
				break;
			case MESSAGE_AD_SET_POSITION_2:
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				adView.setLayoutParams(adParams);
				break;
			case MESSAGE_AD_SET_POSITION_3:
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				adView.setLayoutParams(adParams);
				break;
			case MESSAGE_INTERSTITIAL_INIT:

				interstitialAd = new InterstitialAd(mActivity,"ca-app-pub-0000000000000000/0000000000");
				adRequestI = new AdRequest();
				// Registering this activity as the listener is what lets onReceiveAd mark the
				// interstitial as ready to show.
				interstitialAd.setAdListener(AndroidActivity.this);
				interstitialAd.loadAd(adRequestI);
				break;
			case MESSAGE_INTERSTITIAL_GET:
				// Later requests reuse the existing interstitial and only load a new ad into it.
				adRequestI = new AdRequest();
				interstitialAd.loadAd(adRequestI);
				break;
			case MESSAGE_AD_CLOSE:
				// The view leaves the layout but adView stays set, so a later initAdvt adds no new
				// banner, while setPositionAdvt and setVisibleAdvt still post messages for this
				// one.
				layout.removeView(adView);
				break;
			}
		};
	};

	// //////////////////////////////////////ANDROID///////////////////////

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		// Keeps the screen on while this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Text the plugin sends is forwarded through sendMessage, so it is dropped until setGlobal
		// has run.
		pIPlugin = new IPlugin() {
			@Override
			public void sendPluginMessage(String text) {
				sendMessage(text);
			}
		};
		mPlugin = new PluginAndroid(this, pIPlugin);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		layout = new RelativeLayout(this);
		
		// Window features must be requested before setContentView at the end of this method; these
		// calls make the game fullscreen without a title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// The game view is added first, so the banner added later by MESSAGE_AD_INIT is drawn
		// above it.
		View view=initializeForView(new GameRenderer(this), cfg);
		layout.addView(view);
		setContentView(layout);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}

	@Override
	public void finish() {
		// Both finish and onDestroy notify the game, release billing and then end the whole
		// process, so no state outlives the activity.
		pIGlobalResolver.onDestroy();
		mPlugin.destroyBilling();
		super.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	protected void onDestroy() {
		pIGlobalResolver.onDestroy();
		mPlugin.destroyBilling();
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super.onActivityResult runs only when the plugin's handler returns true.
		if(mPlugin.onPluginActivityResult(requestCode, resultCode, data))
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasfocus) {
		// The game receives the focus state as the text "true" or "false".
		sendMessage("" + hasfocus);
		super.onWindowFocusChanged(hasfocus);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// A long press of the search key is reported as handled, so the system does not act on it.
		return (keyCode == KeyEvent.KEYCODE_SEARCH) ? true : super
				.onKeyLongPress(keyCode, event);
	}

	public void sendMessage(final String text) {
		if (pIGlobalResolver != null)
			pIGlobalResolver.globalMessage(text);
	}

	@Override
	public void setScene(Scene scene) {
		this.scene = scene;
	}

	@Override
	public void setGlobal(IGlobalResolver pAIGlobalResolver) {
		this.pIGlobalResolver = pAIGlobalResolver;
	}

	@Override
	public void initAdvt() {
		// The null test runs on the calling thread, before the handler has built the banner;
		// setPositionAdvt, setVisibleAdvt and closeAdvt likewise do nothing until MESSAGE_AD_INIT
		// has been handled.
		if (adView == null)
			adHandler.sendEmptyMessage(MESSAGE_AD_INIT);
	}

	@Override
	public void getAdvt() {
		
	}

	@Override
	public void setPositionAdvt(int position) {
		if (adView != null)
			switch (position) {
			case 1:
				adHandler.sendEmptyMessage(MESSAGE_AD_SET_POSITION_1);
				break;
			case 2:
				adHandler.sendEmptyMessage(MESSAGE_AD_SET_POSITION_2);
				break;
			case 3:
				adHandler.sendEmptyMessage(MESSAGE_AD_SET_POSITION_3);
				break;
			// Any position other than 2 or 3, for example 0 or 7, is treated as position 1.
			default:
				adHandler.sendEmptyMessage(MESSAGE_AD_SET_POSITION_1);
				break;
			}
	}

	@Override
	public void setVisibleAdvt(boolean visible) {
		if (adView != null)
			if (visible)
				adHandler.sendEmptyMessage(MESSAGE_AD_VISIBLE_ON);
			else
				adHandler.sendEmptyMessage(MESSAGE_AD_VISIBLE_OFF);
	}
	
	 @Override
     public void closeAdvt() {
		 if (adView != null)
			 adHandler.sendEmptyMessage(MESSAGE_AD_CLOSE);
     }

	@Override
	public void showInterstitialAd() {
		// The interstitial is shown only after onReceiveAd has flagged a loaded ad, and each
		// loaded ad is shown at most once. The game calls this from its render thread, so the
		// flag and the ad are handled on the UI thread, where onReceiveAd sets the flag.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(isShowI)
				{
					interstitialAd.show();
					isShowI=false;
				}
			}
		});
	}

	@Override
	public void getInterstitialAd() {
		// The first request builds and loads the interstitial; each later one loads a new ad into
		// it, and onReceiveAd then allows one more showing.
		if(interstitialAd==null)
			adHandler.sendEmptyMessage(MESSAGE_INTERSTITIAL_INIT);
		else
			adHandler.sendEmptyMessage(MESSAGE_INTERSTITIAL_GET);
	}

	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onPresentScreen(Ad arg0) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		// The comparison keeps any other ad from setting the interstitial flag.
		if(arg0==interstitialAd)
		{
			isShowI=true;
		}
	}

	@Override
	public void initScoreLoop(String GameSecret) {	
	}

	@Override
	public void openScoreLoop(boolean isShow) {
	}

	@Override
	public void setScore(final int score, final int zone) {
	}

	@Override
	public void openUrl(final String mUrl) {
		// The intent is started on the UI thread; any exception, such as no app being able to open
		// the link, is caught and ignored, so the game gets no sign of failure.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				final String url = mUrl;
				Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
				try {
					mActivity.startActivity(browserIntent);
				} catch (final Exception e) {
				}
			}
		});
	}

	@Override
	public void setInapValue(String value) {
		// This and the purchase calls below pass straight through to PluginAndroid.
		mPlugin.setInapValue(value);
	}

	@Override
	public void setInapRemoveADS(String value) {
		mPlugin.setInapRemoveADS(value);
	}

	@Override
	public void initInap() {
		mPlugin.initInap();
	}

	@Override
	public void initInapAds() {
		mPlugin.initInapAds();
	}

	@Override
	public void getInap(String id) {
		mPlugin.getInap(id);
	}

	@Override
	public void setRemoveAds() {
	}

	@Override
	public void restorePurchase() {
	}

	@Override
	public void disconectBilling() {
		mPlugin.disconectBilling();
	}
}
