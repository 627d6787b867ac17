/*
 * Wraps one response code; isFailure is only the negation of isSuccess, so any nonzero code, such
 * as 1, counts as failure.
 */
package com.BrireLia.vending.utils;

/**
 * A billing service's answer code; 0 is success, anything else a failure.
 */
public class BillingResult {

	private final int response;

	public BillingResult(int response) {
		this.response = response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
