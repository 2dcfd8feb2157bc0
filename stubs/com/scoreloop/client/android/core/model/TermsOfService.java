package com.scoreloop.client.android.core.model;

/**
 * STAND-IN for the Scoreloop leaderboard SDK: whether the player accepted the terms of service.
 */
public class TermsOfService {
	public enum Status {
		PENDING, ACCEPTED
	}

	private Status status = Status.PENDING;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
