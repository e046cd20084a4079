package com.android.vending.billing;

/** Part of the Google Play in-app billing stand-in: the outcome of a billing call. */
public class IabResult {
	private final boolean success;
	private final String message;

	/**
	 * Google's IabResult is built from an int response code.
	 */
	public IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}

	public String getMessage() {
		return message;
	}
}
