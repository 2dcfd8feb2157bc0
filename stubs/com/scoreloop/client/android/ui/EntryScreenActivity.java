package com.scoreloop.client.android.ui;

import android.app.Activity;

/**
 * STAND-IN for the Scoreloop leaderboard SDK: its leaderboard screen, here an empty activity.
 */
public class EntryScreenActivity extends Activity {
}
