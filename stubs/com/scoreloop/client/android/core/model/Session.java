package com.scoreloop.client.android.core.model;

/**
 * STAND-IN for the Scoreloop leaderboard SDK: the player's session, open between
 * ScoreloopManagerSingleton.init and destroy.
 */
public class Session {
	private static Session current;

	private final TermsOfService termsOfService = new TermsOfService();

	public static void open() {
		current = new Session();
	}

	public static void close() {
		current = null;
	}

	public static Session getCurrentSession() {
		return current;
	}

	public TermsOfService getUsersTermsOfService() {
		return termsOfService;
	}
}
