package com.scoreloop.client.android.core.controller;

import android.app.Activity;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;

/**
 * STAND-IN for the Scoreloop leaderboard SDK: asks the player to accept the terms of service.
 * Here the player accepts at once; the current session, if any, records it.
 */
public class TermsOfServiceController {
	private final TermsOfServiceControllerObserver observer;

	public TermsOfServiceController(TermsOfServiceControllerObserver observer) {
		this.observer = observer;
	}

	public void query(Activity activity) {
		Session session = Session.getCurrentSession();
		if (session != null)
			session.getUsersTermsOfService().setStatus(TermsOfService.Status.ACCEPTED);
		observer.termsOfServiceControllerDidFinish(this, Boolean.TRUE);
	}
}
