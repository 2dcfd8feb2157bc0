package com.scoreloop.client.android.ui;

import android.content.Context;
import android.util.Log;

import com.scoreloop.client.android.core.model.Session;

/**
 * STAND-IN for the Scoreloop leaderboard SDK, whose service can't be had here. init opens a local
 * session, get hands out the manager of that session, and destroy closes it; scores go nowhere
 * but the log (tag "Scoreloop").
 */
public class ScoreloopManagerSingleton {
	public static final String TAG = "Scoreloop";

	private static ScoreloopManagerSingleton instance;

	private ScoreloopManagerSingleton() {
	}

	public static void init(Context context, String gameSecret) {
		instance = new ScoreloopManagerSingleton();
		Session.open();
		Log.i(TAG, "init");
	}

	public static ScoreloopManagerSingleton get() {
		if (instance == null)
			throw new IllegalStateException("init was not called");
		return instance;
	}

	public static void destroy() {
		instance = null;
		Session.close();
		Log.i(TAG, "destroy");
	}

	public void onGamePlayEnded(Double score, Integer mode) {
		Log.i(TAG, "score " + score + " mode " + mode);
	}
}
