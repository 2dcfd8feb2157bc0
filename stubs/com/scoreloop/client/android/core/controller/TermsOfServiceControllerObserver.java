package com.scoreloop.client.android.core.controller;

/**
 * STAND-IN for the Scoreloop leaderboard SDK: told how the terms of service query ended.
 */
public interface TermsOfServiceControllerObserver {
	void termsOfServiceControllerDidFinish(TermsOfServiceController controller, Boolean accepted);
}
